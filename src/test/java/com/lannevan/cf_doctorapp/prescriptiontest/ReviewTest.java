/*
 * Has the logged-in doctor open a pending prescription from the review list and try to reject it
 * without a reason. An empty or blank reason is refused with a toast. Abandoning the reason screen
 * closes the detail without changing the status. Passing the prescription through the row's popup
 * sets its status and auditor on the server, empties the pending tab, and moves the row to the
 * reviewed tab and into the author's list.
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;

import android.widget.EditText;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.GetImChatCfDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfPrescriptFeedBackUI;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/** Reviewing a colleague's prescription as the hospital's pharmacist. */
public class ReviewTest extends PrescriptionTestBase {

    @Test
    public void opensAPrescriptionInReviewNeedsAReasonToRejectAndPassesIt() throws Exception {
        HomeActivity home = home();
        tap(home, "药方审核");
        YfshInquiryAct review = AppRunner.follow(YfshInquiryAct.class);
        AppRunner.waitUntil(() -> AppRunner.texts(review).contains("阿托伐他汀钙片"));
        tap(review, "阿托伐他汀钙片");
        GetImChatCfDetailActivity detail = AppRunner.follow(GetImChatCfDetailActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(detail).contains("药方审核中，请耐心等待"));
        click(detail, R.id.nopassTv);
        YfPrescriptFeedBackUI reason = forResult(detail, YfPrescriptFeedBackUI.class);
        // With the reason field untouched, submitting only toasts.
        tap(reason, "提交");
        assertEquals("请填写不通过原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("   ");
        // Spaces alone count as empty, so the same toast shows again.
        tap(reason, "提交");
        assertEquals("请填写不通过原因", ShadowToast.getTextOfLatestToast());
        reason.finish();
        // Handing back the abandoned reason screen's result closes the detail, and the
        // prescription's status stays at 2.
        back(reason, detail);
        assertTrue(detail.isFinishing());
        assertEquals("2", prescription(3).getString("recipeStatus"));

        tap(review.findViewById(R.id.rv_msglist), "通过");
        // Passing needs a confirmation in a popup window, and its tv_del view is the confirming
        // control.
        popup().getContentView().findViewById(R.id.tv_del).performClick();
        AppRunner.waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", prescription(3).getString("recipeStatus"));
        assertEquals("1001", prescription(3).getString("auditorId"));
        // Once the prescription is passed, the pending tab has no rows left.
        AppRunner.waitUntil(() -> AppRunner.texts(review).contains("暂无数据"));
        tap(review, "已审核");
        AppRunner.waitUntil(() -> AppRunner.texts(review).contains("阿托伐他汀钙片"));

        tap(home, "我的处方");
        MyCfInquiryAct mine = AppRunner.follow(MyCfInquiryAct.class);
        tap(mine, "医生处方");
        AppRunner.waitUntil(() -> AppRunner.texts(mine).contains("陈静/第一人民医院"));
        assertTrue(AppRunner.texts(mine).contains("审核通过"));
    }
}
