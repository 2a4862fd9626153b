/*
 * Drives both list requests for the view held in reference. It reads the query values from the
 * view, shows a progress dialog and asks the model to load. It then hides the dialog and either
 * shows the error text or parses the response into BeanVideoInfo items for the view. Both request
 * kinds parse into that same bean type.
 */
package com.lannevan.cf_doctorapp.expert.pvm;

import android.content.Context;

import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class JtPresenter<T extends JtContract.IJtView> extends BasePresenter<JtContract.IJtView> implements JtContract.IJtPresenter {
    /**
     * These fields are copied from the view at the start of each request. context is also read
     * later, when the response is parsed.
     */
    Context context;
    String hid;
    String type;
    String page;
    String name;

    /**
     * Each presenter creates and keeps its own JtModel.
     */
    JtContract.IJtModel model = new JtModel();

    @Override
    public void getVideoInfo() {
        // When the view is not available, nothing happens: no dialog is shown and no request is
        // sent.
        if (reference.get() != null) {
            context = reference.get().getContexts();
            hid = reference.get().getHid();
            type = reference.get().getType();
            name = reference.get().getName();
            page = reference.get().getPage();
            reference.get().showDialog();
            model.getVideoInfo(context, type, hid, page, new GetDataCallBack() {
                @Override
                public void onError(String errorMess) {
                    reference.get().hideDialog();
                    reference.get().showErrorMess(errorMess);
                }

                @Override
                public void onComplete2(String o) {
                    Logger.e("tag===" + o);
                    try {
                        // The dialog is hidden before parsing, so it closes even if parsing
                        // throws. A parse exception is only printed, and the view then gets no
                        // data.
                        reference.get().hideDialog();
                        ArrayList<BeanVideoInfo> listBean = JsonUtil.getJsonSourceListWithHead(o, BeanVideoInfo.class, context);
                        reference.get().getDataFinish(listBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public void getPicNews() {
        if (reference.get() != null) {
            context = reference.get().getContexts();
            hid = reference.get().getHid();
            // Here type is read from the view's getName, not getType, and that value is what the
            // model sends as the type field.
            type = reference.get().getName();
            name = reference.get().getName();
            page = reference.get().getPage();
            reference.get().showDialog();
            model.getPicNews(context, type, hid, page, new GetDataCallBack() {
                @Override
                public void onError(String errorMess) {
                    reference.get().hideDialog();
                    reference.get().showErrorMess(errorMess);
                }

                @Override
                public void onComplete2(String o) {
                    Logger.e("tag===" + o);
                    try {
                        reference.get().hideDialog();
                        // The picture-news response goes through the same header-aware list parser
                        // and the same bean class as the video list.
                        ArrayList<BeanVideoInfo> listBean = JsonUtil.getJsonSourceListWithHead(o, BeanVideoInfo.class, context);
                        reference.get().getDataFinish(listBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
