/*
 * Events that GuideCustomView reports to its host: page selected, last page reached, last page
 * tapped.
 */
package com.lannevan.cf_doctorapp.guide.interfaces;

public interface CallBack {
    void callSlidingPosition(int position);
    void callSlidingLast();
    void onClickLastListener();

}
