package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Calls of the stub server for the home and workbench jobs: the home tab (banner, consultation counts, the
 * doctors' videos, the message count), the message centre, registrations and the schedule, patients, evaluations,
 * service and price settings, practice hospitals, the doctor card with its pickers. Dictionaries are the
 * "dic:&lt;setCode&gt;" tables, which the inquiry calls' /dic/getValueSetByCode also serves; the doctor card's QR
 * code is MineApi's. Seed rows of "appointments" and "schedules" give their day as "dayOffset" from today (a live
 * server always holds the current days); it becomes their "date" at start.
 */
final class HomeApi {
    static final int NOT_FOUND = 702404;
    static final int INVALID = 702400;
    private static final String[] HALF_DAYS = {"", "上午", "下午"};

    private HomeApi() {
    }

    static void register(StubServer s) {
        datesFromOffsets(s, "appointments");
        datesFromOffsets(s, "schedules");

        // ---- home tab ----
        s.route("/api/app/bizDoctorInfo/queryAdvert", r -> adverts(s, r));
        s.route("/api/app/bizPrescribe/getDoctorWorkServiceCount", r -> s.withDoctor(r, d -> workCounts(s, d)));
        s.route("/api/app/livebroadcast/queryLiveList", r -> s.withDoctor(r, d -> liveList(s, r, d)));
        s.route("/api/app/bizDoctorInfo/myMessageSum", r -> s.withDoctor(r, d -> {
            JSONObject sum = new JSONObject(true);
            sum.put("zcount", rows(s, "messages", "doctorId", d.getString("userId")).stream()
                    .filter(m -> ((JSONObject) m).getIntValue("status") == 1).count());
            return StubServer.ok(sum);
        }));
        // ---- messages ----
        s.route("/api/app/bizDoctorInfo/getMyMessageList", r -> s.withDoctor(r, d -> messages(s, r, d)));
        s.route("/api/app/bizDoctorInfo/getMyMessageListCf", r -> s.withDoctor(r, d -> messageKinds(s, d)));
        // ---- registrations and the schedule ----
        s.route("/api/relTeamService/getRelevantDoctorList", r ->
                s.withDoctor(r, d -> StubServer.ok(teamDoctors(s, d))));
        s.route("/api/app/bizArrangeInfo/getArrangeFilterItemsByUserIdAndDate", r ->
                s.withDoctor(r, d -> filterItems(s, r, d)));
        s.route("/api/app/bizArrangeInfo/getAppointArrangeListByFilter", r ->
                s.withDoctor(r, d -> appointmentPage(s, r, d)));
        s.route("/api/app/bizScheduling/getOrderInfoByArrangeId", r ->
                s.withDoctor(r, d -> appointmentDetail(s, r, d)));
        s.route("/api/app/bizScheduling/getSourceOfNoByMouthByDoctor", r ->
                s.withDoctor(r, d -> monthSources(s, r, d)));
        s.route("/api/app/bizScheduling/getBizSchedulingsByDoctorIdAndDay", r ->
                s.withDoctor(r, d -> dayRecords(s, r, d)));
        // ---- patients ----
        s.route("/api/app/bizDoctorInfo/getMyPatientList", r -> s.withDoctor(r, d -> patientPage(s, r, d)));
        s.route("/api/app/bizDoctorInfo/getMyPatientDetails", r -> s.withDoctor(r, d -> patientDetail(s, r, d)));
        // ---- evaluations ----
        s.route("/api/app/bizArrangeInfo/getMyEvaluateList", r -> s.withDoctor(r, d -> evaluationPage(s, r, d)));
        s.route("/api/app/bizArrangeInfo/getMyEvaluateDetails", r -> s.withDoctor(r, d -> evaluationDetail(s, r, d)));
        // ---- services, prices and practice hospitals ----
        s.route("/api/bizProductService/getProductServiceAndOpenDetail", r ->
                s.withDoctor(r, d -> StubServer.ok(services(s, d))));
        s.route("/api/app/relUserService/updateRelUserServiceInfo", r -> s.withDoctor(r, d -> updateService(s, r, d)));
        s.route("/api/app/appointment/getHospitalName", r -> s.withDoctor(r, d -> hospitalSearch(s, r)));
        s.route("/api/app/appointment/getMultipointLicenseList", r -> s.withDoctor(r, d ->
                StubServer.ok(rows(s, "practiceHospitals", "doctorId", d.getString("userId")))));
        s.route("/api/app/appointment/delMultipointLicense", r -> s.withDoctor(r, d -> {
            JSONObject row = ownPracticeHospital(s, r.p("id"), d);
            if (row == null) {
                return StubServer.fail(NOT_FOUND, "机构不存在");
            }
            s.table("practiceHospitals").remove(row);
            return StubServer.ok(null);
        }));
        s.route("/api/app/appointment/getMultipointLicenseSave", r ->
                s.withDoctor(r, d -> savePracticeHospital(s, r, d)));
        // ---- the doctor card and its pickers ----
        s.route("/api/app/bizDoctorInfo/querytDoctorCard", r -> s.withDoctor(r, d -> StubServer.ok(card(s, d))));
        s.route("/api/app/bizDoctorInfo/editDoctorCard", r -> s.withDoctor(r, d -> editCard(s, r, d)));
        s.route("/api/app/doctor/queryDepartment", r ->
                s.withDoctor(r, d -> hospitalDepartments(s, r.p("hospitalid"))));
        s.route("/dic/getValueSetBySetCodeAndItemCodesAndConditions", r -> valueSetItems(s, r.p("setCode"), r.p("attr1")));
        s.route("/dic/valueSetItem/getValueSetByCodeForApp", r -> valueSetItems(s, r.p("setCode"), null));
        s.route("/api/app/doctor/getmenztree", r -> s.withDoctorOld(r, d -> menzTree(s, r.p("hospitalid"))));
    }

