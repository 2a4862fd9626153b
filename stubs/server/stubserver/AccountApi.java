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
 * Start and account calls of the stub server: start-up, the doctor's profile, log-in by password, SMS code,
 * one-click token and WeChat (with the phone binding that registers a new account), token refresh, the slider captcha before an SMS
 * code, SMS codes, password reset, real-name certification, hospital binding and the qualification
 * authentication, log-out, the Tencent user signature, and the update / important-notice response headers.
 * SMS codes are not sent anywhere: they stay in the "smsCodes" table, where a test reads them as a phone would.
 * <p>
 * Rules: a password shorter than 8 or without both letters and digits is weak, and a log-in with it is answered
 * 702019 (the app asks for a new one); an account without a real name on record logs in with 702020 and the
 * log-in result (real-name certification first). Tables: doctors, sessions {token, refreshToken, userId},
 * oneClickTokens (the one-click tokens used),
 * captchas, captchaPassed, smsCodes, hospitals, doctorAuths {userId, the AuthInfoBean fields} (the departments are
 * the shared dictionary table "dic:BEIJING_BKC053"), appUpdate [{code 600027 / 600030, message, updateType,
 * downloadUrl, version, updateContent}] and notices [{code 600032 / 600033, content}] (both empty unless a
 * test fills them: the first row is sent in the response headers of every call).
 */
final class AccountApi {
    static final int WRONG_PASSWORD = 702001;
    static final int WRONG_CODE = 702002;
    static final int UNKNOWN_ACCOUNT = 702003;
    static final int NO_CAPTCHA = 702004;
    static final int BAD_INPUT = 702005;
    static final int WEAK_PASSWORD = 702019;
    static final int NEEDS_CERTIFICATION = 702020;
    static final String NO_ROLE = "ROLE_NOT_ALLOCATED_OR_NO_ROLE";
    /** dictionary set of the departments a qualification names */
    static final String DEPARTMENT_SET = "BEIJING_BKC053";
    private static final int GAP_TOLERANCE = 6;
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("/api/app/dataCollect/startUp", r -> StubServer.ok(null));
        s.route("/api/app/getImgRewrite", r -> StubServer.ok(s.db.getJSONObject("splash")));
        s.route("/api/app/bizDoctorInfo/getBizDoctorInfo", r -> s.withDoctor(r, d -> StubServer.ok(profile(d))));
        s.route("/auth/login", r -> login(s, r));
        s.route("/user/api/doctor/AkeyLogin", r -> oneClickLogin(s, r.p("accountCode", "")));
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
        s.route("/api/app/tx/getUserSig", r -> s.withDoctor(r, d ->
                StubServer.ok(sha256(r.p("txUserId", d.getString("txImUserId")) + ":" + d.getString("userId")))));
        s.route("/api/app/thirdService/checkThirdLogin", r -> StubServer.ok(s.account(r) != null));
        s.route("/ups/account/ifwechatNeedBindPhone", r -> {
            String unionId = r.p("unionId", "");
            return unionId.isEmpty() ? StubServer.fail(BAD_INPUT, "微信授权失败")
                    : StubServer.ok(s.find("doctors", "unionId", unionId) == null);
        });
        s.route("/ups/account/findPasswd", r -> resetPassword(s, r));
        s.route("/ups/account/updateUserInfo", r -> s.withDoctor(r, d -> certify(r, d)));
        s.route("/api/app/hospital/gethospitalnew", r -> hospitals(s, r));
        s.route("/api/relDoctorDepartHospital/addOrUpdateRelDoctorDepartHospital", r ->
                s.withDoctor(r, d -> bindHospital(s, r, d)));
        s.route("/api/app/bizDoctorInfo/getDoctorAuthInfomation", r -> s.withDoctor(r, d ->
                StubServer.ok(s.find("doctorAuths", "userId", d.getString("userId")))));
        s.route("/api/app/bizDoctorInfo/addOrUpdateDoctorAuthInfomation", r ->
                s.withDoctor(r, d -> submitAuth(s, r, d)));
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

