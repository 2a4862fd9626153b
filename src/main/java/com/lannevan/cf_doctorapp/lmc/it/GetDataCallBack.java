package com.lannevan.cf_doctorapp.lmc.it;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Result of a model request: onComplete2 gets the raw response body, onError a message to show.
 */
public interface GetDataCallBack {
    void onComplete2(String result);

    void onError(String msg);

    /**
     * Runs the request on the io scheduler and hands its raw reply to onComplete2 on the main
     * thread; any failure reaches onError as errorMessage.
     */
    static void subscribe(Observable<String> request, final GetDataCallBack callBack, final String errorMessage) {
        // subscribeOn moves the request off the main thread; observeOn brings every callback back
        // to it, so the callbacks may touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped; the user only sees the errorMessage the caller
                        // passed in.
                        callBack.onError(errorMessage);
                    }

                    @Override
                    public void onNext(String s) {
                        // Called once for each emitted string, so a single-reply request calls it
                        // exactly once.
                        callBack.onComplete2(s);
                    }
                });
    }
}
