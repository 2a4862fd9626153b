/*
 * Tests the doctor's card screen and the four pickers it uses, built on HomeSteps and the stub
 * server. The first test opens the card from home's hospital name and edits a text in the card
 * editor. It hands the editor's result back with returnResult, saves, and reopens the card from
 * the workbench to read the saved text. The second test starts each picker directly through pick.
 * pick may pass a "hospitalid" extra, then waits for the item, taps it, saves, and returns the
 * finished activity so its result code and extras can be checked.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.returnResult;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorEditCardActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseDepartmentUI;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseDocTeachUI;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseDocTitleUI;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseMenzTreeUI;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/** The doctor's introduction and card. */
public class DoctorCardTest extends HomeSteps {

    /**
     * The card shows where and as what the doctor works and their texts; a text edited in the editor and saved is
     * what the card shows when opened again from the workbench.
     */
    @Test
    public void anEditedCardTextIsSavedAndReadBack() throws Exception {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.tv_hospitalname));
        InfoIntroduceAct card = AppRunner.follow(InfoIntroduceAct.class);
        // The card fills in from the server after it opens, so the test waits for a known text
        // before reading the rest.
        waitForText(card, "擅长高血压、冠心病的诊治");
        List<String> texts = AppRunner.texts(card);
        assertTrue(texts.contains("第一人民医院"));
        assertTrue(texts.contains("主治医师"));
        assertTrue(texts.contains("心血管内科"));
        assertTrue(texts.contains("副教授"));
        assertTrue(texts.contains("北京大学医学部临床医学博士"));

        click(card.findViewById(R.id.tv_adeptdesc));
        DoctorEditCardActivity editor = AppRunner.follow(DoctorEditCardActivity.class);
        EditText input = editor.findViewById(R.id.inputTxt);
        assertEquals("擅长高血压、冠心病的诊治", input.getText().toString());
        input.setText("擅长高血压、冠心病、心力衰竭的诊治");
        click(editor.findViewById(R.id.saveBtn));
        assertTrue(editor.isFinishing());
        // returnResult delivers the editor's result to the card, which then shows the edited text
        // before the card is saved.
        returnResult(card, editor);
        waitForText(card, "擅长高血压、冠心病、心力衰竭的诊治");
        // Saving closes the card. The success toast is checked only once the card has finished.
        click(card.findViewById(R.id.tv_save_btn));
        AppRunner.waitUntil(card::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));

        // The reopened card must show the saved text, which shows the save reached the server.
        click(workbench(home).findViewById(R.id.lin_jsxx));
        InfoIntroduceAct again = AppRunner.follow(InfoIntroduceAct.class);
        waitForText(again, "擅长高血压、冠心病、心力衰竭的诊治");
        assertTrue(AppRunner.texts(again).contains("第一人民医院"));
    }

    /**
     * The card's pickers list what the server holds (titles of doctors only, a hospital's departments and
     * clinics) and hand the pick back.
     */
    @Test
    public void thePickersHandBackTheChosenItem() throws Exception {
        // Only a saved log-in is needed, because each picker is started directly without home.
        savedLogin();
        Activity title = pick(ChooseDocTitleUI.class, null, "主任医师", R.id.tv_save_btn, "住院医师");
        // The titles list holds doctors' titles only, so a pharmacist title must be absent.
        assertFalse(AppRunner.texts(title).contains("主管药师"));
        // Each picker answers with its own result code: 2 for titles, 4 for teaching ranks, 3 for
        // departments and RESULT_OK for clinics. The id extra carries the pick, e.g. "T04" for the
        // title tapped here.
        assertEquals(2, shadowOf(title).getResultCode());
        assertEquals("T04", shadowOf(title).getResultIntent().getStringExtra("doctitleid"));

        Activity teach = pick(ChooseDocTeachUI.class, null, "教授", R.id.tv_save_btn, "讲师");
        assertEquals(4, shadowOf(teach).getResultCode());
        assertEquals("E03", shadowOf(teach).getResultIntent().getStringExtra("teachid"));

        // Department and clinic pickers list what hospital "11" holds, so that id is passed as an
        // extra.
        Activity department = pick(ChooseDepartmentUI.class, "11", "呼吸内科", R.id.tv_sure_btn, "心血管内科");
        assertEquals(3, shadowOf(department).getResultCode());
        assertEquals("22", shadowOf(department).getResultIntent().getStringExtra("departmentid"));
        assertEquals("呼吸内科", shadowOf(department).getResultIntent().getStringExtra("departmentname"));

        Activity clinic = pick(ChooseMenzTreeUI.class, "11", "专家门诊", R.id.tv_sure_btn, "普通门诊");
        assertEquals(Activity.RESULT_OK, shadowOf(clinic).getResultCode());
        assertEquals("心血管内科", shadowOf(clinic).getResultIntent().getStringExtra("departname"));
        assertEquals("专家门诊", shadowOf(clinic).getResultIntent().getStringExtra("menzhenname"));
    }

    private static Activity pick(Class<? extends Activity> picker, String hospitalId, String item, int saveId,
                                 String listed) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), picker);
        // A null hospitalId adds no extra, as the title and teaching-rank pickers need none.
        if (hospitalId != null) {
            intent.putExtra("hospitalid", hospitalId);
        }
        Activity screen = AppRunner.start(intent);
        // The list loads from the server, so the test waits for the item. A second listed entry
        // must also be shown, which proves more than the target was loaded.
        waitForText(screen, item);
        assertTrue(AppRunner.texts(screen).contains(listed));
        tap(screen, item);
        click(screen.findViewById(saveId));
        // Saving finishes the picker, which leaves its result ready for shadowOf to read.
        assertTrue(screen.isFinishing());
        return screen;
    }
}
