/*
 * Callbacks for the home screen presenter: banner items, the single-doctor schedule through
 * setVideoList and the all-doctors schedule through setAllVideoList. It also declares page,
 * refresh and position hooks, which FragmentOnePrenenter does not call.
 */
package com.lannevan.cf_doctorapp.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;
import com.lannevan.cf_doctorapp.beans.BannerBean;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;

import java.util.List;

public interface IFragmentOneView extends BaseView{
   void setBannerInfo(List<BannerBean.DataBean> bannerList);
    /**
     * 预告视频数据
     * @param myVideoBean
     */
    void setVideoList(MyVideoBean myVideoBean);

    int getPageOne();

    /**
     * 全部视频数据
     * @param myVideoBean
     */
    void setAllVideoList(MyVideoBean myVideoBean);

    void stopRefush();
    public int getCurrentPosition();
}
