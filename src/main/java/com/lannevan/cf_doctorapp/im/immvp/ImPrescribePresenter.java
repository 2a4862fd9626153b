/*
 * Serves the in-chat prescribe and recommend screen: each method shows the view's dialog and calls
 * the matching ImPrescribeModel method with the caller's context. When the call returns, it hides
 * the dialog and passes the result to the view. Five of the six results go through the single view
 * method setData(data, code), where the code marks the kind of payload: 3 for the recommend
 * response, 1 for pharmacies, 2 for drugs, the caller's type for mall lists and 12 for comments.
 * sendImMessage instead drops the current user from the recipients and only toasts on success.
 * Every error callback shows the message and hides the dialog while the view is still attached.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.im.bean.MallListProductBean;
import com.lannevan.cf_doctorapp.im.bean.MallProductBean;
import com.lannevan.cf_doctorapp.im.bean.MallShopBean;
import com.lannevan.cf_doctorapp.im.bean.MallShopListBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state beyond the model; context is passed into each call instead of being stored.
 */
public class ImPrescribePresenter<T extends ImPrescribeContract.ImPrescribeView>
        extends BasePresenter<ImPrescribeContract.ImPrescribeView>
        implements ImPrescribeContract.ImPrescribePresenter {

    /**
     * Single model shared by every call of this presenter.
     */
    ImPrescribeContract.ImPrescribeModel prescribeModel = new ImPrescribeModel();

    /**
     * Sends the chosen goods with a title and image. The raw response string goes to the view
     * unparsed with code 3, so any status check is left to the view.
     */
    @Override
    public void recommGoods(Context context, String title, String imgUrl, ArrayList<MallShopListBean.DataBean> mGoodsList) {
        if (reference.get() != null) {
            reference.get().showDialog();
            prescribeModel.recommGoods(context,title,imgUrl, mGoodsList, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    // The try around the view calls means an exception thrown by showErrorMess or
                    // hideDialog is logged instead of propagating into the model's callback.
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + data);
                            reference.get().setData(data, 3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the doctor's pharmacies and reports them with code 1.
     */
    @Override
    public void getPhaList(Context context, String doctorId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            prescribeModel.getPhaList(context, doctorId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag药房" + data);
                            JSONObject jsonObject = new JSONObject(data);
                            // An empty data array is reported as setData(null, 1), so the view is
                            // still told when nothing was found; for example {"data":[]} takes the
                            // else branch. A missing or non-array data field throws JSONException,
                            // which the catch logs after the dialog is already closed.
                            if (jsonObject.getJSONArray("data").length() != 0) {
                                ArrayList<MallShopBean.DataBean> mallShopList = JsonUtil.getJsonSourceList(data, MallShopBean.DataBean.class, context);
                                // A null result from JsonUtil.getJsonSourceList sends nothing to
                                // the view at all.
                                if (mallShopList != null) {
                                    reference.get().setData(mallShopList, 1);
                                }
                            }else {
                                reference.get().setData(null, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Mirrors getPhaList for drugs: parsed MallShopListBean.DataBean items go out with code 2, and
     * an empty data array as setData(null, 2).
     */
    @Override
    public void getDrugList(Context context, String doctorId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            prescribeModel.getDrugList(context, doctorId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag药品" + data);
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getJSONArray("data").length() != 0) {
                                ArrayList<MallShopListBean.DataBean> mallShopListHisBeans = JsonUtil.getJsonSourceList(data, MallShopListBean.DataBean.class, context);
                                if (mallShopListHisBeans != null) {
                                    reference.get().setData(mallShopListHisBeans, 2);
                                }
                            }else {
                                reference.get().setData(null, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * The caller's type is both sent to the model and reused as the setData code. The view's code
     * handling must therefore match the type values callers pass.
     */
    @Override
    public void getMallList(Context context, String doctorId, int type) {
        if (reference.get() != null) {
            reference.get().showDialog();
            prescribeModel.getMallList(context, doctorId, type, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + data);
                            // Unlike the list calls, the body is parsed as one MallListProductBean
                            // and only its result list is forwarded; a missing bean sends nothing.
                            MallListProductBean mallListProductBean = (MallListProductBean) JsonUtil.getJsonSourceWithHeadOneData(data, context, MallListProductBean.class);
                            if (mallListProductBean != null) {
                                reference.get().setData(mallListProductBean.getResultList(), type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the doctor's comment details, parses them with JsonUtil.getJsonSourceGsonWithHead and
     * reports them with code 12.
     */
    @Override
    public void getCommentDetail(Context context, String doctorId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            prescribeModel.getCommentDetail(context, doctorId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + data);
                            CommentBean commentBean = (CommentBean) JsonUtil.getJsonSourceGsonWithHead(data, context, CommentBean.class);
                            if (commentBean != null) {
                                reference.get().setData(commentBean, 12);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a recommendation message to the given chat users; the dialog is shown before the
     * recipient list is built.
     */
    @Override
    public void sendImMessage(Context context, String desc, List<MallProductBean> drugInfoDetailList, List<ChatUserInfo> userIds,
                              String img, String imgId, String title, String jumpAppId,String jumpType,String drugIds) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // Builds a new list instead of editing userIds, keeping each entry whose userId
            // differs from the stored user_Id. For example, users A, B and C with the stored id B
            // go out as A and C.
            List<ChatUserInfo> list = new ArrayList<>();
            for (ChatUserInfo bean : userIds){
                if (!bean.getUserId().equals(SaveUtils.get(context, "user_Id", ""))){
                    list.add(bean);
                }
            }
            // The model receives the filtered list, not the caller's userIds.
            prescribeModel.sendImMessage(context, desc,drugInfoDetailList, list,img, imgId, title, jumpAppId,jumpType,drugIds, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(msg);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String data) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + data);
                            // Success only shows a toast, with no setData call; a failed status
                            // code ends here after the dialog was hidden.
                            if (JsonUtil.isCodeSuccessWithHead(data, context)){
                                ToastUtils.show("推荐成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
