/*
 * Sends doctor-team list, team detail, user info, group chat record and exit requests through the
 * model, parses each JSON reply into a bean and hands it to the view held in `reference`. Each
 * request shows the view's dialog first, and the dialog is hidden again in onError or onComplete2.
 * Results reach the view through setData with an integer tag that tells them apart: 0 is team
 * detail, 6 is user info, 21 is chat records and 12 is exit. The `context` field is shared state:
 * only the list and detail calls assign it, and getGroupChatList and exitApp pass whatever an
 * earlier one of those calls stored.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupServiceListBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupTeamDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class GroupInquiryPresenter<T extends GroupContract.GroupView> extends BasePresenter<GroupContract.GroupView> implements GroupContract.GroupPresenter {
    /**
     * Taken from the view by getDoctorTeamList and getDoctorTeamDetail, then reused without
     * refresh by getGroupChatList and exitApp, and read inside callbacks for parsing.
     */
    Context context;
    GroupContract.GroupModel model;

    /**
     * The model is fixed here, and every request method delegates its network work to it.
     */
    public GroupInquiryPresenter() {
        this.model = new GroupInquiryModel();
    }

    @Override
    public void getDoctorTeamList(final int page, int status) {
        // With no view attached nothing happens at all: no dialog and no request.
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            // `page` is final because the callback reads it later to choose between replacing and
            // appending.
            model.getDoctorTeamList(context, page, status, new GetDataCallBack() {
                @Override
                public void onError(String cause) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(cause);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // Checked again because the view may have gone while the request ran.
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        Logger.e(result);
                        try {
                            // A parse failure is caught below, so the dialog is hidden but the
                            // list is left unchanged.
                            GroupServiceListBean bean = (GroupServiceListBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, GroupServiceListBean.class);
                            // Page 1 replaces the list and any other page appends; for example,
                            // page 2 calls addListSuccess with only the new items.
                            if (page == 1) {
                                reference.get().setListSuccess(bean);
                            } else {
                                reference.get().addListSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getDoctorTeamDetail(String teamId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getDoctorTeamDetail(context, teamId, new GetDataCallBack() {
                @Override
                public void onError(String cause) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(cause);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        Logger.e(result);
                        try {
                            GroupTeamDetailBean bean = (GroupTeamDetailBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, GroupTeamDetailBean.class);
                            // A null bean is dropped without telling the view; tag 0 marks team
                            // detail in setData.
                            if (bean != null) {
                                reference.get().setData(bean, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getUserInfo(final Context context) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.getUserInfo(context, new GetDataCallBack() {
                @Override
                public void onError(String cause) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(cause);
                        // A failure is reported twice, through showErrorMess and as a toast.
                        ToastUtils.show(cause);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e(result);
                    if (reference.get() == null) {
                        return;
                    }
                    reference.get().hideDialog();
                    try {
                        Logger.e("result" + result.toString());
                        // Parsed with getJsonSourceWithHead instead of the OneData variant used
                        // above, and passed under tag 6 even if the bean is null.
                        BeanUserInfo bean = (BeanUserInfo) JsonUtil.getJsonSourceWithHead(result, context, BeanUserInfo.class);
                        reference.get().setData(bean, 6);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getGroupChatList(String reqbean) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // Uses the stored field, so the context comes from the latest list or detail call.
            model.getGroupChatList(context, reqbean, new GetDataCallBack() {
                @Override
                public void onError(String cause) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(cause);
                        ToastUtils.show(cause);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e(result);
                    if (reference.get() == null) {
                        return;
                    }
                    reference.get().hideDialog();
                    try {
                        Logger.e("result" + result.toString());
                        // The parsed record list goes to the view under tag 21.
                        ArrayList<GroupImRecordsBean> bean = JsonUtil.getDocUpdateSourceListWithHead(result, GroupImRecordsBean.class, context);
                        reference.get().setData(bean, 21);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public void exitApp() {
        // No dialog is shown for exit, and on failure the only feedback is a toast.
        if (reference.get()!=null){
            model.exitApp(context, new GetDataCallBack() {
                @Override
                public void onError(String cause) {
                    if (reference.get()!=null){
                        ToastUtils.show(cause);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e(result);
                    if (reference.get()==null)return;
                    try {
                        // Success carries no payload: tag 12 with an empty string tells the view
                        // the exit request succeeded.
                        reference.get().setData("",12);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
