/*
 * Drives service settings and practice hospitals against the stub server. It opens and closes
 * services at a price and reads them back, then adds, lists and deletes a practice hospital. Each
 * form is first tried without its required input to see the refusing toast, then completed. Child
 * screens that return a result are bridged with returnResult(parent, child). The final states are
 * checked both on screen and in server.db rows.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.returnResult;
import static stubserver.AppRunner.tap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.my.activity.AddHosActivity;
import com.lannevan.cf_doctorapp.my.activity.HosListActivity;
import com.lannevan.cf_doctorapp.my.activity.HospitalChooseActivity;
import com.lannevan.cf_doctorapp.my.activity.SelectDepActivity;
import com.lannevan.cf_doctorapp.my.activity.ServiceOptionSettingActivity;
import com.lannevan.cf_doctorapp.my.activity.ServiceSettingAct;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/** Services, prices and practice hospitals. */
public class ServicesTest extends HomeSteps {

    /**
     * The service settings list the platform's services as opened or not; a service is opened at a price (none
     * refused by the screen), and the settings read it back; a service is closed the same way.
     */
    @Test
    public void aServiceOpenedAtAPriceIsReadBack() throws Exception {
        HomeActivity home = openHome();
        ServiceSettingAct settings = openSettings(home);
        List<String> texts = AppRunner.texts(settings);
        // Each service's state is the text right after its label.
        assertEquals("未开通", texts.get(texts.indexOf("视频问诊") + 1));
        assertEquals("已开通", texts.get(texts.indexOf("图文问诊") + 1));
        assertEquals("去设置", texts.get(texts.indexOf("多点职业机构") + 1));

        tap(settings, "视频问诊");
        ServiceOptionSettingActivity video = AppRunner.follow(ServiceOptionSettingActivity.class);
        assertTrue(AppRunner.texts(video).contains("原价：80 元"));
        ((CheckBox) video.findViewById(R.id.cb_open)).setChecked(true);
        click(video.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.showedToast("请输入服务价格"));
        ((EditText) video.findViewById(R.id.et_price)).setText("99");
        click(video.findViewById(R.id.btn_save));
        // The option screen finishes only after a successful save, so waiting for isFinishing
        // waits for the server call.
        AppRunner.waitUntil(video::isFinishing);
        assertTrue(ShadowToast.showedToast("设置成功"));

        tap(settings, "图文问诊");
        ServiceOptionSettingActivity picture = AppRunner.follow(ServiceOptionSettingActivity.class);
        ((CheckBox) picture.findViewById(R.id.cb_open)).setChecked(false);
        click(picture.findViewById(R.id.btn_save));
        AppRunner.waitUntil(picture::isFinishing);

        // Opens the settings again so they are reloaded from the server instead of reusing the old
        // screen.
        settings = openSettings(home);
        texts = AppRunner.texts(settings);
        assertEquals("已开通", texts.get(texts.indexOf("视频问诊") + 1));
        assertEquals("未开通", texts.get(texts.indexOf("图文问诊") + 1));
        tap(settings, "视频问诊");
        ServiceOptionSettingActivity again = AppRunner.follow(ServiceOptionSettingActivity.class);
        // The reopened option screen keeps the opened state and the price "99" saved above.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_open)).isChecked());
        assertEquals("99", ((EditText) again.findViewById(R.id.et_price)).getText().toString());
    }

