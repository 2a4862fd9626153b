/*
 * A bottom-anchored dialog fragment that lets the user pick one of two identity types.
 * onCreateDialog inflates the layout and makes this fragment the click listener for a cancel area
 * and two images. onClick then reports the choice (0 for the doctor image, 1 for the medicine
 * image) or the cancellation to an optional callback, and dismisses.
 */
package com.lannevan.cf_doctorapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannevan.cf_doctorapp.R;

@SuppressLint("ValidFragment")
public class ChooseIdentifyDialog extends DialogFragment implements View.OnClickListener {
    RelativeLayout cancelLayout;
    ImageView doctorIv;
    ImageView medicineIv;
    /**
     * These values are passed to IdentifyTypeCallback.callBack for the two choices.
     */
    public final static  int doctor_Id = 0;
    public final static int medicine_Id = 1;

    /**
     * Optional. When it is null, clicks still dismiss the dialog but report nothing.
     */
    IdentifyTypeCallback callBack;

    public void setCallBack(IdentifyTypeCallback callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The fragment builds its dialog in onCreateDialog before its view is created, so
        // getDialog() works here. The window's attributes are set for bottom gravity and full
        // width and height.
        Window window =getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width =WindowManager.LayoutParams.MATCH_PARENT ;//横向全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//纵向全屏
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyAlertDialog);
        View outerView = View.inflate(getActivity(), R.layout.choose_identify_del, null);
        cancelLayout = outerView.findViewById(R.id.cancelLayout);
        doctorIv = outerView.findViewById(R.id.doctorIv);
        medicineIv = outerView.findViewById(R.id.medicineIv);
        cancelLayout.setOnClickListener(this);
        doctorIv.setOnClickListener(this);
        medicineIv.setOnClickListener(this);
        dialog.setContentView(outerView);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Each branch notifies the callback before dismiss(), and ids outside the three cases are
        // ignored.
        switch (v.getId()){
            case R.id.cancelLayout:
                if (callBack != null){
                    callBack.dismissDialog();
                }
                dismiss();
                break;
            case R.id.doctorIv:
                if (callBack != null){
                    callBack.callBack(doctor_Id);
                }
                dismiss();
                break;
            case R.id.medicineIv:
                if (callBack != null){
                    callBack.callBack(medicine_Id);
                }
                dismiss();
                break;
        }
    }

    /**
     * A single click delivers either a type (doctor_Id or medicine_Id) or a cancel notice, never
     * both.
     */
    public interface IdentifyTypeCallback{
        void callBack(int type);
        void dismissDialog();
    }
}
