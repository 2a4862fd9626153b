/*
 * Callback receiving the service phone entry from UserBean's data.
 */
package com.lannevan.cf_doctorapp.p.mine;

import com.lannevan.cf_doctorapp.beans.UserBean;

public interface VideoInfoView {
    void getServicePhone(UserBean.DataServicePhoneBean data);
}
