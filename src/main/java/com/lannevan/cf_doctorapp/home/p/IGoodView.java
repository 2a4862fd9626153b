/*
 * View contract for like and unlike results, given the type the request used.
 */
package com.lannevan.cf_doctorapp.home.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;

public interface IGoodView extends BaseView {
    void goodSuccess(String request);
    void removeSuccess(String request);

}
