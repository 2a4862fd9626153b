/*
 * Shows a bottom-anchored, screen-wide dialog with a live session's introduction. The constructor
 * fills five text fields once from the live detail and the doctor info. Nothing is refreshed
 * afterwards, and show and dismiss only delegate to the Dialog.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.livestream.bean.DoctorInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 直播简介
 * */
public class LiveIntroductionDialog {

    private Dialog dialog;

    public LiveIntroductionDialog(@NonNull Activity context , SpeechBaseEntry liveDetail,
                                  DoctorInfoBean.DataDTOX.DataDTO doctorInfo) {
        dialog = new Dialog(context, R.style.versionDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_introduction, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams  params = view.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels; //dialog布局宽度为屏幕宽度
        view.setLayoutParams(params);
        // Bottom gravity combined with the full screen width makes the dialog sit as a sheet along
        // the lower edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // All lookups and assignments share one try block. Any exception, such as a start time
        // that does not match the parse pattern, is printed, and every field after the failing
        // step keeps its layout default.
        try {
            //初始化控件
            TextView contentText1 = view.findViewById(R.id.content_text_1);
            TextView contentText2 = view.findViewById(R.id.content_text_2);
            TextView contentText3 = view.findViewById(R.id.content_text_3);
            TextView contentText4 = view.findViewById(R.id.content_text_4);
            TextView contentText5 = view.findViewById(R.id.content_text_5);
            //赋值
            contentText1.setText(liveDetail.getTitle());
            // The start time must match this pattern exactly. It is then re-rendered in the second
            // pattern, which keeps the minutes, drops the seconds and uses year, month and day
            // characters.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = format.parse(liveDetail.getStartime());
            SimpleDateFormat formatDestination = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            contentText2.setText(formatDestination.format(startTime));
            contentText3.setText(liveDetail.getDoctorname());
            // The doctor's achievements come from the doctor info, not from the live detail.
            contentText4.setText(doctorInfo.academicaAchievement);
            // The content is parsed as HTML, so its markup is rendered rather than shown as raw
            // tags.
            contentText5.setText(Html.fromHtml(liveDetail.getContent()));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
}