    /**
     * A practice hospital is added from the chosen hospital, department and state (the form refuses to go without
     * them; a department of another first level is not kept with the one chosen), listed, and the row whose
     * delete is swiped is deleted after a confirmation.
     */
    @Test
    public void aPracticeHospitalIsAddedListedAndDeleted() throws Exception {
        HomeActivity home = openHome();
        tap(openSettings(home), "多点职业机构");
        HosListActivity hospitals = AppRunner.follow(HosListActivity.class);
        waitForText(hospitals, "中医医院");
        click(hospitals.findViewById(R.id.btn_sub));
        AddHosActivity add = AppRunner.follow(AddHosActivity.class);
        // Saving with nothing chosen is refused. The toasts that follow show the order of the
        // checks: hospital, then department, then state.
        click(add.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.showedToast("请输入医院名称"));

        click(add.findViewById(R.id.chooseHosLayout));
        HospitalChooseActivity choose = AppRunner.follow(HospitalChooseActivity.class);
        waitForText(choose, "第一人民医院");
        tap(choose, "第一人民医院");
        // Choosing a hospital finishes the chooser at once; returnResult hands its result back to
        // the add form.
        assertTrue(choose.isFinishing());
        returnResult(add, choose);
        click(add.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.showedToast("请选择科室"));

        click(add.findViewById(R.id.lin_dep));
        SelectDepActivity other = AppRunner.follow(SelectDepActivity.class);
        waitForText(other, "心血管内科专业");
        // Taps a department, then "外科", and confirms. The form ends up showing "外科", so the
        // earlier pick under another first level is not kept.
        tap(other, "心血管内科专业");
        tap(other, "外科");
        click(other.findViewById(R.id.tv_sure_btn));
        returnResult(add, other);
        assertTrue(AppRunner.texts(add).contains("外科"));

        click(add.findViewById(R.id.lin_dep));
        SelectDepActivity departments = AppRunner.follow(SelectDepActivity.class);
        waitForText(departments, "心血管内科专业");
        tap(departments, "心血管内科专业");
        click(departments.findViewById(R.id.tv_sure_btn));
        assertTrue(departments.isFinishing());
        returnResult(add, departments);
        // When the department is chosen alone, the form shows its first level and the department
        // joined by a hyphen.
        assertTrue(AppRunner.texts(add).contains("内科-心血管内科专业"));
        click(add.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.showedToast("请选择使用状态"));

        click(add.findViewById(R.id.lin_state));
        // The state picker is a dialog, so its option is tapped inside the latest dialog's decor
        // view.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "启用");
        click(add.findViewById(R.id.btn_save));
        AppRunner.waitUntil(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        // The new row is found by hospitalId "11". It stores the department name, the first-level
        // code "A03" and state 0 for the option tapped.
        JSONObject added = row("practiceHospitals", "hospitalId", "11");
        assertEquals("心血管内科专业", added.getString("departmentName"));
        assertEquals("A03", added.getString("departmentOne"));
        assertEquals(0, added.getIntValue("state"));

        // Restarts the list with its old intent so it loads both hospitals again.
        hospitals = AppRunner.start(hospitals.getIntent());
        waitForText(hospitals, "第一人民医院");
        assertTrue(AppRunner.texts(hospitals).contains("中医医院"));
        // Takes the second row on screen and records which hospital it shows, since the test does
        // not fix the list order; that hospital is the one expected to disappear.
        View second = ((ViewGroup) hospitals.findViewById(R.id.lv_hos)).getChildAt(1);
        String gone = AppRunner.texts(second).contains("中医医院") ? "中医医院" : "第一人民医院";
        tap(second, "删除");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppRunner.waitForToast("删除成功");
        // After the confirmation the server table keeps exactly one row, and it is not the deleted
        // hospital.
        assertEquals(1, server.db.getJSONArray("practiceHospitals").size());
        assertTrue(!gone.equals(server.db.getJSONArray("practiceHospitals").getJSONObject(0).getString("hospital")));
        // Copies the reassigned variable into an effectively final local so the lambda can capture
        // it.
        HosListActivity list = hospitals;
        AppRunner.waitUntil(() -> !AppRunner.texts(list).contains(gone));
    }

    /**
     * Opens the settings from the home header and waits for a service label, so callers get a
     * loaded screen. Calling it again forces a fresh load.
     */
    private ServiceSettingAct openSettings(HomeActivity home) throws Exception {
        click(home.findViewById(R.id.iv_set));
        ServiceSettingAct settings = AppRunner.follow(ServiceSettingAct.class);
        waitForText(settings, "视频问诊");
        return settings;
    }
}
