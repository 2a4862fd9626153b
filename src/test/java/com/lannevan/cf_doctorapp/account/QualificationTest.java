/*
 * Drives the qualification screens against the stub server: a new account picks the doctor role
 * and binds a hospital, a rejected doctor reopens the form from the Mine tab, and the hospital
 * search and form screens are started directly. The tests seed and read rows in server.db
 * ("doctors" and "doctorAuths"), and the JSONObjects that row returns are the ones the app
 * changes. fillIn is the form step all three share. It first triggers the missing-department
 * toast, then runs the department picker as a start-for-result round trip, then uploads three
 * pictures, waiting for each upload dialog to close. READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE
 * are granted before any picture is picked.
 */
package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.type;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorAuthChooseRoleActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpChooseRoleActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseHopspitailUI;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseIdentifyDepartmentUI;
import com.lannevan.cf_doctorapp.groupinquiry.activity.MyInfoChooseHopspitailActivity;
import com.lannevan.cf_doctorapp.mine.LoginAuthUIConfirmActivity;
import com.lannevan.cf_doctorapp.mine.MineAuthSuccessUI;
import com.lannevan.cf_doctorapp.mine.MineAuthUI;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class QualificationTest extends AppTest {
    /**
     * The new doctor chooses "doctor", binds a hospital, and submits the qualification authentication:
     * identity type, name, hospital, department, ID card and certificate pictures (uploaded); it goes to review
     * and the doctor lands at home.
     */
    @Test
    public void newDoctorBindsAHospitalAndSubmitsTheQualification() throws Exception {
        JSONObject doctor = row("doctors", "mobile", CertificationTest.NEW_DOCTOR_PHONE);
        doctor.put("realName", "孙悦");
        doctor.put("idCard", "110101198506120039");
        // The saved log-in makes the launch go straight to the role choice for the account with no
        // role yet.
        savedLogin(CertificationTest.NEW_DOCTOR_PHONE);
        AppRunner.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.launch();
        DoctorSignUpChooseRoleActivity choose = AppRunner.follow(DoctorSignUpChooseRoleActivity.class);
        // The role tap is made only after the screen's own user info has loaded.
        AccountSteps.loaded();
        click(choose, R.id.docLayout);

        ChooseHopspitailUI hospitals = AppRunner.follow(ChooseHopspitailUI.class);
        // Confirming before any row is picked must give the "choose a hospital" toast and stay on
        // the list.
        click(hospitals, R.id.tv_sure_btn);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second hospital listed; binding it sets hospitalId "12" in the doctor row.
        AppRunner.tapRow(hospitals.findViewById(R.id.rv_hospitail), 1);
        click(hospitals, R.id.tv_sure_btn);
        LoginAuthUIConfirmActivity auth = AppRunner.follow(LoginAuthUIConfirmActivity.class);
        assertEquals("12", doctor.getString("hospitalId"));
        assertEquals("1", doctor.getString("isBindHospital"));

        DialogFragment identity = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("ChooseIdentifyDialog");
        click(identity.getDialog().findViewById(R.id.doctorIv));
        // The phone field is filled from the saved log-in, not typed by the test.
        assertEquals(CertificationTest.NEW_DOCTOR_PHONE, ((EditText) auth.findViewById(R.id.edit_phone)).getText().toString());
        fillIn(auth, "孙悦", "110101198506120039");
        click(auth, R.id.tv_sure_btn);
        AppRunner.follow(HomeActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // doctorAuths is empty before this submit, so entry 0 is the one just posted.
        JSONObject submitted = server.db.getJSONArray("doctorAuths").getJSONObject(0);
        assertEquals("1005", submitted.getString("userId"));
        assertEquals("A0401", submitted.getString("departmentid"));
        assertEquals("普通外科专业", submitted.getString("departmentname"));
        assertEquals("1", submitted.getString("doctorAuthType"));
        // The certificate field holds the url the stub server gave the upload, under its /files/
        // path.
        assertTrue(submitted.getString("doccertificate").startsWith(server.url() + "/files/"));
        // After submitting, authStatus goes to "0".
        assertEquals("0", doctor.getString("authStatus"));
    }

    /** From the Mine tab's auth status, a doctor whose qualification was rejected sees it again to redo it. */
    @Test
    public void rejectedDoctorReopensTheQualificationFromMine() throws Exception {
        JSONObject doctor = row("doctors", "mobile", DOCTOR_PHONE);
        doctor.put("authStatus", "2");
        // This earlier submission, with status "2" and a reason, is what the reopened form reads
        // back.
        JSONObject earlier = new JSONObject(true);
        earlier.put("userId", "1001");
        earlier.put("realname", "张明远");
        earlier.put("idcard", "11010519491231002X");
        earlier.put("mobile", DOCTOR_PHONE);
        earlier.put("originhospitalname", "第一人民医院");
        earlier.put("departmentid", "A0301");
        earlier.put("departmentname", "心血管内科专业");
        earlier.put("status", "2");
        earlier.put("reason", "证书照片不清晰");
        server.db.getJSONArray("doctorAuths").add(earlier);
        HomeActivity home = started();
        tab(home, R.id.rb_home_five);
        // The Mine tab loads its auth status after the tab switch, so the test waits for the text.
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains("未通过"));
        click(home, R.id.rl_ischeck);
        DoctorAuthChooseRoleActivity choose = AppRunner.follow(DoctorAuthChooseRoleActivity.class);
        AccountSteps.loaded();
        click(choose, R.id.docLayout);
        LoginAuthUIConfirmActivity auth = AppRunner.follow(LoginAuthUIConfirmActivity.class);
        // The department comes from the earlier submission. The disabled name field shows the form
        // reloads the old data rather than starting blank.
        AppRunner.waitUntil(() -> AppRunner.texts(auth).contains("心血管内科专业"));
        assertTrue(AppRunner.texts(auth).contains("第一人民医院"));
        assertFalse(auth.findViewById(R.id.edit_name).isEnabled());
    }

    /**
     * The screens nothing in the app opens (started directly, at home): the hospital search binds the doctor to the
     * found hospital and opens the qualification form, which asks for the identity type before it submits; the
     * submitted-notice screen.
     */
    @Test
    public void hospitalSearchAndQualificationFormStartedDirectly() throws Exception {
        HomeActivity home = started();
        // The test waits until the start has stored the account mobile, before the hospital screen
        // is started on its own.
        AppRunner.waitUntil(() -> DOCTOR_PHONE.equals(SaveUtils.get(home, "accountMobile", "")));
        MyInfoChooseHopspitailActivity hospitals = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(),
                MyInfoChooseHopspitailActivity.class));
        EditText search = hospitals.findViewById(R.id.et_sreach);
        search.setText("中医");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = hospitals.findViewById(R.id.rv_hospitail);
        // The search answers after a delay, and exactly one hospital matches "中医".
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        AppRunner.tapRow(list, 0);
        click(hospitals, R.id.tv_sure_btn);
        MineAuthUI form = AppRunner.follow(MineAuthUI.class);
        assertEquals("12", row("doctors", "mobile", DOCTOR_PHONE).getString("hospitalId"));

        fillIn(form, "张明远", "11010519491231002X");
        click(form, R.id.tv_sure_btn);
        // Everything else is filled, so the only thing missing on submit is the identity type,
        // which gives this toast.
        assertEquals("请选择认证身份", ShadowToast.getTextOfLatestToast());
        // Idling lets the identity dialog show before it is looked up by tag.
        AppRunner.idle();
        DialogFragment identity = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ChooseIdentifyDialog");
        click(identity.getDialog().findViewById(R.id.medicineIv));
        click(form, R.id.tv_sure_btn);
        // This form closes itself after submitting rather than opening home, so the test waits for
        // it to finish.
        AppRunner.waitUntil(form::isFinishing);
        assertEquals("2", server.db.getJSONArray("doctorAuths").getJSONObject(0).getString("doctorAuthType"));
        assertEquals("0", row("doctors", "mobile", DOCTOR_PHONE).getString("authStatus"));

        // The submitted-notice screen is started directly, with no extras.
        MineAuthSuccessUI submitted = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineAuthSuccessUI.class));
        assertTrue(AppRunner.texts(submitted).contains("提交成功"));
    }

    /**
     * Fills in a qualification form (LoginAuthUIConfirmActivity, MineAuthUI): name, hospital, ID card, the
     * department "普通外科专业" from the department picker, and three pictures from the picker, each uploaded.
     */
    private void fillIn(android.app.Activity form, String name, String idCard) throws Exception {
        type(form, R.id.edit_name, name);
        type(form, R.id.edit_hosptail, "中医医院");
        type(form, R.id.edit_icard, idCard);
        // Submitting before a department is chosen must stop with the department toast, which
        // proves the form checks that field.
        click(form, R.id.tv_sure_btn);
        assertEquals("请选择所在的科室", ShadowToast.getTextOfLatestToast());

        click(form, R.id.tv_departname);
        // The form's start-for-result request is captured. The picker is started from that intent,
        // and answer delivers its result back to the form.
        ShadowActivity.IntentForResult request = AppRunner.startedForResult(form);
        ChooseIdentifyDepartmentUI departments = AppRunner.start(request.intent);
        // Group row 1, then department row 0, gives department A0401, which the submit in the
        // first test checks.
        AppRunner.tapRow(departments.findViewById(R.id.rv_fdepartlist), 1);
        AppRunner.tapRow(departments.findViewById(R.id.rv_departmentlist), 0);
        click(departments, R.id.tv_sure_btn);
        AppRunner.answer(form, request, departments);
        assertTrue(AppRunner.texts(form).contains("普通外科专业"));

        AppRunner.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A picture is put on the device for the picker to return.
        AppRunner.pictureOnDevice("certificate.png");
        for (int picture : new int[]{R.id.iv_handidcard, R.id.iv_inidcard, R.id.iv_doccertificate}) {
            click(form, picture);
            AppRunner.pickFirstPicture(form);
            // The newest dialog is the upload progress. Waiting until it hides makes each upload
            // finish before the next picture is clicked.
            android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            AppRunner.waitUntil(() -> !uploading.isShowing());
        }
    }
}
