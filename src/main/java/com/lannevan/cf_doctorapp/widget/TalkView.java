package com.lannevan.cf_doctorapp.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lannevan.cf_doctorapp.audio.MediaRecordManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * "Hold to talk" button of the chat screens. It records through MediaRecordManager while held
 * and tells the chat screen what happens by posting Integer events on EventBus:
 * 114 pressed (the screen shows the recording dialog), 115 finger back on the button,
 * 116 finger slid up off the button (release will cancel), 117 close the recording dialog,
 * 118 clip too short (under a second), 119 clip finished, upload it.
 * Releasing off the button or too soon throws the clip away.
 */
public class TalkView extends AppCompatTextView {

    private static final int EVENT_START = 114;
    private static final int EVENT_IN_RANGE = 115;
    private static final int EVENT_OUT_OF_RANGE = 116;
    private static final int EVENT_DISMISS = 117;
    private static final int EVENT_TOO_SHORT = 118;
    private static final int EVENT_SEND = 119;
    private static final long MIN_DURATION_MS = 1000;

    private boolean recording = false;
    private boolean outOfRange = false;
    private long downTime;

    public TalkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text or background set in the layout is kept; these are only defaults.
        if (TextUtils.isEmpty(getText())) {
            setText("按住 说话");
        }
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(Color.parseColor("#333333"));
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(1, Color.parseColor("#DDDDDD"));
            background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
            setBackground(background);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Start of the press, checked on release against the one-second minimum.
                downTime = System.currentTimeMillis();
                outOfRange = false;
                setText("松开 结束");
                // Without the microphone permission nothing is recorded; the screen reports it on
                // the 114 event.
                recording = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED;
                if (recording) {
                    MediaRecordManager.getInstance().startRecordAndFile();
                }
                EventBus.getDefault().post(EVENT_START);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Without the permission, moves post no 115 or 116 events.
                if (!recording) {
                    return true;
                }
                // Only sliding above the top edge counts as leaving; sideways or downward moves
                // stay in range.
                boolean out = event.getY() < 0;
                if (out != outOfRange) {
                    outOfRange = out;
                    setText(out ? "松开手指 取消发送" : "松开 结束");
                    EventBus.getDefault().post(out ? EVENT_OUT_OF_RANGE : EVENT_IN_RANGE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                if (!recording) {
                    return true;
                }
                // Cleared first, so a second UP or CANCEL for this press does nothing.
                recording = false;
                // The screen stops and uploads by itself at 60 s; then there is nothing left here.
                if (MediaRecordManager.getInstance().mMediaRecorder == null) {
                    return true;
                }
                // A CANCEL from the system is handled like a release off the button.
                boolean cancel = outOfRange || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                // Example: a release 800 ms after the press makes the clip too short, so it is
                // deleted.
                boolean tooShort = System.currentTimeMillis() - downTime < MIN_DURATION_MS;
                // The recorder is stopped in every branch before the clip is deleted or reported.
                MediaRecordManager.getInstance().stopRecordAndFile();
                if (cancel || tooShort) {
                    deleteClip();
                    // A cancelled clip posts only 117, even when it is also too short.
                    EventBus.getDefault().post(cancel ? EVENT_DISMISS : EVENT_TOO_SHORT);
                } else {
                    // 117 always goes out before 119.
                    EventBus.getDefault().post(EVENT_DISMISS);
                    EventBus.getDefault().post(EVENT_SEND);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Removes the file at the recorder's current path; an empty path or a missing file is left
     * alone.
     */
    private void deleteClip() {
        String path = MediaRecordManager.getInstance().getMediaPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
