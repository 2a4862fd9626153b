package com.lannevan.cf_doctorapp.mine;

import android.webkit.WebSettings;

/**
 * WebviewUI for H5 pages made of images, such as the patient's medical record: same "url" and
 * "title" extras, with pinch zoom so the pictures can be read.
 */
public class WebviewImageUI extends WebviewUI {

    @Override
    protected void initSettings(WebSettings settings) {
        // Runs after the shared settings. Pinch zoom works, with the on-screen zoom buttons
        // hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
