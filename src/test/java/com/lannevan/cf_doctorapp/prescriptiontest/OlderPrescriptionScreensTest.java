/*
 * Drives the consultation's prescription sheet, starting from a hand-built consultation detail. It
 * goes through the diagnosis picker and its search, the preview, the pharmacist picker and
 * submission, then checks the server's newest prescription row. Screens started for a result are
 * opened with forResult, and their results are handed back with back, child before parent, so the
 * picked diagnosis reaches the sheet. The same prescription then feeds the signature code screen.
 * Through a hand-built BeanCfDetail it also feeds the older edit and preview screens.
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.texts;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.ImPrescribeInOpenUpdateActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BizArrangeInfo;
import com.lannevan.cf_doctorapp.inquiry.cf.view.SearchJbActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.SelectPharmacistActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.SubActitity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.YzActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.cfzActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ylCfzActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ylCfzUpdateActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.zdResult;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/**
 * The Western prescription's older path, screens nothing in the app starts now: the consultation's prescription sheet (cfzActivity)
 * with the drugs added to the consultation, the diagnosis pickers, the preview, sending to a pharmacist, the
 * signature check and the older edit screens, each started directly.
 */
public class OlderPrescriptionScreensTest extends PrescriptionTestBase {

    @Test
    public void theSheetGoesToAPharmacistAndTheOlderScreensShowAPrescription() throws Exception {
        HomeActivity home = home();
        // The detail carries the consultation id, the patient name, sex and age. The drugs waited
        // for below belong to that consultation.
        BeanPhoneDetail detail = new BeanPhoneDetail();
        BizArrangeInfo info = new BizArrangeInfo();
        info.setId(CONSULTATION);
        info.setPatientName("李华");
        detail.bizArrangeInfo = info;
        detail.sex = "2";
        detail.age = "34";
        cfzActivity sheet = AppRunner.start(new Intent(home, cfzActivity.class).putExtra("detailInfo", detail));
        AppRunner.waitUntil(() -> AppRunner.texts(sheet).contains("阿莫西林胶囊"));
        // Adding on the first row raises a success toast. The row is then expected to show a 2
        // once the list redraws with the new count.
        clickInRow(sheet.findViewById(R.id.nlv_ckz), 0, R.id.tv_add);
        AppRunner.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.waitUntil(() -> texts(sheet.findViewById(R.id.nlv_ckz)).contains("2"));

        click(sheet, R.id.lin_result);
        zdResult diagnoses = forResult(sheet, zdResult.class);
        AppRunner.waitUntil(() -> AppRunner.texts(diagnoses).contains("原发性高血压"));
        click(diagnoses, R.id.lin_search);
        SearchJbActivity search = forResult(diagnoses, SearchJbActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("头痛");
        tap(search, "搜索");
        AppRunner.waitUntil(() -> texts(search.findViewById(R.id.lv_search_jb)).contains("头痛"));
        tap(search.findViewById(R.id.lv_search_jb), "头痛");
        // The search screen's result must be handed back before the picker's own confirm. That way
        // the picked diagnosis reaches the picker first, and the second back passes it on to the
        // sheet.
        back(search, diagnoses);
        click(diagnoses, R.id.tv_title_right);
        back(diagnoses, sheet);
        assertTrue(AppRunner.texts(sheet).contains("头痛"));

        // The preview is started plainly, not for a result, so follow picks it up. Its total of
        // 37.00 matches the drugPrice given to the edit screens further down.
        click(sheet, R.id.tv_title_right);
        ylCfzActivity preview = AppRunner.follow(ylCfzActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(preview).contains("合计：￥ 37.00"));

        click(sheet, R.id.btn_kf);
        SelectPharmacistActivity pharmacists = AppRunner.follow(SelectPharmacistActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(pharmacists).contains("孙立"));
        // Choosing the first row's pharmacist submits the sheet. The wait for SubActitity to start
        // comes before the server is read.
        clickInRow(pharmacists.findViewById(R.id.lv_common), 0, R.id.tv_yq);
        AppRunner.follow(SubActitity.class);
        // newest is the last row in the server's list. So the three checks show that the status,
        // the chosen pharmacist and the diagnosis found through the search all reached the server.
        JSONObject rx = newest();
        assertEquals("2", rx.getString("recipeStatus"));
        assertEquals("P01", rx.getString("pharmacistId"));
        assertEquals("头痛", rx.getJSONArray("illnessList").getJSONObject(0).getString("name"));

        // the signature check: the code sent by SMS, a wrong one refused
        IntentTools.startConfirmSignActivity(home, CONSULTATION, "P01");
        YzActivity sign = AppRunner.follow(YzActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(sign).stream().anyMatch(t -> t.startsWith("138******")));
        click(sign, R.id.tv_code);
        // Tapping tv_code makes the server store a code for the doctor's phone, and this waits for
        // that row to appear.
        AppRunner.waitUntil(() -> row("smsCodes", "phone", DOCTOR_PHONE) != null);
        ((EditText) sign.findViewById(R.id.et_code)).setText("000000".equals(row("smsCodes", "phone", DOCTOR_PHONE)
                .getString("code")) ? "111111" : "000000");
        // The code entered is whichever of two six-digit values differs from the stored one, so
        // sending must be refused whatever code the server made.
        click(sign, R.id.tv_send);
        AppRunner.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // the older edit screens show the prescription they are given
        BeanCfDetail cf = new BeanCfDetail();
        // Taking the id from the row just written ties the edit screens to that prescription. The
        // remaining fields are filled in by hand.
        cf.prescribeId = rx.getString("id");
        cf.conId = CONSULTATION;
        cf.folkName = "李华";
        cf.sex = "2";
        cf.age = "34";
        cf.illness = "头痛";
        cf.illnessId = "9102";
        cf.drugPrice = "37.00";
        ImPrescribeInOpenUpdateActivity update = AppRunner.start(new Intent(home, ImPrescribeInOpenUpdateActivity.class)
                .putExtra("cfDetail", cf).putExtra("idEdit", true));
        assertTrue(AppRunner.texts(update).contains("李华"));
        // forResult here only proves that the diagnosis picker was started for a result. No result
        // is handed back.
        click(update, R.id.discDetailTv);
        forResult(update, zdResult.class);
        IntentTools.startPreviewInquiryUpdateDate(home, cf, "头痛");
        ylCfzUpdateActivity updated = AppRunner.follow(ylCfzUpdateActivity.class);
        // The total shown is the drugPrice set above, formatted with the currency sign.
        assertTrue(AppRunner.texts(updated).contains("合计：￥ 37.00"));
    }
}
