/*
 * View contract that adds a single onSuss callback, taking a string tag, to BaseView.
 */
package com.lannevan.cf_doctorapp.base.view;

/*
* 环信Contract
*/
public interface IHxView extends BaseView {
    void onSuss(String tag);
}
