package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Calls of the stub server for the inquiry jobs: the doctor's consultations (picture, phone and video) and their
 * chat, the consultation summary, the team-service group chats and the legacy doctor teams.
 * <p>
 * Tables (seed/inquiry.json; patients and doctors come from seed/account.json):
 * <ul>
 * <li>consultations: one row per consultation (arrangement) {id (the app's arrangeId), type ("1" picture, "2" video,
 * "3" phone), status, doctorId, userId (the patient's userId), sessionId (its chat session), hospitalId, departName,
 * askMode ("6" real-time), isInsurance ("2" self-paying), medicalCardNumber, describe, imglist [urls], createTime,
 * acceptTime, endTime, expressionsCode (set code of the preset phrases), isSummary "0"/"1", summary {chiefComplaint,
 * problemMsg [{id, code, name, type}], suggest, isCommonDisease, isChronicDisease, pastHistory, allergicHistory,
 * presentIllnessHistory, createTime}, refuseReason, isPrescribe "0"/"1", prescribeStatus, toChannel}.
 * status: "1" unpaid, "2" cancelled by the patient, "3" waiting for the doctor, "4" in consultation, "5" refused by
 * the doctor, "6" finished. The list tabs: "1" waiting (3), "2" going on (4), "3" done (6), "4" cancelled (2, 5).
 * The prescription calls may set isPrescribe/prescribeStatus/toChannel; the detail hands them to the app.</li>
 * <li>chatMessages: every chat message, as the app's ChatImDateBean {head {messageId, sessionId, sender (userId or
 * "system"), senderType, recevierType, platform (1 patient, 2 doctor, 3 system), time (ms), type (MessageTypeEnum),
 * messageStatus (0), visibleType (0 shown, 1 hidden system message)}, body {messageId, messageType, content, files,
 * speakTime, title, name, sex, age, jumpContent, ...}}. A session is the sessionId of a consultation or of a team
 * service (the chat calls name it in the X-cf-session-id-header); its members are the consultation's doctor and
 * patient, or the team's doctors and patients. A doctor reads and writes only a session of theirs, and writes to a
 * consultation's session only while it is going on.
 * A message stored for a session is also delivered through the IM stand-in (EMClient) to its doctors, as the IM
 * server pushes it: the TXT text is the message JSON (see base/Mapplication). A doctor's own message is confirmed
 * by a type-14 status message (body.messageId = the message's id) shortly after it is stored.</li>
 * <li>refuseReasons {type, content}, conBusinessConfig {code, key, value: an authority the chat grid hides},
 * "dic:&lt;setCode&gt;": the dictionary value sets [{id, code, name}] (diagnosis types YBS_DIAGNOSE, the diagnoses
 * of each type, the preset phrases; the other areas' seed files add theirs), which /dic/getValueSetByCode serves.</li>
 * <li>teamServices {id, teamName, title, img, leadDoctorId, assistants [userId], auxiliaries [userId],
 * patients [userId], sessionId, sourceType ("2" team, "3" live room), sourceId (live room id for "3"),
 * createTime (ms)}; lineUp {businessId, businessType, userId, time}: patients moved to a live room's waiting
 * queue.</li>
 * <li>teams (legacy doctor teams) {id, title, dec, ifOpen, firstDiagnose, againDignose, ownerId,
 * members [{id, doctorId, status: "0" invited, "1" joined, "3" asked to quit}]}.</li>
 * </ul>
 * Tests make a patient act through {@link #patientSends} and {@link #patientUploads}.
 */
public final class InquiryApi {
    static final int NOT_FOUND = 704001;
    static final int WRONG_STATE = 704002;
    static final int BAD_INPUT = 704003;
    static final int NOT_ALLOWED = 704004;
    static final int ALREADY_DONE = 702101;

    static final String WAITING = "3";
    static final String GOING_ON = "4";
    static final String REFUSED = "5";
    static final String FINISHED = "6";

    private static final String SESSION_HEADER = "X-cf-session-id-header";
    private static final long CONFIRM_DELAY_MS = 300;
    private static final ScheduledExecutorService IM_SERVER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-im");
        t.setDaemon(true);
        return t;
    });

    private InquiryApi() {
    }

    static void register(StubServer s) {
        // consultations
        s.route("/api/app/bizArrangeInfo/getArrangeInfoByDoctorId", r -> s.withDoctor(r, d -> list(s, r, d)));
        s.route("/api/app/bizArrangeInfo/getArrangeInfoCountByDoctorId", r -> s.withDoctor(r, d -> counts(s, r, d)));
        s.route("/api/app/bizArrangeInfo/getArrangeInfoDetailsById", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> StubServer.ok(detail(s, c))));
        s.route("/api/app/bizArrangeInfo/sengImByArrangeId", r -> withConsultation(s, r, r.p("arrangeId"), (d, c) -> {
            c.put("doctorReadTime", System.currentTimeMillis());
            return StubServer.ok(detail(s, c));
        }));
        s.route("/api/app/bizArrangeInfo/getImInfoById", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> StubServer.ok(sessionInfo(s, c))));
        s.route("/api/app/bizArrangeInfo/receptByArrangId", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> accept(s, r, d, c)));
        s.route("/api/app/bizArrangeInfo/endArrangeInfo", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> end(s, c)));
        s.route("/api/app/bizArrangeInfo/refuseArrangeInfo", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> refuse(s, r, c)));
        s.route("/api/app/consultation/refusalCause", r -> s.withDoctor(r, d -> reasons(s, r)));
        s.route("/api/app/bizArrangeInfo/addSummary", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> addSummary(s, r, c)));
        s.route("/api/app/bizArrangeInfo/summaryDetail", r -> withConsultation(s, r, r.p("arrangeId"),
                (d, c) -> summaryDetail(s, c)));
        s.route("/api/app/consultation/getReplayListByConsultaId", r -> withConsultation(s, r, r.p("consultaid"),
                (d, c) -> StubServer.ok(replayList(s, c))));
        s.route("/api/app/conBusinessConfig/getConBusinessList", r -> s.withDoctor(r, d -> businessConfig(s, r)));

        // chat
        s.route("/im/userSendMessage/getMessageListBySessionId", r -> withSession(s, r, (d, sid) ->
                StubServer.ok(history(s, sid))));
        s.route("/im/userSendMessage/sendSimpleMessage", r -> withSession(s, r, (d, sid) -> send(s, r, d, sid)));
        s.route("/im/userSendMessage/sendSystemChangeStatusMessage", r -> withConsultation(s, r, r.p("sourceId"),
                (d, c) -> notifyCall(s, r, d, c)));
        s.route("/file/bizFileInfo/upload", r -> s.withDoctor(r, d -> upload(s, r)));

        // dictionaries
        s.route("/dic/getValueSetByCode", r -> s.withDoctor(r, d -> StubServer.ok(s.table("dic:" + r.p("setCode")))));
        s.route("/dic/getValueSetItemByCodeDimName", r -> s.withDoctor(r, d ->
                StubServer.ok(search(s, r.p("setCode"), r.p("name", "")))));
        s.route("/dic/valueSetItem/getValueSetItemByCodeDimNamePaged", r -> s.withDoctor(r, d ->
                StubServer.ok(StubServer.page(search(s, r.p("setCode"), r.p("name", "")), r.i("current", 1),
                        r.i("pageSize", 50)))));

        // team services (group consultations)
        s.route("/api/app/bizTeamService/queryBizTeamServiceList", r -> s.withDoctor(r, d -> teamServiceList(s, r, d)));
        s.route("/api/app/bizTeamService/queryBizTeamServiceDetail", r -> withTeamService(s, r, r.p("teamId"),
                (d, t) -> StubServer.ok(teamServiceDetail(s, t))));
        s.route("/api/app/bizTeamService/getTeamServiceImInfo", r -> withTeamService(s, r, r.p("groupId"),
                (d, t) -> StubServer.ok(teamServiceChat(s, t))));
        // the team's group chats: its chat session (the app sends the team's id as "type")
        s.route("/api/app/bizTeamService/getTeamServiceChatList", r -> withTeamService(s, r, r.p("type"),
                (d, t) -> StubServer.ok(Collections.singletonList(teamServiceRow(s, t)))));
        s.route("/api/app/bizLineUp/moveToWait", r -> s.withDoctor(r, d -> moveToWait(s, r, d)));
        s.route("/api/app/doctor/getchatuser", r -> s.withDoctorOld(r, d -> chatUsers(s, r, d)));

        // legacy doctor teams
        s.route("/api/weixin/teamInquiry/getTeamList", r -> s.withDoctor(r, d -> teamList(s, r, d)));
        s.route("/api/weixin/teamInquiry/getTeamListDetail", r -> s.withDoctor(r, d -> {
            JSONObject team = s.find("teams", "id", r.p("teamId"));
            return team == null ? StubServer.fail(NOT_FOUND, "团队不存在") : StubServer.ok(teamBean(s, team, d));
        }));
        s.route("/api/weixin/teamInquiry/getInviteDoctor", r -> s.withDoctor(r, d -> inviteCandidates(s, r, d)));
        s.route("/api/weixin/teamInquiry/createDoctorTeam", r -> s.withDoctor(r, d -> createTeam(s, r, d)));
        s.route("/api/weixin/teamInquiry/getTeamListDetailEdit", r -> withOwnTeam(s, r, (d, t) -> editTeam(r, t)));
        s.route("/api/weixin/teamInquiry/inviteDoctor", r -> withOwnTeam(s, r, (d, t) -> invite(s, r, t)));
        s.route("/api/weixin/teamInquiry/delInviteDoctor", r -> s.withDoctor(r, d -> removeMember(s, r, d)));
        s.route("/api/weixin/teamInquiry/quitTeam", r -> s.withDoctor(r, d -> quitTeam(s, r, d)));
    }

    // ---- the patient's side, for tests ----

    /**
     * The patient of a consultation (id: its arrangeId), or the first patient of a team service (id: the team's
     * id), sends a message: it is stored in the chat history and pushed to the session's doctors through the IM.
     * type: MessageTypeEnum (1 text, 2 picture, 3 voice; 22 "ready for the call", whose content is {"time": ms},
     * is kept hidden). Returns the stored message.
     */
    public static JSONObject patientSends(StubServer s, String id, int type, String content, String... files) {
        synchronized (s) {
            JSONObject c = s.find("consultations", "id", id);
            JSONObject t = c == null ? s.find("teamServices", "id", id) : null;
            String sessionId = c != null ? c.getString("sessionId") : t.getString("sessionId");
            String patient = c != null ? c.getString("userId") : t.getJSONArray("patients").getString(0);
            JSONObject body = new JSONObject(true);
            body.put("content", content);
            JSONArray fileList = new JSONArray();
            fileList.addAll(Arrays.asList(files));
            body.put("files", fileList);
            body.put("speakTime", "0");
            JSONObject message = store(s, sessionId, patient, 1, type, type == 22 ? 1 : 0, body);
            for (String doctor : doctorsOf(s, sessionId)) {
                deliver(s, doctor, patientHx(s, patient), message);
            }
            return message;
        }
    }

    /** The patient's app uploads a file (a photo or a voice clip for the chat); returns the url it is served at. */
    public static String patientUploads(StubServer s, byte[] bytes) {
        synchronized (s) {
            String path = "/files/" + UUID.randomUUID();
            s.files.put(path, bytes);
            return s.url() + path;
        }
    }

    // ---- consultations ----

    private static String list(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<String> statuses = tabStatuses(r.p("status"));
        JSONArray rows = new JSONArray();
        for (JSONObject c : consultationsOf(s, doctor, r.p("type"))) {
            if (statuses.contains(c.getString("status"))) {
                rows.add(row(s, c));
            }
        }
        rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        return StubServer.ok(StubServer.slice(rows, r.i("page", 1), r.i("size", 15)));
    }

    private static String counts(StubServer s, StubServer.Req r, JSONObject doctor) {
        int[] n = new int[4];
        for (JSONObject c : consultationsOf(s, doctor, r.p("type"))) {
            for (int tab = 1; tab <= 4; tab++) {
                if (tabStatuses(String.valueOf(tab)).contains(c.getString("status"))) {
                    n[tab - 1]++;
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("replyCount", n[0]);
        o.put("conductCount", n[1]);
        o.put("completedCount", n[2]);
        o.put("cancelledCount", n[3]);
        return StubServer.ok(o);
    }

    private static List<String> tabStatuses(String tab) {
        switch (tab == null ? "" : tab) {
            case "1":
                return Arrays.asList(WAITING);
            case "2":
                return Arrays.asList(GOING_ON);
            case "3":
                return Arrays.asList(FINISHED);
            case "4":
                return Arrays.asList("2", REFUSED);
            default:
                return new ArrayList<>();
        }
    }

    private static List<JSONObject> consultationsOf(StubServer s, JSONObject doctor, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("consultations")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("doctorId").equals(doctor.getString("userId")) && c.getString("type").equals(type)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A row of the consultation lists (the app's InquiryBean). */
    private static JSONObject row(StubServer s, JSONObject c) {
        JSONObject patient = s.find("patients", "userId", c.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("arrangeId", c.getString("id"));
        o.put("sessionId", c.getString("sessionId"));
        o.put("patientName", patient.getString("patientName"));
        o.put("sex", patient.getString("sex"));
        o.put("age", patient.getString("age"));
        o.put("userImg", patient.getString("userImg") == null ? "" : patient.getString("userImg"));
        o.put("createTime", c.getString("createTime"));
        o.put("describe", c.getString("describe"));
        o.put("askMode", c.getString("askMode"));
        o.put("isInsurance", c.getString("isInsurance"));
        return o;
    }

    /** The consultation as the app's BeanPhoneDetail reads it. */
    static JSONObject detail(StubServer s, JSONObject c) {
        JSONObject patient = s.find("patients", "userId", c.getString("userId"));
        JSONObject doctor = s.find("doctors", "userId", c.getString("doctorId"));
        JSONObject info = new JSONObject(true);
        info.put("id", c.getString("id"));
        info.put("userId", patient.getString("userId"));
        info.put("doctorId", c.getString("doctorId"));
        info.put("hospitalId", c.getString("hospitalId"));
        info.put("patientId", patient.getString("userId"));
        info.put("patientName", patient.getString("patientName"));
        info.put("departName", c.getString("departName"));
        info.put("describe", c.getString("describe"));
        info.put("createTime", c.getString("createTime"));
        info.put("status", c.getString("status"));
        info.put("isSummary", c.getString("isSummary"));
        info.put("isInsurance", c.getString("isInsurance"));
        JSONObject o = new JSONObject(true);
        o.put("bizArrangeInfo", info);
        o.put("consultaid", c.getString("id"));
        o.put("age", patient.getString("age"));
        o.put("sex", patient.getString("sex"));
        o.put("idcard", patient.getString("idCard"));
        o.put("hxId", patient.getString("hxId"));
        o.put("patientImg", patient.getString("userImg") == null ? "" : patient.getString("userImg"));
        o.put("medicalCardNumber", c.getString("medicalCardNumber"));
        o.put("imglist", c.getJSONArray("imglist"));
        o.put("createTime", c.getString("createTime"));
        o.put("expressionsCode", c.getString("expressionsCode"));
        o.put("departname", c.getString("departName"));
        o.put("doctorname", doctor.getString("realName"));
        o.put("doctorTitle", doctor.getString("title"));
        o.put("isPrescribe", c.getString("isPrescribe"));
        o.put("prescribeStatus", c.getString("prescribeStatus"));
        o.put("toChannel", c.getString("toChannel"));
        o.put("refuseReason", c.getString("refuseReason"));
        JSONObject summary = c.getJSONObject("summary");
        if (summary != null) {
            for (String key : Arrays.asList("chiefComplaint", "problemMsg", "suggest", "isCommonDisease",
                    "isChronicDisease", "pastHistory", "allergicHistory", "presentIllnessHistory")) {
                o.put(key, summary.get(key));
            }
            o.put("problem", problemText(summary));
        }
        return o;
    }

    private static String problemText(JSONObject summary) {
        StringBuilder sb = new StringBuilder();
        for (Object p : summary.getJSONArray("problemMsg")) {
            if (sb.length() > 0) {
                sb.append("；");
            }
            sb.append(((JSONObject) p).getString("name"));
        }
        return sb.toString();
    }

    /** The consultation's chat session and its members (the app's ChatSessionDate). */
    private static JSONObject sessionInfo(StubServer s, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("sessionId", c.getString("sessionId"));
        JSONArray users = new JSONArray();
        users.add(user(s.find("doctors", "userId", c.getString("doctorId")), 2));
        users.add(user(s.find("patients", "userId", c.getString("userId")), 1));
        o.put("userInfos", users);
        return o;
    }

    private static JSONObject user(JSONObject account, int platform) {
        JSONObject u = new JSONObject(true);
        u.put("userId", account.getString("userId"));
        u.put("img", account.getString("userImg") == null ? "" : account.getString("userImg"));
        u.put("platform", platform);
        return u;
    }

    /**
     * Accepting a waiting consultation starts it. The POST (the chat's "accept", type "1") answers
     * {@link #ALREADY_DONE} when it is already going on; the GET (the video screen's "start video", with the
     * doctor's IM id) also lets a consultation that is going on be called again.
     */
    private static String accept(StubServer s, StubServer.Req r, JSONObject doctor, JSONObject c) {
        String status = c.getString("status");
        if (GOING_ON.equals(status)) {
            return "GET".equals(r.ex.getRequestMethod()) ? StubServer.ok(null)
                    : StubServer.fail(ALREADY_DONE, "该问诊已接诊");
        }
        if (!WAITING.equals(status)) {
            return StubServer.fail(WRONG_STATE, "该问诊已结束，不能接诊");
        }
        c.put("status", GOING_ON);
        c.put("acceptTime", StubServer.now());
        systemMessage(s, c, 6, "医生已接诊，请描述您的问题", null);
        statusMessage(s, c);
        return StubServer.ok(null);
    }

    private static String end(StubServer s, JSONObject c) {
        if (WAITING.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "问诊尚未接诊，不能结束");
        }
        if (!GOING_ON.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "该问诊已结束");
        }
        c.put("status", FINISHED);
        c.put("endTime", StubServer.now());
        systemMessage(s, c, 13, "本次问诊已结束", null);
        statusMessage(s, c);
        return StubServer.ok(null);
    }

    private static String refuse(StubServer s, StubServer.Req r, JSONObject c) {
        String reason = r.p("cancelReason", "").trim();
        if (reason.isEmpty()) {
            return StubServer.fail(BAD_INPUT, "请选择或填写拒绝原因");
        }
        if (!WAITING.equals(c.getString("status")) && !GOING_ON.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "该问诊已结束，不能拒绝");
        }
        c.put("status", REFUSED);
        c.put("refuseReason", reason);
        c.put("endTime", StubServer.now());
        systemMessage(s, c, 11, reason, "医生已拒绝接诊");
        statusMessage(s, c);
        return StubServer.ok(null);
    }

    private static String reasons(StubServer s, StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("refuseReasons")) {
            JSONObject reason = (JSONObject) o;
            if (reason.getString("type").equals(r.p("type"))) {
                JSONObject row = new JSONObject(true);
                row.put("content", reason.getString("content"));
                out.add(row);
            }
        }
        return StubServer.ok(out);
    }

    private static String addSummary(StubServer s, StubServer.Req r, JSONObject c) {
        if (!GOING_ON.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "问诊未在进行中，不能发布问诊小结");
        }
        if ("1".equals(c.getString("isSummary"))) {
            return StubServer.fail(WRONG_STATE, "已发布过问诊小结");
        }
        JSONArray problems = r.json.getJSONArray("problemMsg");
        if (r.p("chiefComplaint", "").trim().isEmpty() || problems == null || problems.isEmpty()
                || r.p("suggest", "").trim().isEmpty()) {
            return StubServer.fail(BAD_INPUT, "请填写主诉、初步诊断和问诊建议");
        }
        JSONObject summary = new JSONObject(true);
        summary.put("chiefComplaint", r.p("chiefComplaint"));
        summary.put("problemMsg", problems);
        summary.put("suggest", r.p("suggest"));
        summary.put("isCommonDisease", r.i("isCommonDisease", 0));
        summary.put("isChronicDisease", r.i("isChronicDisease", 0));
        summary.put("pastHistory", r.p("pastHistory", ""));
        summary.put("allergicHistory", r.p("allergicHistory", ""));
        summary.put("presentIllnessHistory", r.p("presentIllnessHistory", ""));
        summary.put("createTime", StubServer.now());
        c.put("summary", summary);
        c.put("isSummary", "1");
        JSONObject card = new JSONObject(true);
        card.put("title", "问诊小结");
        card.put("content", r.p("suggest"));
        card.put("jumpContent", "查看问诊小结");
        chat(s, c, "system", 3, 9, 0, card);
        return StubServer.ok(null);
    }

    /** The summary as the app's InquiryDetailsBean reads it. */
    private static String summaryDetail(StubServer s, JSONObject c) {
        JSONObject summary = c.getJSONObject("summary");
        if (summary == null) {
            return StubServer.fail(NOT_FOUND, "该问诊暂无问诊小结");
        }
        JSONObject patient = s.find("patients", "userId", c.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("realName", patient.getString("patientName"));
        o.put("idCard", patient.getString("idCard"));
        o.put("age", patient.getString("age"));
        o.put("sex", patient.getString("sex"));
        o.put("isInsurance", c.getString("isInsurance"));
        o.put("medicalCardNumber", c.getString("medicalCardNumber"));
        o.put("departName", c.getString("departName"));
        o.put("problem", problemText(summary));
        o.put("suggest", summary.getString("suggest"));
        return StubServer.ok(o);
    }

    /**
     * The consultation's chat record in the older form the video screen reads (RealkChatEntry.DataBean): type
     * "1" text, "2" voice, "3" picture; usertype "1" for the doctor.
     */
    private static JSONArray replayList(StubServer s, JSONObject c) {
        JSONArray out = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (Object o : history(s, c.getString("sessionId"))) {
            JSONObject m = (JSONObject) o;
            int type = m.getJSONObject("head").getIntValue("type");
            String old = type == 1 ? "1" : type == 3 ? "2" : type == 2 ? "3" : null;
            if (old == null) {
                continue;
            }
            JSONObject body = m.getJSONObject("body");
            String sender = m.getJSONObject("head").getString("sender");
            boolean byDoctor = sender.equals(c.getString("doctorId"));
            JSONObject account = byDoctor ? s.find("doctors", "userId", sender) : s.find("patients", "userId", sender);
            JSONArray files = body.getJSONArray("files");
            JSONObject row = new JSONObject(true);
            row.put("arrangeId", c.getString("id"));
            row.put("type", old);
            row.put("usertype", byDoctor ? "1" : "2");
            row.put("content", body.getString("content"));
            row.put("url", files == null || files.isEmpty() ? "" : files.getString(0));
            row.put("duration", body.getString("speakTime"));
            row.put("imgurl", account == null || account.getString("userImg") == null ? "" : account.getString("userImg"));
            row.put("createtime", format.format(new Date(m.getJSONObject("head").getLongValue("time"))));
            out.add(row);
        }
        return out;
    }

    private static String businessConfig(StubServer s, StubServer.Req r) {
        JSONArray records = new JSONArray();
        for (Object o : s.table("conBusinessConfig")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("code").equals(r.p("code")) && row.getString("key").equals(r.p("key"))) {
                JSONObject record = new JSONObject(true);
                record.put("value", row.getString("value"));
                records.add(record);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("records", records);
        o.put("total", records.size());
        return StubServer.ok(o);
    }

    // ---- chat ----

    /** The session's messages, oldest first. */
    static JSONArray history(StubServer s, String sessionId) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("chatMessages")) {
            if (sessionId.equals(((JSONObject) o).getJSONObject("head").getString("sessionId"))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Long.compare(((JSONObject) a).getJSONObject("head").getLongValue("time"),
                ((JSONObject) b).getJSONObject("head").getLongValue("time")));
        return out;
    }

    /** A message of the doctor (a resend carries the id of the message it repeats). */
    private static String send(StubServer s, StubServer.Req r, JSONObject doctor, String sessionId) {
        JSONObject c = s.find("consultations", "sessionId", sessionId);
        if (c != null && !GOING_ON.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "问诊未在进行中，不能发送消息");
        }
        int type = r.i("type", 0);
        JSONArray files = r.json.getJSONArray("files");
        if (type < 1 || type > 3) {
            return StubServer.fail(BAD_INPUT, "不支持的消息类型");
        }
        if (type == 1 && r.p("content", "").trim().isEmpty()) {
            return StubServer.fail(BAD_INPUT, "消息内容不能为空");
        }
        if (type != 1 && (files == null || files.isEmpty())) {
            return StubServer.fail(BAD_INPUT, "请选择要发送的文件");
        }
        JSONObject message = null;
        String resent = r.p("messageId");
        if (resent != null) {
            for (Object o : history(s, sessionId)) {
                if (resent.equals(((JSONObject) o).getJSONObject("head").getString("messageId"))) {
                    message = (JSONObject) o;
                }
            }
        }
        if (message == null) {
            JSONObject body = new JSONObject(true);
            body.put("content", r.p("content", ""));
            body.put("files", files == null ? new JSONArray() : files);
            body.put("speakTime", r.p("speakTime", "0"));
            message = store(s, sessionId, doctor.getString("userId"), 2, type, 0, body);
            message.getJSONObject("head").put("recevierType", r.p("receiverType"));
            if (resent != null) {
                message.getJSONObject("head").put("messageId", resent);
                message.getJSONObject("body").put("messageId", resent);
            }
            for (String member : doctorsOf(s, sessionId)) {
                if (!member.equals(doctor.getString("userId"))) {
                    deliver(s, member, doctor.getString("hxId"), message);
                }
            }
        }
        confirm(doctor, message);
        JSONObject reply = new JSONObject(true);
        reply.put("messageId", message.getJSONObject("head").getString("messageId"));
        reply.put("time", String.valueOf(message.getJSONObject("head").getLongValue("time")));
        reply.put("speakTime", message.getJSONObject("body").getString("speakTime"));
        return StubServer.ok(reply);
    }

    /**
     * The doctor asks the patient's side to get ready for a call (a hidden type-21 system message for the
     * patient). Only for a consultation that is going on; the chat names its session in the header.
     */
    private static String notifyCall(StubServer s, StubServer.Req r, JSONObject doctor, JSONObject c) {
        String sessionId = r.header(SESSION_HEADER);
        if (sessionId != null && !sessionId.equals(c.getString("sessionId"))) {
            return StubServer.fail(NOT_FOUND, "会话不存在");
        }
        if (!GOING_ON.equals(c.getString("status"))) {
            return StubServer.fail(WRONG_STATE, "问诊未在进行中，不能发起通话");
        }
        JSONObject body = new JSONObject(true);
        body.put("content", r.p("content"));
        store(s, c.getString("sessionId"), doctor.getString("userId"), 3, 21, 1, body);
        return StubServer.ok(null);
    }

    /** Stores the uploaded files; each is served under /files/. Replies [{url}]. */
    private static String upload(StubServer s, StubServer.Req r) {
        if (r.parts.isEmpty()) {
            return StubServer.fail(BAD_INPUT, "请选择要上传的文件");
        }
        JSONArray out = new JSONArray();
        for (byte[] bytes : r.parts) {
            String path = "/files/" + UUID.randomUUID();
            s.files.put(path, bytes);
            JSONObject o = new JSONObject(true);
            o.put("url", s.url() + path);
            out.add(o);
        }
        return StubServer.ok(out);
    }

    // ---- dictionaries ----

    private static JSONArray search(StubServer s, String setCode, String name) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("dic:" + setCode)) {
            if (((JSONObject) o).getString("name").contains(name)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- team services ----

    private static String teamServiceList(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("teamServices")) {
            JSONObject t = (JSONObject) o;
            if (teamDoctors(t).contains(doctor.getString("userId"))) {
                rows.add(teamServiceRow(s, t));
            }
        }
        return StubServer.ok(StubServer.page(rows, r.i("offset", 1), r.i("pagesize", 10)));
    }

    /** A team service as a row of the team list and of its group chat list (GroupImRecordsBean). */
    private static JSONObject teamServiceRow(StubServer s, JSONObject t) {
        JSONObject lead = s.find("doctors", "userId", t.getString("leadDoctorId"));
        JSONObject row = new JSONObject(true);
        row.put("id", t.getString("id"));
        row.put("sessionId", t.getString("sessionId"));
        row.put("teamName", t.getString("teamName"));
        row.put("title", t.getString("title"));
        row.put("img", t.getString("img"));
        row.put("doctorName", lead.getString("realName"));
        row.put("doctorImg", lead.getString("userImg"));
        row.put("groupCreateTime", t.getString("createTime"));
        row.put("sourceId", t.getString("sourceId"));
        row.put("sourceType", t.getString("sourceType"));
        return row;
    }

    private static JSONObject teamServiceDetail(StubServer s, JSONObject t) {
        JSONObject lead = s.find("doctors", "userId", t.getString("leadDoctorId"));
        JSONObject o = new JSONObject(true);
        o.put("teamName", t.getString("teamName"));
        o.put("number", teamDoctors(t).size());
        o.put("doctorName", lead.getString("realName"));
        o.put("doctorImg", lead.getString("userImg"));
        o.put("titleName", lead.getString("title"));
        o.put("hospitalName", lead.getString("hospitalName"));
        o.put("departName", lead.getString("departName"));
        o.put("assistantList", assistants(s, t.getJSONArray("assistants")));
        o.put("auxiliaryList", assistants(s, t.getJSONArray("auxiliaries")));
        return o;
    }

    private static JSONArray assistants(StubServer s, JSONArray ids) {
        JSONArray out = new JSONArray();
        for (Object id : ids) {
            JSONObject d = s.find("doctors", "userId", id);
            JSONObject o = new JSONObject(true);
            o.put("doc", "0");
            o.put("userName", d.getString("realName"));
            o.put("userImg", d.getString("userImg"));
            o.put("titleName", d.getString("title"));
            o.put("hospitalName", d.getString("hospitalName"));
            o.put("departName", d.getString("departName"));
            out.add(o);
        }
        return out;
    }

    /** The group chat's members: doctors (type "1", shown in the team grid) and patients (type "4"). */
    private static JSONObject teamServiceChat(StubServer s, JSONObject t) {
        JSONArray members = new JSONArray();
        for (String id : teamDoctors(t)) {
            JSONObject d = s.find("doctors", "userId", id);
            members.add(member(id, d.getString("realName"), d.getString("nickName"), d.getString("userImg"),
                    id.equals(t.getString("leadDoctorId")) ? "领衔专家" : d.getString("title"), "1", "0"));
        }
        for (Object id : t.getJSONArray("patients")) {
            JSONObject p = s.find("patients", "userId", id);
            members.add(member(p.getString("userId"), p.getString("patientName"), p.getString("patientName"),
                    p.getString("userImg"), "患者", "4", "1"));
        }
        JSONObject o = new JSONObject(true);
        o.put("teamName", t.getString("teamName"));
        o.put("teamMemberNumber", members.size());
        o.put("memberList", members);
        return o;
    }

    private static JSONObject member(String userId, String name, String nickName, String img, String prefix,
                                     String type, String isTeamShow) {
        JSONObject m = new JSONObject(true);
        m.put("userId", userId);
        m.put("name", name);
        m.put("nickName", nickName);
        m.put("img", img == null ? "" : img);
        m.put("prefixName", prefix);
        m.put("type", type);
        m.put("isShow", "1");
        m.put("isTeamShow", isTeamShow);
        return m;
    }

    /** Moves a patient of a live room's team chat to the room's waiting queue (for joining the stream). */
    private static String moveToWait(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject team = null;
        for (Object o : s.table("teamServices")) {
            JSONObject t = (JSONObject) o;
            if ("3".equals(t.getString("sourceType")) && t.getString("sourceId").equals(r.p("businessId"))
                    && teamDoctors(t).contains(doctor.getString("userId"))) {
                team = t;
            }
        }
        if (team == null) {
            return StubServer.fail(NOT_FOUND, "直播间不存在");
        }
        if (!team.getJSONArray("patients").contains(r.p("userId"))) {
            return StubServer.fail(NOT_FOUND, "该患者不在直播间群聊中");
        }
        for (Object o : s.table("lineUp")) {
            JSONObject q = (JSONObject) o;
            if (q.getString("businessId").equals(r.p("businessId")) && q.getString("userId").equals(r.p("userId"))) {
                return StubServer.fail(WRONG_STATE, "该患者已在候诊队列中");
            }
        }
        JSONObject q = new JSONObject(true);
        q.put("businessId", r.p("businessId"));
        q.put("businessType", r.p("businessType"));
        q.put("userId", r.p("userId"));
        q.put("time", System.currentTimeMillis());
        s.table("lineUp").add(q);
        return StubServer.ok(null);
    }

    /**
     * The older form-post API (token in the form): the members of a team chat room (roomid = the team's
     * session); the lead doctor first (type 1), then the other doctors (type 2) and the patients (type 3).
     */
    private static String chatUsers(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject team = s.find("teamServices", "sessionId", r.p("roomid"));
        if (team == null || !teamDoctors(team).contains(doctor.getString("userId"))) {
            return StubServer.failOld(NOT_FOUND, "群组不存在");
        }
        JSONArray out = new JSONArray();
        for (String id : teamDoctors(team)) {
            JSONObject d = s.find("doctors", "userId", id);
            out.add(groupUser(id.equals(team.getString("leadDoctorId")) ? 1 : 2, d.getString("realName"),
                    d.getString("userImg")));
        }
        for (Object id : team.getJSONArray("patients")) {
            JSONObject p = s.find("patients", "userId", id);
            out.add(groupUser(3, p.getString("patientName"), p.getString("userImg")));
        }
        return StubServer.okOld(out);
    }

    private static JSONObject groupUser(int type, String nickname, String img) {
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("nickname", nickname);
        o.put("imgurl", img == null ? "" : img);
        return o;
    }

    /** The team's doctors: the lead first, then the assistants and the auxiliary doctors. */
    static List<String> teamDoctors(JSONObject t) {
        List<String> ids = new ArrayList<>();
        ids.add(t.getString("leadDoctorId"));
        for (Object id : t.getJSONArray("assistants")) {
            ids.add((String) id);
        }
        for (Object id : t.getJSONArray("auxiliaries")) {
            ids.add((String) id);
        }
        return ids;
    }

    // ---- legacy doctor teams ----

    private static String teamList(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("teams")) {
            JSONObject team = (JSONObject) o;
            JSONObject me = memberRecord(team, doctor.getString("userId"));
            if (me != null && !"0".equals(me.getString("status"))) {
                rows.add(teamBean(s, team, doctor));
            }
        }
        return StubServer.ok(StubServer.slice(rows, r.i("page", 1), r.i("size", 10)));
    }

    /** A team as the app's BeanTeam reads it (teamDoctor: the joined members). */
    private static JSONObject teamBean(StubServer s, JSONObject team, JSONObject doctor) {
        JSONArray doctors = new JSONArray();
        for (Object o : team.getJSONArray("members")) {
            JSONObject m = (JSONObject) o;
            if ("0".equals(m.getString("status"))) {
                continue;
            }
            JSONObject d = s.find("doctors", "userId", m.getString("doctorId"));
            JSONObject row = new JSONObject(true);
            row.put("id", m.getString("id"));
            row.put("doctorId", d.getString("userId"));
            row.put("doctorName", d.getString("realName"));
            row.put("doctorImg", d.getString("userImg"));
            row.put("hospname", d.getString("hospitalName"));
            row.put("departname", d.getString("departName"));
            row.put("titname", d.getString("title"));
            row.put("ifCreate", d.getString("userId").equals(team.getString("ownerId")) ? 1 : 0);
            doctors.add(row);
        }
        JSONObject o = new JSONObject(true);
        o.put("id", team.getString("id"));
        o.put("title", team.getString("title"));
        o.put("dec", team.getString("dec"));
        o.put("ifOpen", team.getIntValue("ifOpen"));
        o.put("firstDiagnose", team.getString("firstDiagnose"));
        o.put("againDignose", team.getString("againDignose"));
        o.put("peopleCount", doctors.size());
        o.put("teamDoctor", doctors);
        o.put("ifCreate", doctor.getString("userId").equals(team.getString("ownerId")) ? 1 : 0);
        return o;
    }

    /** Doctors of a hospital the doctor may invite (everyone there but the doctor), by name, 10 a page. */
    private static String inviteCandidates(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("doctors")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("hospitalId").equals(r.p("hospId")) && !d.getString("userId").equals(doctor.getString("userId"))
                    && d.getString("realName").contains(r.p("name", ""))) {
                JSONObject u = new JSONObject(true);
                u.put("id", d.getIntValue("userId"));
                u.put("userid", d.getString("userId"));
                u.put("name", d.getString("realName"));
                u.put("titname", d.getString("title"));
                u.put("department", d.getString("departName"));
                u.put("hospital", d.getString("hospitalName"));
                u.put("imgurl", d.getString("userImg"));
                rows.add(u);
            }
        }
        return StubServer.ok(StubServer.slice(rows, r.i("page", 1), r.i("size", 10)));
    }

    private static String createTeam(StubServer s, StubServer.Req r, JSONObject doctor) {
        for (Object o : s.table("teams")) {
            if (((JSONObject) o).getString("ownerId").equals(doctor.getString("userId"))) {
                return StubServer.fail(WRONG_STATE, "您已创建过团队");
            }
        }
        String check = checkTeam(r.p("name", ""), r.p("fSee", ""), r.p("aSee", ""));
        if (check != null) {
            return StubServer.fail(BAD_INPUT, check);
        }
        List<String> invited = ids(r.p("doctorUserId", ""));
        if (invited.isEmpty()) {
            return StubServer.fail(BAD_INPUT, "请选择团队成员");
        }
        JSONObject team = new JSONObject(true);
        team.put("id", String.valueOf(s.nextId("teams")));
        team.put("title", r.p("name").trim());
        team.put("dec", r.p("details", ""));
        team.put("ifOpen", r.i("ifOpen", 0));
        team.put("firstDiagnose", r.p("fSee"));
        team.put("againDignose", r.p("aSee"));
        team.put("ownerId", doctor.getString("userId"));
        team.put("members", new JSONArray());
        addMember(s, team, doctor.getString("userId"), "1");
        for (String id : invited) {
            if (s.find("doctors", "userId", id) == null) {
                return StubServer.fail(NOT_FOUND, "邀请的医生不存在");
            }
            addMember(s, team, id, "0");
        }
        s.table("teams").add(team);
        return StubServer.ok(team.getString("id"));
    }

    private static String editTeam(StubServer.Req r, JSONObject team) {
        String check = checkTeam(r.p("name", ""), r.p("fSee", ""), r.p("aSee", ""));
        if (check != null) {
            return StubServer.fail(BAD_INPUT, check);
        }
        team.put("title", r.p("name").trim());
        team.put("dec", r.p("dec", ""));
        team.put("ifOpen", r.i("ifOpen", 0));
        team.put("firstDiagnose", r.p("fSee"));
        team.put("againDignose", r.p("aSee"));
        return StubServer.ok(null);
    }

    /** A team needs a name and two fees that are amounts of money; null when all is well. */
    private static String checkTeam(String name, String first, String again) {
        if (name.trim().isEmpty()) {
            return "请输入团队名称";
        }
        if (!first.matches("\\d+(\\.\\d{1,2})?") || !again.matches("\\d+(\\.\\d{1,2})?")) {
            return "请正确设置初诊和复诊金额";
        }
        return null;
    }

    private static String invite(StubServer s, StubServer.Req r, JSONObject team) {
        List<String> invited = ids(r.p("doctorUserId", ""));
        if (invited.isEmpty()) {
            return StubServer.fail(BAD_INPUT, "请选择团队成员");
        }
        for (String id : invited) {
            if (s.find("doctors", "userId", id) == null) {
                return StubServer.fail(NOT_FOUND, "邀请的医生不存在");
            }
            if (memberRecord(team, id) == null) {
                addMember(s, team, id, "0");
            }
        }
        return StubServer.ok(null);
    }

    private static String removeMember(StubServer s, StubServer.Req r, JSONObject doctor) {
        for (Object o : s.table("teams")) {
            JSONObject team = (JSONObject) o;
            for (Object m : team.getJSONArray("members")) {
                JSONObject member = (JSONObject) m;
                if (member.getString("id").equals(r.p("docDocId"))) {
                    if (!team.getString("ownerId").equals(doctor.getString("userId"))) {
                        return StubServer.fail(NOT_ALLOWED, "只有群主可以移除成员");
                    }
                    if (member.getString("doctorId").equals(team.getString("ownerId"))) {
                        return StubServer.fail(NOT_ALLOWED, "群主不可移除群聊");
                    }
                    team.getJSONArray("members").remove(member);
                    return StubServer.ok(null);
                }
            }
        }
        return StubServer.fail(NOT_FOUND, "该成员不在团队中");
    }

    /** A member asks to leave; the owner has to agree, so the member is marked until then. */
    private static String quitTeam(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject team = s.find("teams", "id", r.p("teamId"));
        JSONObject me = team == null ? null : memberRecord(team, doctor.getString("userId"));
        if (me == null || "0".equals(me.getString("status"))) {
            return StubServer.fail(NOT_FOUND, "您不在该团队中");
        }
        if (team.getString("ownerId").equals(doctor.getString("userId"))) {
            return StubServer.fail(NOT_ALLOWED, "群主不能退出团队");
        }
        me.put("status", "3");
        return StubServer.ok(null);
    }

    private static JSONObject memberRecord(JSONObject team, String doctorId) {
        for (Object o : team.getJSONArray("members")) {
            if (((JSONObject) o).getString("doctorId").equals(doctorId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static void addMember(StubServer s, JSONObject team, String doctorId, String status) {
        long id = 1;
        for (Object o : s.table("teams")) {
            for (Object m : ((JSONObject) o).getJSONArray("members")) {
                id = Math.max(id, ((JSONObject) m).getLongValue("id") + 1);
            }
        }
        for (Object m : team.getJSONArray("members")) {
            id = Math.max(id, ((JSONObject) m).getLongValue("id") + 1);
        }
        JSONObject member = new JSONObject(true);
        member.put("id", String.valueOf(id));
        member.put("doctorId", doctorId);
        member.put("status", status);
        team.getJSONArray("members").add(member);
    }

    /** "a,b," -> [a, b] */
    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    // ---- messages and the IM ----

    /** Stores a message of the session and returns it (the app's ChatImDateBean). */
    private static JSONObject store(StubServer s, String sessionId, String sender, int platform, int type,
                                    int visibleType, JSONObject body) {
        String id = "m" + UUID.randomUUID().toString().replace("-", "");
        JSONObject head = new JSONObject(true);
        head.put("messageId", id);
        head.put("sessionId", sessionId);
        head.put("sender", sender);
        head.put("senderType", "system".equals(sender) ? "system" : "users");
        head.put("recevierType", "users");
        head.put("platform", platform);
        head.put("time", System.currentTimeMillis());
        head.put("type", type);
        head.put("messageStatus", 0);
        head.put("visibleType", visibleType);
        body.put("messageId", id);
        body.put("messageType", String.valueOf(type));
        JSONObject message = new JSONObject(true);
        message.put("head", head);
        message.put("body", body);
        s.table("chatMessages").add(message);
        return message;
    }

    /** A system card in the consultation's chat (type 6 notice, 11 refusal, 13 end), pushed to the doctor. */
    private static void systemMessage(StubServer s, JSONObject c, int type, String content, String title) {
        JSONObject body = new JSONObject(true);
        body.put("content", content);
        if (title != null) {
            body.put("title", title);
        }
        chat(s, c, "system", 3, type, 0, body);
    }

    /** Tells the doctor's app that the consultation's status changed (type 16, body.status = new status). */
    private static void statusMessage(StubServer s, JSONObject c) {
        JSONObject body = new JSONObject(true);
        body.put("content", "问诊状态已更新");
        body.put("status", c.getIntValue("status"));
        chat(s, c, "system", 3, 16, 1, body);
    }

    /**
     * Stores a message in the consultation's chat and pushes it to the consultation's doctor (from the IM's
     * "admin"); returns it. The prescription calls post their cards with it too.
     */
    static JSONObject chat(StubServer s, JSONObject c, String sender, int platform, int type, int visibleType,
                           JSONObject body) {
        JSONObject message = store(s, c.getString("sessionId"), sender, platform, type, visibleType, body);
        deliver(s, c.getString("doctorId"), "admin", message);
        return message;
    }

    /** The IM server confirms to the sender that the message was delivered (type 14), a moment later. */
    private static void confirm(JSONObject doctor, JSONObject message) {
        JSONObject head = new JSONObject(true);
        head.put("messageId", "m" + UUID.randomUUID().toString().replace("-", ""));
        head.put("sessionId", message.getJSONObject("head").getString("sessionId"));
        head.put("sender", "system");
        head.put("senderType", "system");
        head.put("recevierType", "users");
        head.put("platform", 3);
        head.put("time", System.currentTimeMillis());
        head.put("type", 14);
        head.put("messageStatus", 0);
        head.put("visibleType", 1);
        JSONObject body = new JSONObject(true);
        body.put("messageId", message.getJSONObject("head").getString("messageId"));
        body.put("status", 0);
        JSONObject status = new JSONObject(true);
        status.put("head", head);
        status.put("body", body);
        EMMessage m = imMessage(doctor, "admin", status);
        IM_SERVER.schedule(() -> EMClient.getInstance().chatManager().deliverMessage(m), CONFIRM_DELAY_MS,
                TimeUnit.MILLISECONDS);
    }

    /** Pushes the message to the doctor's IM account. */
    private static void deliver(StubServer s, String doctorId, String fromHx, JSONObject message) {
        JSONObject doctor = s.find("doctors", "userId", doctorId);
        if (doctor != null) {
            EMClient.getInstance().chatManager().deliverMessage(imMessage(doctor, fromHx, message));
        }
    }

    /** The IM push of a message: a TXT message to the doctor whose text is the message JSON. */
    private static EMMessage imMessage(JSONObject doctor, String fromHx, JSONObject message) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(JSON.toJSONString(message)));
        m.setFrom(fromHx);
        m.setTo(doctor.getString("hxId"));
        m.setChatType(EMMessage.ChatType.Chat);
        return m;
    }

    private static String patientHx(StubServer s, String userId) {
        return s.find("patients", "userId", userId).getString("hxId");
    }

    /** The doctors of a session: the consultation's doctor, or the team service's doctors. */
    private static List<String> doctorsOf(StubServer s, String sessionId) {
        JSONObject c = s.find("consultations", "sessionId", sessionId);
        if (c != null) {
            return Arrays.asList(c.getString("doctorId"));
        }
        JSONObject t = s.find("teamServices", "sessionId", sessionId);
        return t == null ? new ArrayList<>() : teamDoctors(t);
    }

    // ---- access ----

    private interface RowCall {
        String handle(JSONObject doctor, JSONObject row) throws Exception;
    }

    private interface SessionCall {
        String handle(JSONObject doctor, String sessionId) throws Exception;
    }

    /** The doctor's own consultation, or "问诊不存在". */
    private static String withConsultation(StubServer s, StubServer.Req r, String arrangeId, RowCall call)
            throws Exception {
        return s.withDoctor(r, doctor -> {
            JSONObject c = s.find("consultations", "id", arrangeId);
            if (c == null || !c.getString("doctorId").equals(doctor.getString("userId"))) {
                return StubServer.fail(NOT_FOUND, "问诊不存在");
            }
            return call.handle(doctor, c);
        });
    }

    /** A team service the doctor belongs to. */
    private static String withTeamService(StubServer s, StubServer.Req r, String teamId, RowCall call)
            throws Exception {
        return s.withDoctor(r, doctor -> {
            JSONObject t = s.find("teamServices", "id", teamId);
            if (t == null || !teamDoctors(t).contains(doctor.getString("userId"))) {
                return StubServer.fail(NOT_FOUND, "团队不存在");
            }
            return call.handle(doctor, t);
        });
    }

    /** The chat session named by the session header, when the doctor is one of its doctors. */
    private static String withSession(StubServer s, StubServer.Req r, SessionCall call) throws Exception {
        return s.withDoctor(r, doctor -> {
            String sessionId = r.header(SESSION_HEADER);
            if (sessionId == null || !doctorsOf(s, sessionId).contains(doctor.getString("userId"))) {
                return StubServer.fail(NOT_FOUND, "会话不存在");
            }
            return call.handle(doctor, sessionId);
        });
    }

    /** A legacy team the doctor owns (teamId in the form). */
    private static String withOwnTeam(StubServer s, StubServer.Req r, RowCall call) throws Exception {
        return s.withDoctor(r, doctor -> {
            JSONObject team = s.find("teams", "id", r.p("teamId"));
            if (team == null) {
                return StubServer.fail(NOT_FOUND, "团队不存在");
            }
            if (!team.getString("ownerId").equals(doctor.getString("userId"))) {
                return StubServer.fail(NOT_ALLOWED, "只有群主可以修改团队");
            }
            return call.handle(doctor, team);
        });
    }
}
