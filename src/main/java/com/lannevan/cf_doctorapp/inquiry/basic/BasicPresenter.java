/*
 * Ties BasePresenter to the contract's view type and the empty presenter interface, and adds no
 * members.
 */
package com.lannevan.cf_doctorapp.inquiry.basic;

import com.lannevan.cf_doctorapp.lmc.BasePresenter;

public class BasicPresenter<T extends BasicContract.IBasicView> extends BasePresenter<BasicContract.IBasicView> implements BasicContract.IBasicPresenter {
}
