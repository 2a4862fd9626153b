/*
 * A pair of callbacks for a two-button dialog, one method per button.
 */
package com.lannevan.cf_doctorapp.livestream.interfaces;

public interface DoubleButtonDialogInterface {

    void onClickOkBtn();

    void onClickCancelBtn();

}
