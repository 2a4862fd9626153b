/*
 * Shows four full-screen guide images through GuideCustomView and, when the last image is tapped,
 * opens the login page and starts one-click login before closing. The view reports back through
 * the CallBack methods, and of those only the last-page click acts here.
 */
package com.lannevan.cf_doctorapp.guide;

import android.os.Bundle;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.guide.interfaces.CallBack;
import com.lannevan.cf_doctorapp.guide.view.GuideCustomView;
import com.lannevan.cf_doctorapp.oneClick.OneClickLoginUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

public class GuideActivity extends BaseActivity implements CallBack {

    /**
     * The array order is the page order, so the last id is the page whose tap ends the guide.
     */
    private final int[] mPageImages = {R.mipmap.guide_1,R.mipmap.guide_2,R.mipmap.guide_3,R.mipmap.guide_4};//轮播图的图片的id
    private GuideCustomView GuideCustomViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, false);
        GuideCustomViews = findViewById(R.id.guide_CustomView);
        GuideCustomViews.setData(mPageImages,this);
    }

    @Override
    protected void back() {

    }

    /**
     * 滑动到第几个
     * @param position
     */
    @Override
    public void callSlidingPosition(int position) {

    }

    /**
     * 滑动到最后一个
     */
    @Override
    public void callSlidingLast() {

    }

    /***
     * 点击最后一个
     */
    @Override
    public void onClickLastListener() {
        // Any exception is swallowed; if one step throws, the later steps and finishGuide are
        // skipped and the guide stays open.
        try {
            IntentTools.startLoginPage(this);
            OneClickLoginUtils.getInstance().init(this);
            OneClickLoginUtils.getInstance().configLoginTokenPort(this);
            OneClickLoginUtils.getInstance().mAlicomAuthHelper.getLoginToken(this, 5000);
            finishGuide();
        }catch (Exception ignored){

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Can run twice, from the click and again from onDestroy; clear() copes because the page list
     * is null-checked.
     */
    public void finishGuide(){
        if (GuideCustomViews!=null){
            GuideCustomViews.clear();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the page images even when the activity is destroyed without the last page being
        // tapped.
        finishGuide();
    }

}
