/*
 * Shows a full-screen DialogFragment holding the pop_uppass_word layout with a single knowTv
 * button that closes it. It has no data and no callback. onCreateDialog builds the content, and
 * onCreateView only stretches and centres the window of that dialog.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannevan.cf_doctorapp.R;

public class PopUpdatePassDialog extends DialogFragment implements View.OnClickListener{
    public PopUpdatePassDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog runs before onCreateView, so getDialog() already returns the dialog built
        // below. Widening its attributes makes it fill the screen.
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the MyAlertDialog style. If wiring the button throws, the dialog is still returned,
        // but without its content.
        Dialog dialog = new Dialog(getActivity(), R.style.MyAlertDialog);
        View view = View.inflate(getActivity(), R.layout.pop_uppass_word, null);
        try{
            view.findViewById(R.id.knowTv).setOnClickListener(this);
            dialog.setContentView(view);
        }catch (Exception e){
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // knowTv is the only handled id, and taps on any other view do nothing.
        switch (v.getId()){
            case R.id.knowTv:
                dismiss();
                break;
        }
    }

}