    // ---- common ----

    /** The rows of a table whose key has the value, in table order. */
    private static JSONArray rows(StubServer s, String table, String key, Object value) {
        JSONArray out = new JSONArray();
        for (Object o : s.table(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                out.add(o);
            }
        }
        return out;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static void datesFromOffsets(StubServer s, String table) {
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (row.containsKey("dayOffset")) {
                row.put("date", day(row.getIntValue("dayOffset")));
                row.remove("dayOffset");
            }
        }
    }

    private static JSONObject copy(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            o.put(key, row.get(key));
        }
        return o;
    }

    private static String name(StubServer s, String table, String idKey, String id, String nameKey) {
        JSONObject row = s.find(table, idKey, id);
        return row == null ? null : row.getString(nameKey);
    }

    // ---- home tab ----

    /** The adverts of one position, for every hospital or the doctor's own, in their order. */
    private static String adverts(StubServer s, StubServer.Req r) {
        String hospitalId = r.p("hospitalId", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : rows(s, "adverts", "pagemark", r.p("pagemark"))) {
            JSONObject ad = (JSONObject) o;
            String forHospital = ad.getString("hospitalId");
            if (forHospital == null || forHospital.isEmpty() || forHospital.equals(hospitalId)) {
                out.add(ad);
            }
        }
        out.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        JSONArray data = new JSONArray();
        for (JSONObject ad : out) {
            data.add(copy(ad, "imgurl", "typename", "url", "type", "typeid"));
        }
        return StubServer.ok(data);
    }

    /**
     * The doctor's consultations that need them (BeanUnRead), from the inquiry calls' "consultations" (type "1"
     * picture, "2" video, "3" phone; status "3" waiting for the doctor, "4" going on): pictures taken on (paytw)
     * and not yet taken on (freetw), phone and video ones waiting or going on.
     */
    private static String workCounts(StubServer s, JSONObject doctor) {
        int paytw = 0, freetw = 0, paydh = 0, paysp = 0;
        for (Object o : rows(s, "consultations", "doctorId", doctor.getString("userId"))) {
            JSONObject c = (JSONObject) o;
            String status = c.getString("status");
            boolean waiting = "3".equals(status);
            if (!waiting && !"4".equals(status)) {
                continue;
            }
            String type = c.getString("type");
            if ("1".equals(type)) {
                if (waiting) {
                    freetw++;
                } else {
                    paytw++;
                }
            } else if ("2".equals(type)) {
                paysp++;
            } else if ("3".equals(type)) {
                paydh++;
            }
        }
        JSONObject counts = new JSONObject(true);
        counts.put("paytw", paytw);
        counts.put("freetw", freetw);
        counts.put("paydh", paydh);
        counts.put("paysp", paysp);
        return StubServer.ok(counts);
    }

    /**
     * The lives and videos of the live calls' "lives" table, newest first: one doctor's, or everyone's for an empty
     * doctorId, as the cards of the Discover lists.
     */
    private static String liveList(StubServer s, StubServer.Req r, JSONObject user) {
        String doctorId = r.p("doctorId", "");
        List<JSONObject> lives = new ArrayList<>();
        for (Object o : s.table("lives")) {
            JSONObject live = (JSONObject) o;
            if (doctorId.isEmpty() || doctorId.equals(live.getString("doctorId"))) {
                lives.add(live);
            }
        }
        lives.sort((a, b) -> String.valueOf(b.getString("startTime")).compareTo(String.valueOf(a.getString("startTime"))));
        JSONArray all = new JSONArray();
        for (JSONObject live : lives) {
            all.add(LiveApi.card(s, live, user));
        }
        return StubServer.ok(StubServer.page(all, r.i("pageNo", 1), r.i("pageSize", 10)));
    }

    // ---- messages ----

    /** One page of the doctor's messages of a type, newest first; the messages handed out are read from then on. */
    private static String messages(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : rows(s, "messages", "doctorId", doctor.getString("userId"))) {
            JSONObject m = (JSONObject) o;
            if (m.getString("type").equals(r.p("type"))) {
                all.add(m);
            }
        }
        all.sort((a, b) -> b.getString("sendtime").compareTo(a.getString("sendtime")));
        JSONArray page = StubServer.slice(all, r.i("page", 1), r.i("size", 10));
        JSONArray out = new JSONArray();
        for (Object o : page) {
            JSONObject m = (JSONObject) o;
            out.add(m.clone());
            m.put("status", 0);
        }
        return StubServer.ok(out);
    }

    /** The message kinds the doctor has, each with its newest message and unread (status 1) while any is. */
    private static String messageKinds(StubServer s, JSONObject doctor) {
        JSONArray out = new JSONArray();
        for (Object k : s.table("messageTypes")) {
            JSONObject kind = (JSONObject) k;
            JSONObject newest = null;
            boolean unread = false;
            for (Object o : rows(s, "messages", "doctorId", doctor.getString("userId"))) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("type") != kind.getIntValue("type")) {
                    continue;
                }
                unread |= m.getIntValue("status") == 1;
                if (newest == null || m.getString("sendtime").compareTo(newest.getString("sendtime")) > 0) {
                    newest = m;
                }
            }
            if (newest != null) {
                JSONObject row = new JSONObject(true);
                row.put("id", newest.getString("id"));
                row.put("type", kind.getIntValue("type"));
                row.put("title", kind.getString("name"));
                row.put("content", newest.getString("content"));
                row.put("sendtime", newest.getString("sendtime"));
                row.put("status", unread ? 1 : 0);
                out.add(row);
            }
        }
        return StubServer.ok(out);
    }

    // ---- registrations and the schedule ----

    /**
     * The doctor and the doctors they share a team service with (the inquiry calls' "teamServices": lead doctor,
     * assistants, auxiliaries), whose registrations the doctor may see.
     */
    private static JSONArray teamDoctors(StubServer s, JSONObject doctor) {
        String self = doctor.getString("userId");
        java.util.TreeSet<String> others = new java.util.TreeSet<>();
        for (Object o : s.table("teamServices")) {
            List<String> members = InquiryApi.teamDoctors((JSONObject) o);
            if (members.contains(self)) {
                others.addAll(members);
            }
        }
        others.remove(self);
        JSONArray out = new JSONArray();
        out.add(teamDoctor(doctor));
        for (String id : others) {
            JSONObject other = s.find("doctors", "userId", id);
            if (other != null) {
                out.add(teamDoctor(other));
            }
        }
        return out;
    }

    private static JSONObject teamDoctor(JSONObject doctor) {
        JSONObject row = new JSONObject(true);
        row.put("doctorUserId", doctor.getString("userId"));
        row.put("doctorName", doctor.getString("realName"));
        return row;
    }

    /** The registrations of one doctor of the team (an empty id: all of them) between two days. */
    private static List<JSONObject> appointments(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<String> allowed = new ArrayList<>();
        for (Object o : teamDoctors(s, doctor)) {
            allowed.add(((JSONObject) o).getString("doctorUserId"));
        }
        String who = r.p("doctorUserId", "");
        String begin = r.p("beginDate", "0000-00-00");
        String end = r.p("endDate", "9999-99-99");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("appointments")) {
            JSONObject a = (JSONObject) o;
            String date = a.getString("date");
            if (allowed.contains(a.getString("doctorUserId")) && (who.isEmpty() || who.equals(a.getString("doctorUserId")))
                    && date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JSONObject a) -> a.getString("date")).thenComparing(a -> a.getString("timetype")));
        return out;
    }

    /** The status tabs: code, name and the statuses each holds. */
    private static final String[][] STATUS_TABS = {
            {"all", "全部", ""}, {"1", "待付款", "1"}, {"3", "待审核", "3"}, {"4", "进行中", "4,5"}, {"6", "已完成", "6"},
            {"2", "已取消", "2"}};

    private static boolean inTab(String code, JSONObject appointment) {
        for (String[] tab : STATUS_TABS) {
            if (tab[0].equals(code)) {
                return tab[2].isEmpty() || ("," + tab[2] + ",").contains("," + appointment.getString("status") + ",");
            }
        }
        return false;
    }

    private static String filterItems(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<JSONObject> all = appointments(s, r, doctor);
        JSONArray out = new JSONArray();
        for (String[] tab : STATUS_TABS) {
            JSONObject item = new JSONObject(true);
            item.put("code", tab[0]);
            item.put("name", tab[1]);
            item.put("number", String.valueOf(all.stream().filter(a -> inTab(tab[0], a)).count()));
            out.add(item);
        }
        return StubServer.ok(out);
    }

    private static String appointmentPage(StubServer s, StubServer.Req r, JSONObject doctor) {
        String code = r.p("code", "all");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject a : appointments(s, r, doctor)) {
            if (inTab(code, a)) {
                JSONObject row = copy(a, "orderId", "realName", "deptName", "status");
                row.put("doctorName", name(s, "doctors", "userId", a.getString("doctorUserId"), "realName"));
                row.put("appointTime", appointTime(a));
                matching.add(row);
            }
        }
        JSONObject page = new JSONObject(true);
        page.put("total", String.valueOf(matching.size()));
        page.put("records", StubServer.slice(matching, r.i("page", 1), r.i("size", 10)));
        return StubServer.ok(page);
    }

    private static String appointTime(JSONObject appointment) {
        int half = appointment.getIntValue("timetype");
        return appointment.getString("date") + " " + (half > 0 && half < HALF_DAYS.length ? HALF_DAYS[half] : "");
    }

    private static String appointmentDetail(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject a = s.find("appointments", "orderId", r.p("orderId"));
        boolean visible = false;
        for (Object o : teamDoctors(s, doctor)) {
            visible |= a != null && a.getString("doctorUserId").equals(((JSONObject) o).getString("doctorUserId"));
        }
        if (!visible) {
            return StubServer.fail(NOT_FOUND, "订单不存在");
        }
        JSONObject detail = copy(a, "code", "status", "realName", "sex", "age", "patientPhone", "address", "hospitalName",
                "deptName", "totalAmount", "createtime", "paymentType", "transactionNo", "isInsurance", "cancelTime",
                "cancelReason");
        detail.put("doctorName", name(s, "doctors", "userId", a.getString("doctorUserId"), "realName"));
        detail.put("appointTime", appointTime(a));
        return StubServer.ok(detail);
    }

    /** The doctor's number sources per scheduled day of a month: the numbers of all half-days of the day. */
    private static String monthSources(StubServer s, StubServer.Req r, JSONObject doctor) {
        String prefix = String.format("%04d-%02d-", r.i("year", 0), r.i("mouth", 0));
        java.util.TreeMap<String, Integer> days = new java.util.TreeMap<>();
        for (Object o : rows(s, "schedules", "doctorId", doctor.getString("userId"))) {
            JSONObject sc = (JSONObject) o;
            if (sc.getString("date").startsWith(prefix)) {
                days.merge(sc.getString("date"), sc.getIntValue("count"), Integer::sum);
            }
        }
        JSONArray out = new JSONArray();
        for (java.util.Map.Entry<String, Integer> e : days.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("registrationDay", e.getKey());
            row.put("registrationCount", String.valueOf(e.getValue()));
            row.put("registrationState", e.getValue() > 0 ? "1" : "0");
            out.add(row);
        }
        return StubServer.ok(out);
    }

    /** The doctor's own registrations of a day that are not cancelled, by half-day. */
    private static String dayRecords(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONArray am = new JSONArray();
        JSONArray pm = new JSONArray();
        for (Object o : rows(s, "appointments", "doctorUserId", doctor.getString("userId"))) {
            JSONObject a = (JSONObject) o;
            if (a.getString("date").equals(r.p("date")) && !"2".equals(a.getString("status"))) {
                JSONObject row = copy(a, "orderId", "realName", "status");
                ("1".equals(a.getString("timetype")) ? am : pm).add(row);
            }
        }
        JSONObject day = new JSONObject(true);
        day.put("am", am);
        day.put("pm", pm);
        return StubServer.ok(day);
    }

    // ---- patients ----

    /** The doctor's patients: those who consulted them, the most recent first. */
    private static List<String> patientIds(StubServer s, JSONObject doctor) {
        List<JSONObject> consultations = new ArrayList<>();
        for (Object o : rows(s, "consultations", "doctorId", doctor.getString("userId"))) {
            consultations.add((JSONObject) o);
        }
        consultations.sort((a, b) -> String.valueOf(b.getString("createTime")).compareTo(String.valueOf(a.getString("createTime"))));
        List<String> ids = new ArrayList<>();
        for (JSONObject c : consultations) {
            if (!ids.contains(c.getString("userId"))) {
                ids.add(c.getString("userId"));
            }
        }
        return ids;
    }

    private static String patientPage(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<JSONObject> all = new ArrayList<>();
        for (String patientId : patientIds(s, doctor)) {
            JSONObject patient = s.find("patients", "userId", patientId);
            if (patient != null) {
                JSONObject row = new JSONObject(true);
                row.put("patientId", patientId);
                row.put("patientName", patient.getString("patientName"));
                row.put("sex", patient.getString("sex"));
                row.put("age", patient.getString("age"));
                row.put("userImg", name(s, "patientArchives", "patientId", patientId, "userImg"));
                all.add(row);
            }
        }
        return StubServer.ok(StubServer.slice(all, r.i("page", 1), r.i("size", 15)));
    }

    private static String patientDetail(StubServer s, StubServer.Req r, JSONObject doctor) {
        String patientId = r.p("patientId");
        JSONObject patient = s.find("patients", "userId", patientId);
        if (patient == null || !patientIds(s, doctor).contains(patientId)) {
            return StubServer.fail(NOT_FOUND, "患者不存在");
        }
        JSONObject detail = new JSONObject(true);
        detail.put("patientName", patient.getString("patientName"));
        detail.put("sex", patient.getIntValue("sex"));
        detail.put("mobile", patient.getString("mobile"));
        detail.put("idCard", patient.getString("idCard"));
        JSONObject archive = s.find("patientArchives", "patientId", patientId);
        if (archive != null) {
            for (String key : new String[]{"birthday", "provinceName", "cityName", "areaName", "medicalCardNumber",
                    "fundTypeName"}) {
                detail.put(key, archive.getString(key));
            }
        }
        return StubServer.ok(detail);
    }

    // ---- evaluations ----

    private static String evaluationPage(StubServer s, StubServer.Req r, JSONObject doctor) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : rows(s, "evaluations", "doctorId", doctor.getString("userId"))) {
            all.add((JSONObject) o);
        }
        all.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        JSONArray out = new JSONArray();
        for (Object o : StubServer.slice(all, r.i("page", 1), r.i("size", 15))) {
            out.add(copy((JSONObject) o, "commentId", "ask", "content", "liveStars", "starDepict", "starService",
                    "starPerformance", "totalAmount"));
        }
        return StubServer.ok(out);
    }

    /** One evaluation of the doctor with the card of the doctor evaluated. */
    private static String evaluationDetail(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject e = s.find("evaluations", "commentId", r.p("commentId"));
        if (e == null || !doctor.getString("userId").equals(e.getString("doctorId"))) {
            return StubServer.fail(NOT_FOUND, "评价不存在");
        }
        JSONObject detail = copy(e, "commentId", "ask", "content", "liveStars", "starDepict", "starService",
                "starPerformance", "totalAmount");
        detail.put("userImg", doctor.getString("userImg"));
        detail.put("doctorName", doctor.getString("realName"));
        detail.put("deptName", doctor.getString("departName"));
        detail.put("title", doctor.getString("title"));
        detail.put("hospitalName", doctor.getString("hospitalName"));
        detail.put("introduction", card(s, doctor).getString("introduction"));
        return StubServer.ok(detail);
    }

    // ---- services, prices and practice hospitals ----

    /** Every service the platform offers, with whether and at which price the doctor has opened it. */
    private static JSONArray services(StubServer s, JSONObject doctor) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("products")) {
            JSONObject product = (JSONObject) o;
            JSONObject own = doctorService(s, doctor, product.getString("productId"));
            JSONObject row = new JSONObject(true);
            row.put("productServiceId", own == null ? "" : own.getString("productServiceId"));
            row.put("productId", product.getString("productId"));
            row.put("productName", product.getString("productName"));
            row.put("isUse", own == null ? "1" : own.getString("isUse"));
            row.put("relUserServiceId", own == null ? "" : own.getString("productServiceId"));
            row.put("userId", doctor.getString("userId"));
            row.put("oldPrice", product.getString("oldPrice"));
            row.put("newPrice", own == null ? "" : own.getString("newPrice"));
            out.add(row);
        }
        return out;
    }

    private static JSONObject doctorService(StubServer s, JSONObject doctor, String productId) {
        for (Object o : rows(s, "doctorServices", "userId", doctor.getString("userId"))) {
            if (((JSONObject) o).getString("productId").equals(productId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Opens (isUse 0, with a price) or closes (isUse 1) one of the platform's services for the doctor. */
    private static String updateService(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject product = s.find("products", "productId", r.p("productId"));
        if (product == null) {
            return StubServer.fail(NOT_FOUND, "服务不存在");
        }
        String isUse = r.p("isUse");
        if (!"0".equals(isUse) && !"1".equals(isUse)) {
            return StubServer.fail(INVALID, "参数错误");
        }
        String price = r.p("price");
        if ("0".equals(isUse)) {
            try {
                if (price == null || Double.parseDouble(price) < 0) {
                    return StubServer.fail(INVALID, "请输入正确的服务价格");
                }
            } catch (NumberFormatException e) {
                return StubServer.fail(INVALID, "请输入正确的服务价格");
            }
        }
        JSONObject own = doctorService(s, doctor, product.getString("productId"));
        if (own == null) {
            own = new JSONObject(true);
            own.put("productServiceId", String.valueOf(8000 + s.table("doctorServices").size() + 1));
            own.put("productId", product.getString("productId"));
            own.put("userId", doctor.getString("userId"));
            own.put("newPrice", "");
            s.table("doctorServices").add(own);
        }
        own.put("isUse", isUse);
        if (price != null) {
            own.put("newPrice", price);
        }
        return StubServer.ok(null);
    }

    /** Hospitals whose name holds the text (all for an empty text). */
    private static String hospitalSearch(StubServer s, StubServer.Req r) {
        String text = r.p("name", "");
        JSONArray out = new JSONArray();
        for (Object o : s.table("hospitals")) {
            JSONObject h = (JSONObject) o;
            if (h.getString("hospitalname").contains(text)) {
                JSONObject row = new JSONObject(true);
                row.put("id", h.getString("id"));
                row.put("hospitalName", h.getString("hospitalname"));
                out.add(row);
            }
        }
        return StubServer.ok(out);
    }

    private static JSONObject ownPracticeHospital(StubServer s, String id, JSONObject doctor) {
        JSONObject row = s.find("practiceHospitals", "id", id);
        return row != null && doctor.getString("userId").equals(row.getString("doctorId")) ? row : null;
    }

    /** Adds (no id) or changes one of the doctor's practice hospitals; a doctor practises at three at most. */
    private static String savePracticeHospital(StubServer s, StubServer.Req r, JSONObject doctor) {
        String id = r.p("id", "");
        JSONObject row;
        if (id.isEmpty()) {
            if (rows(s, "practiceHospitals", "doctorId", doctor.getString("userId")).size() >= 3) {
                return StubServer.fail(INVALID, "最多添加3个多点执业机构");
            }
            row = new JSONObject(true);
        } else {
            row = ownPracticeHospital(s, id, doctor);
            if (row == null) {
                return StubServer.fail(NOT_FOUND, "机构不存在");
            }
        }
        JSONObject hospital = s.find("hospitals", "id", r.p("hospitalId"));
        if (hospital == null) {
            return StubServer.fail(INVALID, "请选择医院");
        }
        if (r.p("departmentOne", "").isEmpty()) {
            return StubServer.fail(INVALID, "请选择科室");
        }
        if (!"0".equals(r.p("state")) && !"1".equals(r.p("state"))) {
            return StubServer.fail(INVALID, "请选择使用状态");
        }
        if (id.isEmpty()) {
            row.put("id", String.valueOf(Math.max(9000, s.nextId("practiceHospitals"))));
            row.put("doctorId", doctor.getString("userId"));
            s.table("practiceHospitals").add(row);
        }
        row.put("hospital", hospital.getString("hospitalname"));
        row.put("hospitalId", hospital.getString("id"));
        row.put("departmentOne", r.p("departmentOne"));
        row.put("departmentOneName", r.p("departmentOneName"));
        row.put("department", r.p("department", ""));
        row.put("departmentName", r.p("departmentName", ""));
        row.put("state", Integer.parseInt(r.p("state")));
        return StubServer.ok(null);
    }

    /** The items of a flat dictionary, those of one condition (attr1) when it is given. */
    private static String valueSetItems(StubServer s, String setCode, String attr1) {
        JSONArray items = s.table("dic:" + setCode);
        if (items.isEmpty()) {
            return StubServer.fail(NOT_FOUND, "字典不存在");
        }
        JSONArray out = new JSONArray();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            if (attr1 == null || attr1.equals(item.getString("attr1"))) {
                out.add(copy(item, "code", "name"));
            }
        }
        return StubServer.ok(out);
    }

    // ---- the doctor card and its pickers ----

    private static JSONObject cardRow(StubServer s, JSONObject doctor) {
        JSONObject row = s.find("doctorCards", "userId", doctor.getString("userId"));
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", String.valueOf(6000 + s.table("doctorCards").size() + 1));
            row.put("userId", doctor.getString("userId"));
            row.put("imgList", new JSONArray());
            s.table("doctorCards").add(row);
        }
        return row;
    }

    /** The doctor's card (DoctoIntroducebean): where and as what they work, and the texts and pictures. */
    private static JSONObject card(StubServer s, JSONObject doctor) {
        JSONObject row = cardRow(s, doctor);
        JSONObject card = new JSONObject(true);
        card.put("id", row.getString("id"));
        card.put("hospitalId", doctor.getString("hospitalId"));
        card.put("hospitalName", doctor.getString("hospitalName"));
        card.put("departId", doctor.getString("departId"));
        card.put("departName", doctor.getString("departName"));
        card.put("titleCode", doctor.getString("titleCode"));
        card.put("titleName", doctor.getString("title"));
        card.put("teachCode", doctor.getString("teachCode"));
        card.put("teachCodeName", doctor.getString("teach"));
        for (String key : new String[]{"introduction", "education", "hopeMessage", "academicaAchievement"}) {
            card.put(key, row.getString(key));
        }
        card.put("imgList", row.getJSONArray("imgList").clone());
        return card;
    }

    /** Saves the card: the texts and pictures on the card, hospital, department, titles on the doctor's profile. */
    private static String editCard(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject row = cardRow(s, doctor);
        if (!row.getString("id").equals(r.p("id"))) {
            return StubServer.fail(NOT_FOUND, "名片不存在");
        }
        JSONObject hospital = s.find("hospitals", "id", r.p("hospitalId"));
        if (hospital == null) {
            return StubServer.fail(INVALID, "请选择医院");
        }
        String departName = name(s, "hospitalDepartments", "departmentid", r.p("departId"), "name");
        if (departName == null) {
            return StubServer.fail(INVALID, "请选择科室");
        }
        String titleName = dictName(s, "CF_YBS_DOCTOR_TITLE", r.p("titleCode"));
        if (titleName == null) {
            return StubServer.fail(INVALID, "请选择职称");
        }
        String teachName = r.p("teachCode", "").isEmpty() ? "" : dictName(s, "YBS_JXZC", r.p("teachCode"));
        if (teachName == null) {
            return StubServer.fail(INVALID, "请选择教学职称");
        }
        for (String key : new String[]{"introduction", "education", "hopeMessage", "academicaAchievement"}) {
            row.put(key, r.p(key, ""));
        }
        JSONArray images = new JSONArray();
        JSONArray sent = r.json.getJSONArray("imgList");
        if (sent != null) {
            for (Object img : sent) {
                if (img != null && !String.valueOf(img).isEmpty()) {
                    images.add(String.valueOf(img));
                }
            }
        }
        row.put("imgList", images);
        doctor.put("hospitalId", hospital.getString("id"));
        doctor.put("hospitalName", hospital.getString("hospitalname"));
        doctor.put("departId", r.p("departId"));
        doctor.put("departName", departName);
        doctor.put("titleCode", r.p("titleCode"));
        doctor.put("title", titleName);
        doctor.put("teachCode", r.p("teachCode", ""));
        doctor.put("teach", teachName);
        return StubServer.ok(null);
    }

    private static String dictName(StubServer s, String setCode, String code) {
        for (Object o : s.table("dic:" + setCode)) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return ((JSONObject) o).getString("name");
            }
        }
        return null;
    }

    /** A hospital's departments (HospitalDepartmentBean2): the top ones with their sub-departments. */
    private static String hospitalDepartments(StubServer s, String hospitalId) {
        if (s.find("hospitals", "id", hospitalId) == null) {
            return StubServer.fail(NOT_FOUND, "医院不存在");
        }
        JSONArray all = rows(s, "hospitalDepartments", "hospitalId", hospitalId);
        JSONArray out = new JSONArray();
        for (Object o : all) {
            JSONObject d = (JSONObject) o;
            if (d.getString("parentId").isEmpty()) {
                JSONObject node = copy(d, "departmentid", "name");
                JSONArray children = new JSONArray();
                for (Object c : all) {
                    if (d.getString("departmentid").equals(((JSONObject) c).getString("parentId"))) {
                        children.add(copy((JSONObject) c, "departmentid", "name"));
                    }
                }
                node.put("childlist", children);
                out.add(node);
            }
        }
        return StubServer.ok(out);
    }

    /** A hospital's outpatient clinics by department (MenzTreeBean), in the older form-post reply. */
    private static String menzTree(StubServer s, String hospitalId) {
        if (s.find("hospitals", "id", hospitalId) == null) {
            return StubServer.failOld(NOT_FOUND, "医院不存在");
        }
        java.util.LinkedHashMap<String, JSONArray> departs = new java.util.LinkedHashMap<>();
        for (Object o : rows(s, "menzhens", "hospitalId", hospitalId)) {
            JSONObject m = (JSONObject) o;
            JSONObject clinic = new JSONObject(true);
            clinic.put("menzhenname", m.getString("menzhenname"));
            departs.computeIfAbsent(m.getString("departname"), k -> new JSONArray()).add(clinic);
        }
        JSONArray out = new JSONArray();
        for (java.util.Map.Entry<String, JSONArray> e : departs.entrySet()) {
            JSONObject node = new JSONObject(true);
            node.put("departname", e.getKey());
            node.put("menzhenlist", e.getValue());
            out.add(node);
        }
        return StubServer.okOld(out);
    }
}
