/*
 * View contract for submitting an evaluation: a progress dialog plus a success hook.
 */
package com.lannevan.cf_doctorapp.home.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;

public interface IEvaluateView extends BaseView {
    void evaluateSuccess();

    void showDialog();

    void hideDialog();

}
