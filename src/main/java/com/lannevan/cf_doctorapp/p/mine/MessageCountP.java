/*
 * Presenter that fetches the message summary through HttpService.MyMessageList, showing the
 * progress dialog during the request and handing the parsed MsgCountBean to Face on the main
 * thread.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.MsgCountBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCountP extends PresenterBase {

    private Face face;

    public MessageCountP(Face face, Activity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    public void getmymessagesum(Context context) {
        // Shown before the request; dismissed on response, error or completion.
        showProgressDialog();

        RetrofitUtils.getInstance().create(HttpService.class).MyMessageList()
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
                    }

                    @Override
                    public void onNext(String s) {
                        // Dismissed first so the dialog closes even if parsing throws.
                        dismissProgressDialog();
                        try {
                            // The parsed bean goes straight to the face; any exception from
                            // parsing or from setCountResult is swallowed and the screen gets no
                            // update.
                            MsgCountBean bean = JsonUtil.getJsonSourceGsonWithHead(s, context, MsgCountBean.class);
                            face.setCountResult(bean);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public interface Face {
        void setCountResult(MsgCountBean bean);
    }
}
