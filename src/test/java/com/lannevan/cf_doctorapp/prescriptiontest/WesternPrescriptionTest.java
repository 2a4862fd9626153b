/*
 * Writes Western prescriptions from a consultation's chat and checks the server rows they leave.
 * The tests cover a submitted prescription with its draft used up, a rejected one re-sent from the
 * chat's drafts, and the limits set by the drug form and the server. Each test first gives the
 * consultation a published diagnosis. The helpers then chain: prescribe opens the prescription
 * screen and adds a drug through search and usage, handing results back from the drug form to the
 * list and then to the prescription. send confirms through the dialog. Server state is read from
 * server.db after each step.
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.find;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.texts;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.im.activity.ImPrescribeInOpenActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.GetHisCfListActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfPrescriptFeedBackUI;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ChooseDrugsActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.DrugsDetailActivity;
import com.lannevan.cf_doctorapp.widget.CreatPrescriptDialog;
import com.lannevan.cf_doctorapp.widget.SelectHospitalBottomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/** A Western-medicine prescription written from the consultation's chat, its draft and its re-submission. */
public class WesternPrescriptionTest extends PrescriptionTestBase {

    /** Chat → 西药开方: the pharmacy, a drug with its usage, saved as a draft, then opened for review. */
    @Test
    public void writesSavesAndOpensAPrescriptionFromTheChat() throws Exception {
        summarized(CONSULTATION, "9101", "I10", "原发性高血压", "YBS_WESTERN");
        HxImActivity chat = chat(home(), CONSULTATION);
        // prescribe returns only once the drug shows on the prescription. The diagnosis shown,
        // with its trailing semicolon, comes from the summary seeded above.
        ImPrescribeInOpenActivity open = prescribe(chat, "阿莫西林胶囊", "2");
        assertTrue(AppRunner.texts(open).contains("原发性高血压;"));
        // 37.00 is the total shown for a count of 2 of this drug. The same figure must reach the
        // server as drugPrice.
        assertTrue(AppRunner.texts(open).contains("37.00"));

        // 暂存 saves a draft without submitting, so the drafts table gets the drug.
        tap(open, "暂存");
        AppRunner.waitUntil(() -> "处方暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject draft = server.db.getJSONArray("prescriptionDrafts").getJSONObject(0);
        assertEquals("W1001", draft.getJSONArray("drugList").getJSONObject(0).getString("drugId"));

        // Counting before sending proves that exactly one prescription is added.
        int before = prescriptions();
        send(open);
        AppRunner.waitUntil(() -> "处方提交成功".equals(ShadowToast.getTextOfLatestToast())
                && open.isFinishing());
        assertEquals(before + 1, prescriptions());
        JSONObject rx = newest();
        assertEquals(CONSULTATION, rx.getString("arrangeId"));
        assertEquals("2", rx.getString("recipeStatus"));
        assertEquals("37.00", rx.getString("drugPrice"));
        assertEquals("每日一次", rx.getJSONArray("drugList").getJSONObject(0).getString("frequencyName"));
        // Submitting uses up the draft saved above, so the drafts table ends empty.
        assertTrue("the draft is used up", server.db.getJSONArray("prescriptionDrafts").isEmpty());
        // The consultation itself records status 2 once the prescription is submitted.
        assertEquals("2", row("consultations", "id", CONSULTATION).getString("prescribeStatus"));
    }

    /**
     * The pharmacist rejects the prescription the doctor wrote; the doctor's list shows it; the chat's
     * drafts (暂存处方) reopen it and it goes back to review.
     */
    @Test
    public void aRejectedPrescriptionIsSentAgainFromTheDrafts() throws Exception {
        summarized(CONSULTATION, "9101", "I10", "原发性高血压", "YBS_WESTERN");
        HomeActivity home = home();
        int before = prescriptions();
        ImPrescribeInOpenActivity open = prescribe(chat(home, CONSULTATION), "布洛芬缓释胶囊", "3");
        send(open);
        AppRunner.waitUntil(() -> prescriptions() == before + 1);
        // rx is not fetched again after the review and the re-send. The asserts below rely on this
        // row object showing those later changes.
        JSONObject rx = newest();

        tap(home, "药方审核");
        YfshInquiryAct review = AppRunner.follow(YfshInquiryAct.class);
        AppRunner.waitUntil(() -> AppRunner.texts(review).contains("布洛芬缓释胶囊"));
        // Tapping 不通过 in the row opens the reason screen directly, not for a result, so follow is
        // used.
        tap(review.findViewById(R.id.rv_msglist), "不通过");
        YfPrescriptFeedBackUI reason = AppRunner.follow(YfPrescriptFeedBackUI.class);
        ((EditText) reason.findViewById(R.id.et_reason)).setText("布洛芬与患者既往用药冲突");
        tap(reason, "提交");
        AppRunner.waitUntil(reason::isFinishing);
        // A rejection with a reason leaves the status at 4.
        assertEquals("4", rx.getString("recipeStatus"));

        tap(home, "我的处方");
        MyCfInquiryAct mine = AppRunner.follow(MyCfInquiryAct.class);
        AppRunner.waitUntil(() -> find(mine.getWindow().getDecorView(), "原发性高血压") != null);
        // card limits the check to the row that holds this diagnosis.
        assertTrue(texts(card(find(mine.getWindow().getDecorView(), "原发性高血压"))).contains("审核未通过"));

        HxImActivity chat = chat(home, CONSULTATION);
        tap(chat, "暂存处方");
        GetHisCfListActivity drafts = AppRunner.follow(GetHisCfListActivity.class);
        // The chat's drafts list includes the rejected prescription along with its review state.
        AppRunner.waitUntil(() -> AppRunner.texts(drafts).contains("审核未通过"));
        tap(drafts, "原发性高血压");
        ImPrescribeInOpenActivity again = AppRunner.follow(ImPrescribeInOpenActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(again).contains("布洛芬缓释胶囊"));
        send(again);
        AppRunner.waitUntil(again::isFinishing);
        // Sending again returns the status to 2 and clears the stored rejection reason.
        assertEquals("2", rx.getString("recipeStatus"));
        assertNull(rx.getString("noGoCause"));
    }

    /** The drug form needs its usage and stops its count at the stock; the server refuses a typed larger count. */
    @Test
    public void refusesAnIncompleteDrugAndMoreThanTheStock() throws Exception {
        summarized(CONSULTATION, "9101", "I10", "原发性高血压", "YBS_WESTERN");
        HxImActivity chat = chat(home(), CONSULTATION);
        tap(chat, "西药开方");
        ImPrescribeInOpenActivity open = AppRunner.follow(ImPrescribeInOpenActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(open).contains("康健大药房"));
        // Submitting with no drug added only shows a toast.
        click(open, R.id.inquiryBtn);
        assertEquals("请开药", ShadowToast.getTextOfLatestToast());
        pharmacy(open, "第一人民医院药房");
        // In the other pharmacy the search finds nothing and shows the empty view. That screen is
        // closed, and the first pharmacy is chosen again before searching.
        ChooseDrugsActivity other = search(open, "氨氯地平");
        AppRunner.waitUntil(() -> other.findViewById(R.id.tv_no_data).getVisibility() == android.view.View.VISIBLE);
        other.finish();
        pharmacy(open, "康健大药房");

        ChooseDrugsActivity drugs = search(open, "氨氯地平");
        tap(drugs.findViewById(R.id.lv_drugs), "苯磺酸氨氯地平片");
        DrugsDetailActivity detail = forResult(drugs, DrugsDetailActivity.class);
        // Four taps on the plus control leave the count at 3 and raise the no-stock toast. Tapping
        // alone cannot push the count past the stock.
        for (int i = 0; i < 4; i++) {
            click(detail, R.id.tv_add1);
        }
        assertEquals("苯磺酸氨氯地平片暂无库存，请您更换药材后再进行", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((EditText) detail.findViewById(R.id.tv_num1)).getText().toString());
        ((EditText) detail.findViewById(R.id.tv_num1)).setText("5");
        click(detail, R.id.tv_open);
        assertEquals("请选择给药途径", ShadowToast.getTextOfLatestToast());
        // usage picks the route, time and frequency and enters the count of 5 again.
        usage(detail, "5");
        back(detail, drugs);
        back(drugs, open);
        int before = prescriptions();
        send(open);
        // The server refuses a count above the stock. The toast names the drug, the screen stays
        // open and no prescription is added.
        AppRunner.waitUntil(() -> "苯磺酸氨氯地平片库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!open.isFinishing());
        assertEquals(before, prescriptions());
    }

    /** Chat → 西药开方 → 添加药品: a drug of the first pharmacy, its usage filled in, back on the prescription. */
    ImPrescribeInOpenActivity prescribe(HxImActivity chat, String drug, String count) throws Exception {
        tap(chat, "西药开方");
        ImPrescribeInOpenActivity open = AppRunner.follow(ImPrescribeInOpenActivity.class);
        // Waiting for the default pharmacy's name means the pharmacies have loaded before any drug
        // is searched.
        AppRunner.waitUntil(() -> AppRunner.texts(open).contains("康健大药房"));
        ChooseDrugsActivity drugs = search(open, drug);
        tap(drugs.findViewById(R.id.lv_drugs), drug);
        DrugsDetailActivity detail = forResult(drugs, DrugsDetailActivity.class);
        usage(detail, count);
        // Results go back innermost first: the form hands its result to the drug list, then the
        // list hands its result to the prescription. The wait below then needs the drug's name on
        // the prescription.
        back(detail, drugs);
        back(drugs, open);
        AppRunner.waitUntil(() -> AppRunner.texts(open).contains(drug));
        return open;
    }

    /** The pharmacy picker (另有…家药房可选): picks the pharmacy. */
    static void pharmacy(ImPrescribeInOpenActivity open, String name) throws Exception {
        // The picker is a dialog fragment found by its tag, and tapping a name in its window picks
        // that pharmacy.
        click(open, R.id.chooseIv);
        SelectHospitalBottomDialog picker = (SelectHospitalBottomDialog) open.getSupportFragmentManager()
                .findFragmentByTag("SharePopUpDialog");
        tap(picker.getDialog().getWindow().getDecorView(), name);
        assertTrue(AppRunner.texts(open).contains(name));
    }

    /** 添加药品, searching the pharmacy's drugs by name. */
    ChooseDrugsActivity search(ImPrescribeInOpenActivity open, String name) throws Exception {
        click(open, R.id.EditOpen);
        ChooseDrugsActivity drugs = forResult(open, ChooseDrugsActivity.class);
        android.widget.ListView list = drugs.findViewById(R.id.lv_drugs);
        // This waits for the list to hold more than two rows before searching.
        AppRunner.waitUntil(() -> list.getAdapter().getCount() > 2);
        ((EditText) drugs.findViewById(R.id.et_search)).setText(name);
        tap(drugs, "搜索");
        // Either a matching row or the visible empty view ends the wait. So the helper serves both
        // a search that finds the drug and one that finds nothing.
        AppRunner.waitUntil(() -> texts(drugs.findViewById(R.id.lv_drugs)).stream().anyMatch(t -> t.contains(name))
                || drugs.findViewById(R.id.tv_no_data).getVisibility() == android.view.View.VISIBLE);
        return drugs;
    }

    /** Fills in the drug form: route, time, frequency (the first of each), the count, once a day for 7 days. */
    static void usage(DrugsDetailActivity detail, String count) throws Exception {
        // The form is treated as ready once iv_xl becomes visible.
        AppRunner.waitUntil(() -> detail.findViewById(R.id.iv_xl).getVisibility() == android.view.View.VISIBLE);
        click(detail, R.id.lin_tj);
        // Each option sheet is a dialog, and pickFirstOption takes its first entry.
        pickFirstOption();
        click(detail, R.id.lin_time);
        pickFirstOption();
        click(detail, R.id.lin_yf);
        pickFirstOption();
        ((EditText) detail.findViewById(R.id.tv_num1)).setText(count);
        ((EditText) detail.findViewById(R.id.tv_num2)).setText("1");
        ((EditText) detail.findViewById(R.id.tv_num3)).setText("7");
        // tv_num2 and tv_num3 hold once a day and 7 days. tv_open then submits the form with its
        // result.
        click(detail, R.id.tv_open);
        AppRunner.idle();
    }

    /** 开处方, then 发送 in the confirmation. */
    static void send(ImPrescribeInOpenActivity open) {
        click(open, R.id.inquiryBtn);
        AppRunner.idle();
        // dialog returns the newest confirmation dialog still showing. If none is showing it
        // returns null, and this line throws a NullPointerException.
        dialog(CreatPrescriptDialog.class).findViewById(R.id.tv_send).performClick();
        AppRunner.idle();
    }
}
