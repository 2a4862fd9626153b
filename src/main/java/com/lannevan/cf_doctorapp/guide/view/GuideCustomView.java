/*
 * A FrameLayout that inflates a ViewPager layout and fills it with one centred ImageView for each
 * drawable id passed to setData. As pages are selected it reports each position to the CallBack.
 * On reaching the last page it also attaches a click listener to that image and reports
 * callSlidingLast, and tapping the image then calls onClickLastListener. setData must run before
 * any paging happens. clear() empties the page list and sets it to null, so a later setData adds
 * no pages.
 */
package com.lannevan.cf_doctorapp.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.guide.adapter.GuideAdapter;
import com.lannevan.cf_doctorapp.guide.interfaces.CallBack;

import java.util.ArrayList;

/**
 * 封装的自定义轮播图
 */
public class GuideCustomView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Page count from the latest setData, used to spot the last page; clear() resets it to 0.
     */
    private int pageSize = 0;
    private Context mContext;
    private ViewPager viewPager;
    private ArrayList<View> mPageViews;// ViewPager的数据源
    private CallBack callBack;
    private View rootView;
    public GuideCustomView(@NonNull Context context) {
        this(context, null);
    }

    public GuideCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        mPageViews = new ArrayList<View>();
        // With attachToRoot true, inflate returns this view itself, so rootView is this
        // FrameLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_guild, this,true);
        viewPager = rootView.findViewById(R.id.guide_viewpager);
    }

    /**
     * Each call appends to mPageViews and registers the pager listener again, so one call per
     * instance keeps pageSize equal to the real page count.
     */
    public void setData(int[] mPageImages,CallBack callBack){
        this.callBack=callBack;
        // Any failure, such as a null array, is swallowed and leaves the pager without an adapter.
        try {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            pageSize=mPageImages.length;
            for (int i = 0; i < pageSize; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(mParams);
                // CENTER shows each image unscaled in the middle of the page.
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(mPageImages[i]);
                mPageViews.add(imageView);
            }
            GuideAdapter mAdapter = new GuideAdapter(mPageViews);
            viewPager.setAdapter(mAdapter);
            viewPager.addOnPageChangeListener(this);
        }catch (Exception ignored){

        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (callBack!=null){
            callBack.callSlidingPosition(position);
            // With 4 images, selecting position 3 marks the last page; each visit sets the click
            // listener again, replacing the earlier one.
            if (position==pageSize-1){
                mPageViews.get(pageSize-1).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickLastListener();
                    }
                });
                callBack.callSlidingLast();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void clear() {
        pageSize=0;
        clearPageViews();
    }

    private void clearPageViews() {
        if (mPageViews != null) {
            final int size = mPageViews.size();
            for (int i = 0; i < size; i++) {
                // Resource 0 removes each page's background before the list is emptied.
                mPageViews.get(i).setBackgroundResource(0);
            }
            mPageViews.clear();
        }
        // After this a second clear() skips the loop, and a later setData fails inside its try so
        // it adds no pages.
        mPageViews = null;
    }
}
