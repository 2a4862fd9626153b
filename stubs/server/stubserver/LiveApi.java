package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls of the stub server for the live jobs: the Discover lists, content details with likes,
 * collections, comments and replies, announcing, opening and closing lives, the link-up queue, publishing and
 * deleting my videos and articles. (Their pictures are uploaded through /file/bizFileInfo/upload, served by
 * MineApi and InquiryApi.)
 * <p>
 * Tables (seed/live.json): "lives" holds every live and video, keyed by "livingId", by type (1 classic live,
 * 2 lecture video, 3 live room, 4 short video) and status (0 announced, 1 on air, 2 ended / playable);
 * {@link #card} gives a row's card as the app's list beans read it (RecommendLivingBean.DataDTO: host, duration,
 * counts), also for the home tab's list (HomeApi) and my collections (MineApi). "articles" holds the hospital
 * news ("news") and the doctors' articles ("article");
 * "contentComments", "contentLikes" and "contentCollects" the comments, likes and collections (reservations)
 * of lives, videos, articles and comments, by {userId, relateid, type}; "liveClasses" the live classes (tags),
 * "liveDoctors" hosts who are not in "doctors", "provinces" the province codes of the app's address list,
 * "liveNotices" the notices a room shows on entering (liveId "" for every room). The link-up queue is
 * InquiryApi's "lineUp" table (patients moved to a live room's queue), "liveViewers" is filled as viewers enter.
 * A deleted item is removed from its table.
 */
final class LiveApi {
    static final int NOT_FOUND = 705001;
    static final int INVALID = 705002;
    static final int REFUSED = 705003;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private LiveApi() {
    }

    static void register(StubServer s) {
        // Discover tab
        s.route("/api/app/recommend-living/page-list", r -> s.withDoctor(r, u -> recommend(s, r, u)));
        s.route("/api/app/bizPatientInfo/getNewsList", r -> s.withDoctor(r, u -> news(s, r, "")));
        s.route("/api/app/bizDoctorInfo/getNewsList", r -> s.withDoctor(r, u -> news(s, r, r.p("hospitalId", ""))));
        s.route("/api/app/bizDoctorInfo/getKepuList", r -> s.withDoctor(r, u -> kepu(s, r)));
        // details, likes, collections, comments
        s.route("/api/app/bizDoctorInfo/getLiveDetail", r -> s.withDoctor(r, u -> detail(s, r.p("id"), u)));
        s.route("/api/app/bizDoctorInfo/getDoctorDetails", r ->
                s.withDoctor(r, u -> doctorDetails(s, r.p("doctorId"))));
        s.route("/api/app/bizDoctorInfo/fabulous", r -> s.withDoctor(r, u -> like(s, r, u)));
        s.route("/api/app/bizDoctorInfo/collect", r -> s.withDoctor(r, u ->
                collect(s, u, r.p("relateid"), r.p("type", ""), "1".equals(r.p("collectType")))));
        s.route("/api/app/bizDoctorInfo/addAndUpdateCollect", r -> s.withDoctor(r, u ->
                collect(s, u, r.p("id"), r.p("relateType", ""), "1".equals(r.p("type")))));
        s.route("/api/app/bizDoctorInfo/commentList", r -> s.withDoctor(r, u -> comments(s, r, u)));
        s.route("/api/app/bizDoctorInfo/evaluate", r -> s.withDoctor(r, u -> evaluate(s, r, u)));
        s.route("/api/app/bizDoctorInfo/commentreply", r -> s.withDoctor(r, u -> reply(s, r, u)));
        s.route("/api/app/art/getnewtitle", r -> s.withDoctor(r, u -> articleTitle(s, r.p("id"))));
        // announcing and hosting
        s.route("/api/app/live/getliveclass", r -> s.withDoctor(r, u -> StubServer.ok(s.table("liveClasses"))));
        s.route("/api/app/livebroadcast/addLiveBroadCast", r -> s.withDoctor(r, u -> addLive(s, r, u)));
        s.route("/api/app/livebroadcast/getEnterNoticeById", r -> s.withDoctor(r, u -> notices(s, r.p("id"))));
        s.route("/api/app/livebroadcast/openLive", r -> s.withDoctor(r, u -> openLive(s, r.p("id"), u)));
        s.route("/api/app/livebroadcast/closeLive", r -> s.withDoctor(r, u -> closeLive(s, r.p("id"), u)));
        // the classic live push screen: status 1 on air, 2 ended
        s.route("/api/app/live/changestatu", r -> s.withDoctor(r, u -> "1".equals(r.p("status"))
                ? openLive(s, r.p("liveid"), u) : "2".equals(r.p("status")) ? closeLive(s, r.p("liveid"), u)
                : StubServer.fail(INVALID, "直播状态不正确")));
        s.route("/api/app/livebroadcast/liveCloseInfo", r ->
                s.withDoctor(r, u -> closeInfo(s, r.p("liveBroadcastId"), u)));
        s.route("/api/app/bizLineUp/list", r -> s.withDoctor(r, u -> lineUpList(s, r)));
        s.route("/api/app/bizLineUp/defaultLineIn", r -> s.withDoctor(r, u -> lineIn(s, r, u)));
        s.route("/api/app/bizLineUp/completeLineUp", r -> s.withDoctor(r, u -> lineUpComplete(s, r, u)));
        // watching
        s.route("/api/app/livebroadcast/enterLive", r -> s.withDoctor(r, u -> enterLive(s, r, u)));
        s.route("/api/app/livebroadcast/queryLiveCount", r -> s.withDoctor(r, u ->
                StubServer.ok(viewers(s, r.p("liveBroadcastId")).size())));
        // my videos, lives and articles
        s.route("/api/app/livebroadcast/query-my-LiveList", r -> s.withDoctor(r, u -> myLives(s, r, u)));
        s.route("/api/app/bizDoctorInfo/getLiveList", r -> s.withDoctor(r, u -> classLives(s, r, u)));
        s.route("/api/app/bizDoctorInfo/getArtList", r -> s.withDoctor(r, u -> classArticles(s, r, u)));
        s.route("/api/app/bizDoctorInfo/addArticle", r -> s.withDoctor(r, u -> addArticle(s, r, u)));
        s.route("/api/app/live/dellist", r -> s.withDoctor(r, u -> delete(s, "lives", r.p("ids"), u)));
        s.route("/api/app/art/delartlist", r -> s.withDoctor(r, u -> delete(s, "articles", r.p("ids"), u)));
    }

