package com.lannevan.cf_doctorapp.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;
import stubserver.StubServer;

/** Steps the account tests share: reaching the log-in screens, the slider check, reading a sent SMS code. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A start after the first one, logged out: the launcher opens the code log-in screen. */
    static LoginForCode codeLogIn() throws Exception {
        SaveUtils.saveIsFirstLogin(false);
        AppRunner.launch();
        return AppRunner.follow(LoginForCode.class);
    }

    /** From the code log-in screen to the password log-in screen, as the user taps "account log-in". */
    static LoginActivity passwordLogIn() throws Exception {
        LoginForCode byCode = codeLogIn();
        tap(byCode, com.lannevan.cf_doctorapp.R.id.tv_accountLogin);
        return AppRunner.follow(LoginActivity.class);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        AppRunner.idle();
    }

    /** Waits until the progress dialog the screen shows while it loads from the server has closed. */
    static void loaded() throws Exception {
        Dialog progress = ShadowDialog.getLatestDialog();
        if (progress != null) {
            AppRunner.waitUntil(() -> !progress.isShowing());
        }
    }

    /** Waits for the slider check's puzzle and slides the piece to x (picture pixels), then lets go. */
    static void slideTo(int x) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof BlockPuzzleDialog)) {
            throw new AssertionError("no slider check shown");
        }
        View root = dialog.getWindow().getDecorView();
        SeekBar bar = find(root, SeekBar.class);
        AppRunner.waitUntil(bar::isEnabled);
        FrameLayout puzzle = find(root, FrameLayout.class, ImageView.class);
        ImageView picture = (ImageView) puzzle.getChildAt(0);
        ImageView piece = (ImageView) puzzle.getChildAt(1);
        int width = puzzle.getLayoutParams().width;
        float scale = width / (float) ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
        int travel = width - piece.getLayoutParams().width;
        bar.setProgress(Math.round(x * scale * 1000 / travel));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Slides to the gap of the puzzle the server handed out last. */
    static void slideToGap(StubServer server) throws Exception {
        AppRunner.waitUntil(() -> !rows(server, "captchas").isEmpty());
        JSONArray puzzles = rows(server, "captchas");
        slideTo(puzzles.getJSONObject(puzzles.size() - 1).getIntValue("x"));
    }

    /** A copy of a table of the server's state, empty when it has none yet. */
    static JSONArray rows(StubServer server, String table) {
        synchronized (server) {
            JSONArray rows = server.db.getJSONArray(table);
            return rows == null ? new JSONArray() : (JSONArray) rows.clone();
        }
    }

    /** The SMS code the server sent to the phone, as the phone shows it; waits until one was sent. */
    static String smsCode(StubServer server, String phone) throws Exception {
        AppRunner.waitUntil(() -> sms(server, phone) != null);
        return sms(server, phone).getString("code");
    }

    private static JSONObject sms(StubServer server, String phone) {
        for (Object o : rows(server, "smsCodes")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject doctor(StubServer server, String phone) {
        for (Object o : server.db.getJSONArray("doctors")) {
            if (phone.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A small PNG in the device's Pictures folder, where the picker finds it. */
    static java.io.File pictureOnDevice(String name) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File png = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Plays the user in the picture picker the screen opened: taps the first picture and "确定"; the system then
     * hands the picker's result back to the screen.
     */
    static void pickPicture(Activity screen) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = startedForResult(screen);
        Activity picker = AppRunner.start(request.intent);
        android.widget.GridView grid = find(picker.getWindow().getDecorView(), android.widget.GridView.class);
        grid.getAdapter().getView(0, null, grid).performClick();
        for (android.widget.TextView button : views(picker.getWindow().getDecorView(), android.widget.TextView.class)) {
            if (button.getText().toString().startsWith("确定")) {
                button.performClick();
            }
        }
        answer(screen, request, picker);
    }

    /** Taps row `position` of a list once the list shows it. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen the activity started for a result, started by the system (its result goes back by answer()). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity screen) throws Exception {
        AppRunner.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The system hands the finished screen's result to the screen that asked for it. */
    static void answer(Activity screen, org.robolectric.shadows.ShadowActivity.IntentForResult request, Activity done) {
        if (!done.isFinishing()) {
            throw new AssertionError(done.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRunner.idle();
    }

    static <T extends View> java.util.List<T> views(View view, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The texts of the visible TextViews under root. */
    static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view of the type under root (whose first child has the given type, when one is given). */
    static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, Class<? extends View> firstChild) {
        if (type.isInstance(view) && (firstChild == null
                || ((ViewGroup) view).getChildCount() > 0 && firstChild.isInstance(((ViewGroup) view).getChildAt(0)))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, firstChild);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
