/*
 * Shows a bottom-anchored, screen-wide dialog of pending connect requests. It displays the
 * doctor's saved avatar and a horizontal list of requesters. The host passes the initial list, can
 * replace it with setChatList while the dialog stays open, and can query its visibility with
 * getDialogShow. Cancel and connect taps only go to the DoubleButtonDialogInterface; neither
 * button dismisses the dialog itself.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.adapter.DialogLiveReceiveContectAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.GetChatListBean;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.List;

/**
 * 有连麦请求弹窗
 */
public class LiveReceiveContectDialog {
    /**
     * Created in the constructor and never reassigned, so getDialogShow can call it directly.
     */
    private Dialog dialog;
    private RecyclerView patientList;
    private TextView cancelBtn, connectBtn;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;
    private ImageView doctorPhoto;
    private DialogLiveReceiveContectAdapter adapter;

    public LiveReceiveContectDialog(Activity context, List<GetChatListBean.DataDTO> dataList) {
        dialog = new Dialog(context, R.style.versionDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_receive_contect, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams  params = view.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels; //dialog布局宽度为屏幕宽度
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        patientList = view.findViewById(R.id.contect_patient_list);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        connectBtn = view.findViewById(R.id.connect_btn);
        doctorPhoto = view.findViewById(R.id.doctor_photo);

        // The avatar URL is read from SaveUtils under "user_Img", falling back to "0" when nothing
        // is stored, and that value is handed to Glide as-is.
        String userImg = (String) SaveUtils.get(context,"user_Img","0");
        Glide.with(context).load(userImg).into(doctorPhoto);
        adapter = new DialogLiveReceiveContectAdapter(dataList);
        // Overriding isLayoutRTL to true makes the horizontal list lay out from the right edge, so
        // the first request appears rightmost.
        LinearLayoutManager manager = new LinearLayoutManager(context){
            @Override
            protected boolean isLayoutRTL() {
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patientList.setLayoutManager(manager);
        patientList.setAdapter(adapter);
        // The interface is read at click time, so setDoubleButtonDialogInterface has to be called
        // before the dialog is shown.
        cancelBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickCancelBtn();
        });

        connectBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickOkBtn();
        });
    }

    /**
     * 连麦弹窗是否显示
     */
    public boolean getDialogShow () {
        // Returns the live Dialog state, so it turns false again after dismiss or a back press.
        return dialog.isShowing();
    }

    /**
     * setNewData swaps the adapter's whole list, so the rows shown are exactly dataList.
     */
    public void setChatList(List<GetChatListBean.DataDTO> dataList) {
        adapter.setNewData(dataList);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setDoubleButtonDialogInterface(DoubleButtonDialogInterface doubleButtonDialogInterface) {
        this.doubleButtonDialogInterface = doubleButtonDialogInterface;
    }
}
