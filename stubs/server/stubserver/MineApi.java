package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Calls of the stub server for the doctor's own area (the Mine tab): the customer-service settings, the avatar
 * and profile fields, account phone / password / WeChat binding, the version check, income and withdrawals (the
 * xUtils API), invitations and the QR card, collections and comments, and feedback.
 */
final class MineApi {
    static final int WRONG_INPUT = 703001;
    static final int PHONE_TAKEN = 703002;
    static final int WECHAT_TAKEN = 703003;
    /** xUtils API: no withdrawal password set yet (MineForcashPwdUI opens the setting screen on it). */
    static final int OLD_NO_TX_PASSWORD = -116;
    static final int OLD_WRONG = 1002;
    private static final int PAGE_SIZE = 10;

    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("/api/app/conBusinessConfig/getConBusinessInfosNew", r -> StubServer.ok(s.db.getJSONObject("serviceConfig")));
        s.route("/api/app/bizPatientInfo/updatePatientInfoReqDto", r -> s.withDoctor(r, d -> updateInfo(r, d)));
        s.route("/ups/account/changeAccountMobile", r -> s.withDoctor(r, d -> changeMobile(s, r, d)));
        s.route("/ups/account/updatePasswd", r -> s.withDoctor(r, d -> updatePassword(s, r, d)));
        s.route("/ups/account/bindWechat", r -> s.withDoctor(r, d -> bindWechat(s, r, d)));
        s.route("/ups/account/unBindWechat", r -> s.withDoctor(r, d -> {
            if (d.getString("unionId") == null || d.getString("unionId").isEmpty()) {
                return StubServer.fail(WRONG_INPUT, "未绑定微信");
            }
            d.put("unionId", "");
            return StubServer.ok(null);
        }));
        s.route("/api/app/appVersionCtrl/checkVersionRewrite", r -> checkVersion(s, r));
        // (the avatar upload, /file/bizFileInfo/upload, is the one InquiryApi answers for every upload)
        // income and withdrawals: the xUtils API
        s.route("/api/app/mine/getinfo", r -> s.withDoctorOld(r, d -> StubServer.okOld(financeInfo(s, d))));
        s.route("/api/app/mine/getuserfinance", r -> s.withDoctorOld(r, d -> StubServer.okOld(
                StubServer.slice(rows(s, "financeRecords", d), r.i("page", 1), r.i("size", PAGE_SIZE)))));
        s.route("/api/app/mine/getorderlist", r -> s.withDoctorOld(r, d -> {
            JSONArray orders = new JSONArray();
            for (Object o : rows(s, "incomeOrders", d)) {
                if (r.p("type", "").equals(((JSONObject) o).getString("type"))) {
                    orders.add(o);
                }
            }
            return StubServer.okOld(StubServer.slice(orders, r.i("page", 1), r.i("size", PAGE_SIZE)));
        }));
        s.route("/api/app/mine/issetbank", r -> s.withDoctorOld(r, d ->
                StubServer.okOld(s.find("bankCards", "userId", d.getString("userId")) == null ? "0" : "1")));
        s.route("/api/app/mine/putbankcard", r -> s.withDoctorOld(r, d -> {
            JSONObject card = s.find("bankCards", "userId", d.getString("userId"));
            return StubServer.okOld(card == null ? null : without(card, "userId"));
        }));
        s.route("/api/app/mine/editputbank", r -> s.withDoctorOld(r, d -> editBank(s, r, d)));
        s.route("/api/app/mine/issettxpass", r -> s.withDoctorOld(r, d ->
                StubServer.okOld(AccountApi.empty(finance(s, d).getString("txpass")) ? null : "1")));
        s.route("/api/app/mine/edittxpass", r -> s.withDoctorOld(r, d -> editTxPassword(s, r, d)));
        s.route("/api/app/mine/applyforcash", r -> s.withDoctorOld(r, d -> applyForCash(s, r, d)));
        // invitations and the QR card
        s.route("/api/weixin/invite/myinvitationcount", r -> s.withDoctor(r, d -> {
            JSONArray invited = invitees(s, r.p("userId"), null);
            JSONObject counts = new JSONObject(true);
            counts.put("sumCount", String.valueOf(invited.size()));
            counts.put("perCount", String.valueOf(invitees(s, r.p("userId"), "1").size()));
            counts.put("dorCount", String.valueOf(invitees(s, r.p("userId"), "2").size()));
            return StubServer.ok(counts);
        }));
        s.route("/api/weixin/invite/myinvitationlist", r -> s.withDoctor(r, d -> {
            JSONArray list = new JSONArray();
            for (Object o : invitees(s, r.p("userId"), r.p("userType", "1"))) {
                JSONObject row = without((JSONObject) o, "inviterId");
                row.put("inviteCount", String.valueOf(invitees(s, row.getString("userId"), null).size()));
                row.put("perCount", String.valueOf(invitees(s, row.getString("userId"), "1").size()));
                row.put("dorCount", String.valueOf(invitees(s, row.getString("userId"), "2").size()));
                list.add(row);
            }
            return StubServer.ok(StubServer.slice(list, r.i("page", 1), PAGE_SIZE));
        }));
        s.route("/api/app/bizDoctorInfo/getDoctorRQCode", r -> s.withDoctor(r, d -> StubServer.ok(qrCode(s, d))));
        // collections and comments
        s.route("/api/app/userCollect/queryUserCollectList", r -> s.withDoctor(r, d -> StubServer.ok(
                StubServer.slice(collections(s, d, r.p("type", "")), r.i("offset", 1), r.i("pagesize", PAGE_SIZE)))));
        s.route("/api/app/bizPatientInfo/queryCommentList", r -> s.withDoctor(r, d ->
                StubServer.ok(StubServer.slice(comments(s, d), r.i("offset", 1), r.i("pagesize", PAGE_SIZE)))));
        s.route("/api/app/patient/addFeedBack", r -> s.withDoctor(r, d -> {
            if (AccountApi.empty(r.p("content"))) {
                return StubServer.fail(WRONG_INPUT, "请输入反馈内容");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", s.nextId("feedbacks"));
            feedback.put("userId", d.getString("userId"));
            feedback.put("content", r.p("content"));
            feedback.put("type", r.p("type"));
            feedback.put("phone", r.p("phone"));
            feedback.put("createTime", StubServer.now());
            s.table("feedbacks").add(feedback);
            return StubServer.ok(null);
        }));
    }

