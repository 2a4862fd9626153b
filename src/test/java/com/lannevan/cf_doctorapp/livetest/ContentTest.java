/*
 * Covers Discover content and the lecture hall tabs against the stub server. A lecture is liked,
 * collected, shared, commented with pictures and replied to. A news article is commented through a
 * link in its page. Each lecture hall fragment is hosted alone, and its rows are checked to open
 * the right screen. Posted comments and replies are read back from the stub server's
 * "contentComments" rows. The two static helpers wait for a list's row count and read the titles
 * of every row.
 */
package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.expert.activity.NewsWebActivity;
import com.lannevan.cf_doctorapp.expert.fragment.TezxFragment;
import com.lannevan.cf_doctorapp.expert.fragment.ZjjtFragment;
import com.lannevan.cf_doctorapp.expert.fragment.ZjzbFragment;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.CommentActivity;
import com.lannevan.cf_doctorapp.home.ReplyActivity;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubserver.AppRunner;

public class ContentTest extends LiveTestBase {

    /**
     * A lecture of the Discover tab is liked, collected and shared; a comment with two pictures from the
     * gallery is uploaded and posted, and read back with both when the comments are refreshed; a reply is posted
     * to a comment.
     */
    @Test
    public void lectureIsLikedCollectedSharedCommentedAndReplied() throws Exception {
        File picture = AppRunner.pictureOnDevice("inhaler.png");
        // A second picture is placed on the device so that two can be picked for the comment.
        AppRunner.pictureOnDevice("spacer.png");
        HomeActivity home = discover();
        // The lectures page must hold two rows, and row 1 is the lecture with content id 201.
        VideoSpeechActivity lecture = open(page(home, LECTURES, 2), 1, VideoSpeechActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(lecture).contains("吸入后需要漱口吗？"));
        assertTrue(AppRunner.texts(lecture).contains("哮喘患者的吸入装置使用"));

        // Each counter reaches "1" only after the server confirms, and the stored like and collect
        // records for content 201 are checked afterwards.
        lecture.findViewById(R.id.ivgood).performClick();
        AppRunner.waitUntil(() -> "1".equals(text(lecture, R.id.tvgoodcount)));
        lecture.findViewById(R.id.ivlike).performClick();
        AppRunner.waitUntil(() -> "1".equals(text(lecture, R.id.tvlike)));
        assertNotNull(mine("contentLikes", "201"));
        assertNotNull(mine("contentCollects", "201"));
        lecture.findViewById(R.id.iv_right).performClick();
        AppRunner.waitUntil(() -> "分享成功".equals(toast()));

        lecture.findViewById(R.id.rl_comment).performClick();
        CommentActivity comment = next(CommentActivity.class);
        RecyclerView pictures = comment.findViewById(R.id.picRecyclerView);
        // Tapping the first picture cell opens the gallery, from which two pictures are picked.
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        AppRunner.pickPictures(comment, 2);
        ((EditText) comment.findViewById(R.id.etContent)).setText("请问每天用几次？");
        comment.findViewById(R.id.tvCommit).performClick();
        // A posted comment is held for review, so success shows as "评论审核中" rather than the comment
        // appearing at once.
        AppRunner.waitUntil(() -> "评论审核中".equals(toast()));
        JSONObject posted = row("contentComments", "content", "请问每天用几次？");
        assertEquals("201", posted.getString("relateid"));
        assertEquals(2, posted.getJSONArray("imgs").size());
        // Each stored picture URL is downloaded and compared byte for byte with the picture file,
        // proving the upload carried the file's content.
        for (Object url : posted.getJSONArray("imgs")) {
            try (InputStream uploaded = new URL((String) url).openStream()) {
                assertArrayEquals(Files.readAllBytes(picture.toPath()), uploaded.readAllBytes());
            }
        }

        // Pulling the refresh layout down reloads the comments; the new comment then appears with
        // its two pictures.
        pullDown(lecture.findViewById(R.id.RefreshLayout));
        AppRunner.waitUntil(() -> AppRunner.texts(lecture).contains("请问每天用几次？"));
        // The comment's own picture list is found through the parent of the view showing its text,
        // so it is not confused with other comments' lists.
        RecyclerView commentPictures = (RecyclerView) ((View) AppRunner.find(lecture.getWindow().getDecorView(),
                "请问每天用几次？").getParent()).findViewById(R.id.image_comment_list);
        assertEquals(2, commentPictures.getAdapter().getItemCount());

        RecyclerView comments = lecture.findViewById(R.id.mrv_commentlist);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row 1
        // is scrolled into view and laid out first.
        comments.scrollToPosition(1);
        AppRunner.idle();
        View patientComment = comments.findViewHolderForAdapterPosition(1).itemView;
        // The patient's comment starts with one reply, and the reply below makes it two.
        assertTrue(Views.texts(patientComment).contains("展开1条回复"));
        patientComment.findViewById(R.id.button_apply).performClick();
        ReplyActivity reply = next(ReplyActivity.class);
        ((EditText) reply.findViewById(R.id.etContent)).setText("一天两次即可");
        reply.findViewById(R.id.tvCommit).performClick();
        AppRunner.waitUntil(reply::isFinishing);
        // The reply screen's result is handed back by hand: the intent the lecture started, plus
        // the reply's result code and data, so the lecture refreshes the count.
        shadowOf(lecture).receiveResult(shadowOf(lecture).getNextStartedActivityForResult().intent,
                shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        AppRunner.idle();
        assertTrue(Views.texts(comments.findViewHolderForAdapterPosition(1).itemView).contains("展开2条回复"));
        // The new reply is stored second in comment 9002's replies, after the existing one.
        assertEquals("一天两次即可", row("contentComments", "id", "9002").getJSONArray("replies")
                .getJSONObject(1).getString("replycontent"));
    }

    /**
     * A news item of the Discover tab opens its article page; the article is shared, and its page's
     * comment link opens the comment screen, which asks for a text before posting the comment.
     */
    @Test
    public void newsArticleIsSharedAndCommentedThroughItsPage() throws Exception {
        HomeActivity home = discover();
        ArtDetailAct article = open(page(home, NEWS, 2), 0, ArtDetailAct.class);
        article.findViewById(R.id.iv_share).performClick();
        AppRunner.waitUntil(() -> "分享成功".equals(toast()));
        WebView page = article.findViewById(R.id.webview);
        // The page's tocomment link is passed to the web client as if the user tapped it; the app
        // intercepts it and opens the comment screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://app.hospital.example/api/app/art/tocomment?id=501&type=5");
        CommentActivity comment = next(CommentActivity.class);
        // An empty comment is refused with a prompt before anything is posted.
        comment.findViewById(R.id.tvCommit).performClick();
        assertEquals("请输入评论内容", toast());
        AppRunner.idle();
        ((EditText) comment.findViewById(R.id.etContent)).setText("义诊需要预约吗？");
        comment.findViewById(R.id.tvCommit).performClick();
        AppRunner.waitUntil(() -> "评论审核中".equals(toast()));
        JSONObject posted = row("contentComments", "content", "义诊需要预约吗？");
        // relateid 501 and type 5 both come from the query of the intercepted link.
        assertEquals("501", posted.getString("relateid"));
        assertEquals("5", posted.getString("type"));
    }

    /**
     * The lecture hall's tabs (started directly: nothing opens them) list the doctor's hospital's news,
     * lecture videos and articles, and classic lives; each row opens its page, and a news page's comment link
     * opens the comment screen.
     */
    @Test
    public void lectureHallTabsListTheHospitalsContent() throws Exception {
        started();
        // Each lecture hall tab is a fragment hosted alone in an activity; the news tab must show
        // one row.
        FragmentActivity hall = host(new TezxFragment());
        RecyclerView news = list(hall, 1);
        assertTrue(Views.texts(news).contains("我院开展心血管义诊活动"));
        touchRow(news, 0);
        NewsWebActivity newsPage = next(NewsWebActivity.class);
        WebView web = newsPage.findViewById(R.id.web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://app.hospital-host.example/api/app/art/tocomment?id=501&type=5");
        // The link's type is passed on to the comment screen in its "type" extra.
        assertEquals("5", asked(CommentActivity.class).getStringExtra("type"));

        // This tab mixes kinds: row 0 opens an article screen with id 601, and row 1 opens a video
        // screen with id 202.
        RecyclerView videosAndArticles = list(host(new ZjjtFragment()), 3);
        assertEquals(Arrays.asList("高血压患者的饮食建议", "高血压患者如何自测血压", "哮喘患者的吸入装置使用"),
                titles(videosAndArticles));
        touchRow(videosAndArticles, 0);
        assertEquals("601", asked(ArtDetailAct.class).getStringExtra("id"));
        touchRow(videosAndArticles, 1);
        assertEquals("202", asked(VideoSpeechActivity.class).getStringExtra("id"));

        RecyclerView lives = list(host(new ZjzbFragment()), 2);
        assertEquals(Arrays.asList("冠心病的规范治疗讲座", "慢阻肺康复讲座"), titles(lives));
        // The second classic live, id 102, ended and so opens the video screen.
        touchRow(lives, 1);
        assertEquals("102", asked(VideoSpeechActivity.class).getStringExtra("id"));
    }

    /**
     * Waits until the hosted fragment's list holds exactly the given number of rows, then returns
     * it.
     */
    private static RecyclerView list(FragmentActivity host, int rows) throws InterruptedException {
        RecyclerView list = host.findViewById(R.id.rv_msglist);
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Reads every row's title in adapter order. Each position is scrolled to and laid out first,
     * because only laid-out rows have a view holder.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

}
