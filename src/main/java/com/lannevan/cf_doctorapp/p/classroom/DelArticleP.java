/*
 * Deletes classroom content on the server. getdelartlist removes an article by id through
 * deleteArticleList, and getdellist removes a video or live session through deleteVideoList,
 * telling the view which kind went away from the type it was given. Both pass the id as the call
 * argument rather than a JSON body, run on the io scheduler with results on the main thread, and
 * use the PresenterBase progress dialog. Replies are checked with JsonUtil.isCodeSuccessWithHead
 * against the inherited activity field rather than a passed Context.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelArticleP extends PresenterBase {

    private Face face;

    /**
     * One callback for each kind of content; which one fires depends on the method called and, for
     * getdellist, on type.
     */
    public interface Face {
        void delacticlesuccess();

        void dellivesuccess();

        void delvideosuccess();
    }

    public DelArticleP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * delacticlesuccess is called once the reply reports success.
     */
    public void getdelartlist(final String id) {
        showProgressDialog();
        try {
            Logger.e("id======" + id);

            RetrofitUtils.getInstance().create(HttpService.class).deleteArticleList(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The dialog closes before the check, so it disappears whether or not
                            // the deletion succeeded; an unsuccessful reply gives no Face call.
                            dismissProgressDialog();
                            if (JsonUtil.isCodeSuccessWithHead(s, activity)) {
                                face.delacticlesuccess();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only building and subscribing the request is guarded here; onNext runs later on the
            // main thread, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * type never reaches the server; only id is sent, and type only picks the callback in onNext.
     * It is final because the subscriber reads it.
     */
    public void getdellist(final String type, String id) {
        showProgressDialog();
        try {

            RetrofitUtils.getInstance().create(HttpService.class).deleteVideoList(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            dismissProgressDialog();
                            // Only a reply that reports success counts. Only the exact string "1"
                            // counts as a live session; everything else, including other values, is
                            // reported as a video. A null type throws here.
                            if (!JsonUtil.isCodeSuccessWithHead(s, activity)) {
                                return;
                            }
                            if (type.equals("1")) {
                                face.dellivesuccess();
                            } else {
                                face.delvideosuccess();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