    // ---- profile ----

    /** Changes the profile fields the app edits (avatar, nick name, sex). */
    private static String updateInfo(StubServer.Req r, JSONObject doctor) {
        boolean changed = false;
        for (String key : new String[]{"userImg", "nickName", "sex"}) {
            if (r.json.containsKey(key)) {
                if (AccountApi.empty(r.json.getString(key))) {
                    return StubServer.fail(WRONG_INPUT, "内容不能为空");
                }
                doctor.put(key, r.json.getString(key));
                changed = true;
            }
        }
        return changed ? StubServer.ok(null) : StubServer.fail(WRONG_INPUT, "没有要修改的信息");
    }

    // ---- account security ----

    /** A new account phone, proved by the SMS code sent to it; the doctor's sessions end (log in again). */
    private static String changeMobile(StubServer s, StubServer.Req r, JSONObject doctor) {
        String mobile = r.p("mobile");
        if (!AccountApi.checkSms(s, mobile, r.p("smsCode"))) {
            return StubServer.fail(AccountApi.WRONG_CODE, "验证码错误");
        }
        JSONObject other = s.find("doctors", "mobile", mobile);
        if (other != null) {
            return StubServer.fail(PHONE_TAKEN, other == doctor ? "新手机号不能与原手机号相同" : "该手机号已被注册");
        }
        usedSms(s, mobile);
        doctor.put("mobile", mobile);
        doctor.put("accountMobile", mobile);
        doctor.put("userName", mobile);
        String userId = doctor.getString("userId");
        s.table("sessions").removeIf(o -> userId.equals(((JSONObject) o).getString("userId")));
        return StubServer.ok(null);
    }

