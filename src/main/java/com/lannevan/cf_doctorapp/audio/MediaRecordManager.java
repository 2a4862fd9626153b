package com.lannevan.cf_doctorapp.audio;

import android.media.MediaRecorder;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.io.File;

/**
 * Voice-message recorder (one at a time): startRecordAndFile records the microphone as AAC into a
 * new .m4a file in the app's files folder "voice"; mMediaRecorder is the running recorder (null
 * when none, which ends the screens' amplitude polling); stopRecordAndFile ends the file, whose
 * path getMediaPath then gives.
 */
public class MediaRecordManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile MediaRecordManager instance;
    /**
     * Set only after start succeeds and cleared on stop, so a non-null value always means a
     * recording is running.
     */
    public MediaRecorder mMediaRecorder;
    private String mediaPath = "";

    private MediaRecordManager() {
    }

    public static MediaRecordManager getInstance() {
        if (instance == null) {
            synchronized (MediaRecordManager.class) {
                if (instance == null) {
                    instance = new MediaRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a new recording, ending one still running first.
     */
    public synchronized void startRecordAndFile() {
        // Ends any running recording first, so only one recorder ever holds the microphone and its
        // file is closed.
        stopRecordAndFile();
        File dir = new File(Mapplication.getInstance().getFilesDir(), "voice");
        dir.mkdirs();
        // The file is named after the current millis, e.g. "1700000000000.m4a", so each recording
        // gets its own file.
        File file = new File(dir, System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            // Assigned only after start, so a failed setup leaves no recorder for stop or the
            // polling screens.
            mMediaRecorder = recorder;
            mediaPath = file.getPath();
        } catch (Exception e) {
            Logger.e("start recording failed: " + e.getMessage());
            // The failed recorder is released here because nothing else holds it. mMediaRecorder
            // stays null from the stop above.
            recorder.release();
            mediaPath = "";
        }
    }

    /**
     * Ends the recording and its file; does nothing when none runs.
     */
    public synchronized void stopRecordAndFile() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            // On success mediaPath keeps the finished file for getMediaPath.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start has no audio: the file is unusable
            Logger.e("stop recording failed: " + e.getMessage());
            new File(mediaPath).delete();
            mediaPath = "";
        }
        // The recorder is released whether or not stop succeeded.
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * Path of the last recording, "" when there is none.
     */
    public String getMediaPath() {
        return mediaPath;
    }
}
