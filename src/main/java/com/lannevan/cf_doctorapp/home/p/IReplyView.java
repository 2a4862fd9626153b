/*
 * View contract for replies: a progress dialog plus a success hook.
 */
package com.lannevan.cf_doctorapp.home.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;

public interface IReplyView extends BaseView {
    void replySuccess();

    void showDialog();

    void hideDialog();

}
