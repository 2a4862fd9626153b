/*
 * Drives herbal prescriptions from a consultation chat through the stub server. It covers choosing
 * a pharmacy, adding herbs in EditPrescriptActivity, setting the dosage, saving a draft and
 * submitting, plus copying from history, resending a draft, the screen's dose check, the server's
 * stock check, a pharmacy that doesn't decoct, and the second prescription screen. Each test first
 * calls summarized with the same diagnosis, and most reach the screen through herbal(), which
 * picks a decocting pharmacy via selectStore. Herbs go through editHerbs, addHerb, tv_end and
 * back, which hands the list to the prescription screen. send confirms in CreatPrescriptDialog,
 * and submissions are checked by counting prescriptions and reading newest().
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.find;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.EditPrescriptActivity;
import com.lannevan.cf_doctorapp.function.chinamedicine.HistoryPrescriptActivity;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.function.chinamedicine.OnlinePrescriptionActivity;
import com.lannevan.cf_doctorapp.function.chinamedicine.OnlinePrescriptionActivity2;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.GetHisCfListActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BizArrangeInfo;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.widget.CreatPrescriptDialog;
import com.lannevan.cf_doctorapp.widget.DecoctMedicineDialog;
import com.lannevan.cf_doctorapp.widget.PrescriptClearDialog;
import com.lannevan.cf_doctorapp.widget.PrescriptDetialDialog;
import com.lannevan.cf_doctorapp.widget.SelectStoreDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/** A Chinese-medicine (herbal) prescription written from the consultation's chat. */
public class ChinesePrescriptionTest extends PrescriptionTestBase {