    /** A new log-in password (AES, as at log-in), proved by the SMS code sent to the account phone. */
    private static String updatePassword(StubServer s, StubServer.Req r, JSONObject doctor) {
        String phone = doctor.getString("accountMobile");
        if (!phone.equals(r.p("phone")) || !AccountApi.checkSms(s, phone, r.p("smsCode"))) {
            return StubServer.fail(AccountApi.WRONG_CODE, "验证码错误");
        }
        String password = Aes.decrypt(r.p("password"));
        if (password == null || password.length() < 6) {
            return StubServer.fail(WRONG_INPUT, "密码不能少于6位");
        }
        usedSms(s, phone);
        doctor.put("password", password);
        return StubServer.ok(null);
    }

    private static String bindWechat(StubServer s, StubServer.Req r, JSONObject doctor) {
        String unionId = r.p("openId");
        if (AccountApi.empty(unionId)) {
            return StubServer.fail(WRONG_INPUT, "微信授权失败");
        }
        JSONObject other = s.find("doctors", "unionId", unionId);
        if (other != null && other != doctor) {
            return StubServer.fail(WECHAT_TAKEN, "该微信已绑定其他账号");
        }
        doctor.put("unionId", unionId);
        return StubServer.ok(null);
    }

    private static void usedSms(StubServer s, String phone) {
        s.table("smsCodes").removeIf(o -> phone.equals(((JSONObject) o).getString("phone")));
    }

    // ---- version ----

    /**
     * The newest release for the platform and role: updateStatus 0 when the app's version is current, 2 when it
     * is below the release's minimum version (a required update), else 1; the APK is served under /files/.
     */
    private static String checkVersion(StubServer s, StubServer.Req r) throws Exception {
        JSONObject release = null;
        for (Object o : s.table("appVersions")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("platform").equals(r.p("platform")) && row.getString("role").equals(r.p("role"))
                    && (release == null || compare(row.getString("version"), release.getString("version")) > 0)) {
                release = row;
            }
        }
        String version = r.p("version", "0");
        JSONObject result = new JSONObject(true);
        if (release == null || compare(version, release.getString("version")) >= 0) {
            result.put("updateStatus", 0);
            return StubServer.ok(result);
        }
        String path = "/files/apk/cf_doctor_" + release.getString("version") + ".apk";
        if (!s.files.containsKey(path)) {
            s.files.put(path, apk(release));
        }
        result.put("updateStatus", compare(version, release.getString("minVersion")) < 0 ? 2 : 1);
        result.put("updateUrl", s.url() + path);
        result.put("updateContent", release.getString("updateContent"));
        return StubServer.ok(result);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The release's package: a zip naming the version and its change log (there is no real build behind it). */
    private static byte[] apk(JSONObject release) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("version=" + release.getString("version") + "\n" + release.getString("updateContent"))
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    // ---- income and withdrawals (xUtils API) ----

    private static JSONObject finance(StubServer s, JSONObject doctor) {
        JSONObject finance = s.find("finances", "userId", doctor.getString("userId"));
        if (finance == null) {
            finance = new JSONObject(true);
            finance.put("userId", doctor.getString("userId"));
            finance.put("balance", 0);
            s.table("finances").add(finance);
        }
        return finance;
    }

    /** MyInfoBean: the balance, and the sums and counts of the orders awaiting payment (type 1) and frozen (2). */
    private static JSONObject financeInfo(StubServer s, JSONObject doctor) {
        JSONObject info = new JSONObject(true);
        info.put("balance", finance(s, doctor).getBigDecimal("balance"));
        BigDecimal notPaid = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        int notPaidCount = 0;
        int frozenCount = 0;
        for (Object o : rows(s, "incomeOrders", doctor)) {
            JSONObject order = (JSONObject) o;
            if ("1".equals(order.getString("type"))) {
                notPaid = notPaid.add(order.getBigDecimal("price"));
                notPaidCount++;
            } else {
                frozen = frozen.add(order.getBigDecimal("price"));
                frozenCount++;
            }
        }
        info.put("notpaymoney", notPaid);
        info.put("notpaycount", notPaidCount);
        info.put("freezeMoney", frozen);
        info.put("freezecount", frozenCount);
        return info;
    }

