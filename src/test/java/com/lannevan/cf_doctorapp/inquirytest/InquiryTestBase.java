package com.lannevan.cf_doctorapp.inquirytest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.MediaRecordManager;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.widget.TalkView;
import com.tencent.liteav.trtccalling.ui.base.Status;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/**
 * The way into the inquiry jobs: a doctor with a saved log-in on the home screen, taps by visible text, the
 * rows of a list, and the device's side of a picture pick and a voice recording.
 */
abstract class InquiryTestBase extends AppTest {

    /**
     * Each test is a fresh app process: no IM session or call in the static stand-ins, no screens of earlier
     * tests on the event bus, and the unread counts opened again on this test's database (the app keeps the
     * bus and the counts in process-wide singletons).
     */
    @Before
    public void freshProcess() throws Exception {
        EMClient.getInstance().logout(true, null);
        Status.mCallStatus = Status.CALL_STATUS.NONE;
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(InquiryCountUtils.class, "instance");
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the app with a saved log-in and waits for the home screen's service grid. */
    HomeActivity home() throws Exception {
        savedLogin();
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        AppRunner.waitUntil(() -> find(home.getWindow().getDecorView(), "图文问诊") != null && LoginUtils.isHxLogin());
        return home;
    }

    /**
     * From the home grid to a consultation's chat: the tile, the status tab of the list, the patient's row.
     * Returns the chat once its history and action grid have loaded.
     */
    HxImActivity openChat(String tile, Class<? extends Activity> listScreen, String tab, String patient)
            throws Exception {
        HomeActivity home = home();
        tap(home, tile);
        Activity list = AppRunner.follow(listScreen);
        tap(list, tab);
        tap(list, patient);
        HxImActivity chat = AppRunner.follow(HxImActivity.class);
        AppRunner.waitUntil(() -> patient.equals(((TextView) chat.findViewById(R.id.title)).getText().toString())
                && rows(chat.findViewById(R.id.chatRecycle)).size() > 0);
        return chat;
    }

    /** Opens the chat's add panel with its action grid. */
    static View actionGrid(HxImActivity chat) throws Exception {
        click(chat.findViewById(R.id.choosePic));
        View pager = chat.findViewById(R.id.layout_view_pager);
        AppRunner.waitUntil(() -> !gridNames(pager).isEmpty());
        return pager;
    }

    /** Taps the visible text as a user does: the tap lands on the nearest view that takes taps. */
    static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible text inside a view (a dialog's or a popup's); a list row gets an item tap. */
    static void tap(View root, String text) throws Exception {
        AppRunner.waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                AppRunner.idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        AppRunner.idle();
    }

    /** Plays the system when a screen started for a result finishes: its result goes back to the caller. */
    static void returnResult(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        AppRunner.idle();
    }

    /** The content of the last popup window shown. */
    static View popup() throws Exception {
        AppRunner.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a view (ButterKnife takes one tap per frame, so the frame is let run). */
    static void click(View view) {
        view.performClick();
        AppRunner.idle();
    }

    /** The visible text view showing exactly this text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForToast(String text) throws InterruptedException {
        AppRunner.waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** The visible texts of every row of a list, each row bound as the list binds it on screen. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = adapterOf(list);
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, out);
        }
        return out;
    }

    /** The list's own adapter (a SwipeRecyclerView wraps it with its load-more footer). */
    static RecyclerView.Adapter adapterOf(RecyclerView list) {
        return list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
    }

    /** Taps the first row of a list whose texts include the text (the row bound as the list binds it). */
    static void tapRow(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = adapterOf(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            if (texts.contains(text)) {
                holder.itemView.performClick();
                AppRunner.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A row of a list as shown on screen, scrolled into view (to tap something inside it). */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppRunner.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts inside a view, top to bottom. */
    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps a cell of a chat's action grid (the add panel must be open). */
    static void tapGridItem(View pager, String name) throws Exception {
        AppRunner.waitUntil(() -> gridCell(pager, name) != null);
        Object[] cell = gridCell(pager, name);
        GridView grid = (GridView) cell[0];
        int position = (Integer) cell[1];
        grid.performItemClick(grid.getChildAt(position), position, position);
        AppRunner.idle();
    }

    /** The names of the action grid's cells, page by page. */
    static List<String> gridNames(View pager) {
        List<String> names = new ArrayList<>();
        for (GridView grid : grids(pager)) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** A small PNG in the device's Pictures folder, the kind of file a gallery offers. */
    static File pictureOnDevice() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "tongue.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Plays the gallery and the media store for an ACTION_PICK the screen started: answers with the picture's
     * media Uri, whose DATA column is the file.
     */
    static void pickFromGallery(Activity screen, File picture) throws Exception {
        AppRunner.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        if (!Intent.ACTION_PICK.equals(request.intent.getAction())) {
            throw new AssertionError("the screen did not ask the gallery: " + request.intent);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Uri media = Uri.parse("content://media/external/images/media/" + picture.getName());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(media));
        AppRunner.idle();
    }

    /** The media store's images: the Pictures folder's files by name, with their DATA column. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (file.exists()) {
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Holds the talk button about 1.5 s while the microphone writes a clip, then lets go. */
    static void holdToTalk(TalkView talk) throws Exception {
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        try (FileOutputStream out = new FileOutputStream(MediaRecordManager.getInstance().getMediaPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            AppRunner.idle();
            Thread.sleep(20);
        }
        long up = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRunner.idle();
    }

    /** The stored messages of a chat session, oldest first. */
    JSONArray messages(String sessionId) {
        synchronized (server) {
            JSONArray out = new JSONArray();
            for (Object o : server.db.getJSONArray("chatMessages")) {
                if (sessionId.equals(((JSONObject) o).getJSONObject("head").getString("sessionId"))) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    JSONObject last(String sessionId) {
        return messages(sessionId).getJSONObject(messages(sessionId).size() - 1);
    }

    int lastType(String sessionId) {
        return last(sessionId).getJSONObject("head").getIntValue("type");
    }

    JSONObject consultation(String id) {
        synchronized (server) {
            for (Object o : server.db.getJSONArray("consultations")) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    return (JSONObject) o;
                }
            }
            return null;
        }
    }
}
