/*
 * Reads the extras once in onCreate into an image list and a start index, then builds the pager
 * and a place label in code. A PagerAdapter creates a zoomable page for each picture as the pager
 * needs it. The page-change listener keeps the label in step with the pager.
 */
package com.lannevan.cf_doctorapp.photoView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer. Extras: "img" the picture urls or paths joined by commas (a
 * trailing comma is fine), "num" the index to open at, as a String. Pictures page sideways and
 * zoom (TounChImageView); "2/5" shows the place; a tap closes.
 */
public class ViewPagerImageViewZQUI extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final List<String> images = new ArrayList<>();
        String img = getIntent().getStringExtra("img");
        if (img != null) {
            // Blank pieces from doubled commas or spaces are dropped and each path is trimmed, so
            // "a.jpg, ,b.jpg," gives two pictures.
            for (String s : img.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    images.add(s.trim());
                }
            }
        }
        int position = 0;
        try {
            // parseInt also throws NumberFormatException for a missing extra, so null lands in the
            // catch.
            position = Integer.parseInt(getIntent().getStringExtra("num"));
        } catch (NumberFormatException e) {
            // no or bad "num": open at the first picture
        }
        // Clamps the index into the list: 7 with five pictures gives 4. With no pictures, min
        // gives -1 and max raises it to 0.
        position = Math.max(0, Math.min(images.size() - 1, position));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 30 dp converted to pixels.
        indexParams.topMargin = (int) (30 * getResources().getDisplayMetrics().density);
        root.addView(indexView, indexParams);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view, since instantiateItem returns the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TounChImageView imageView = new TounChImageView(ViewPagerImageViewZQUI.this);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Pages are created on demand and removed in destroyItem, so a picture reloads
                // through Glide when its page comes back.
                Glide.with(ViewPagerImageViewZQUI.this).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based place, so index 1 of 5 reads "2/5".
                indexView.setText((position + 1) + "/" + images.size());
            }
        });
        // With no pictures the pager stays empty and the label stays blank.
        if (!images.isEmpty()) {
            // false skips the scroll animation.
            viewPager.setCurrentItem(position, false);
            // The listener is not told about a start page that is already current, as with index
            // 0, so the label is set here as well.
            indexView.setText((position + 1) + "/" + images.size());
        }
    }
}