    private static String editBank(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject in = r.str();
        for (String key : new String[]{"bankname", "bankidcard", "bank", "banknum"}) {
            if (AccountApi.empty(in.getString(key))) {
                return StubServer.failOld(OLD_WRONG, "银行卡信息不完整");
            }
        }
        if (!in.getString("banknum").matches("\\d{12,19}")) {
            return StubServer.failOld(OLD_WRONG, "银行卡号格式不正确");
        }
        JSONObject card = s.find("bankCards", "userId", doctor.getString("userId"));
        if (card == null) {
            card = new JSONObject(true);
            card.put("userId", doctor.getString("userId"));
            s.table("bankCards").add(card);
        }
        for (String key : new String[]{"bankname", "bankidcard", "bank", "banknum"}) {
            card.put(key, in.getString(key));
        }
        return StubServer.okOld(null);
    }

    /** The withdrawal password: 6 digits twice, proved by the SMS code sent to the account phone. */
    private static String editTxPassword(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject in = r.str();
        String phone = doctor.getString("accountMobile");
        if (!AccountApi.checkSms(s, phone, in.getString("sms"))) {
            return StubServer.failOld(OLD_WRONG, "验证码错误");
        }
        String password = in.getString("password");
        if (password == null || !password.matches("\\d{6}")) {
            return StubServer.failOld(OLD_WRONG, "提现密码须为6位数字");
        }
        if (!password.equals(in.getString("renewpwd"))) {
            return StubServer.failOld(OLD_WRONG, "两次输入的密码不一致");
        }
        usedSms(s, phone);
        finance(s, doctor).put("txpass", password);
        return StubServer.okOld(null);
    }

    /** Takes the amount off the balance to the bound card and records it ("提现对消"). */
    private static String applyForCash(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject in = r.str();
        JSONObject finance = finance(s, doctor);
        if (AccountApi.empty(finance.getString("txpass"))) {
            return StubServer.failOld(OLD_NO_TX_PASSWORD, "请先设置提现密码");
        }
        if (!finance.getString("txpass").equals(in.getString("txpass"))) {
            return StubServer.failOld(OLD_WRONG, "提现密码错误");
        }
        if (s.find("bankCards", "userId", doctor.getString("userId")) == null) {
            return StubServer.failOld(OLD_WRONG, "请先绑定银行卡");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(in.getString("price"));
        } catch (Exception e) {
            return StubServer.failOld(OLD_WRONG, "提现金额不正确");
        }
        if (price.signum() <= 0) {
            return StubServer.failOld(OLD_WRONG, "提现金额不正确");
        }
        BigDecimal balance = finance.getBigDecimal("balance");
        if (price.compareTo(balance) > 0) {
            return StubServer.failOld(OLD_WRONG, "提现金额不能大于可提现金额");
        }
        finance.put("balance", balance.subtract(price));
        JSONObject record = new JSONObject(true);
        record.put("id", s.nextId("financeRecords"));
        record.put("userId", doctor.getString("userId"));
        record.put("type", "提现对消");
        record.put("description", "提现到银行卡");
        record.put("number", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + record.getLongValue("id"));
        record.put("money", price);
        record.put("createtime", StubServer.now());
        s.table("financeRecords").add(0, record);
        return StubServer.okOld(null);
    }

    // ---- invitations, QR card ----

