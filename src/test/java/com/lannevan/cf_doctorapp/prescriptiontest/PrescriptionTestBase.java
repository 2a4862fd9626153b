package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;

/** The way into the prescription jobs: the home screen of a logged-in doctor, a consultation's chat, results. */
abstract class PrescriptionTestBase extends AppTest {
    /** Li Hua's picture consultation, going on (seed/inquiry.json). */
    static final String CONSULTATION = "3001";

    /** Starts the app with a saved log-in and waits for the home screen's service grid and the chat (IM) log-in. */
    HomeActivity home() throws Exception {
        // Both the service grid and the IM connection are awaited, because the chat screens need
        // the IM log-in.
        HomeActivity home = started();
        AppRunner.waitUntil(() -> find(home.getWindow().getDecorView(), "我的处方") != null
                && EMClient.getInstance().isConnected());
        return home;
    }

    /** The state the doctor's consultation summary leaves: the consultation has a published diagnosis. */
    void summarized(String consultationId, String id, String code, String name, String type) {
        // An ordered object keeps the fields in the order written.
        JSONObject diagnosis = new JSONObject(true);
        diagnosis.put("id", id);
        diagnosis.put("code", code);
        diagnosis.put("name", name);
        diagnosis.put("type", type);
        JSONArray problems = new JSONArray();
        problems.add(diagnosis);
        JSONObject summary = new JSONObject(true);
        summary.put("chiefComplaint", "反复头痛三天");
        summary.put("problemMsg", problems);
        summary.put("suggest", "按时服药");
        JSONObject c = row("consultations", "id", consultationId);
        c.put("summary", summary);
        // "1" marks the consultation as summarized alongside the summary itself.
        c.put("isSummary", "1");
    }

    /** Opens the consultation's chat as its consultation list does and opens the action panel. */
    HxImActivity chat(Activity from, String consultationId) throws Exception {
        HxImActivity chat = AppRunner.start(new Intent(from, HxImActivity.class)
                .putExtra("consultaid", consultationId).putExtra("type", 0));
        // The action panel's pages exist only once the pager has its adapter, so the test waits
        // before opening the panel.
        AppRunner.waitUntil(() -> ((ViewPager) chat.findViewById(R.id.layout_view_pager)).getAdapter() != null);
        click(chat, R.id.choosePic);
        return chat;
    }

    /** The screen of this class the app started for a result, started; its request is kept for {@link #back}. */
    <T extends Activity> T forResult(Activity from, Class<T> screen) throws Exception {
        ShadowActivity.IntentForResult started;
        do {
            // Intents started for other screens, or with no component, are consumed and skipped.
            // If none is left, the result is null and the loop fails with a NullPointerException.
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null
                || !started.intent.getComponent().getClassName().equals(screen.getName()));
        // Kept so `back` can return the result under the request code the parent used.
        requests.add(started);
        return screen.cast(AppRunner.start(started.intent));
    }

    /**
     * Requests started through `forResult` and not yet handed back.
     */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();

    /** Hands the finished child's result to the screen that started it. */
    void back(Activity child, Activity parent) {
        ShadowActivity.IntentForResult request = null;
        // The loop does not stop at the first match, so the newest request for the child's class
        // wins.
        for (ShadowActivity.IntentForResult r : requests) {
            if (r.intent.getComponent().getClassName().equals(child.getClass().getName())) {
                request = r;
            }
        }
        requests.remove(request);
        // Without a matching request, `request` is null and this line throws. The parent gets the
        // child's code and intent under its own request.
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        AppRunner.idle();
    }

    /** The shown dialog of this class (the newest). */
    static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count. The last match is the newest, and null means none.
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Picks the first option of the newest option sheet (a dialog with a grid of options). */
    static void pickFirstOption() {
        // Lets the sheet show before its grid is read.
        AppRunner.idle();
        AdapterView<?> options = ShadowDialog.getLatestDialog().findViewById(R.id.gv_data);
        options.performItemClick(null, 0, 0);
        AppRunner.idle();
    }

    /** Taps the view of this id in a row of a list. */
    static void clickInRow(View list, int row, int id) {
        ((ViewGroup) list).getChildAt(row).findViewById(id).performClick();
        AppRunner.idle();
    }

    /** The list row holding the view. */
    static View card(View view) {
        // Walks up to the direct child of a RecyclerView. A view outside any RecyclerView ends in
        // a failed cast at the root.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    JSONObject prescription(Object id) {
        return row("prescriptions", "id", id);
    }

    /** The prescription written last. */
    JSONObject newest() {
        JSONArray rows = server.db.getJSONArray("prescriptions");
        // The last element is the newest only because the server appends new prescriptions.
        return rows.getJSONObject(rows.size() - 1);
    }

    /** How many prescriptions the server holds. */
    int prescriptions() {
        return server.db.getJSONArray("prescriptions").size();
    }

    /** The newest popup window the app showed. */
    static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