    // ---- people ----

    /** A doctor of the account tables, or one of the other doctors hosting lives. */
    static JSONObject doctor(StubServer s, String userId) {
        JSONObject d = s.find("doctors", "userId", userId);
        return d != null ? d : s.find("liveDoctors", "userId", userId);
    }

    private static String provinceOf(StubServer s, JSONObject doctor) {
        if (doctor == null) {
            return "";
        }
        if (doctor.getString("provinceName") != null) {
            return doctor.getString("provinceName");
        }
        JSONObject hospital = s.find("hospitals", "id", doctor.getString("hospitalId"));
        return hospital == null ? "" : hospital.getString("provincename");
    }

    private static String userName(StubServer s, String userId) {
        JSONObject d = doctor(s, userId);
        if (d != null) {
            return d.getString("realName");
        }
        JSONObject p = s.find("patients", "userId", userId);
        return p == null ? "" : p.getString("patientName");
    }

    // ---- likes and collections ----

    private static boolean has(StubServer s, String table, String userId, String relateid, Set<String> types) {
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (userId.equals(row.getString("userId")) && relateid.equals(row.getString("relateid"))
                    && types.contains(row.getString("type"))) {
                return true;
            }
        }
        return false;
    }

    static int count(StubServer s, String table, String relateid, Set<String> types) {
        int n = 0;
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (relateid.equals(row.getString("relateid")) && types.contains(row.getString("type"))) {
                n++;
            }
        }
        return n;
    }

    /** Like types: "3" a live or short video, "4" a lecture video, "6" a comment. */
    static final Set<String> CONTENT_LIKES = set("3", "4");
    private static final Set<String> COMMENT_LIKES = set("6");
    /** Collection types: "1" a live (a reservation while announced), "3" a video, "5" the doctor. */
    private static final Set<String> CONTENT_COLLECTS = set("1", "3");
    private static final Set<String> DOCTOR_FOLLOWS = set("5");

    static Set<String> set(String... values) {
        Set<String> set = new LinkedHashSet<>();
        for (String v : values) {
            set.add(v);
        }
        return set;
    }

    /** Likes (likeType 1) or takes back the like (0) of the item; the item must exist. */
    private static String like(StubServer s, StubServer.Req r, JSONObject user) {
        String relateid = r.p("relateid");
        String type = r.p("type", "");
        boolean onComment = COMMENT_LIKES.contains(type);
        if (!onComment && !CONTENT_LIKES.contains(type)) {
            return StubServer.fail(INVALID, "点赞类型错误");
        }
        if (onComment ? s.find("contentComments", "id", relateid) == null : live(s, relateid) == null) {
            return StubServer.fail(NOT_FOUND, "内容不存在或已删除");
        }
        Set<String> types = onComment ? COMMENT_LIKES : CONTENT_LIKES;
        String userId = user.getString("userId");
        s.table("contentLikes").removeIf(o -> userId.equals(((JSONObject) o).getString("userId"))
                && relateid.equals(((JSONObject) o).getString("relateid")) && types.contains(((JSONObject) o).getString("type")));
        if (r.i("likeType", 0) == 1) {
            JSONObject like = new JSONObject(true);
            like.put("userId", userId);
            like.put("relateid", relateid);
            like.put("type", type);
            s.table("contentLikes").add(like);
        }
        return StubServer.ok(null);
    }

    /** Collects (or reserves) the item, or takes the collection back. */
    private static String collect(StubServer s, JSONObject user, String relateid, String type, boolean on) {
        Set<String> types;
        if (DOCTOR_FOLLOWS.contains(type)) {
            if (doctor(s, relateid) == null) {
                return StubServer.fail(NOT_FOUND, "医生不存在");
            }
            types = DOCTOR_FOLLOWS;
        } else if (CONTENT_COLLECTS.contains(type)) {
            if (live(s, relateid) == null) {
                return StubServer.fail(NOT_FOUND, "内容不存在或已删除");
            }
            types = CONTENT_COLLECTS;
        } else {
            return StubServer.fail(INVALID, "收藏类型错误");
        }
        String userId = user.getString("userId");
        s.table("contentCollects").removeIf(o -> userId.equals(((JSONObject) o).getString("userId"))
                && relateid.equals(((JSONObject) o).getString("relateid")) && types.contains(((JSONObject) o).getString("type")));
        if (on) {
            JSONObject collect = new JSONObject(true);
            collect.put("userId", userId);
            collect.put("relateid", relateid);
            collect.put("type", type);
            s.table("contentCollects").add(collect);
        }
        return StubServer.ok(null);
    }

    // ---- lives ----

    private static JSONObject live(StubServer s, String id) {
        return s.find("lives", "livingId", id);
    }

    private static boolean isLive(JSONObject live) {
        return "1".equals(live.getString("type")) || "3".equals(live.getString("type"));
    }

    private static JSONArray viewers(StubServer s, String liveId) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("liveViewers")) {
            if (String.valueOf(liveId).equals(((JSONObject) o).getString("liveId"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The card of a live or video in the Discover and "my" lists (RecommendLivingBean.DataDTO), as the user sees it. */
    static JSONObject card(StubServer s, JSONObject live, JSONObject user) {
        JSONObject d = doctor(s, live.getString("doctorId"));
        String id = live.getString("livingId");
        JSONObject c = new JSONObject(true);
        c.put("livingId", id);
        c.put("doctorId", live.getString("doctorId"));
        c.put("type", live.getIntValue("type"));
        c.put("status", live.getIntValue("status"));
        c.put("title", live.getString("title"));
        c.put("imgUrl", live.getString("imgUrl"));
        c.put("videoUrl", live.getString("videoUrl"));
        c.put("startTime", live.getString("startTime"));
        c.put("duration", duration(live));
        c.put("realName", d == null ? "" : d.getString("realName"));
        c.put("userImg", d == null ? "" : d.getString("userImg"));
        c.put("departId", d == null ? "" : d.getString("departId"));
        c.put("departName", d == null ? "" : d.getString("departName"));
        int watched = viewers(s, id).size();
        c.put("realityWatchNum", watched);
        c.put("watchNum", watched + live.getIntValue("basicWatchNum"));
        c.put("isCollect", String.valueOf(has(s, "contentCollects", user.getString("userId"), id, CONTENT_COLLECTS)));
        return c;
    }

    /** The detail of a live or video (SpeechBaseEntry): type "1" for lives, "2" for videos. */
    private static String detail(StubServer s, String id, JSONObject user) {
        JSONObject live = live(s, id);
        if (live == null) {
            return StubServer.fail(NOT_FOUND, "内容不存在或已删除");
        }
        JSONObject d = doctor(s, live.getString("doctorId"));
        String userId = user.getString("userId");
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("title", live.getString("title"));
        e.put("content", live.getString("content"));
        e.put("type", isLive(live) ? "1" : "2");
        e.put("status", live.getString("status"));
        e.put("startime", live.getString("startTime"));
        e.put("timedesc", live.getString("startTime").substring(0, 16));
        e.put("imgurl", live.getString("imgUrl"));
        e.put("videourl", live.getString("videoUrl"));
        e.put("fileid", live.getString("fileId"));
        e.put("realityWatchNum", String.valueOf(viewers(s, id).size()));
        e.put("doctorid", live.getString("doctorId"));
        e.put("doctorname", d == null ? "" : d.getString("realName"));
        e.put("doctorimg", d == null ? "" : d.getString("userImg"));
        e.put("doctortitle", d == null ? "" : d.getString("title"));
        e.put("hospitalname", d == null ? "" : d.getString("hospitalName"));
        e.put("eductdesc", d == null ? "" : d.getString("education"));
        e.put("hopedesc", d == null ? "" : d.getString("hopeMessage"));
        e.put("fabulouscount", String.valueOf(count(s, "contentLikes", id, CONTENT_LIKES)));
        e.put("collectcount", String.valueOf(count(s, "contentCollects", id, CONTENT_COLLECTS)));
        e.put("commentcount", String.valueOf(visibleComments(s, id, userId).size()));
        e.put("isfabulous", has(s, "contentLikes", userId, id, CONTENT_LIKES) ? "1" : "0");
        e.put("iscollectlive", has(s, "contentCollects", userId, id, CONTENT_COLLECTS) ? "1" : "0");
        e.put("iscollectdoc", has(s, "contentCollects", userId, live.getString("doctorId"), DOCTOR_FOLLOWS) ? "1" : "0");
        return StubServer.ok(e);
    }

    private static String doctorDetails(StubServer s, String doctorId) {
        JSONObject d = doctor(s, doctorId);
        if (d == null) {
            return StubServer.fail(NOT_FOUND, "医生不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("doctorId", d.getString("userId"));
        info.put("doctorName", d.getString("realName"));
        info.put("userImg", d.getString("userImg"));
        info.put("title", d.getString("title"));
        info.put("titleCode", d.getString("titleCode"));
        info.put("hospitalId", d.getString("hospitalId"));
        info.put("hospitalName", d.getString("hospitalName"));
        info.put("departId", d.getString("departId"));
        info.put("departName", d.getString("departName"));
        info.put("education", d.getString("education"));
        info.put("doctorAcademicaAchievement", d.getString("academicaAchievement"));
        info.put("hopeMessage", d.getString("hopeMessage"));
        // getDoctorDetails answers in the doctor service's own envelope inside data
        JSONObject inner = new JSONObject(true);
        inner.put("code", 0);
        inner.put("desc", "成功");
        inner.put("data", info);
        return StubServer.ok(inner);
    }

    /**
     * Recommended lives and videos of one kind ("status": 4 short videos, 1 lives, 2 lecture videos), those of
     * the chosen province first, newest first; the cursor's dataIndex is where the next page starts.
     */
    private static String recommend(StubServer s, StubServer.Req r, JSONObject user) {
        int kind = r.i("status", 0);
        Set<String> types = kind == 4 ? set("4") : kind == 1 ? set("1", "3") : kind == 2 ? set("2") : set();
        JSONObject province = s.find("provinces", "code", r.p("provinceName"));
        String provinceName = province == null ? null : province.getString("name");
        List<JSONObject> local = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject live : newestFirst(s.table("lives"), "createTime")) {
            if (types.contains(live.getString("type"))) {
                boolean isLocal = provinceName != null && provinceName.equals(provinceOf(s, doctor(s, live.getString("doctorId"))));
                (isLocal ? local : others).add(live);
            }
        }
        local.addAll(others);
        JSONObject cursor = r.json.getJSONObject("cursor");
        int page = cursor == null ? 1 : cursor.getIntValue("page");
        int limit = cursor == null || cursor.getIntValue("limit") <= 0 ? 6 : cursor.getIntValue("limit");
        int from = page <= 1 ? 0 : Math.max(r.i("isRetrieve", 0), 0);
        JSONArray detail = new JSONArray();
        for (int i = from; i < local.size() && i < from + limit; i++) {
            detail.add(card(s, local.get(i), user));
        }
        JSONObject next = new JSONObject(true);
        next.put("dataIndex", from + detail.size());
        next.put("templateIndex", r.i("type", 1));
        JSONObject data = new JSONObject(true);
        data.put("cursor", next);
        data.put("detail", detail);
        return StubServer.ok(data);
    }

    private static List<JSONObject> newestFirst(JSONArray rows, String timeKey) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows) {
            list.add((JSONObject) o);
        }
        list.sort((a, b) -> String.valueOf(b.getString(timeKey)).compareTo(String.valueOf(a.getString(timeKey))));
        return list;
    }

    /**
     * Announces a live (type 1 classic, 3 live room) or publishes a video (type 2 with its address, 4 with its
     * VOD file) for the logged-in doctor; only a certified doctor may publish.
     */
    private static String addLive(StubServer s, StubServer.Req r, JSONObject user) {
        if (!"1".equals(user.getString("authStatus"))) {
            return StubServer.fail(REFUSED, "未认证的医生不能发布");
        }
        String type = r.p("type", "");
        String title = r.p("title", "");
        if (title.trim().isEmpty()) {
            return StubServer.fail(INVALID, "请输入标题");
        }
        JSONObject live = new JSONObject(true);
        live.put("livingId", nextLivingId(s));
        String now = StubServer.now();
        if ("1".equals(type) || "3".equals(type)) {
            Date start = parse(r.p("starTime"));
            if (start == null) {
                return StubServer.fail(INVALID, "请选择开播时间");
            }
            // an announcement for a time already gone (a few minutes' grace for "start now")
            if (start.getTime() < System.currentTimeMillis() - 10 * 60 * 1000L) {
                return StubServer.fail(INVALID, "开播时间不能早于当前时间");
            }
            JSONObject liveClass = s.find("liveClasses", "id", r.p("cid"));
            if (liveClass == null) {
                return StubServer.fail(INVALID, "请选择直播分类");
            }
            live.put("type", Integer.parseInt(type));
            live.put("status", 0);
            live.put("startTime", new SimpleDateFormat(TIME).format(start));
        } else if ("2".equals(type) || "4".equals(type)) {
            if ("2".equals(type) ? r.p("videoUrl", "").isEmpty() : r.p("fileId", "").isEmpty()) {
                return StubServer.fail(INVALID, "视频未上传");
            }
            live.put("type", Integer.parseInt(type));
            live.put("status", 2);
            live.put("startTime", now);
        } else {
            return StubServer.fail(INVALID, "直播类型错误");
        }
        live.put("doctorId", user.getString("userId"));
        live.put("hospitalId", user.getString("hospitalId"));
        live.put("title", title);
        live.put("content", r.p("content", ""));
        live.put("imgUrl", r.p("imgUrl", ""));
        live.put("videoUrl", r.p("videoUrl", ""));
        live.put("fileId", r.p("fileId", ""));
        live.put("cid", r.p("cid", ""));
        live.put("ctype", r.i("ctype", 3));
        live.put("lookType", r.i("lookType", 0));
        live.put("isPush", r.p("isPush", "0"));
        live.put("basicWatchNum", r.i("basicWatchNum", 0));
        live.put("createTime", now);
        s.table("lives").add(live);
        JSONObject data = new JSONObject(true);
        data.put("id", live.getString("livingId"));
        return StubServer.ok(data);
    }

    private static String nextLivingId(StubServer s) {
        long max = 0;
        for (Object o : s.table("lives")) {
            Long id = ((JSONObject) o).getLong("livingId");
            if (id != null && id > max) {
                max = id;
            }
        }
        return String.valueOf(max + 1);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String duration(JSONObject live) {
        Date open = parse(live.getString("openTime"));
        Date close = parse(live.getString("closeTime"));
        if (open == null || close == null) {
            return "00:00:00";
        }
        long sec = Math.max(0, (close.getTime() - open.getTime()) / 1000);
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    /** A live of the logged-in doctor, or the refusal the live room shows. */
    private static String ownLiveError(JSONObject live, JSONObject user) {
        if (live == null) {
            return StubServer.fail(NOT_FOUND, "直播不存在");
        }
        if (!user.getString("userId").equals(live.getString("doctorId"))) {
            return StubServer.fail(REFUSED, "这不是您的直播间");
        }
        return null;
    }

    private static String openLive(StubServer s, String id, JSONObject user) {
        JSONObject live = live(s, id);
        String error = ownLiveError(live, user);
        if (error != null) {
            return error;
        }
        if ("2".equals(live.getString("status"))) {
            return StubServer.fail(REFUSED, "直播已结束");
        }
        if (!"1".equals(live.getString("status"))) {
            live.put("status", 1);
            live.put("openTime", StubServer.now());
        }
        return StubServer.reply(0, "ok", null);
    }

    /** Ends the doctor's live, whether it went on air or not. */
    private static String closeLive(StubServer s, String id, JSONObject user) {
        JSONObject live = live(s, id);
        String error = ownLiveError(live, user);
        if (error != null) {
            return error;
        }
        if ("2".equals(live.getString("status"))) {
            return StubServer.fail(REFUSED, "直播已结束");
        }
        String now = StubServer.now();
        if (live.getString("openTime") == null) {
            live.put("openTime", now);
        }
        live.put("status", 2);
        live.put("closeTime", now);
        s.table("lineUp").removeIf(o -> id.equals(((JSONObject) o).getString("businessId")));
        return StubServer.reply(0, "ok", null);
    }

    private static String closeInfo(StubServer s, String id, JSONObject user) {
        JSONObject live = live(s, id);
        if (live == null) {
            return StubServer.fail(NOT_FOUND, "直播不存在");
        }
        JSONObject d = doctor(s, live.getString("doctorId"));
        JSONObject info = new JSONObject(true);
        info.put("liveId", id);
        info.put("title", live.getString("title"));
        info.put("doctorImg", d == null ? "" : d.getString("userImg"));
        info.put("likeCount", String.valueOf(count(s, "contentLikes", id, CONTENT_LIKES)));
        info.put("liveCount", String.valueOf(viewers(s, id).size()));
        info.put("livingDuration", duration(live));
        info.put("reason", live.getString("stopReason") == null ? "" : live.getString("stopReason"));
        info.put("isCollect", String.valueOf(has(s, "contentCollects", user.getString("userId"), id, CONTENT_COLLECTS)));
        return StubServer.ok(info);
    }

    /** The notices every room shows on entering, then those of this room. */
    private static String notices(StubServer s, String liveId) {
        if (live(s, liveId) == null) {
            return StubServer.fail(NOT_FOUND, "直播不存在");
        }
        JSONArray out = new JSONArray();
        for (Object o : s.table("liveNotices")) {
            String target = ((JSONObject) o).getString("liveId");
            if (target == null || target.isEmpty() || target.equals(liveId)) {
                out.add(o);
            }
        }
        return StubServer.ok(out);
    }

    /** A viewer enters a live on air; each viewer counts once. */
    private static String enterLive(StubServer s, StubServer.Req r, JSONObject user) {
        String id = r.p("liveBroadcastId");
        JSONObject live = live(s, id);
        if (live == null) {
            return StubServer.fail(NOT_FOUND, "直播不存在");
        }
        if (!"1".equals(live.getString("status"))) {
            return StubServer.fail(REFUSED, "0".equals(live.getString("status")) ? "直播尚未开始" : "直播已结束");
        }
        String userId = user.getString("userId");
        for (Object o : viewers(s, id)) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                return StubServer.ok(null);
            }
        }
        JSONObject viewer = new JSONObject(true);
        viewer.put("liveId", id);
        viewer.put("userId", userId);
        s.table("liveViewers").add(viewer);
        return StubServer.ok(null);
    }

    // ---- the link-up queue ----

    private static List<JSONObject> waiting(StubServer s, String liveId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("lineUp")) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(liveId).equals(row.getString("businessId"))
                    && (row.getString("status") == null || "0".equals(row.getString("status")))) {
                out.add(row);
            }
        }
        return out;
    }

    private static String lineUpList(StubServer s, StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject row : waiting(s, r.p("businessId"))) {
            JSONObject p = new JSONObject(true);
            p.put("userId", row.getString("userId"));
            p.put("userName", userName(s, row.getString("userId")));
            JSONObject patient = s.find("patients", "userId", row.getString("userId"));
            p.put("userImg", patient == null ? "" : patient.getString("userImg"));
            out.add(p);
        }
        return StubServer.ok(out);
    }

    /** The host takes the first waiting patient into the link; the data is that patient's id. */
    private static String lineIn(StubServer s, StubServer.Req r, JSONObject user) {
        String error = ownLiveError(live(s, r.p("businessId")), user);
        if (error != null) {
            return error;
        }
        if (!"1".equals(live(s, r.p("businessId")).getString("status"))) {
            return StubServer.fail(REFUSED, "直播未开始，不能连麦");
        }
        List<JSONObject> queue = waiting(s, r.p("businessId"));
        if (queue.isEmpty()) {
            return StubServer.fail(NOT_FOUND, "连麦列表暂无成员");
        }
        queue.get(0).put("status", "1");
        return StubServer.ok(queue.get(0).getString("userId"));
    }

    private static String lineUpComplete(StubServer s, StubServer.Req r, JSONObject user) {
        String liveId = r.p("businessId");
        String error = ownLiveError(live(s, liveId), user);
        if (error != null) {
            return error;
        }
        boolean ended = false;
        for (Object o : s.table("lineUp")) {
            JSONObject row = (JSONObject) o;
            if (liveId.equals(row.getString("businessId")) && "1".equals(row.getString("status"))) {
                row.put("status", "2");
                ended = true;
            }
        }
        return ended ? StubServer.reply(0, "ok", null) : StubServer.fail(NOT_FOUND, "当前没有连麦的患者");
    }

    // ---- comments ----

    /** Approved comments and the user's own (still under review) of an item, newest first. */
    private static List<JSONObject> visibleComments(StubServer s, String relateid, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : newestFirst(s.table("contentComments"), "time")) {
            if (String.valueOf(relateid).equals(c.getString("relateid"))
                    && ("1".equals(c.getString("status")) || userId.equals(c.getString("userId")))) {
                out.add(c);
            }
        }
        return out;
    }

    private static String comments(StubServer s, StubServer.Req r, JSONObject user) {
        String userId = user.getString("userId");
        JSONArray out = new JSONArray();
        for (Object row : StubServer.slice(visibleComments(s, r.p("id"), userId), r.i("page", 1), r.i("size", 10))) {
            JSONObject c = (JSONObject) row;
            String id = c.getString("id");
            JSONObject e = new JSONObject(true);
            e.put("id", id);
            e.put("content", c.getString("content"));
            e.put("evaluatename", c.getString("name"));
            e.put("evaluatetime", c.getString("time"));
            e.put("timedesc", c.getString("time").substring(0, 16));
            e.put("plimg", c.getString("img"));
            e.put("imgs", c.getJSONArray("imgs"));
            e.put("isdz", has(s, "contentLikes", userId, id, COMMENT_LIKES) ? "1" : "0");
            e.put("isfollow", "0");
            e.put("dzNum", String.valueOf(count(s, "contentLikes", id, COMMENT_LIKES)));
            JSONArray replies = new JSONArray();
            for (Object o : c.getJSONArray("replies")) {
                JSONObject reply = new JSONObject(true);
                reply.put("replyname", ((JSONObject) o).getString("replyname"));
                reply.put("replycontent", ((JSONObject) o).getString("replycontent"));
                replies.add(reply);
            }
            e.put("reply", replies);
            out.add(e);
        }
        return StubServer.ok(out);
    }

    /** A comment on a live or video (type "6") or an article ("5"); it waits for review before others see it. */
    private static String evaluate(StubServer s, StubServer.Req r, JSONObject user) {
        String content = r.p("content", "").trim();
        if (content.isEmpty()) {
            return StubServer.fail(INVALID, "请输入评论内容");
        }
        String relateid = r.p("relateid");
        String type = r.p("type", "");
        boolean exists = "5".equals(type) ? s.find("articles", "id", relateid) != null : live(s, relateid) != null;
        if (!exists) {
            return StubServer.fail(NOT_FOUND, "内容不存在或已删除");
        }
        JSONArray imgs = new JSONArray();
        for (String img : r.p("imgs", "").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(Math.max(s.nextId("contentComments"), 9001)));
        c.put("relateid", relateid);
        c.put("type", type);
        c.put("userId", user.getString("userId"));
        c.put("name", user.getString("realName"));
        c.put("img", user.getString("userImg"));
        c.put("content", content);
        c.put("imgs", imgs);
        c.put("time", StubServer.now());
        c.put("status", "0");
        c.put("replies", new JSONArray());
        s.table("contentComments").add(c);
        return StubServer.ok(null);
    }

    private static String reply(StubServer s, StubServer.Req r, JSONObject user) {
        String content = r.p("content", "").trim();
        if (content.isEmpty()) {
            return StubServer.fail(INVALID, "请输入回复内容");
        }
        JSONObject c = s.find("contentComments", "id", r.p("id"));
        if (c == null) {
            return StubServer.fail(NOT_FOUND, "评论不存在或已删除");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("userId", user.getString("userId"));
        reply.put("replyname", user.getString("realName"));
        reply.put("replycontent", content);
        c.getJSONArray("replies").add(reply);
        return StubServer.ok(null);
    }

    // ---- articles and lists of BeanVideoInfo ----

    /** A live, video or article as the expert lists read it (BeanVideoInfo / ArticleListsBean). */
    private static JSONObject listItem(StubServer s, JSONObject row, boolean article) {
        String id = article ? row.getString("id") : row.getString("livingId");
        JSONObject d = doctor(s, row.getString("doctorId"));
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("title", row.getString("title"));
        e.put("content", row.getString("content"));
        e.put("doctorid", row.getString("doctorId"));
        e.put("doctorname", d == null ? "" : d.getString("realName"));
        e.put("doctitle", d == null ? "" : d.getString("title"));
        e.put("docimg", d == null ? "" : d.getString("userImg"));
        e.put("hospitalid", row.getString("hospitalId"));
        e.put("hospitalname", d == null ? "" : d.getString("hospitalName"));
        if (article) {
            e.put("type", "3");
            e.put("imgurl", row.getString("imgurl"));
            e.put("status", 2);
            e.put("browsecount", row.getIntValue("browsecount"));
            e.put("collectcount", 0);
            e.put("fabulouscount", 0);
            e.put("commentcount", visibleComments(s, id, "").size());
            e.put("updatetime", row.getString("updatetime"));
            e.put("timedesc", row.getString("updatetime").substring(0, 16));
        } else {
            e.put("type", row.getString("type"));
            e.put("imgurl", row.getString("imgUrl"));
            e.put("fileid", row.getString("fileId"));
            e.put("status", row.getIntValue("status"));
            e.put("browsecount", viewers(s, id).size());
            e.put("collectcount", count(s, "contentCollects", id, CONTENT_COLLECTS));
            e.put("fabulouscount", count(s, "contentLikes", id, CONTENT_LIKES));
            e.put("commentcount", visibleComments(s, id, "").size());
            e.put("updatetime", row.getString("startTime"));
            e.put("timedesc", row.getString("startTime").substring(0, 16));
        }
        return e;
    }

    private static String pageOf(List<JSONObject> items, StubServer.Req r) {
        return StubServer.ok(StubServer.slice(items, r.i("page", 1), r.i("size", 10)));
    }

    /** Hospital news, newest first; "name" searches the titles, a hospital id keeps that hospital's news. */
    private static String news(StubServer s, StubServer.Req r, String hospitalId) {
        String name = r.p("name", "");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject a : newestFirst(s.table("articles"), "updatetime")) {
            if ("news".equals(a.getString("kind")) && a.getString("title").contains(name)
                    && (hospitalId.isEmpty() || hospitalId.equals(a.getString("hospitalId")))) {
                items.add(listItem(s, a, true));
            }
        }
        return pageOf(items, r);
    }

    /** The lecture hall of a hospital: type "1" its classic lives, otherwise its lecture videos and articles. */
    private static String kepu(StubServer s, StubServer.Req r) {
        String hospitalId = r.p("hospitalId", "");
        boolean lives = "1".equals(r.p("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("lives")) {
            JSONObject live = (JSONObject) o;
            if ((lives ? "1" : "2").equals(live.getString("type"))) {
                rows.add(live);
            }
        }
        if (!lives) {
            for (Object o : s.table("articles")) {
                if ("article".equals(((JSONObject) o).getString("kind"))) {
                    rows.add((JSONObject) o);
                }
            }
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : rows) {
            if (hospitalId.isEmpty() || hospitalId.equals(row.getString("hospitalId"))) {
                items.add(listItem(s, row, row.containsKey("kind")));
            }
        }
        items.sort((a, b) -> b.getString("updatetime").compareTo(a.getString("updatetime")));
        return pageOf(items, r);
    }

    private static String articleTitle(StubServer s, String id) {
        JSONObject a = s.find("articles", "id", id);
        return a == null ? StubServer.fail(NOT_FOUND, "文章不存在或已删除") : StubServer.ok(a.getString("title"));
    }

    /**
     * The doctor's own lives (query type 1: types 1 and 3) or videos (2: types 2 and 4); status 0 those not
     * ended, 2 the ended ones, -1 all; pages of pageSize.
     */
    private static String myLives(StubServer s, StubServer.Req r, JSONObject user) {
        Set<String> types = r.i("type", 1) == 2 ? set("2", "4") : set("1", "3");
        int status = r.i("status", -1);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject live : newestFirst(s.table("lives"), "createTime")) {
            String st = live.getString("status");
            boolean statusMatches = status == -1 || (status == 2 ? "2".equals(st) : !"2".equals(st));
            if (user.getString("userId").equals(live.getString("doctorId")) && types.contains(live.getString("type"))
                    && statusMatches) {
                mine.add(card(s, live, user));
            }
        }
        return StubServer.ok(StubServer.page(mine, r.i("pageNo", 1), r.i("pageSize", 6)));
    }

    /** My classroom: type "1" my classic lives of one status ("0" not ended, "2" ended), "2" my videos. */
    private static String classLives(StubServer s, StubServer.Req r, JSONObject user) {
        boolean lives = "1".equals(r.p("type"));
        String status = r.p("status", "");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject live : newestFirst(s.table("lives"), "createTime")) {
            String type = live.getString("type");
            boolean typeMatches = lives ? "1".equals(type) : "2".equals(type) || "4".equals(type);
            boolean statusMatches = !lives || status.isEmpty()
                    || ("2".equals(status) ? "2".equals(live.getString("status")) : !"2".equals(live.getString("status")));
            if (user.getString("userId").equals(live.getString("doctorId")) && typeMatches && statusMatches) {
                items.add(listItem(s, live, false));
            }
        }
        return pageOf(items, r);
    }

    private static String classArticles(StubServer s, StubServer.Req r, JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject a : newestFirst(s.table("articles"), "updatetime")) {
            if ("article".equals(a.getString("kind")) && user.getString("userId").equals(a.getString("doctorId"))) {
                items.add(listItem(s, a, true));
            }
        }
        return pageOf(items, r);
    }

    private static String addArticle(StubServer s, StubServer.Req r, JSONObject user) {
        String title = r.p("title", "").trim();
        String content = r.p("content", "").trim();
        if (title.isEmpty()) {
            return StubServer.fail(INVALID, "请输入标题");
        }
        if (content.isEmpty()) {
            return StubServer.fail(INVALID, "请输入内容");
        }
        JSONArray imgs = r.json.getJSONArray("imgList");
        JSONObject a = new JSONObject(true);
        a.put("id", String.valueOf(s.nextId("articles")));
        a.put("kind", "article");
        a.put("doctorId", user.getString("userId"));
        a.put("hospitalId", user.getString("hospitalId"));
        a.put("title", title);
        a.put("content", content);
        a.put("imgList", imgs == null ? new JSONArray() : imgs);
        a.put("imgurl", imgs == null || imgs.isEmpty() ? "" : imgs.getString(0));
        a.put("lookType", r.i("lookType", 0));
        a.put("browsecount", 0);
        a.put("updatetime", StubServer.now());
        s.table("articles").add(a);
        return StubServer.ok(null);
    }

    /** Deletes the listed items ("ids", comma-separated) of the doctor; another's or an unknown one is refused. */
    private static String delete(StubServer s, String table, String ids, JSONObject user) {
        if (ids == null || ids.trim().isEmpty()) {
            return StubServer.fail(INVALID, "请选择要删除的内容");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject row = "lives".equals(table) ? live(s, id.trim()) : s.find(table, "id", id.trim());
            if (row == null) {
                return StubServer.fail(NOT_FOUND, "内容不存在或已删除");
            }
            if (!user.getString("userId").equals(row.getString("doctorId"))) {
                return StubServer.fail(REFUSED, "只能删除自己发布的内容");
            }
            rows.add(row);
        }
        s.table(table).removeAll(rows);
        return StubServer.ok(null);
    }
}
