/*
 * Callbacks for the home child-list presenter: a parsed page of ReComBaseDataBean items with its
 * page number, plus the current page.
 */
package com.lannevan.cf_doctorapp.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;
import com.lannevan.cf_doctorapp.beans.ReComBaseDataBean;

import java.util.List;

public interface IFragmentOneChildView extends BaseView{
    void setRecommand(List<ReComBaseDataBean> recommandList, int page);

    int getPage();
}
