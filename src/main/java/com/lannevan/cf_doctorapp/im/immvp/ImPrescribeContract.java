/*
 * Declares the MVP contract for recommending mall goods and related lists inside a chat. The
 * presenter methods mirror the model methods one for one, minus the trailing GetDataCallBack,
 * which the presenter supplies so that results pass back to the view through setData with a type
 * tag. Errors go to showErrorMess, and showDialog and hideDialog bracket the work.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
import com.lannevan.cf_doctorapp.im.bean.MallProductBean;
import com.lannevan.cf_doctorapp.im.bean.MallShopListBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;
import java.util.List;

public class ImPrescribeContract {

    public interface ImPrescribeView {
        void setData(Object data, int type);

        void showErrorMess(String msg);

        void showDialog();

        void hideDialog();
    }

    public interface ImPrescribeModel {

        /**
         * Takes the goods as a concrete ArrayList of shop-list entries, tied to a session and an
         * arrangement.
         */
        void recommGoods(Context context, String sessionId, String arrangeId, ArrayList<MallShopListBean.DataBean> goodsList, GetDataCallBack callBack);

        /**
         * Unlike ImContract's message send, this carries product beans plus order fields instead
         * of text content and files.
         */
        void sendImMessage(Context context, String sessionId, List<MallProductBean> products, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, String arrangeId, String orderSn, String orderType, GetDataCallBack getDataCallBack);
        void getCommentDetail(Context context, String id, GetDataCallBack getDataCallBack);
        void getDrugList(Context context, String visitId, GetDataCallBack getDataCallBack);
        void getPhaList(Context context, String visitId, GetDataCallBack getDataCallBack);
        /**
         * curPage selects the page of results for keyWord.
         */
        void getMallList(Context context, String keyWord, int curPage, GetDataCallBack getDataCallBack);
    }

    public interface ImPrescribePresenter {
        void recommGoods(Context context, String sessionId, String arrangeId, ArrayList<MallShopListBean.DataBean> goodsList);

        void sendImMessage(Context context, String sessionId, List<MallProductBean> products, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, String arrangeId, String orderSn, String orderType);

        void getCommentDetail(Context context, String id);
        void getDrugList(Context context, String visitId);
        void getPhaList(Context context, String visitId);
        void getMallList(Context context, String keyWord, int curPage);
    }
}
