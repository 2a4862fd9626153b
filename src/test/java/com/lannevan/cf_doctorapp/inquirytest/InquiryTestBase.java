package com.lannevan.cf_doctorapp.inquirytest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.MediaRecordManager;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.widget.TalkView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.AppRunner;

/**
 * The way into the inquiry jobs: a doctor with a saved log-in on the home screen, taps by visible text, the
 * rows of a list, and the device's side of a picture pick and a voice recording.
 */
abstract class InquiryTestBase extends AppTest {

    /** Starts the app with a saved log-in and waits for the home screen's service grid. */
    HomeActivity home() throws Exception {
        // Waits for the IM log-in as well as the tile, so chats can send straight away.
        HomeActivity home = started();
        AppRunner.waitUntil(() -> AppRunner.find(home.getWindow().getDecorView(), "图文问诊") != null
                && LoginUtils.isHxLogin());
        return home;
    }

    /**
     * From the home grid to a consultation's chat: the tile, the status tab of the list, the patient's row.
     * Returns the chat once its history and action grid have loaded.
     */
    HxImActivity openChat(String tile, Class<? extends Activity> listScreen, String tab, String patient)
            throws Exception {
        HomeActivity home = home();
        AppRunner.tap(home, tile);
        Activity list = AppRunner.follow(listScreen);
        AppRunner.tap(list, tab);
        AppRunner.tap(list, patient);
        HxImActivity chat = AppRunner.follow(HxImActivity.class);
        // The title matching the patient and at least one row means the history has loaded.
        AppRunner.waitUntil(() -> patient.equals(((TextView) chat.findViewById(R.id.title)).getText().toString())
                && rows(chat.findViewById(R.id.chatRecycle)).size() > 0);
        return chat;
    }

    /** Opens the chat's add panel with its action grid. */
    static View actionGrid(HxImActivity chat) throws Exception {
        AppRunner.click(chat.findViewById(R.id.choosePic));
        View pager = chat.findViewById(R.id.layout_view_pager);
        // The cells may fill after the panel opens, so the wait is for a non-empty grid.
        AppRunner.waitUntil(() -> !gridNames(pager).isEmpty());
        return pager;
    }

    /** The content of the last popup window shown. */
    static View popup() throws Exception {
        AppRunner.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The visible texts of every row of a list, each row bound as the list binds it on screen. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = adapterOf(list);
        // A missing adapter gives an empty list, so callers polling with waitUntil keep waiting.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every position is bound into a fresh, detached holder, so rows off screen are
            // counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(AppRunner.texts(holder.itemView));
        }
        return out;
    }

    /** The list's own adapter (a SwipeRecyclerView wraps it with its load-more footer). */
    static RecyclerView.Adapter adapterOf(RecyclerView list) {
        // The origin adapter keeps positions free of the wrapper's footer.
        return list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
    }

    /** Taps the first row of a list whose texts include the text (the row bound as the list binds it). */
    static void tapRow(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = adapterOf(list);
        // The list must already have an adapter. If no row matches, the AssertionError below is
        // thrown.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (AppRunner.texts(holder.itemView).contains(text)) {
                // The click fires the listener the adapter set while binding this detached holder.
                AppRunner.click(holder.itemView);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A row of a list as shown on screen, scrolled into view (to tap something inside it). */
    static View row(RecyclerView list, int position) throws Exception {
        // Unlike rows(), this gives the holder attached to the list, for taps that must reach the
        // screen's own views.
        list.scrollToPosition(position);
        AppRunner.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a cell of a chat's action grid (the add panel must be open). */
    static void tapGridItem(View pager, String name) throws Exception {
        AppRunner.waitUntil(() -> gridCell(pager, name) != null);
        Object[] cell = gridCell(pager, name);
        GridView grid = (GridView) cell[0];
        int position = (Integer) cell[1];
        // The position counts within this page's grid, not across all pages. It also serves as the
        // item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        AppRunner.idle();
    }

    /** The names of the action grid's cells, page by page. */
    static List<String> gridNames(View pager) {
        List<String> names = new ArrayList<>();
        for (GridView grid : grids(pager)) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Every grid item must be an ItemBean, or the cast fails.
                names.add(((ItemBean) grid.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    private static Object[] gridCell(View pager, String name) {
        for (GridView grid : grids(pager)) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (name.equals(((ItemBean) grid.getAdapter().getItem(i)).getName())) {
                    return new Object[]{grid, i};
                }
            }
        }
        return null;
    }

    private static List<GridView> grids(View view) {
        List<GridView> out = new ArrayList<>();
        // A GridView without an adapter is skipped, and its children are not searched.
        if (view instanceof GridView && ((GridView) view).getAdapter() != null) {
            out.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(grids(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The doctor has let the app use the storage and the microphone. */
    static void grantPermissions() {
        // The camera is granted too, although only the gallery is played.
        AppRunner.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Plays the gallery and the media store for an ACTION_PICK the screen started: answers with the picture's
     * media Uri, whose DATA column is the file.
     */
    static void pickFromGallery(Activity screen, File picture) throws Exception {
        // The latest request the screen started for a result must be the gallery pick.
        ShadowActivity.IntentForResult request = AppRunner.startedForResult(screen);
        if (!Intent.ACTION_PICK.equals(request.intent.getAction())) {
            throw new AssertionError("the screen did not ask the gallery: " + request.intent);
        }
        // Answering with the request's own intent keeps the request code the screen expects.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(AppRunner.mediaUri(picture)));
        AppRunner.idle();
    }

    /** Holds the talk button about 1.5 s while the microphone writes a clip, then lets go. */
    static void holdToTalk(TalkView talk) throws Exception {
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Robolectric's recorder writes no audio. The file gets its bytes here, after the press
        // has started the recording to this path.
        try (FileOutputStream out = new FileOutputStream(MediaRecordManager.getInstance().getMediaPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        long end = System.currentTimeMillis() + 1500;
        // Loops on the wall clock, idling the main looper every 20 ms so the screen's timers run
        // while the button is held.
        while (System.currentTimeMillis() < end) {
            AppRunner.idle();
            Thread.sleep(20);
        }
        // one more of the screen's 300 ms samples, so the last count of seconds comes after the wait
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        long up = SystemClock.uptimeMillis();
        // The release reuses the press's downTime, so the two events form one gesture.
        talk.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRunner.idle();
    }

    /** The stored messages of a chat session, oldest first. */
    JSONArray messages(String sessionId) {
        // Read under the server's lock, so a message stored meanwhile does not change the array
        // mid-scan.
        synchronized (server) {
            JSONArray out = new JSONArray();
            for (Object o : server.db.getJSONArray("chatMessages")) {
                // Messages are matched by head.sessionId and kept in stored order.
                if (sessionId.equals(((JSONObject) o).getJSONObject("head").getString("sessionId"))) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    JSONObject last(String sessionId) {
        // The session must hold at least one message. An empty one makes the index -1, and the get
        // throws.
        JSONArray messages = messages(sessionId);
        return messages.getJSONObject(messages.size() - 1);
    }

    int lastType(String sessionId) {
        // A message without a type reads as 0.
        return last(sessionId).getJSONObject("head").getIntValue("type");
    }
}
