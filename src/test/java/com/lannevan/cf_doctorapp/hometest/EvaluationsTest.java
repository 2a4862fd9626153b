/*
 * Drives the evaluation screens through the stub server. One test opens the evaluation list from
 * the home tile, checks the order of the consultation kinds and opens one evaluation's detail. The
 * other starts the chat evaluation screen directly through IntentTools with an id and checks the
 * doctor card shown with it. Both use openHome and waitForText from HomeSteps, and the expected
 * texts come from the stub server's data.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.tap;

import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.ImCommentActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentDetailsUI;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.List;

import org.junit.Test;

import stubserver.AppRunner;

/** Patients' evaluations of the doctor. */
public class EvaluationsTest extends HomeSteps {

    /** "我的评价" lists the evaluations, newest first, by consultation kind; one opens its scores. */
    @Test
    public void evaluationsAreListedAndOpenTheirScores() throws Exception {
        HomeActivity home = openHome();
        tap(home, "我的评价");
        CommentActUI list = AppRunner.follow(CommentActUI.class);
        waitForText(list, "张医生讲解很耐心，用药后血压平稳了");
        List<String> texts = AppRunner.texts(list);
        // Compares the screen positions of the two kind labels, so the picture-consultation
        // evaluation must be drawn above the phone one.
        assertTrue(texts.indexOf("图文问诊") < texts.indexOf("电话问诊"));
        assertTrue(texts.contains("电话里说得很清楚，建议很实用"));

        tap(list, "电话里说得很清楚，建议很实用");
        CommentDetailsUI detail = AppRunner.follow(CommentDetailsUI.class);
        // Waiting for a text on the detail screen makes sure its data has arrived before the
        // comment text is checked.
        waitForText(detail, "8");
        assertTrue(AppRunner.texts(detail).contains("电话里说得很清楚，建议很实用"));
    }

    /**
     * An evaluation card of a chat opens the evaluation with the evaluated doctor's card.
     */
    @Test
    public void aChatCardOpensTheEvaluationWithTheDoctorsCard() throws Exception {
        HomeActivity home = openHome();
        // Starts the chat evaluation screen with the id "7002" instead of going through a chat;
        // follow then picks up the activity this call started.
        IntentTools.startImCommentDetail(home, "7002");
        ImCommentActivity card = AppRunner.follow(ImCommentActivity.class);
        waitForText(card, "电话里说得很清楚，建议很实用");
        List<String> texts = AppRunner.texts(card);
        assertTrue(texts.contains("张明远"));
        assertTrue(texts.contains("心血管内科 主治医师"));
        assertTrue(texts.contains("第一人民医院"));
        assertTrue(texts.contains("擅长高血压、冠心病的诊治"));
        assertTrue(texts.contains("电话问诊"));
        assertTrue(texts.contains("¥60.00"));
    }
}