    /**
     * /auth/login: a refresh (grant_type refresh_token) renews a session; otherwise the X-auth-type-header says
     * how the user proves who they are. An SMS log-in that carries a WeChat unionId binds that WeChat account to
     * the phone's account, registering a new account for an unknown phone.
     */
    private static String login(StubServer s, StubServer.Req r) {
        if ("refresh_token".equals(r.p("grant_type"))) {
            JSONObject old = s.find("sessions", "refreshToken", r.p("refresh_token"));
            if (old == null) {
                return StubServer.fail(StubServer.NOT_LOGGED_IN, "登录已过期，请重新登录");
            }
            s.table("sessions").remove(old);
            return loggedIn(s, s.find("doctors", "userId", old.getString("userId")));
        }
        String type = r.header("X-auth-type-header");
        String username = r.p("username");
        JSONObject doctor;
        if ("username_passwd".equals(type)) {
            doctor = s.find("doctors", "mobile", username);
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "账号不存在");
            }
            String password = doctor.getString("password");
            if (password == null || password.isEmpty() || !password.equals(Aes.decrypt(r.p("password")))) {
                return StubServer.fail(WRONG_PASSWORD, "账号或密码错误");
            }
            if (weak(password)) {
                return StubServer.fail(WEAK_PASSWORD, "密码过于简单，请修改密码后登录");
            }
        } else if ("sms".equals(type)) {
            if (!checkSms(s, username, r.p("password"))) {
                return StubServer.fail(WRONG_CODE, "验证码错误");
            }
            String unionId = r.p("unionId", "");
            doctor = s.find("doctors", "mobile", username);
            if (!unionId.isEmpty()) {
                JSONObject holder = s.find("doctors", "unionId", unionId);
                if (holder != null && holder != doctor) {
                    return StubServer.fail(BAD_INPUT, "该微信已绑定其他手机号");
                }
                if (doctor == null) {
                    doctor = register(s, username);
                } else if (!empty(doctor.getString("unionId")) && !unionId.equals(doctor.getString("unionId"))) {
                    return StubServer.fail(BAD_INPUT, "该手机号已绑定其他微信");
                }
                doctor.put("unionId", unionId);
            }
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "账号不存在");
            }
            s.table("smsCodes").removeIf(o -> username.equals(((JSONObject) o).getString("phone")));
        } else if ("wechat".equals(type)) {
            doctor = empty(r.p("password")) ? null : s.find("doctors", "unionId", r.p("password"));
            if (doctor == null) {
                return StubServer.fail(UNKNOWN_ACCOUNT, "该微信未绑定手机号");
            }
        } else {
            return StubServer.fail(400, "不支持的登录方式");
        }
        return loggedIn(s, doctor);
    }

    /**
     * One-click log-in: the token of the one-click SDK stand-in is "<number>.<random>" (the carrier's answer for
     * the phone's number); a token logs in once, the doctor with that number.
     */
    private static String oneClickLogin(StubServer s, String token) {
        JSONObject doctor = s.find("doctors", "mobile", token.split("\\.")[0]);
        if (doctor == null || !token.contains(".") || s.table("oneClickTokens").contains(token)) {
            return StubServer.fail(UNKNOWN_ACCOUNT, "一键登录失败，请使用其他方式登录");
        }
        s.table("oneClickTokens").add(token);
        return loggedIn(s, doctor);
    }

    /** A new session; an account without a real name on record gets it with 702020 (certify first). */
    private static String loggedIn(StubServer s, JSONObject doctor) {
        JSONObject result = session(s, doctor);
        return empty(doctor.getString("realName"))
                ? StubServer.reply(NEEDS_CERTIFICATION, "请先完成实名认证", result) : StubServer.ok(result);
    }

    /** A new account for a phone: no real name, no role, no hospital yet. */
    private static JSONObject register(StubServer s, String mobile) {
        long id = 0;
        for (Object o : s.table("doctors")) {
            try {
                id = Math.max(id, Long.parseLong(((JSONObject) o).getString("userId")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in the numbering
            }
        }
        String userId = String.valueOf(id + 1);
        JSONObject d = new JSONObject(true);
        d.put("userId", userId);
        d.put("userName", mobile);
        d.put("mobile", mobile);
        d.put("accountMobile", mobile);
        d.put("password", "");
        d.put("nickName", "");
        d.put("realName", "");
        d.put("idCard", "");
        d.put("userImg", "");
        d.put("hospitalId", "");
        d.put("hospitalName", "");
        d.put("departId", "");
        d.put("departName", "");
        d.put("hxId", "doc" + userId);
        d.put("txImUserId", "doc" + userId);
        d.put("jpushId", "doc" + userId);
        d.put("unionId", "");
        d.put("authStatus", "3");
        d.put("assistantStatus", "3");
        d.put("doctorRole", "");
        d.put("isBindHospital", "0");
        JSONArray authorities = new JSONArray();
        authorities.add(NO_ROLE);
        d.put("authorities", authorities);
        s.table("doctors").add(d);
        return d;
    }

    static boolean weak(String password) {
        return password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*");
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Opens a session for the doctor and returns the log-in result the app's LoginEntityBean reads. */
    static JSONObject session(StubServer s, JSONObject doctor) {
        JSONObject session = new JSONObject(true);
        session.put("token", UUID.randomUUID().toString());
        session.put("refreshToken", UUID.randomUUID().toString());
        session.put("userId", doctor.getString("userId"));
        s.table("sessions").add(session);
        JSONObject result = new JSONObject(true);
        result.put("access_token", session.getString("token"));
        result.put("refresh_token", session.getString("refreshToken"));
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

    /** /ups/account/findPasswd: a new password for the phone's account, with the SMS code sent to it. */
    private static String resetPassword(StubServer s, StubServer.Req r) {
        String phone = r.p("phone", "");
        if (!checkSms(s, phone, r.p("smsCode"))) {
            return StubServer.fail(WRONG_CODE, "验证码错误");
        }
        JSONObject doctor = s.find("doctors", "mobile", phone);
        if (doctor == null) {
            return StubServer.fail(UNKNOWN_ACCOUNT, "账号不存在");
        }
        String password = Aes.decrypt(r.p("password", ""));
        if (weak(password)) {
            return StubServer.fail(BAD_INPUT, "密码需为8位以上字母和数字的组合");
        }
        doctor.put("password", password);
        s.table("smsCodes").removeIf(o -> phone.equals(((JSONObject) o).getString("phone")));
        return StubServer.ok(null);
    }

    /** /ups/account/updateUserInfo: the real-name certification of the logged-in account. */
    private static String certify(StubServer.Req r, JSONObject doctor) {
        String realName = r.p("realName", "").trim();
        String idCard = r.p("idCard", "").trim();
        if (realName.isEmpty() || !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            return StubServer.fail(BAD_INPUT, "姓名或身份证号码有误");
        }
        doctor.put("realName", realName);
        doctor.put("idCard", idCard.toUpperCase());
        return StubServer.ok(null);
    }

    /** The hospitals as AllHospitalBean reads them, those whose name holds "name" when it is given. */
    private static String hospitals(StubServer s, StubServer.Req r) {
        String name = r.p("name", "").trim();
        JSONArray out = new JSONArray();
        for (Object o : s.table("hospitals")) {
            JSONObject h = (JSONObject) o;
            if (name.isEmpty() || h.getString("hospitalname").contains(name)) {
                JSONObject bean = new JSONObject(true);
                bean.put("hospitalid", h.getString("id"));
                for (String key : new String[]{"hospitalname", "provincename", "cityname", "areaname", "address",
                        "supportel", "imgurl"}) {
                    bean.put(key, h.getString(key));
                }
                out.add(bean);
            }
        }
        return StubServer.ok(out);
    }

    /** Binds the logged-in doctor to a hospital. */
    private static String bindHospital(StubServer s, StubServer.Req r, JSONObject doctor) {
        if (!doctor.getString("userId").equals(r.p("doctorId"))) {
            return StubServer.fail(BAD_INPUT, "医生信息有误");
        }
        JSONObject hospital = s.find("hospitals", "id", r.p("hospitalId"));
        if (hospital == null) {
            return StubServer.fail(BAD_INPUT, "医院不存在");
        }
        doctor.put("hospitalId", hospital.getString("id"));
        doctor.put("hospitalName", hospital.getString("hospitalname"));
        doctor.put("isBindHospital", "1");
        return StubServer.ok(null);
    }

    /**
     * A department of the dictionary the qualification's department picker shows (the shared "dic:BEIJING_BKC053"
     * table: first levels with their departments in childlist), by its code; null when there is none.
     */
    private static JSONObject department(StubServer s, String code) {
        for (Object o : s.table("dic:" + DEPARTMENT_SET)) {
            JSONObject group = (JSONObject) o;
            if (group.getString("code").equals(code)) {
                return group;
            }
            JSONArray children = group.getJSONArray("childlist");
            for (int i = 0; children != null && i < children.size(); i++) {
                if (children.getJSONObject(i).getString("code").equals(code)) {
                    return children.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /**
     * The qualification authentication (AuthConfirmBean): kept as the doctor's AuthInfoBean, pending review
     * (authStatus "0"). The pictures must be files uploaded to this server.
     */
    private static String submitAuth(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject in = r.json;
        JSONObject department = department(s, in.getString("departCode"));
        if (empty(in.getString("name")) || empty(in.getString("idCard")) || empty(in.getString("hospitalName"))
                || department == null) {
            return StubServer.fail(BAD_INPUT, "请完善认证信息");
        }
        if (!uploaded(s, in.getString("idCardFrontImg")) || !uploaded(s, in.getString("idCardBackImg"))) {
            return StubServer.fail(BAD_INPUT, "请上传身份证照片");
        }
        String[] certificates = {in.getString("doctorCertificateImg"), in.getString("titleCertificateImg"),
                in.getString("qualificationImg")};
        boolean any = false;
        for (String url : certificates) {
            if (!empty(url) && !uploaded(s, url)) {
                return StubServer.fail(BAD_INPUT, "证书图片无效");
            }
            any |= !empty(url);
        }
        if (!any) {
            return StubServer.fail(BAD_INPUT, "请上传证书");
        }
        JSONObject auth = s.find("doctorAuths", "userId", doctor.getString("userId"));
        if (auth == null) {
            auth = new JSONObject(true);
            auth.put("userId", doctor.getString("userId"));
            s.table("doctorAuths").add(auth);
        }
        auth.put("realname", in.getString("name"));
        auth.put("idcard", in.getString("idCard"));
        auth.put("mobile", doctor.getString("accountMobile"));
        auth.put("originhospitalname", in.getString("hospitalName"));
        auth.put("departmentid", department.getString("code"));
        auth.put("departmentname", department.getString("name"));
        auth.put("frontidcardpath", in.getString("idCardFrontImg"));
        auth.put("backidcardpath", in.getString("idCardBackImg"));
        auth.put("doccertificate", certificates[0]);
        auth.put("titlecertificate", certificates[1]);
        auth.put("qualification", certificates[2]);
        auth.put("doctorAuthType", in.getString("doctorAuthType"));
        auth.put("status", "0");
        auth.put("reason", "");
        doctor.put("authStatus", "0");
        return StubServer.ok(null);
    }

    /** True for a url of a file uploaded to this server. */
    private static boolean uploaded(StubServer s, String url) {
        return !empty(url) && url.startsWith(s.url() + "/files/") && s.files.containsKey(url.substring(s.url().length()));
    }

    /**
     * The update and important-notice headers every reply carries (net/ResponseInterceptor reads them): the
     * first pending row of "appUpdate" (sent unless the request's "version" header already is its version) and
     * of "notices", each as Base64 JSON; "0" when there is none.
     */
    static void popupHeaders(StubServer s, com.sun.net.httpserver.HttpExchange ex) {
        com.sun.net.httpserver.Headers out = ex.getResponseHeaders();
        String updateCode = "0";
        String noticeCode = "0";
        synchronized (s) {
            JSONArray updates = s.table("appUpdate");
            if (!updates.isEmpty()) {
                JSONObject u = updates.getJSONObject(0);
                if (!u.getString("version").equals(ex.getRequestHeaders().getFirst("version"))) {
                    updateCode = u.getString("code");
                    JSONObject data = new JSONObject(true);
                    for (String key : new String[]{"message", "updateType", "downloadUrl", "version", "updateContent"}) {
                        data.put(key, u.get(key));
                    }
                    out.set("X-app-update-data-header", base64(data.toJSONString()));
                }
            }
            JSONArray notices = s.table("notices");
            if (!notices.isEmpty()) {
                JSONObject n = notices.getJSONObject(0);
                noticeCode = n.getString("code");
                JSONObject notify = new JSONObject(true);
                notify.put("content", n.getString("content"));
                JSONObject data = new JSONObject(true);
                data.put("md5", md5(n.getString("code") + ":" + n.getString("content")));
                data.put("notify", notify.toJSONString());
                out.set("X-System-Response-Data-Header", base64(data.toJSONString()));
            }
        }
        out.set("X-if-app-update-header", updateCode);
        out.set("X-System-Response-Status-Header", noticeCode);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
        // No secretKey goes into repData, unlike AJ-Captcha with its AES option on. The app
        // therefore sends the point and the verification as plain text, and captchaCheck and
        // sendSms read them that way.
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

    /**
     * Sends (stores) an SMS code, only after a passed slider check. The app URL-encodes the verification once
     * more before the query's own encoding.
     */
    private static String sendSms(StubServer s, StubServer.Req r) throws Exception {
        String verification = r.p("captchaVerification", "");
        if (verification.contains("%")) {
            verification = java.net.URLDecoder.decode(verification, "UTF-8");
        }
        JSONObject passed = s.find("captchaPassed", "verification", verification);
        if (passed == null) {
            return StubServer.fail(NO_CAPTCHA, "请先完成滑块验证");
        }
        if (!r.p("phoneNum", "").matches("1[3-9]\\d{9}")) {
            return StubServer.fail(BAD_INPUT, "手机号格式错误");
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
