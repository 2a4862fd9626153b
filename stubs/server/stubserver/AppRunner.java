package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Android system for the app under Robolectric (its host): starts the launcher activity the manifest
 * names, starts each activity the app asks for, runs the main looper while the app's server calls come back,
 * shows what a screen holds (its visible texts, a screenshot), and does what a user does on a screen (taps a
 * text or a view, types) and what the device holds (a picture in the gallery, the media store).
 */
public final class AppRunner {
    private static final long WAIT_MS = 10000;

    private AppRunner() {
    }

    /** Starts the manifest's launcher activity with a launcher intent, as the system does. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return start(main);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The intent of the next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Follows the app: waits until it asks for a screen of the given class (starting each screen it asks for on
     * the way) and returns that screen.
     */
    public static <T extends Activity> T follow(Class<T> screen) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                Activity started = start(next);
                if (screen.isInstance(started)) {
                    return screen.cast(started);
                }
                continue;
            }
            idle();
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not open " + screen.getSimpleName());
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper's due work and lets 20 ms of the app's clock pass (its timers run as in life). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits until the app has shown a toast with the text. */
    public static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** The texts of the visible TextViews (buttons and fields included) of the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under the view (a dialog's, a popup's, a list's), top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible text view showing exactly this text (trimmed), or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first view of the type under root whose first child has the given type (when one is given), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type, Class<? extends View> firstChild) {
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

    /** Taps the visible text on the screen as a user does (see {@link #tap(View, String)}). */
    public static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the visible text under root (a screen's, a dialog's, a popup's) as a user does, once it shows: the tap
     * lands on the nearest view that takes taps; a list row gets an item tap.
     */
    public static void tap(View root, String text) throws InterruptedException {
        if (find(root, text) == null) {
            try {
                waitUntil(() -> find(root, text) != null);
            } catch (AssertionError e) {
                throw new AssertionError("no \"" + text + "\" among " + texts(root));
            }
        }
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    public static void click(View view) {
        // performClick runs the listener even when the view is disabled or covered by another
        // view. A real touch on a device would do nothing there.
        view.performClick();
        idle();
    }

    /** Taps row `position` of a list once the list holds it. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        click(holder.itemView);
    }

    /** Taps the screen's view of this id (see {@link #click(View)}). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types the text into the screen's field of this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Plays the system when a screen started for a result has finished: its result goes back to the caller. */
    public static void returnResult(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * Plays the user in the picture picker (Matisse) the screen opened for a result: taps its first picture and
     * "确定(1)"; the system then hands the picker's result back to the screen.
     */
    public static void pickFirstPicture(Activity screen) throws Exception {
        pickPictures(screen, 1);
    }

    /** The same with the first `count` pictures of the picker, then "确定(count)". */
    public static void pickPictures(Activity screen, int count) throws Exception {
        ShadowActivity.IntentForResult request = startedForResult(screen);
        Activity picker = start(request.intent);
        if (!(picker instanceof MatisseActivity)) {
            throw new AssertionError("the screen did not open the picture picker: " + request.intent);
        }
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < count; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        tap(picker.getWindow().getDecorView(), "确定(" + count + ")");
        answer(screen, request, picker);
    }

    /** The request of the screen the activity started for a result, once it has (start it with {@link #start}). */
    public static ShadowActivity.IntentForResult startedForResult(Activity screen) throws InterruptedException {
        waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The system hands the finished screen's result to the screen that asked for it. */
    public static void answer(Activity screen, ShadowActivity.IntentForResult request, Activity done) {
        if (!done.isFinishing()) {
            throw new AssertionError(done.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The user has let the app have these permissions. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The phone has the WeChat app. */
    public static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The phone has a SIM card with this number (one-click log-in gets a token for it). */
    public static void insertSim(String number) {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setLine1Number(number);
    }

    /** A small PNG in the device's Pictures folder, where galleries and picture pickers find it. */
    public static File pictureOnDevice(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * The media store's uri of a picture or video file on the device, as a gallery hands back the user's pick; the
     * media store ({@link MediaStoreProvider}) is set up to answer for it.
     */
    public static Uri mediaUri(File file) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        String kind = Environment.DIRECTORY_MOVIES.equals(file.getParentFile().getName()) ? "video" : "images";
        // A real media store uri ends in the row's number. This one carries the file's path after
        // "media", and only MediaStoreProvider below reads it.
        return new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY)
                .path("/external/" + kind + "/media" + file.getPath()).build();
    }

    /** The device's media store: a media uri ({@link #mediaUri}) names its file, which its DATA column gives. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order are ignored, and only the DATA column
            // comes back. Android's media store honours all of them.
            List<String> segments = uri.getPathSegments();
            File file = new File("/" + String.join("/", segments.subList(3, segments.size())));
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (file.exists()) {
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }

        /**
         * Writes change nothing here: insert gives null, and delete and update give 0. Android's
         * media store stores them.
         */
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

    /** Draws the screen into a PNG file (real text and shapes need Robolectric's NATIVE graphics). */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
