package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Start and account calls of the stub server: start-up, the doctor's profile, log-in by password, SMS code and
 * WeChat, the slider captcha before an SMS code, SMS codes, log-out and the Tencent user signature.
 * SMS codes are not sent anywhere: they stay in the "smsCodes" table, where a test reads them as a phone would.
 */
final class AccountApi {
    static final int WRONG_PASSWORD = 702001;
    static final int WRONG_CODE = 702002;
    static final int UNKNOWN_ACCOUNT = 702003;
    static final int NOT_LOGGED_IN = 401001;
    private static final int GAP_TOLERANCE = 6;
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("/api/app/dataCollect/startUp", r -> StubServer.ok(null));
        s.route("/api/app/getImgRewrite", r -> StubServer.ok(s.db.getJSONObject("splash")));
        s.route("/api/app/bizDoctorInfo/getBizDoctorInfo", r -> {
            JSONObject doctor = s.account(r);
            return doctor == null ? StubServer.fail(NOT_LOGGED_IN, "请先登录") : StubServer.ok(profile(doctor));
        });
        s.route("/auth/login", r -> login(s, r));
        s.route("/auth/user/signout", r -> {
            String auth = r.header("Authorization");
            s.table("sessions").removeIf(o -> auth != null && auth.endsWith(((JSONObject) o).getString("token")));
            return StubServer.ok(null);
        });
        s.route("/captcha/v1", r -> captcha(s));
        s.route("/captcha/check", r -> captchaCheck(s, r));
        s.route("/auth/user/sendSmsCode", r -> sendSms(s, r));
        s.route("/auth/user/checkSmsCodeLimit", r -> checkSms(s, r.p("phoneNum"), r.p("smsCode"))
                ? StubServer.ok(true) : StubServer.fail(WRONG_CODE, "验证码错误"));
        s.route("/api/app/tx/getUserSig", r -> {
            JSONObject doctor = s.account(r);
            if (doctor == null) {
                return StubServer.fail(NOT_LOGGED_IN, "请先登录");
            }
            return StubServer.ok(sha256(r.p("txUserId", doctor.getString("txImUserId")) + ":" + doctor.getString("userId")));
        });
        s.route("/api/app/thirdService/checkThirdLogin", r -> StubServer.ok(s.account(r) != null));
        s.route("/ups/account/ifwechatNeedBindPhone", r ->
                StubServer.ok(s.find("doctors", "unionId", r.p("unionId")) == null));
    }

    /** The doctor's profile as the app's BeanUserInfo reads it: every field but the secrets. */
    static JSONObject profile(JSONObject doctor) {
        JSONObject p = new JSONObject(true);
        for (String key : doctor.keySet()) {
            if (!key.equals("password") && !key.equals("authorities")) {
                p.put(key, doctor.get(key));
            }
        }
        return p;
    }

    /** /auth/login: the X-auth-type-header says how the user proves who they are. */
    private static String login(StubServer s, StubServer.Req r) {
        String type = r.header("X-auth-type-header");
        String username = r.p("username");
        JSONObject doctor;
        if ("username_passwd".equals(type)) {
            doctor = s.find("doctors", "mobile", username);
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "账号不存在");
            }
            if (!doctor.getString("password").equals(Aes.decrypt(r.p("password")))) {
                return StubServer.fail(WRONG_PASSWORD, "账号或密码错误");
            }
        } else if ("sms".equals(type)) {
            if (!checkSms(s, username, r.p("password"))) {
                return StubServer.fail(WRONG_CODE, "验证码错误");
            }
            doctor = s.find("doctors", "mobile", username);
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "账号不存在");
            }
        } else if ("wechat".equals(type)) {
            doctor = s.find("doctors", "unionId", r.p("password"));
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "该微信未绑定手机号");
            }
        } else {
            return StubServer.fail(400, "不支持的登录方式");
        }
        return StubServer.ok(session(s, doctor));
    }

    /** Opens a session for the doctor and returns the log-in result the app's LoginEntityBean reads. */
    static JSONObject session(StubServer s, JSONObject doctor) {
        JSONObject session = new JSONObject(true);
        session.put("token", UUID.randomUUID().toString());
        session.put("userId", doctor.getString("userId"));
        s.table("sessions").add(session);
        JSONObject result = new JSONObject(true);
        result.put("access_token", session.getString("token"));
        result.put("refresh_token", UUID.randomUUID().toString());
        result.put("userId", doctor.getString("userId"));
        result.put("userName", doctor.getString("userName"));
        result.put("accountId", doctor.getString("userId"));
        result.put("mobile", doctor.getString("mobile"));
        JSONArray authorities = new JSONArray();
        for (Object a : doctor.getJSONArray("authorities")) {
            JSONObject o = new JSONObject();
            o.put("authority", a);
            authorities.add(o);
        }
        result.put("authorities", authorities);
        return result;
    }

    /** AJ-Captcha "blockPuzzle": a picture with a gap and the piece that fills it. */
    private static String captcha(StubServer s) throws Exception {
        int w = 310, h = 155, pw = 47;
        int gap = 60 + RANDOM.nextInt(w - pw - 70);
        BufferedImage back = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = back.createGraphics();
        g.setColor(new Color(0x8FB8E8));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x2B4F7A));
        g.fillRect(gap, 50, pw, pw);
        g.dispose();
        BufferedImage piece = new BufferedImage(pw, h, BufferedImage.TYPE_INT_ARGB);
        g = piece.createGraphics();
        g.setColor(new Color(0xF2C94C));
        g.fillRect(0, 50, pw, pw);
        g.dispose();
        JSONObject puzzle = new JSONObject(true);
        puzzle.put("token", UUID.randomUUID().toString());
        puzzle.put("x", gap);
        s.table("captchas").add(puzzle);
        JSONObject data = new JSONObject(true);
        data.put("token", puzzle.getString("token"));
        data.put("originalImageBase64", png(back));
        data.put("jigsawImageBase64", png(piece));
        return rep("0000", null, data);
    }

    private static String captchaCheck(StubServer s, StubServer.Req r) {
        JSONObject puzzle = s.find("captchas", "token", r.p("token"));
        if (puzzle == null) {
            return rep("6110", "验证码已失效，请重新获取", null);
        }
        s.table("captchas").remove(puzzle);
        double x = JSONObject.parseObject(r.p("pointJson")).getDoubleValue("x");
        if (Math.abs(x - puzzle.getIntValue("x")) > GAP_TOLERANCE) {
            return rep("6111", "验证失败", null);
        }
        JSONObject passed = new JSONObject(true);
        passed.put("verification", puzzle.getString("token") + "---" + r.p("pointJson"));
        s.table("captchaPassed").add(passed);
        return rep("0000", null, null);
    }

    /** Sends (stores) an SMS code, only after a passed slider check. */
    private static String sendSms(StubServer s, StubServer.Req r) {
        JSONObject passed = s.find("captchaPassed", "verification", r.p("captchaVerification"));
        if (passed == null) {
            return StubServer.fail(702004, "请先完成滑块验证");
        }
        s.table("captchaPassed").remove(passed);
        JSONObject sms = new JSONObject(true);
        sms.put("phone", r.p("phoneNum"));
        sms.put("type", r.p("type"));
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        s.table("smsCodes").removeIf(o -> r.p("phoneNum").equals(((JSONObject) o).getString("phone")));
        s.table("smsCodes").add(sms);
        return StubServer.ok(null);
    }

    static boolean checkSms(StubServer s, String phone, String code) {
        JSONObject sms = s.find("smsCodes", "phone", phone);
        return sms != null && sms.getString("code").equals(code);
    }

    private static String rep(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("repCode", code);
        o.put("repMsg", msg);
        o.put("repData", data);
        o.put("success", "0000".equals(code));
        return o.toJSONString();
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static String sha256(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
