package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Calls of the stub server for the prescription jobs: Western and Chinese prescriptions with their
 * drafts and re-submission, recommending drugs and mall products in a chat, the doctor's prescriptions and
 * a prescription's detail and the pharmacist's review.
 * <p>
 * Tables (seed/prescription.json, plus the state the calls add):
 * <ul>
 * <li>pharmacies: {tenantId, tenantCode, pharmacyName, pharmacyType (1 Chinese, 2 Western, 3 both), hospitalIds,
 * drugStates (dosage forms of herbs sold), substituteTisane (1 decocts for the patient, 2 does not), ...}</li>
 * <li>westernDrugs, herbs: the catalogue of each pharmacy (tenantCode), with price and stock.</li>
 * <li>"dic:CF_YBS_...": the value sets of dosage forms, decoction, pharmacy types and usages, served by InquiryApi's
 * /dic/getValueSetByCode like every "dic:&lt;setCode&gt;" table; rxMappings: {setCode, code, name, tenantCode
 * (optional: only that pharmacy)} of the pharmacy mappings (frequency, usage, dosing time, dose unit, decoction
 * method).</li>
 * <li>prescriptionDrafts: saved drafts {id = bakId, doctorId, arrangeId, prescribeId (a rejected one being
 * edited), the prescription fields}; prescriptions: {id = prescribeId, doctorId, arrangeId, patient and doctor
 * names, tochannel (3 Chinese, 4 Western), recipeStatus (2 in review, 3 passed, 4 not passed, 6 void), noGoCause,
 * auditorId, the prescription fields}.</li>
 * <li>marketGoods {id, pharmacyId (a pharmacy's tenantId), goodsName, pic, price, drugIds (what it is made of)},
 * mallProducts {name, picture, price, link}; goodsRecommendations (state).</li>
 * <li>The older flow: legacyDrugs (state: the drugs added to a consultation, BeanDrugs), pharmacists {pharmacistId,
 * pharmacistName, hospitalId, ...} to send a prescription to; its prescriptions start in status 1 (waiting for
 * a pharmacist). Its signature code is an SMS code of the account area's "smsCodes".</li>
 * </ul>
 * A consultation (arrangeId) is the inquiry area's "consultations" row (its patient: account's "patients"); the
 * diagnoses are the inquiry area's dictionaries. Opening and reviewing set the consultation's isPrescribe,
 * prescribeStatus and toChannel.
 */
final class PrescriptionApi {
    static final int NO_PHARMACY = 703001;
    static final int NO_ARRANGE = 703002;
    static final int BAD_DRUGS = 703003;
    static final int NO_PRESCRIPTION = 703004;
    static final int WRONG_STATE = 703005;
    static final int NO_REASON = 703006;
    static final int NOT_REVIEWER = 703007;
    static final int NO_DRAFT = 703008;
    static final String STATUS_REVIEW = "2";
    static final String STATUS_PASSED = "3";
    static final String STATUS_NOT_PASSED = "4";
    static final String STATUS_VOID = "6";
    private static final Random RANDOM = new Random();

    private PrescriptionApi() {
    }

    static void register(StubServer s) {
        // dictionaries (their value sets are the shared "dic:<setCode>" tables InquiryApi serves)
        s.route("/dic/valueSetItem/getMappingedValueSetItemCode", r -> s.withDoctor(r, d -> mappings(s, r)));
        // pharmacies and their drugs
        s.route("/tenant/pharmacyInfo/getPharmaciesByDrugStage", r -> s.withDoctor(r, d -> pharmacies(s, r)));
        s.route("/tenant/pharmacyInfo/get", r -> s.withDoctor(r, d -> {
            JSONArray out = new JSONArray();
            JSONObject p = s.find("pharmacies", "tenantId", r.p("tenantId"));
            if (p != null && p.getJSONArray("hospitalIds").contains(d.getString("hospitalId"))) {
                out.add(pharmacyOut(p));
            }
            return StubServer.ok(out);
        }));
        s.route("/pharmacy/druginfo/pageWesternDrugList", r -> s.withDoctor(r, d -> catalogue(s, r, "westernDrugs")));
        s.route("/pharmacy/druginfo/pageMedicinalCropsDrugList", r -> s.withDoctor(r, d -> catalogue(s, r, "herbs")));
        // drafts, opening and re-submission (both kinds)
        s.route("/api/bizPrescribeBakEntity/savePrescribeBak", r -> s.withDoctor(r, d -> saveDraft(s, r, d)));
        s.route("/api/app/bizPrescribe/noAuthSign", r -> s.withDoctor(r, d -> open(s, r, d)));
        s.route("/api/app/bizPrescribe/editNotPassPrescribe", r -> s.withDoctor(r, d -> openAgain(s, r, d)));
        s.route("/api/bizPrescribeBakEntity/queryPrescribeBakAndNotPassList", r ->
                s.withDoctor(r, d -> draftList(s, r, d)));
        s.route("/api/bizPrescribeBakEntity/getPrescribeBakAndNotPassDetailById",
                r -> s.withDoctor(r, d -> draftDetail(s, r, d)));
        s.route("/api/bizPrescribeBakEntity/deletePrescribeBakAndNotPassById",
                r -> s.withDoctor(r, d -> deleteDraft(s, r, d)));
        // earlier herbal prescriptions to copy from
        s.route("/api/app/bizPrescribe/getPatientListByDoctorId", r -> s.withDoctor(r, d -> historyPatients(s, d)));
        s.route("/api/app/bizPrescribe/getPatientPrescribeListByPatientUserId", r ->
                s.withDoctor(r, d -> history(s, r, d)));
        s.route("/api/app/bizPrescribe/getPatientPrescribeListByPrescribeId", r -> s.withDoctor(r, d -> {
            JSONObject rx = own(s, r.p("prescripeId"), d);
            return rx == null || !"3".equals(rx.getString("tochannel"))
                    ? StubServer.fail(NO_PRESCRIPTION, "处方不存在") : StubServer.ok(historyRecord(s, rx));
        }));
        // recommending pharmacy goods and mall products in the chat
        s.route("/api/ormicro/market/pharmacies", r -> s.withDoctor(r, d -> marketPharmacies(s, r)));
        s.route("/api/ormicro/market/getRecommondDrugListByPharmacyId", r -> s.withDoctor(r, d -> marketGoods(s, r)));
        s.route("/api/ormicro/goods/recommendByGoodsIds", r -> s.withDoctor(r, d -> recommendGoods(s, r, d)));
        s.route("/api/mall/shangYIProductList", r -> s.withDoctor(r, d -> mallProducts(s, r)));
        s.route("/api/mall/sendGoodsRecommendation", r -> s.withDoctor(r, d -> recommendProducts(s, r, d)));
        // the older flow: drugs added to the consultation one by one, then a pharmacist and a signature
        s.route("/api/app/bizPrescribe/getPreDrugList", r -> s.withDoctor(r, d -> legacyDrugs(s, r.p("conId"), d)));
        s.route("/api/app/bizPrescribe/addDrug", r -> s.withDoctor(r, d -> legacyAdd(s, r, d)));
        s.route("/api/app/bizPrescribe/delDrug", r -> s.withDoctor(r, d -> {
            JSONObject row = s.find("legacyDrugs", "id", r.p("perDrugId"));
            if (row == null || !row.getString("doctorId").equals(d.getString("userId"))) {
                return StubServer.fail(BAD_DRUGS, "药品不存在");
            }
            s.table("legacyDrugs").remove(row);
            return StubServer.ok(null);
        }));
        s.route("/api/app/bizPrescribe/affirmOpenPrescription", r -> s.withDoctor(r, d -> legacyOpen(s, r, d)));
        s.route("/api/app/bizPrescribe/updatePrescription", r -> s.withDoctor(r, d -> legacyEdit(s, r, d)));
        s.route("/api/app/prescribe/selectIllness", r -> s.withDoctor(r, d -> illnesses(s, r)));
        s.route("/api/app/bizPrescribe/getPharmacistList", r -> s.withDoctor(r, d -> pharmacists(s, d)));
        s.route("/api/app/prescribe/choosePharmacist",
                r -> s.withDoctor(r, d -> legacySend(s, r.p("code"), r.p("pharmacistId"), d)));
        s.route("/api/app/bizPrescribe/getMobile", r -> s.withDoctor(r, d -> {
            JSONObject mobile = new JSONObject(true);
            mobile.put("data", d.getString("mobile"));
            return StubServer.ok(mobile);
        }));
        s.route("/api/app/bizPrescribe/sendCode", r -> s.withDoctor(r, d -> {
            JSONObject sms = new JSONObject(true);
            sms.put("phone", d.getString("mobile"));
            sms.put("type", "sign");
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.table("smsCodes").removeIf(o -> d.getString("mobile").equals(((JSONObject) o).getString("phone")));
            s.table("smsCodes").add(sms);
            return StubServer.ok(null);
        }));
        s.route("/api/app/bizPrescribe/confirmSign", r -> s.withDoctor(r, d ->
                AccountApi.checkSms(s, d.getString("mobile"), r.p("code"))
                        ? legacySend(s, r.p("conId"), r.p("pharmacistId"), d)
                        : StubServer.fail(AccountApi.WRONG_CODE, "验证码错误")));
        // lists, detail and review
        s.route("/api/app/bizPrescribe/getRecipeList", r -> s.withDoctor(r, d -> doctorList(s, r, d)));
        s.route("/api/app/bizPrescribe/getRecipeListByDrugTeacherId", r ->
                s.withDoctor(r, d -> pharmacistList(s, r, d)));
        s.route("/api/app/bizPrescribe/getPrescripeDetialById", r ->
                s.withDoctor(r, d -> detail(s, r.p("prescripeId"), d)));
        s.route("/api/app/bizPrescribe/reviewPrescribe", r -> s.withDoctor(r, d -> review(s, r, d)));
        try {
            for (Object o : s.table("prescriptions")) {
                picture(s, (JSONObject) o);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- dictionaries ----

    /** The codes a pharmacy maps a value set to (frequency, usage, dosing time, units, decoction). */
    private static String mappings(StubServer s, StubServer.Req r) {
        String tenantCode = r.p("tenantCode");
        if (s.find("pharmacies", "tenantCode", tenantCode) == null) {
            return StubServer.fail(NO_PHARMACY, "药房不存在");
        }
        JSONArray items = new JSONArray();
        for (Object o : s.table("rxMappings")) {
            JSONObject row = (JSONObject) o;
            String only = row.getString("tenantCode");
            if (row.getString("setCode").equals(r.p("setCode")) && (only == null || only.equals(tenantCode))) {
                JSONObject item = new JSONObject(true);
                item.put("code", row.getString("code"));
                item.put("name", row.getString("name"));
                items.add(item);
            }
        }
        return StubServer.ok(items);
    }

    // ---- pharmacies and drugs ----

    /**
     * The pharmacies serving the doctor's hospital of the asked types; for herbs also those selling the dosage
     * form (drugState) and, for substituteTisane 1 / 2, those that do / don't decoct for the patient (3: all).
     */
    private static String pharmacies(StubServer s, StubServer.Req r) {
        JSONArray types = r.json.getJSONArray("pharmacyTypeList");
        String hospitalId = r.p("doctorHospitalId");
        String drugState = r.p("drugState");
        String tisane = r.p("substituteTisane");
        JSONArray out = new JSONArray();
        for (Object o : s.table("pharmacies")) {
            JSONObject p = (JSONObject) o;
            if (!p.getJSONArray("hospitalIds").contains(hospitalId)
                    || (types != null && !types.contains(p.getString("pharmacyType")))
                    || (drugState != null && !p.getJSONArray("drugStates").contains(drugState))
                    || (("1".equals(tisane) || "2".equals(tisane))
                    && !tisane.equals(p.getString("substituteTisane")))) {
                continue;
            }
            out.add(pharmacyOut(p));
        }
        return StubServer.ok(out);
    }

    private static JSONObject pharmacyOut(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"systenId", "tenantId", "tenantCode", "pharmacyName", "expressDrugIntroduce",
                "substituteTisane", "isChildDrug"}) {
            o.put(key, p.get(key));
        }
        return o;
    }

    /** A page of a pharmacy's catalogue (the pharmacy in the request headers), searched by name. */
    private static String catalogue(StubServer s, StubServer.Req r, String table) {
        String tenantCode = r.header("X-sub-domain-header");
        if (tenantCode == null || s.find("pharmacies", "tenantCode", tenantCode) == null) {
            return StubServer.fail(NO_PHARMACY, "药房不存在");
        }
        String content = r.p("content", "").trim();
        String form = r.p("dosageForm");
        JSONArray all = new JSONArray();
        for (Object o : s.table(table)) {
            JSONObject drug = (JSONObject) o;
            if (drug.getString("tenantCode").equals(tenantCode) && drug.getString("productName").contains(content)
                    && (form == null || form.isEmpty() || form.equals(drug.getString("dosageForm")))) {
                all.add(drug.clone());
            }
        }
        JSONObject page = StubServer.page(all, parseInt(r.p("page"), 1), parseInt(r.p("size"), 20));
        page.put("pages", (all.size() + page.getIntValue("size") - 1) / page.getIntValue("size"));
        return StubServer.ok(page);
    }

    private static JSONObject catalogueDrug(StubServer s, String tenantCode, String drugId) {
        for (String table : new String[]{"westernDrugs", "herbs"}) {
            for (Object o : s.table(table)) {
                JSONObject drug = (JSONObject) o;
                if (drug.getString("drugId").equals(drugId) && drug.getString("tenantCode").equals(tenantCode)) {
                    return drug;
                }
            }
        }
        return null;
    }

    // ---- drafts, opening, re-submission ----

    /** The consultation a prescription is written for (the inquiry area's table). */
    static JSONObject arrange(StubServer s, String arrangeId) {
        return s.find("consultations", "id", arrangeId);
    }

    /** The consultation's patient (account's "patients"). */
    private static JSONObject patientOf(StubServer s, JSONObject arrange) {
        return arrange == null ? null : s.find("patients", "userId", arrange.getString("userId"));
    }

    /** Tells the consultation how its latest prescription stands (its detail shows it in the chat). */
    private static void mark(StubServer s, JSONObject rx) {
        JSONObject arrange = arrange(s, rx.getString("arrangeId"));
        if (arrange != null) {
            arrange.put("isPrescribe", "1");
            arrange.put("prescribeStatus", rx.getString("recipeStatus"));
            arrange.put("toChannel", rx.getString("tochannel"));
        }
    }

    /** The fields of a prescription the app sends (Western: ImPrescribeOpenModel, Chinese: NoAuthSignRequestBean). */
    private static final String[] FIELDS = {"arrangeId", "tenantId", "tenantCode", "pharmacyName", "tochannel",
            "illnessList", "drugList", "childrenDrug", "drugPrice", "dosageForm", "dosageFormName", "usages",
            "usagesName", "boilMedicineType", "boilMedicineTypeName", "dosage", "dosageType", "drugNumber",
            "dosageSecondNumber", "dosageThirdNumber", "days", "drugInstruction", "remind"};

    /** The prescription a request sends (numbers kept as text, as the app reads them back). */
    private static JSONObject readPrescription(StubServer.Req r) {
        JSONObject p = new JSONObject(true);
        for (String key : FIELDS) {
            Object v = r.json.get(key);
            if (v != null) {
                p.put(key, v instanceof Number || v instanceof Boolean ? String.valueOf(v) : v);
            }
        }
        if (p.getJSONArray("illnessList") == null) {
            p.put("illnessList", new JSONArray());
        }
        if (p.getJSONArray("drugList") == null) {
            p.put("drugList", new JSONArray());
        }
        p.put("childrenDrug", p.getString("childrenDrug") == null ? "0" : p.getString("childrenDrug"));
        return p;
    }

    /** Null when the prescription can be written, else the refusal. */
    private static String check(StubServer s, JSONObject p, JSONObject doctor, boolean complete) {
        JSONObject arrange = arrange(s, p.getString("arrangeId"));
        if (arrange == null || !doctor.getString("userId").equals(arrange.getString("doctorId"))) {
            return StubServer.fail(NO_ARRANGE, "问诊信息异常");
        }
        if (!"1".equals(arrange.getString("isSummary"))) {
            return StubServer.fail(NO_ARRANGE, "您还未发布问诊小结,发布问诊小结后才能开药");
        }
        JSONObject pharmacy = s.find("pharmacies", "tenantId", p.getString("tenantId"));
        if (pharmacy == null || !pharmacy.getString("tenantCode").equals(p.getString("tenantCode"))) {
            return StubServer.fail(NO_PHARMACY, "请选择药房");
        }
        JSONArray drugs = p.getJSONArray("drugList");
        if (drugs.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请开药");
        }
        int doses = "3".equals(p.getString("tochannel")) ? parseInt(p.getString("drugNumber"), 1) : 1;
        for (Object o : drugs) {
            JSONObject d = (JSONObject) o;
            JSONObject drug = catalogueDrug(s, pharmacy.getString("tenantCode"), d.getString("drugId"));
            if (drug == null) {
                return StubServer.fail(BAD_DRUGS, "药品不存在：" + d.getString("productName"));
            }
            int count = parseInt(d.getString("count"), 0);
            if (count <= 0) {
                return StubServer.fail(BAD_DRUGS, drug.getString("productName") + "数量不能为0");
            }
            if (complete && count * doses > drug.getIntValue("stock")) {
                return StubServer.fail(BAD_DRUGS, drug.getString("productName") + "库存不足");
            }
        }
        return null;
    }

    private static String saveDraft(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject p = readPrescription(r);
        if (p.getString("tochannel") == null) {
            p.put("tochannel", "4");
        }
        String refused = check(s, p, doctor, false);
        if (refused != null) {
            return refused;
        }
        String prescribeId = r.p("prescribeId");
        if (prescribeId != null && !prescribeId.isEmpty()) {
            JSONObject rejected = own(s, prescribeId, doctor);
            if (rejected == null || !STATUS_NOT_PASSED.equals(rejected.getString("recipeStatus"))) {
                return StubServer.fail(WRONG_STATE, "该处方不可再次编辑");
            }
            p.put("prescribeId", prescribeId);
        }
        JSONObject draft = s.find("prescriptionDrafts", "id", r.p("bakId"));
        if (draft == null || !doctor.getString("userId").equals(draft.getString("doctorId"))) {
            draft = new JSONObject(true);
            draft.put("id", s.nextId("prescriptionDrafts"));
            draft.put("doctorId", doctor.getString("userId"));
            s.table("prescriptionDrafts").add(draft);
        }
        draft.putAll(p);
        draft.put("updateTime", StubServer.now());
        return StubServer.ok(draft.getString("id"));
    }

    private static String open(StubServer s, StubServer.Req r, JSONObject doctor) throws Exception {
        JSONObject p = readPrescription(r);
        String refused = check(s, p, doctor, true);
        if (refused != null) {
            return refused;
        }
        JSONObject arrange = arrange(s, p.getString("arrangeId"));
        JSONObject rx = new JSONObject(true);
        rx.put("id", s.nextId("prescriptions"));
        rx.put("doctorId", doctor.getString("userId"));
        rx.put("doctorName", doctor.getString("realName"));
        rx.put("hospitalId", doctor.getString("hospitalId"));
        rx.put("hospitalName", doctor.getString("hospitalName"));
        rx.put("departName", doctor.getString("departName"));
        JSONObject patient = patientOf(s, arrange);
        rx.put("patientUserId", patient.getString("userId"));
        rx.put("patientName", patient.getString("patientName"));
        rx.put("patientSex", patient.getString("sex"));
        rx.put("patientAge", patient.getString("age"));
        rx.put("userImg", patient.getString("userImg") == null ? "" : patient.getString("userImg"));
        rx.put("createTime", StubServer.now());
        fill(s, rx, p);
        s.table("prescriptions").add(rx);
        chatCard(s, rx, 1, "处方已开具，等待药师审核");
        String bakId = r.p("bakId");
        s.table("prescriptionDrafts").removeIf(o -> ((JSONObject) o).getString("id").equals(bakId)
                && ((JSONObject) o).getString("doctorId").equals(doctor.getString("userId")));
        return StubServer.reply(0, "ok", rx.getString("id"));
    }

    /** A rejected prescription sent again with its changes: back in review. */
    private static String openAgain(StubServer s, StubServer.Req r, JSONObject doctor) throws Exception {
        JSONObject rx = own(s, r.p("prescribeId"), doctor);
        if (rx == null) {
            return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
        }
        if (!STATUS_NOT_PASSED.equals(rx.getString("recipeStatus"))) {
            return StubServer.fail(WRONG_STATE, "该处方不可再次提交");
        }
        JSONObject p = readPrescription(r);
        p.put("arrangeId", rx.getString("arrangeId"));
        String refused = check(s, p, doctor, true);
        if (refused != null) {
            return refused;
        }
        fill(s, rx, p);
        rx.put("updateTime", StubServer.now());
        rx.remove("noGoCause");
        rx.remove("auditorId");
        s.table("prescriptionDrafts").removeIf(o ->
                rx.getString("id").equals(((JSONObject) o).getString("prescribeId")));
        chatCard(s, rx, 1, "处方已重新提交，等待药师审核");
        return StubServer.reply(0, "ok", rx.getString("id"));
    }

    /** Copies the written prescription into the record, prices it from the catalogue and puts it in review. */
    private static void fill(StubServer s, JSONObject rx, JSONObject p) throws Exception {
        rx.putAll(p);
        if (rx.getString("tochannel") == null) {
            rx.put("tochannel", p.getString("dosageForm") != null ? "3" : "4");
        }
        BigDecimal total = BigDecimal.ZERO;
        JSONArray drugs = new JSONArray();
        for (Object o : p.getJSONArray("drugList")) {
            JSONObject d = (JSONObject) ((JSONObject) o).clone();
            JSONObject drug = catalogueDrug(s, rx.getString("tenantCode"), d.getString("drugId"));
            for (String key : new String[]{"productName", "price", "priceUnit", "manufacturerName", "specification",
                    "packingUnitName", "doseUnit", "doseUnitName"}) {
                if (drug.get(key) != null) {
                    d.put(key, drug.get(key));
                }
            }
            total = total.add(new BigDecimal(drug.getString("price")).multiply(new BigDecimal(d.getString("count"))));
            drugs.add(d);
        }
        rx.put("drugList", drugs);
        if ("3".equals(rx.getString("tochannel"))) {
            total = total.multiply(new BigDecimal(parseInt(rx.getString("drugNumber"), 1)));
        }
        rx.put("drugPrice", total.setScale(2, RoundingMode.UP).toPlainString());
        rx.put("recipeStatus", STATUS_REVIEW);
        picture(s, rx);
        mark(s, rx);
    }

    private static JSONObject own(StubServer s, String prescribeId, JSONObject doctor) {
        JSONObject rx = s.find("prescriptions", "id", prescribeId);
        return rx != null && doctor.getString("userId").equals(rx.getString("doctorId")) ? rx : null;
    }

    /** The doctor's drafts and not-passed prescriptions of a consultation, as BeanCf cards. */
    private static String draftList(StubServer s, StubServer.Req r, JSONObject doctor) {
        String arrangeId = r.p("arrangeId");
        JSONArray out = new JSONArray();
        for (Object o : s.table("prescriptionDrafts")) {
            JSONObject draft = (JSONObject) o;
            if (draft.getString("doctorId").equals(doctor.getString("userId"))
                    && draft.getString("arrangeId").equals(arrangeId)) {
                JSONObject card = card(s, draft, doctor);
                card.put("bakId", draft.getString("id"));
                card.put("prescribeId", draft.getString("prescribeId"));
                out.add(card);
            }
        }
        for (Object o : s.table("prescriptions")) {
            JSONObject rx = (JSONObject) o;
            if (rx.getString("doctorId").equals(doctor.getString("userId"))
                    && rx.getString("arrangeId").equals(arrangeId)
                    && STATUS_NOT_PASSED.equals(rx.getString("recipeStatus"))
                    && s.find("prescriptionDrafts", "prescribeId", rx.getString("id")) == null) {
                out.add(card(s, rx, doctor));
            }
        }
        return StubServer.ok(out);
    }

    /** A saved draft (bakId) or a not-passed prescription (prescribeId) as the app's SavePrescribeDetailBean. */
    private static String draftDetail(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject source;
        JSONObject out = new JSONObject(true);
        String bakId = r.p("bakId");
        if (bakId != null && !bakId.isEmpty()) {
            source = s.find("prescriptionDrafts", "id", bakId);
            if (source == null || !source.getString("doctorId").equals(doctor.getString("userId"))) {
                return StubServer.fail(NO_DRAFT, "暂存处方不存在");
            }
            out.put("bakId", bakId);
            out.put("prescribeId", source.getString("prescribeId"));
        } else {
            source = own(s, r.p("prescribeId"), doctor);
            if (source == null || !STATUS_NOT_PASSED.equals(source.getString("recipeStatus"))) {
                return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
            }
            out.put("prescribeId", source.getString("id"));
        }
        for (String key : FIELDS) {
            if (source.get(key) != null) {
                out.put(key, source.get(key));
            }
        }
        JSONArray drugs = new JSONArray();
        for (Object o : source.getJSONArray("drugList")) {
            JSONObject d = (JSONObject) ((JSONObject) o).clone();
            JSONObject drug = catalogueDrug(s, source.getString("tenantCode"), d.getString("drugId"));
            if (drug != null) {
                for (String key : drug.keySet()) {
                    if (!d.containsKey(key)) {
                        d.put(key, drug.get(key));
                    }
                }
            }
            drugs.add(d);
        }
        out.put("drugList", drugs);
        return StubServer.ok(out);
    }

    /** Deletes a draft, or voids a not-passed prescription the doctor won't send again. */
    private static String deleteDraft(StubServer s, StubServer.Req r, JSONObject doctor) {
        String bakId = r.p("bakId");
        if (bakId != null && !bakId.isEmpty()) {
            JSONObject draft = s.find("prescriptionDrafts", "id", bakId);
            if (draft == null || !draft.getString("doctorId").equals(doctor.getString("userId"))) {
                return StubServer.fail(NO_DRAFT, "暂存处方不存在");
            }
            s.table("prescriptionDrafts").remove(draft);
            return StubServer.ok(null);
        }
        JSONObject rx = own(s, r.p("prescribeId"), doctor);
        if (rx == null || !STATUS_NOT_PASSED.equals(rx.getString("recipeStatus"))) {
            return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
        }
        rx.put("recipeStatus", STATUS_VOID);
        return StubServer.ok(null);
    }

    // ---- earlier herbal prescriptions ----

    /** The doctor's herbal prescriptions that can be copied (not voided), newest first. */
    private static JSONArray herbal(StubServer s, JSONObject doctor) {
        JSONArray out = new JSONArray();
        JSONArray rows = s.table("prescriptions");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject rx = rows.getJSONObject(i);
            if (rx.getString("doctorId").equals(doctor.getString("userId")) && "3".equals(rx.getString("tochannel"))
                    && !STATUS_VOID.equals(rx.getString("recipeStatus"))) {
                out.add(rx);
            }
        }
        return out;
    }

    /** The patients of the doctor's herbal prescriptions (the history filter). */
    private static String historyPatients(StubServer s, JSONObject doctor) {
        JSONArray out = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (Object o : herbal(s, doctor)) {
            JSONObject rx = (JSONObject) o;
            if (seen.add(rx.getString("patientUserId"))) {
                JSONObject p = new JSONObject(true);
                p.put("patientUserId", rx.getString("patientUserId"));
                p.put("patientName", rx.getString("patientName"));
                out.add(p);
            }
        }
        return StubServer.ok(out);
    }

    /** A page of the doctor's herbal prescriptions, by dosage form and patient ("" = all). */
    private static String history(StubServer s, StubServer.Req r, JSONObject doctor) {
        String form = r.p("dosageForm", "");
        String patient = r.p("patientUserId", "");
        JSONArray all = new JSONArray();
        for (Object o : herbal(s, doctor)) {
            JSONObject rx = (JSONObject) o;
            if ((form.isEmpty() || form.equals(rx.getString("dosageForm")))
                    && (patient.isEmpty() || patient.equals(rx.getString("patientUserId")))) {
                all.add(historyRecord(s, rx));
            }
        }
        JSONObject page = StubServer.page(all, r.i("offset", 1), r.i("pagesize", 10));
        page.put("total", String.valueOf(all.size()));
        return StubServer.ok(page);
    }

    /** A herbal prescription as the history reads it, its herbs priced as the pharmacy sells them today. */
    private static JSONObject historyRecord(StubServer s, JSONObject rx) {
        JSONObject o = new JSONObject(true);
        o.put("prescribeId", rx.getString("id"));
        o.put("patientUserId", rx.getString("patientUserId"));
        o.put("patientName", rx.getString("patientName"));
        o.put("createTime", rx.getString("createTime"));
        o.put("tenantId", rx.getString("tenantId"));
        o.put("tenantCode", rx.getString("tenantCode"));
        o.put("dosageForm", rx.getString("dosageForm"));
        o.put("dosageFormName", rx.getString("dosageFormName"));
        JSONArray drugs = new JSONArray();
        for (Object d : rx.getJSONArray("drugList")) {
            JSONObject drug = (JSONObject) d;
            JSONObject herb = catalogueDrug(s, rx.getString("tenantCode"), drug.getString("drugId"));
            JSONObject h = new JSONObject(true);
            h.put("drugId", drug.getString("drugId"));
            h.put("drugname", drug.getString("productName"));
            h.put("count", drug.getString("count"));
            h.put("unit", drug.getString("doseUnit"));
            h.put("doseUnitName", drug.getString("doseUnitName"));
            h.put("price", herb == null ? null : herb.getString("price"));
            h.put("decoction", drug.getString("decoctionCode"));
            h.put("decoctionName", drug.getString("decoctionName"));
            drugs.add(h);
        }
        o.put("drugList", drugs);
        return o;
    }

    // ---- the older flow ----

    /** The drugs added so far to the consultation's prescription (BeanDrugPreview). */
    private static String legacyDrugs(StubServer s, String conId, JSONObject doctor) {
        JSONArray drugs = new JSONArray();
        for (Object o : s.table("legacyDrugs")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("conId").equals(conId) && row.getString("doctorId").equals(doctor.getString("userId"))) {
                drugs.add(row);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("prescribeDrugs", drugs);
        return StubServer.ok(out);
    }

    /** Adds a drug to the consultation's prescription, or sets its count (0 takes it out). */
    private static String legacyAdd(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject c = arrange(s, r.p("conId"));
        if (c == null || !doctor.getString("userId").equals(c.getString("doctorId"))) {
            return StubServer.fail(NO_ARRANGE, "问诊信息异常");
        }
        JSONObject drug = s.find("westernDrugs", "drugId", r.p("drugId"));
        if (drug == null) {
            return StubServer.fail(BAD_DRUGS, "药品不存在");
        }
        JSONObject row = null;
        for (Object o : s.table("legacyDrugs")) {
            JSONObject x = (JSONObject) o;
            if (x.getString("conId").equals(c.getString("id"))
                    && x.getString("drugid").equals(drug.getString("drugId"))) {
                row = x;
            }
        }
        int count = parseInt(r.p("count"), 0);
        if (count <= 0) {
            s.table("legacyDrugs").remove(row);
            return StubServer.ok(null);
        }
        if (count > drug.getIntValue("stock")) {
            return StubServer.fail(BAD_DRUGS, drug.getString("productName") + "库存不足");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", String.valueOf(s.nextId("legacyDrugs")));
            row.put("conId", c.getString("id"));
            row.put("doctorId", doctor.getString("userId"));
            row.put("drugid", drug.getString("drugId"));
            row.put("drugId", drug.getString("drugId"));
            row.put("drugname", drug.getString("productName"));
            row.put("drugGMname", drug.getString("productName"));
            row.put("productName", drug.getString("productName"));
            row.put("specification", drug.getString("specification"));
            row.put("manufacturer", drug.getString("manufacturerName"));
            row.put("price", drug.getString("price"));
            row.put("tenantCode", drug.getString("tenantCode"));
            s.table("legacyDrugs").add(row);
        }
        row.put("count", String.valueOf(count));
        for (String key : new String[]{"unit", "days", "usage", "frequency", "dose", "dosage", "remark"}) {
            row.put(key, r.p(key));
        }
        return StubServer.ok(row.getString("id"));
    }

    /** The diagnoses a legacy prescription names (ids and names joined by commas). */
    private static JSONArray legacyIllness(StubServer s, String ids, String names) {
        JSONArray out = new JSONArray();
        String[] idList = ids == null ? new String[0] : ids.split(",");
        String[] nameList = names == null ? new String[0] : names.split(",");
        for (int i = 0; i < idList.length; i++) {
            if (idList[i].trim().isEmpty()) {
                continue;
            }
            JSONObject jb = new JSONObject(true);
            jb.put("id", idList[i].trim());
            jb.put("name", i < nameList.length ? nameList[i].trim() : "");
            out.add(jb);
        }
        return out;
    }

    /** Turns the consultation's added drugs into a prescription waiting for a pharmacist (status 1). */
    private static String legacyOpen(StubServer s, StubServer.Req r, JSONObject doctor) throws Exception {
        JSONObject c = arrange(s, r.p("conId"));
        if (c == null || !doctor.getString("userId").equals(c.getString("doctorId"))) {
            return StubServer.fail(NO_ARRANGE, "问诊信息异常");
        }
        JSONArray illness = legacyIllness(s, r.p("diagnoseId"), r.p("diagnose"));
        if (illness.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请选择诊断");
        }
        JSONArray drugs = new JSONArray();
        s.table("legacyDrugs").removeIf(o -> {
            JSONObject x = (JSONObject) o;
            if (x.getString("conId").equals(c.getString("id"))
                    && x.getString("doctorId").equals(doctor.getString("userId"))) {
                drugs.add(x);
                return true;
            }
            return false;
        });
        if (drugs.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请开药");
        }
        JSONObject patient = patientOf(s, c);
        JSONObject rx = new JSONObject(true);
        rx.put("id", s.nextId("prescriptions"));
        rx.put("doctorId", doctor.getString("userId"));
        rx.put("doctorName", doctor.getString("realName"));
        rx.put("hospitalId", doctor.getString("hospitalId"));
        rx.put("hospitalName", doctor.getString("hospitalName"));
        rx.put("departName", doctor.getString("departName"));
        rx.put("patientUserId", patient.getString("userId"));
        rx.put("patientName", patient.getString("patientName"));
        rx.put("patientSex", patient.getString("sex"));
        rx.put("patientAge", patient.getString("age"));
        rx.put("userImg", "");
        rx.put("createTime", StubServer.now());
        rx.put("arrangeId", c.getString("id"));
        rx.put("tochannel", "1");
        rx.put("illnessList", illness);
        rx.put("childrenDrug", "0");
        JSONArray list = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : drugs) {
            JSONObject x = (JSONObject) o;
            JSONObject d = new JSONObject(true);
            d.put("drugId", x.getString("drugid"));
            d.put("productName", x.getString("drugname"));
            d.put("count", x.getString("count"));
            d.put("price", x.getString("price"));
            d.put("specification", x.getString("specification"));
            d.put("manufacturerName", x.getString("manufacturer"));
            d.put("dose", x.getString("dose"));
            d.put("frequencyName", x.getString("frequency"));
            d.put("drugDeliveryRouteName", x.getString("usage"));
            d.put("days", x.getString("days"));
            d.put("remark", x.getString("remark"));
            total = total.add(new BigDecimal(x.getString("price")).multiply(new BigDecimal(x.getString("count"))));
            list.add(d);
        }
        rx.put("drugList", list);
        rx.put("drugPrice", total.setScale(2, RoundingMode.UP).toPlainString());
        rx.put("recipeStatus", "1");
        s.table("prescriptions").add(rx);
        picture(s, rx);
        return StubServer.ok(rx.getString("id"));
    }

    /** Changes the diagnosis of the doctor's prescription that no pharmacist has passed yet. */
    private static String legacyEdit(StubServer s, StubServer.Req r, JSONObject doctor) throws Exception {
        JSONObject rx = own(s, r.p("prescribeId"), doctor);
        if (rx == null) {
            return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
        }
        if (!"1".equals(rx.getString("recipeStatus")) && !STATUS_NOT_PASSED.equals(rx.getString("recipeStatus"))) {
            return StubServer.fail(WRONG_STATE, "该处方不可修改");
        }
        JSONArray illness = legacyIllness(s, r.p("diagnoseId"), r.p("diagnose"));
        if (illness.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请选择诊断");
        }
        rx.put("illnessList", illness);
        rx.put("updateTime", StubServer.now());
        picture(s, rx);
        return StubServer.ok(rx.getString("id"));
    }

    /** The diagnoses of every type of the diagnosis dictionary whose name holds the text searched for. */
    private static String illnesses(StubServer s, StubServer.Req r) {
        String name = r.p("name", "").trim();
        JSONArray all = new JSONArray();
        for (Object t : s.table("dic:YBS_DIAGNOSE")) {
            for (Object o : s.table("dic:" + ((JSONObject) t).getString("code"))) {
                JSONObject row = (JSONObject) o;
                if (row.getString("name").contains(name)) {
                    JSONObject jb = new JSONObject(true);
                    jb.put("id", row.getString("id"));
                    jb.put("code", row.getString("code"));
                    jb.put("name", row.getString("name"));
                    all.add(jb);
                }
            }
        }
        return StubServer.ok(StubServer.slice(all, r.i("page", 1), r.i("size", 50)));
    }

    /** The pharmacists a prescription can be sent to: of the doctor's hospital, then of the others. */
    private static String pharmacists(StubServer s, JSONObject doctor) {
        JSONArray common = new JSONArray();
        JSONArray out = new JSONArray();
        for (Object o : s.table("pharmacists")) {
            JSONObject p = (JSONObject) o;
            (p.getString("hospitalId").equals(doctor.getString("hospitalId")) ? common : out).add(p);
        }
        JSONObject ys = new JSONObject(true);
        ys.put("commonPharmacist", common);
        ys.put("outPharmacists", out);
        return StubServer.ok(ys);
    }

    /** Sends the consultation's prescription waiting for a pharmacist to the chosen one: it is in review. */
    private static String legacySend(StubServer s, String conId, String pharmacistId, JSONObject doctor)
            throws Exception {
        JSONObject pharmacist = s.find("pharmacists", "pharmacistId", pharmacistId);
        if (pharmacist == null) {
            return StubServer.fail(NOT_REVIEWER, "请选择药师");
        }
        JSONObject rx = null;
        for (Object o : s.table("prescriptions")) {
            JSONObject x = (JSONObject) o;
            if (x.getString("doctorId").equals(doctor.getString("userId")) && x.getString("arrangeId").equals(conId)
                    && "1".equals(x.getString("recipeStatus"))) {
                rx = x;
            }
        }
        if (rx == null) {
            return StubServer.fail(NO_PRESCRIPTION, "暂无待审核的处方");
        }
        rx.put("pharmacistId", pharmacistId);
        rx.put("recipeStatus", STATUS_REVIEW);
        picture(s, rx);
        mark(s, rx);
        chatCard(s, rx, 1, "处方已开具，等待药师审核");
        return StubServer.ok(rx.getString("id"));
    }

    // ---- recommendations in the chat ----

    /** The pharmacies with a shop serving the hospital; the hospital's own default one first flagged. */
    private static String marketPharmacies(StubServer s, StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("pharmacies")) {
            JSONObject p = (JSONObject) o;
            if (p.getJSONArray("hospitalIds").contains(r.p("hospitalId")) && hasGoods(s, p.getString("tenantId"))) {
                JSONObject shop = new JSONObject(true);
                shop.put("pharmacyId", p.getString("tenantId"));
                shop.put("tenantCode", p.getString("tenantCode"));
                shop.put("name", p.getString("pharmacyName"));
                shop.put("isDefault", String.valueOf(out.isEmpty()));
                out.add(shop);
            }
        }
        return StubServer.ok(out);
    }

    private static boolean hasGoods(StubServer s, String pharmacyId) {
        return s.find("marketGoods", "pharmacyId", pharmacyId) != null;
    }

    /** A pharmacy's recommendable goods; each part's stock is the stock of the drug it is made of. */
    private static String marketGoods(StubServer s, StubServer.Req r) {
        JSONObject pharmacy = s.find("pharmacies", "tenantId", r.p("pharmacyId"));
        if (pharmacy == null) {
            return StubServer.fail(NO_PHARMACY, "药房不存在");
        }
        JSONArray out = new JSONArray();
        for (Object o : s.table("marketGoods")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("pharmacyId").equals(pharmacy.getString("tenantId"))) {
                out.add(goodsOut(s, pharmacy, g));
            }
        }
        return StubServer.ok(out);
    }

    private static JSONObject goodsOut(StubServer s, JSONObject pharmacy, JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getString("id"));
        o.put("goodsName", g.getString("goodsName"));
        o.put("pic", g.getString("pic"));
        o.put("price", g.getString("price"));
        JSONArray parts = new JSONArray();
        for (Object id : g.getJSONArray("drugIds")) {
            JSONObject drug = catalogueDrug(s, pharmacy.getString("tenantCode"), (String) id);
            JSONObject part = new JSONObject(true);
            part.put("drugId", id);
            part.put("stock", drug == null ? "0" : drug.getString("stock"));
            parts.add(part);
        }
        o.put("composeDrugs", parts);
        return o;
    }

    /** Recommends the pharmacy's goods to the consultation's patient: a goods card (type 24) in its chat. */
    private static String recommendGoods(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject c = arrange(s, r.p("arrangeId"));
        if (c == null || !doctor.getString("userId").equals(c.getString("doctorId"))) {
            return StubServer.fail(NO_ARRANGE, "暂未找到问诊信息");
        }
        JSONObject pharmacy = s.find("pharmacies", "tenantCode", r.p("pharmacyTenantCode"));
        JSONArray goods = r.json.getJSONArray("goodsList");
        if (pharmacy == null || goods == null || goods.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请选择药品");
        }
        JSONArray list = new JSONArray();
        for (Object o : goods) {
            JSONObject g = s.find("marketGoods", "id", ((JSONObject) o).getString("goodsId"));
            if (g == null || !g.getString("pharmacyId").equals(pharmacy.getString("tenantId"))) {
                return StubServer.fail(BAD_DRUGS, "商品不存在：" + ((JSONObject) o).getString("goodsName"));
            }
            JSONObject item = new JSONObject(true);
            item.put("goodsId", g.getString("id"));
            item.put("goodsName", g.getString("goodsName"));
            item.put("goodsImg", g.getString("pic"));
            item.put("goodsPrice", g.getString("price"));
            list.add(item);
        }
        JSONObject content = new JSONObject(true);
        content.put("titleMsg", doctor.getString("realName") + "医生为您推荐了" + list.size() + "件商品");
        content.put("goodsList", list);
        JSONObject body = new JSONObject(true);
        body.put("content", content.toJSONString());
        JSONObject message = InquiryApi.chat(s, c, doctor.getString("userId"), 2, 24, 0, body);
        JSONObject rec = new JSONObject(true);
        rec.put("id", s.nextId("goodsRecommendations"));
        rec.put("arrangeId", c.getString("id"));
        rec.put("doctorId", doctor.getString("userId"));
        rec.put("tenantCode", pharmacy.getString("tenantCode"));
        rec.put("goodsList", list);
        rec.put("messageId", message.getJSONObject("head").getString("messageId"));
        s.table("goodsRecommendations").add(rec);
        return StubServer.ok(null);
    }

    /** A page of the mall's products whose name holds the text searched for. */
    private static String mallProducts(StubServer s, StubServer.Req r) {
        String name = r.p("name", "").trim();
        JSONArray all = new JSONArray();
        for (Object o : s.table("mallProducts")) {
            if (((JSONObject) o).getString("name").contains(name)) {
                all.add(((JSONObject) o).clone());
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("resultList", StubServer.slice(all, r.i("currentPage", 1), r.i("pageSize", 10)));
        out.put("total", all.size());
        return StubServer.ok(out);
    }

    /** Recommends mall products in the chat of a session of the doctor's consultation (a type 12 card). */
    private static String recommendProducts(StubServer s, StubServer.Req r, JSONObject doctor) {
        JSONObject c = s.find("consultations", "sessionId", r.p("sessionId"));
        if (c == null || !doctor.getString("userId").equals(c.getString("doctorId"))) {
            return StubServer.fail(NO_ARRANGE, "暂未找到问诊信息");
        }
        JSONArray goods = r.json.getJSONArray("goods");
        if (goods == null || goods.isEmpty()) {
            return StubServer.fail(BAD_DRUGS, "请选择药品");
        }
        for (Object o : goods) {
            if (s.find("mallProducts", "name", ((JSONObject) o).getString("title")) == null) {
                return StubServer.fail(BAD_DRUGS, "商品不存在：" + ((JSONObject) o).getString("title"));
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("title", r.p("title"));
        body.put("jumpContent", r.p("jumpContent"));
        body.put("goods", goods);
        InquiryApi.chat(s, c, doctor.getString("userId"), 2, 12, 0, body);
        return StubServer.ok(null);
    }

    /**
     * The prescription card (type 8) in its consultation's chat; preStatus 1 in review, 2 passed, 3 not passed.
     * Its button opens the doctor's prescriptions.
     */
    private static void chatCard(StubServer s, JSONObject rx, int preStatus, String title) {
        JSONObject c = arrange(s, rx.getString("arrangeId"));
        if (c == null) {
            return;
        }
        StringBuilder drugs = new StringBuilder();
        for (Object o : rx.getJSONArray("drugList")) {
            JSONObject d = (JSONObject) o;
            if (drugs.length() > 0) {
                drugs.append("、");
            }
            drugs.append(d.getString("productName")).append(" x").append(d.getString("count"));
        }
        JSONObject body = new JSONObject(true);
        body.put("title", title);
        body.put("time", System.currentTimeMillis());
        body.put("name", rx.getString("patientName"));
        body.put("sex", rx.getString("patientSex"));
        body.put("age", rx.getString("patientAge"));
        body.put("diagnose", diagnosisText(rx));
        body.put("content", drugs.toString());
        body.put("preStatus", preStatus);
        body.put("buttonContent", "查看处方");
        InquiryApi.chat(s, c, "system", 3, 8, 0, body);
    }

    // ---- lists, detail, review ----

    /** type 1: the doctor's own prescriptions; type 2: those of the other doctors of the doctor's hospital. */
    private static String doctorList(StubServer s, StubServer.Req r, JSONObject doctor) {
        boolean own = r.i("type", 1) == 1;
        JSONArray all = new JSONArray();
        JSONArray rows = s.table("prescriptions");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject rx = rows.getJSONObject(i);
            boolean mine = rx.getString("doctorId").equals(doctor.getString("userId"));
            if (own ? mine : !mine && rx.getString("hospitalId").equals(doctor.getString("hospitalId"))) {
                all.add(card(s, rx, doctor));
            }
        }
        return StubServer.ok(StubServer.page(all, r.i("page", 1), r.i("size", 10)));
    }

    /** type 1: prescriptions of the pharmacist's hospital in review; type 2: those the pharmacist reviewed. */
    private static String pharmacistList(StubServer s, StubServer.Req r, JSONObject doctor) {
        if (!reviewer(doctor)) {
            return StubServer.fail(NOT_REVIEWER, "您没有审核处方的权限");
        }
        boolean toReview = r.i("type", 1) == 1;
        JSONArray all = new JSONArray();
        JSONArray rows = s.table("prescriptions");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject rx = rows.getJSONObject(i);
            if (toReview ? STATUS_REVIEW.equals(rx.getString("recipeStatus"))
                    && rx.getString("hospitalId").equals(doctor.getString("hospitalId"))
                    : doctor.getString("userId").equals(rx.getString("auditorId"))) {
                all.add(card(s, rx, doctor));
            }
        }
        return StubServer.ok(StubServer.page(all, r.i("page", 1), r.i("size", 10)));
    }

    private static boolean reviewer(JSONObject doctor) {
        JSONArray authorities = doctor.getJSONArray("authorities");
        return authorities != null && authorities.contains("Auth_Doctor_btn_workbench_checkPrescription");
    }

    /** A prescription (or draft) as the card the lists read (BeanCf), with its recipe and drugs. */
    private static JSONObject card(StubServer s, JSONObject rx, JSONObject doctor) {
        JSONObject card = new JSONObject(true);
        boolean draft = rx.getString("recipeStatus") == null;
        JSONObject arrange = arrange(s, rx.getString("arrangeId"));
        JSONObject patient = draft ? patientOf(s, arrange) : null;
        card.put("prescribeId", draft ? null : rx.getString("id"));
        card.put("visitId", draft ? null : rx.getString("id"));
        if (draft) {
            card.put("patientUserId", patient == null ? null : patient.getString("userId"));
            card.put("patientName", patient == null ? null : patient.getString("patientName"));
            card.put("patientSex", patient == null ? null : patient.getString("sex"));
            card.put("patientAge", patient == null ? null : patient.getString("age"));
        } else {
            card.put("patientUserId", rx.getString("patientUserId"));
            card.put("patientName", rx.getString("patientName"));
            card.put("patientSex", rx.getString("patientSex"));
            card.put("patientAge", rx.getString("patientAge"));
        }
        card.put("userImg", draft ? "" : rx.getString("userImg"));
        card.put("diagnosis", diagnosisText(rx));
        card.put("doctorName", draft ? doctor.getString("realName") : rx.getString("doctorName"));
        card.put("hospitalName", draft ? doctor.getString("hospitalName") : rx.getString("hospitalName"));
        card.put("createRecipeTime", draft ? rx.getString("updateTime") : rx.getString("createTime"));
        card.put("tochannel", rx.getString("tochannel"));
        if (!draft) {
            card.put("recipeStatus", rx.getString("recipeStatus"));
            card.put("recipeStatusStr", statusText(rx.getString("recipeStatus")));
            JSONObject recipe = new JSONObject(true);
            recipe.put("recipeId", rx.getString("id"));
            recipe.put("visitId", rx.getString("id"));
            recipe.put("deliveryType", "1");
            recipe.put("hisCreateRecipeTime", rx.getString("createTime"));
            recipe.put("recipeStatus", rx.getString("recipeStatus"));
            recipe.put("reason", rx.getString("noGoCause"));
            JSONArray drugs = new JSONArray();
            for (Object o : rx.getJSONArray("drugList")) {
                drugs.add(hisDrug((JSONObject) o));
            }
            recipe.put("drugList", drugs);
            JSONArray recipes = new JSONArray();
            recipes.add(recipe);
            card.put("doctorRecipeItemResDtos", recipes);
        }
        return card;
    }

    private static String diagnosisText(JSONObject rx) {
        StringBuilder sb = new StringBuilder();
        for (Object o : rx.getJSONArray("illnessList")) {
            if (sb.length() > 0) {
                sb.append("；");
            }
            sb.append(((JSONObject) o).getString("name"));
        }
        return sb.toString();
    }

    private static String statusText(String status) {
        switch (status) {
            case "1":
                return "待提交药师审核";
            case STATUS_REVIEW:
                return "审核中";
            case STATUS_PASSED:
                return "审核通过";
            case STATUS_NOT_PASSED:
                return "审核未通过";
            case STATUS_VOID:
                return "已作废";
            default:
                return "";
        }
    }

    /** A prescribed drug as the detail and the cards read it (BeanDrugs / BeanHisDrag). */
    private static JSONObject hisDrug(JSONObject d) {
        JSONObject o = new JSONObject(true);
        o.put("drugId", d.getString("drugId"));
        o.put("drugid", d.getString("drugId"));
        o.put("drugName", d.getString("productName"));
        o.put("drugname", d.getString("productName"));
        o.put("name", d.getString("productName"));
        o.put("productName", d.getString("productName"));
        o.put("count", d.getString("count"));
        o.put("price", d.getString("price"));
        o.put("priceUnit", d.getString("priceUnit"));
        o.put("manufacturerName", d.getString("manufacturerName"));
        o.put("manufacturer", d.getString("manufacturerName"));
        o.put("specification", d.getString("specification"));
        o.put("specifications", d.getString("specification"));
        o.put("unit", d.getString("packingUnitName") != null ? d.getString("packingUnitName")
                : d.getString("doseUnitName"));
        o.put("packingUnitName", d.getString("packingUnitName"));
        o.put("dose", d.getString("dose"));
        o.put("frequency", d.getString("frequencyName"));
        o.put("usage", d.getString("drugDeliveryRouteName"));
        o.put("days", d.getString("days"));
        o.put("remark", d.getString("remark"));
        return o;
    }

    /** One prescription, read by the doctor who wrote it or by a pharmacist of its hospital. */
    private static String detail(StubServer s, String prescribeId, JSONObject doctor) {
        JSONObject rx = s.find("prescriptions", "id", prescribeId);
        if (rx == null || !(rx.getString("doctorId").equals(doctor.getString("userId"))
                || reviewer(doctor) && rx.getString("hospitalId").equals(doctor.getString("hospitalId")))) {
            return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("prescribeId", rx.getString("id"));
        o.put("visitId", rx.getString("id"));
        o.put("conId", rx.getString("arrangeId"));
        o.put("prescriptionNo", "RX" + rx.getString("id"));
        o.put("recipeStatus", rx.getString("recipeStatus"));
        o.put("noGoCause", rx.getString("noGoCause"));
        o.put("tochannel", rx.getString("tochannel"));
        o.put("folkName", rx.getString("patientName"));
        o.put("patientName", rx.getString("patientName"));
        o.put("sex", rx.getString("patientSex"));
        o.put("patientSex", rx.getString("patientSex"));
        o.put("age", rx.getString("patientAge"));
        o.put("doctorId", rx.getString("doctorId"));
        o.put("doctorName", rx.getString("doctorName"));
        o.put("hospitalName", rx.getString("hospitalName"));
        o.put("departName", rx.getString("departName"));
        o.put("illness", diagnosisText(rx));
        o.put("diagnosis", diagnosisText(rx));
        o.put("createTime", rx.getString("createTime"));
        o.put("createtime", rx.getString("createTime"));
        o.put("drugPrice", rx.getString("drugPrice"));
        o.put("price", rx.getString("drugPrice"));
        o.put("sumPrice", rx.getString("drugPrice"));
        o.put("dosage", rx.getString("dosage"));
        o.put("drugNumber", rx.getString("drugNumber"));
        o.put("recipeUrl", rx.getString("recipeUrl"));
        JSONArray drugs = new JSONArray();
        for (Object d : rx.getJSONArray("drugList")) {
            drugs.add(hisDrug((JSONObject) d));
        }
        o.put("drugList", drugs);
        o.put("drugDtoList", drugs);
        return StubServer.ok(o);
    }

    /** The pharmacist passes a prescription in review, or rejects it with a reason. */
    private static String review(StubServer s, StubServer.Req r, JSONObject doctor) throws Exception {
        if (!reviewer(doctor)) {
            return StubServer.fail(NOT_REVIEWER, "您没有审核处方的权限");
        }
        JSONObject rx = s.find("prescriptions", "id", r.p("prescribeId"));
        if (rx == null || !rx.getString("hospitalId").equals(doctor.getString("hospitalId"))) {
            return StubServer.fail(NO_PRESCRIPTION, "处方不存在");
        }
        if (!STATUS_REVIEW.equals(rx.getString("recipeStatus"))) {
            return StubServer.fail(WRONG_STATE, "该处方已审核");
        }
        boolean pass = Boolean.parseBoolean(r.p("isPass"));
        String remark = r.p("remark", "").trim();
        if (!pass && remark.isEmpty()) {
            return StubServer.fail(NO_REASON, "请填写不通过原因");
        }
        rx.put("recipeStatus", pass ? STATUS_PASSED : STATUS_NOT_PASSED);
        rx.put("noGoCause", pass ? null : remark);
        rx.put("auditorId", doctor.getString("userId"));
        rx.put("auditTime", StubServer.now());
        picture(s, rx);
        mark(s, rx);
        if (pass) {
            chatCard(s, rx, 2, "处方审核通过，已发送给患者");
        } else {
            chatCard(s, rx, 3, "处方审核未通过：" + remark);
            JSONObject c = arrange(s, rx.getString("arrangeId"));
            if (c != null) {
                JSONObject notice = new JSONObject(true);
                notice.put("content", rx.getString("id"));
                InquiryApi.chat(s, c, "system", 3, 23, 1, notice);
            }
        }
        return StubServer.ok(null);
    }

    /** Draws the prescription slip (served under /files/) and sets its recipeUrl. */
    private static void picture(StubServer s, JSONObject rx) throws Exception {
        BufferedImage image = new BufferedImage(600, 300 + 30 * rx.getJSONArray("drugList").size(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        int y = 40;
        g.drawString(rx.getString("hospitalName") + "  RX" + rx.getString("id"), 20, y);
        g.drawString(rx.getString("patientName") + "  " + diagnosisText(rx), 20, y += 40);
        for (Object o : rx.getJSONArray("drugList")) {
            JSONObject d = (JSONObject) o;
            g.drawString(d.getString("productName") + " x" + d.getString("count"), 40, y += 30);
        }
        g.drawString(rx.getString("drugPrice") + "  " + statusText(rx.getString("recipeStatus")), 20, y += 50);
        g.drawString(rx.getString("doctorName") + "  " + rx.getString("createTime"), 20, y + 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        String path = "/files/recipe-" + rx.getString("id") + "-" + rx.getString("recipeStatus") + ".png";
        s.files.put(path, out.toByteArray());
        rx.put("recipeUrl", s.url() + path);
    }

    // ---- helpers ----

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
