/*
 * Wraps one page of mall products in resultList, which stays null until it is set.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.util.List;

/**
 * A page of mall products.
 */
public class MallListProductBean {

    private List<MallProductBean> resultList;

    public List<MallProductBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<MallProductBean> resultList) {
        this.resultList = resultList;
    }
}
