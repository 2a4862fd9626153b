package com.lannevan.cf_doctorapp.livestream.view;

/**
 * View of the live-stream screens. LiveStreamPresenter delivers every result through setData, with
 * a LiveStreamInterfaceType ordinal telling which request it answers, so the view casts the
 * object by that tag.
 */
public interface LiveStreamView {

    void showDialog();

    void hideDialog();

    void showErrorMess(String mess);

    /**
     * Compare interfaceType with a LiveStreamInterfaceType value's ordinal(); the type of data
     * depends on which one matches.
     */
    void setData(Object data, int interfaceType);
}
