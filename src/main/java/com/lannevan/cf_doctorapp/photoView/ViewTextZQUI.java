/*
 * Shows the text from the "txt" extra full screen in large, centred type on a white background,
 * built in code with no layout file. The text sits in a ScrollView so long messages can scroll,
 * and a tap on the text closes the screen.
 */
package com.lannevan.cf_doctorapp.photoView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a text (extra "txt") large and full screen, e.g. after a double tap on a chat message;
 * a tap closes it.
 */
public class ViewTextZQUI extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView below, or Android rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;

        ScrollView scrollView = new ScrollView(this);
        // Fill viewport stretches the text view to at least screen height, so centre gravity
        // centres short texts vertically and the whole screen takes taps.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("txt"));
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setLineSpacing(0, 1.3f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextIsSelectable(false);
        // 24 dp of padding in pixels, e.g. 72 px at density 3.
        int pad = (int) (24 * density);
        textView.setPadding(pad, pad, pad, pad);
        scrollView.addView(textView, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.MATCH_PARENT));
        setContentView(scrollView);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
