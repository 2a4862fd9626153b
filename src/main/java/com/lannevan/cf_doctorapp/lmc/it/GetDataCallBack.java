package com.lannevan.cf_doctorapp.lmc.it;

/**
 * Result of a model request: onComplete2 gets the raw response body, onError a message to show.
 */
public interface GetDataCallBack {
    void onComplete2(String result);

    void onError(String msg);
}
