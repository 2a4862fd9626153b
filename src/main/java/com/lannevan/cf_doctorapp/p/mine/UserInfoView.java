/*
 * View contract for user info screens: it receives the update result, user info loaded from the
 * server, an error message when data can't be fetched, and the service phone.
 */
package com.lannevan.cf_doctorapp.p.mine;

import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;
import com.lannevan.cf_doctorapp.base.view.BaseView;
import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;

public interface UserInfoView extends BaseView {

    //更新用户个人信息
    void updateInfo(UpdateResultBean resultBean);

    void updateUserInfoFromServer(BeanUserInfo userInfo);

    /**
     * 出错，无法获取数据
     */
    void updateSystemServerError(String context);

    void getServicePhone(UserBean.DataServicePhoneBean data);
}
