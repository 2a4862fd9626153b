/*
 * Opens a consultation's chat and recommends one pharmacy item from the shop screen and one
 * product from the mall screen. Each recommendation is checked both in the chat and on the server.
 * The chat starts the shop for a result, so back must hand that result over before the chat shows
 * the new message. The mall is started through IntentTools with the chat's own session object.
 * Both sends are checked against the stored chat messages, by their head type and the goods they
 * carry.
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.im.activity.ImMedMallActivity;
import com.lannevan.cf_doctorapp.im.activity.ImMedzhongyaoMallActivity;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/** Recommending a pharmacy's goods (the chat's 商城) and mall products to the patient. */
public class RecommendTest extends PrescriptionTestBase {

    @Test
    public void recommendsPharmacyGoodsAndMallProductsInTheChat() throws Exception {
        summarized(CONSULTATION, "9101", "I10", "原发性高血压", "YBS_WESTERN");
        HxImActivity chat = chat(home(), CONSULTATION);
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> messages.getAdapter().getItemCount() > 0);
        // This is the message count before recommending. The new message must raise it by exactly
        // one.
        int shown = messages.getAdapter().getItemCount();
        tap(chat, "商城");
        ImMedzhongyaoMallActivity shop = forResult(chat, ImMedzhongyaoMallActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(shop).contains("感冒退热组合"));
        // Sending with nothing selected only shows a toast and leaves the shop open.
        click(shop, R.id.sendPatientBtn);
        AppRunner.waitUntil(() -> "请选择药品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!shop.isFinishing());
        tap(shop, "感冒退热组合");
        assertTrue(AppRunner.texts(shop).contains("已选1件商品，合计"));
        click(shop, R.id.sendPatientBtn);
        AppRunner.waitUntil(() -> shop.isFinishing() && "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // The chat's message count is awaited only after the shop's result has been handed back
        // here.
        back(shop, chat);
        AppRunner.waitUntil(() -> messages.getAdapter().getItemCount() == shown + 1);
        JSONArray stored = server.db.getJSONArray("chatMessages");
        // The pharmacy recommendation is stored with head type 24, while the mall one below uses
        // 12, which tells the two sends apart.
        assertEquals(24, stored.getJSONObject(stored.size() - 1).getJSONObject("head").getIntValue("type"));
        JSONObject recommended = server.db.getJSONArray("goodsRecommendations").getJSONObject(0);
        assertEquals("G5002", recommended.getJSONArray("goodsList").getJSONObject(0).getString("goodsId"));

        // the mall's products, with the chat's session (IntentTools.startMallAct)
        java.lang.reflect.Field session = HxImActivity.class.getDeclaredField("sessionDate");
        // sessionDate is a private field of the chat. It is read by reflection so that
        // startMallAct gets the very session object the chat holds.
        session.setAccessible(true);
        IntentTools.startMallAct(chat, CONSULTATION, (ChatSessionDate) session.get(chat));
        ImMedMallActivity mall = AppRunner.follow(ImMedMallActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(mall).contains("欧姆龙电子血压计"));
        tap(mall, "欧姆龙电子血压计");
        // Tapping a product starts a web screen. Only the started intent's class and url extra are
        // checked, and the screen itself is never started.
        Intent product = AppRunner.nextStarted();
        assertEquals(WebviewUI.class.getName(), product.getComponent().getClassName());
        assertEquals("https://mall.doctorapp.example/goods/1001?from=app&ch=1", product.getStringExtra("url"));
        // Selecting the first row's control marks that product for sending.
        clickInRow(mall.findViewById(R.id.mallRecycle), 0, R.id.selectImLayout);
        // stored is the array read above. The wait below depends on this same array growing by one
        // row.
        int before = stored.size();
        click(mall, R.id.sendPatientBtn);
        AppRunner.waitUntil(() -> stored.size() == before + 1
                && "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject last = stored.getJSONObject(stored.size() - 1);
        assertEquals(12, last.getJSONObject("head").getIntValue("type"));
        assertEquals("欧姆龙电子血压计",
                last.getJSONObject("body").getJSONArray("goods").getJSONObject(0).getString("title"));
    }
}