    /** Chat → 中药开方: pharmacy, herbs with a decoction method, the dosage; saved, then submitted. */
    @Test
    public void writesSavesAndSubmitsAHerbalPrescription() throws Exception {
        // The same id, code, name and type appear on the MedicineBeanJb built by hand in
        // theOtherHerbalScreenSubmitsToo.
        summarized(CONSULTATION, "9201", "BNV010", "头风病", "YBS_TCM");
        OnlinePrescriptionActivity on = herbal(chat(home(), CONSULTATION));
        EditPrescriptActivity edit = editHerbs(on);
        addHerb(edit, "黄", "黄芪", "10");
        // Opens the decoction style of the first herb row. The choice made in the dialog must come
        // back as drugList[0].decoctionName.
        clickInRow(edit.findViewById(R.id.rv_prescript_medicine), 0, R.id.tv_creat_style);
        tap(dialog(DecoctMedicineDialog.class).getWindow().getDecorView(), "先煎");
        click(edit, R.id.tv_end);
        back(edit, on);
        // 7 doses in all, 1 a day, 2 parts a dose, 7 days; dosage then also taps the decoction
        // option.
        dosage(on, "7", "1", "2", "7");
        assertTrue(AppRunner.texts(on).contains("黄芪10克"));
        // The price shown on the screen, 8.40, must equal the drugPrice the server stores after
        // submission.
        assertTrue(AppRunner.texts(on).contains("8.40"));
        click(on, R.id.tv_detail);
        assertTrue(texts(dialog(PrescriptDetialDialog.class).getWindow().getDecorView()).contains("黄芪"));
        dialog(PrescriptDetialDialog.class).dismiss();

        // The draft saved here is kept as dosage form 饮片, and submitting later empties
        // prescriptionDrafts.
        tap(on, "暂存");
        AppRunner.waitUntil(() -> "缓存处方成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject draft = server.db.getJSONArray("prescriptionDrafts").getJSONObject(0);
        assertEquals("饮片", draft.getString("dosageFormName"));
        // Counting before sending shows that the submission adds exactly one prescription.
        int before = prescriptions();
        send(on);
        AppRunner.waitUntil(() -> "提交处方成功".equals(ShadowToast.getTextOfLatestToast()) && on.isFinishing());
        assertEquals(before + 1, prescriptions());
        JSONObject rx = newest();
        assertEquals("3", rx.getString("tochannel"));
        assertEquals("8.40", rx.getString("drugPrice"));
        assertEquals("先煎", rx.getJSONArray("drugList").getJSONObject(0).getString("decoctionName"));
        assertEquals("每剂2袋，每袋200ml", rx.getString("boilMedicineTypeName"));
        assertTrue(server.db.getJSONArray("prescriptionDrafts").isEmpty());
    }

    /** 历史方 copies an earlier prescription's herbs; a rejected herbal prescription is sent again (暂存处方). */
    @Test
    public void copiesFromHistoryAndSendsARejectedOneAgain() throws Exception {
        summarized(CONSULTATION, "9201", "BNV010", "头风病", "YBS_TCM");
        HxImActivity chat = chat(home(), CONSULTATION);
        OnlinePrescriptionActivity on = herbal(chat);
        click(on, R.id.tv_use_history);
        // The history list is started for its result, and its choice is handed back to the
        // prescription screen by back.
        HistoryPrescriptActivity history = forResult(on, HistoryPrescriptActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(history).contains("王强"));
        tap(history, "王强");
        // tv_define becomes enabled only once an entry is chosen and loaded, so the test waits for
        // it.
        AppRunner.waitUntil(() -> history.findViewById(R.id.tv_define).isEnabled());
        click(history, R.id.tv_define);
        AppRunner.waitUntil(history::isFinishing);
        back(history, on);
        assertTrue(AppRunner.texts(on).contains("黄芪15克"));
        assertTrue(AppRunner.texts(on).contains("当归10克"));
        // Clearing needs a second confirmation in PrescriptClearDialog. The screen is then closed
        // without sending.
        tap(on, "清空");
        tap(dialog(PrescriptClearDialog.class).getWindow().getDecorView(), "清空");
        assertTrue(!AppRunner.texts(on).contains("黄芪15克"));
        on.finish();

        // The chat's 暂存处方 entry lists saved prescriptions. Tapping the diagnosis opens one whose
        // stored herbs, such as 当归30克, load into a new prescription screen.
        tap(chat, "暂存处方");
        GetHisCfListActivity drafts = AppRunner.follow(GetHisCfListActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(drafts).contains("头风病"));
        tap(drafts, "头风病");
        OnlinePrescriptionActivity again = AppRunner.follow(OnlinePrescriptionActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(again).contains("当归30克"));
        send(again);
        AppRunner.waitUntil(again::isFinishing);
        // The resent record is read with prescription(5) instead of newest(). It must end with
        // recipeStatus "2" and drugPrice 27.90.
        JSONObject rx = prescription(5);
        assertEquals("2", rx.getString("recipeStatus"));
        assertEquals("27.90", rx.getString("drugPrice"));
    }

    /** More doses a day than in all refused by the screen; more of a herb than the pharmacy holds by both. */
    @Test
    public void refusesTooManyDailyDosesAndMoreThanTheStock() throws Exception {
        summarized(CONSULTATION, "9201", "BNV010", "头风病", "YBS_TCM");
        OnlinePrescriptionActivity on = herbal(chat(home(), CONSULTATION));
        EditPrescriptActivity edit = editHerbs(on);
        addHerb(edit, "甘", "甘草", "10");
        click(edit, R.id.tv_end);
        back(edit, on);
        dosage(on, "1", "2", "2", "7");
        send(on);
        // 2 doses a day against 1 in all is refused by the screen itself. The toast is checked
        // right after send, without waiting for the server.
        assertEquals("每日用药剂数不得大于开方剂数", ShadowToast.getTextOfLatestToast());

        int before = prescriptions();
        dosage(on, "7", "1", "2", "7");
        send(on);
        // With valid doses, the stock refusal comes back with two toasts, nothing is added to
        // prescriptions, and the screen stays open.
        AppRunner.waitUntil(() -> "甘草库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("甘草,库存不足,请您更换药材后再进行"));
        assertEquals(before, prescriptions());
        assertTrue(!on.isFinishing());
    }

    /** 选择药房 → 不代煎 → a pharmacy that doesn't decoct: 自煎 is taken (代煎 greyed), and the herbs are sent so. */
    @Test
    public void sendsFromAPharmacyThatDoesNotDecoct() throws Exception {
        summarized(CONSULTATION, "9201", "BNV010", "头风病", "YBS_TCM");
        tap(chat(home(), CONSULTATION), "中药开方");
        OnlinePrescriptionActivity on = AppRunner.follow(OnlinePrescriptionActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(on).contains("每剂2袋，每袋200ml"));
        click(on, R.id.tv_select_store);
        View stores = dialog(SelectStoreDialog.class).getWindow().getDecorView();
        AppRunner.waitUntil(() -> find(stores, "不代煎") != null);
        View noDecoction = find(stores, "不代煎");
        noDecoction.setPressed(true);
        // Choosing "不代煎" filters the list: the wait ends only when a non-decocting pharmacy is
        // listed and the decocting one is gone.
        click(noDecoction);
        AppRunner.waitUntil(() -> find(stores, "同仁堂中药房") != null && find(stores, "康健大药房") == null);
        tap(stores, "同仁堂中药房");
        AppRunner.waitUntil(() -> AppRunner.texts(on).contains("饮片·同仁堂中药房"));
        // That pharmacy forces self-decoction: rb_self_creat is checked and rb_store_creat is
        // disabled.
        assertTrue(((RadioButton) on.findViewById(R.id.rb_self_creat)).isChecked());
        assertFalse(on.findViewById(R.id.rb_store_creat).isEnabled());

        EditPrescriptActivity edit = editHerbs(on);
        addHerb(edit, "党", "党参", "10");
        click(edit, R.id.tv_end);
        back(edit, on);
        // doses is used instead of dosage, because dosage also taps the pharmacy-decoction option
        // that is greyed out here.
        doses(on, "7", "1", "2", "7");
        send(on);
        AppRunner.waitUntil(() -> "提交处方成功".equals(ShadowToast.getTextOfLatestToast()) && on.isFinishing());
        // Self-decoction is stored as boilMedicineType "2", together with that pharmacy's
        // tenantCode.
        assertEquals("2", newest().getString("boilMedicineType"));
        assertEquals("rx-tongren", newest().getString("tenantCode"));
    }

    /** The other herbal prescription screen (nothing starts it now) works the same when started as the chat does. */
    @Test
    public void theOtherHerbalScreenSubmitsToo() throws Exception {
        summarized(CONSULTATION, "9201", "BNV010", "头风病", "YBS_TCM");
        HomeActivity home = home();
        // The extras the chat would pass are built by hand, including a BeanPhoneDetail carrying
        // the consultation id and one diagnosis.
        BeanPhoneDetail detail = new BeanPhoneDetail();
        BizArrangeInfo info = new BizArrangeInfo();
        info.setId(CONSULTATION);
        detail.bizArrangeInfo = info;
        MedicineBeanJb diagnosis = new MedicineBeanJb();
        diagnosis.id = "9201";
        diagnosis.code = "BNV010";
        diagnosis.name = "头风病";
        diagnosis.type = "YBS_TCM";
        detail.setProblemMsg(new ArrayList<>(Collections.singletonList(diagnosis)));
        OnlinePrescriptionActivity2 on = AppRunner.start(new Intent(home, OnlinePrescriptionActivity2.class)
                .putExtra("arrangeInfoId", CONSULTATION).putExtra("patientName", "李华").putExtra("patientSex", "2")
                .putExtra("patientAge", "34").putExtra("patientId", "2001").putExtra("BeanPhoneDetail", detail));
        selectStore(on);
        EditPrescriptActivity edit = editHerbs(on);
        addHerb(edit, "白", "白术", "12");
        click(edit, R.id.tv_end);
        back(edit, on);
        dosage(on, "5", "1", "2", "5");
        int before = prescriptions();
        send(on);
        AppRunner.waitUntil(() -> "提交处方成功".equals(ShadowToast.getTextOfLatestToast()) && on.isFinishing());
        assertEquals(before + 1, prescriptions());
        // Submitting 12 grams of 白术 over 5 doses stores drugPrice 10.80.
        assertEquals("10.80", newest().getString("drugPrice"));
    }

    /** Chat → 中药开方, then 选择药房: the first pharmacy selling herbal pieces that decocts. */
    OnlinePrescriptionActivity herbal(HxImActivity chat) throws Exception {
        tap(chat, "中药开方");
        OnlinePrescriptionActivity on = AppRunner.follow(OnlinePrescriptionActivity.class);
        selectStore(on);
        return on;
    }

    static void selectStore(Activity on) throws Exception {
        // The decoction option's text serves as the sign that the screen has loaded. The pharmacy
        // list in the dialog also loads later, hence the second wait, and the header showing "饮片·"
        // plus the pharmacy confirms the choice.
        AppRunner.waitUntil(() -> AppRunner.texts(on).contains("每剂2袋，每袋200ml"));
        click(on, R.id.tv_select_store);
        SelectStoreDialog stores = dialog(SelectStoreDialog.class);
        AppRunner.waitUntil(() -> find(stores.getWindow().getDecorView(), "康健大药房") != null);
        tap(stores.getWindow().getDecorView(), "康健大药房");
        AppRunner.waitUntil(() -> AppRunner.texts(on).contains("饮片·康健大药房"));
    }

    EditPrescriptActivity editHerbs(Activity on) throws Exception {
        click(on, R.id.tv_edit);
        EditPrescriptActivity edit = forResult(on, EditPrescriptActivity.class);
        // The herb editor has loaded once it shows the dosage form 饮片.
        AppRunner.waitUntil(() -> AppRunner.texts(edit).contains("饮片"));
        return edit;
    }

    /** Types the start of the herb's name in the last row, picks it from the results and types its amount. */
    static void addHerb(EditPrescriptActivity edit, String typed, String herb, String grams) throws Exception {
        // Typing the start of a name in the last row fills rv_search_medicine with results. After
        // the herb is picked, its row is read at childCount - 2, so it is no longer the last row.
        // The final idle lets the typed amount be processed before tv_end.
        View rows = edit.findViewById(R.id.rv_prescript_medicine);
        EditText name = last(rows, R.id.tv_name);
        name.requestFocus();
        name.setText(typed);
        AppRunner.waitUntil(() -> find(edit.findViewById(R.id.rv_search_medicine), herb) != null);
        tap(edit.findViewById(R.id.rv_search_medicine), herb);
        EditText amount = (EditText) ((android.view.ViewGroup) rows).getChildAt(
                ((android.view.ViewGroup) rows).getChildCount() - 2).findViewById(R.id.tv_num);
        amount.requestFocus();
        amount.setText(grams);
        AppRunner.idle();
    }

    /**
     * Returns the view with this id in the list's last child. The list must have at least one
     * child.
     */
    static <T extends View> T last(View list, int id) {
        android.view.ViewGroup group = (android.view.ViewGroup) list;
        return group.getChildAt(group.getChildCount() - 1).findViewById(id);
    }

    /** The usual way of taking it: doses in all, a day, parts a dose, days; decocted by the pharmacy. */
    static void dosage(Activity on, String total, String perDay, String parts, String days) throws Exception {
        // Runs doses, then taps the option text that chooses decoction by the pharmacy.
        doses(on, total, perDay, parts, days);
        tap(on, "每剂2袋，每袋200ml");
    }

    /** Doses in all, a day, parts a dose, days. */
    static void doses(Activity on, String total, String perDay, String parts, String days) {
        ((EditText) on.findViewById(R.id.et_normal_one)).setText(total);
        ((EditText) on.findViewById(R.id.et_normal_two)).setText(perDay);
        ((EditText) on.findViewById(R.id.et_normal_three)).setText(parts);
        ((EditText) on.findViewById(R.id.dayEt)).setText(days);
    }

    /** 开处方, then 发送 in the confirmation. */
    static void send(Activity on) {
        click(on, R.id.tv_open_prescript);
        CreatPrescriptDialog confirm = dialog(CreatPrescriptDialog.class);
        // No confirmation dialog opens when the screen refuses the prescription first, as with too
        // many daily doses. In that case only the tap on tv_open_prescript happens.
        if (confirm != null) {
            confirm.findViewById(R.id.tv_send).performClick();
            AppRunner.idle();
        }
    }
}
