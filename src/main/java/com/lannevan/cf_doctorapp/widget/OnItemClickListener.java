package com.lannevan.cf_doctorapp.widget;

/**
 * Button callback of AlertView: position is AlertView.CANCELPOSITION (-1) for the cancel button,
 * otherwise the index of the button among the destructive buttons and then the others.
 */
public interface OnItemClickListener {
    /**
     * With two destructive buttons, the first other button gets position 2.
     */
    void onItemClick(Object o, int position);
}
