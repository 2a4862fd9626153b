package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;

import com.lannevan.cf_doctorapp.photoView.ViewPagerImageViewZQUI;

/**
 * One chat picture full screen (extra "picUrl"), shown by the app's picture viewer: the url is
 * handed on as the viewer's "img" extra.
 */
public class PicDetailAc extends ViewPagerImageViewZQUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The viewer reads "img" in its own onCreate, so the extra has to be set before
        // super.onCreate.
        getIntent().putExtra("img", getIntent().getStringExtra("picUrl"));
        super.onCreate(savedInstanceState);
    }
}