    /** The people the user invited, of one user type ("1" user, "2" doctor) or all. */
    private static JSONArray invitees(StubServer s, String inviterId, String userType) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("invitations")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("inviterId").equals(inviterId)
                    && (userType == null || userType.equals(row.getString("userType")))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The doctor's card code picture, drawn from the doctor's id the first time it is asked for. */
    private static String qrCode(StubServer s, JSONObject doctor) throws Exception {
        String path = "/files/qrcode/" + doctor.getString("userId") + ".png";
        if (!s.files.containsKey(path)) {
            int cells = 21;
            int cell = 8;
            BufferedImage image = new BufferedImage(cells * cell, cells * cell, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            byte[] bits = AccountApi.sha256("doctor-card:" + doctor.getString("userId")).getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < cells * cells; i++) {
                if ((bits[i % bits.length] >> (i % 7) & 1) == 1) {
                    g.fillRect(i % cells * cell, i / cells * cell, cell, cell);
                }
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            s.files.put(path, out.toByteArray());
        }
        return s.url() + path;
    }

    // ---- collections and comments ----

    /**
     * The doctor's collected lives (type "1") or videos ("3"), newest first: the live area's "contentCollects"
     * rows (collected in the live and video screens) with the "lives" they name, in CollectionInfoBean's fields.
     */
    private static JSONArray collections(StubServer s, JSONObject doctor, String type) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("contentCollects")) {
            JSONObject collect = (JSONObject) o;
            JSONObject live = s.find("lives", "livingId", collect.getString("relateid"));
            if (live == null || !doctor.getString("userId").equals(collect.getString("userId"))
                    || !type.equals(collect.getString("type"))) {
                continue;
            }
            JSONObject host = LiveApi.doctor(s, live.getString("doctorId"));
            JSONObject card = LiveApi.card(s, live, doctor);
            JSONObject item = new JSONObject(true);
            item.put("collectId", live.getString("livingId"));
            item.put("liveId", live.getString("livingId"));
            item.put("title", live.getString("title"));
            item.put("imgUrl", live.getString("imgUrl"));
            item.put("timeDesc", live.getString("startTime").substring(0, 10));
            item.put("praiseNum", String.valueOf(LiveApi.count(s, "contentLikes", live.getString("livingId"),
                    LiveApi.CONTENT_LIKES)));
            item.put("commentNum", String.valueOf(LiveApi.count(s, "contentComments", live.getString("livingId"),
                    LiveApi.set("6"))));
            item.put("pageView", card.getString("watchNum"));
            item.put("doctorName", card.getString("realName"));
            item.put("docImg", card.getString("userImg"));
            item.put("hospitalName", host == null ? "" : host.getString("hospitalName"));
            item.put("titleName", host == null ? "" : host.getString("title"));
            out.add(0, item);
        }
        return out;
    }

    /**
     * The doctor's comments, newest first: those on articles ("5") and lectures ("6") made in the live area's
     * screens ("contentComments"), named by what they are on, then the others of "userComments".
     */
    private static JSONArray comments(StubServer s, JSONObject doctor) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("contentComments")) {
            JSONObject comment = (JSONObject) o;
            if (!doctor.getString("userId").equals(comment.getString("userId"))) {
                continue;
            }
            JSONObject target = "5".equals(comment.getString("type"))
                    ? s.find("articles", "id", comment.getString("relateid"))
                    : s.find("lives", "livingId", comment.getString("relateid"));
            if (target == null) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", comment.getString("relateid"));
            item.put("type", comment.getString("type"));
            item.put("showName", target.getString("title"));
            item.put("content", comment.getString("content"));
            out.add(0, item);
        }
        out.addAll(rows(s, "userComments", doctor));
        return out;
    }

    // ---- helpers ----

    /** The rows of a table that belong to the doctor (by userId). */
    private static JSONArray rows(StubServer s, String table, JSONObject doctor) {
        JSONArray out = new JSONArray();
        for (Object o : s.table(table)) {
            if (doctor.getString("userId").equals(((JSONObject) o).getString("userId"))) {
                out.add(without((JSONObject) o, "userId"));
            }
        }
        return out;
    }

    private static JSONObject without(JSONObject row, String key) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        copy.remove(key);
        return copy;
    }
}
