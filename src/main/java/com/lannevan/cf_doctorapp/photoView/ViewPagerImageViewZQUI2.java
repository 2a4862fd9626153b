package com.lannevan.cf_doctorapp.photoView;

/**
 * The picture viewer opened from the prescription detail (IntentTools.startImage2); same extras
 * ("num", "img") and behaviour as ViewPagerImageViewZQUI.
 */
public class ViewPagerImageViewZQUI2 extends ViewPagerImageViewZQUI {
}
