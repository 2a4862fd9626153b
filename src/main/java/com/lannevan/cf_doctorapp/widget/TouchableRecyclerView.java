package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the contact list beside the letter SideBar (act_zdresult).
 */
public class TouchableRecyclerView extends RecyclerView {

    /**
     * Only this XML constructor is declared, so code must pass an AttributeSet too.
     */
    public TouchableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
