/*
 * Wraps a non-cancelable Dialog that shows a personal-information agreement with agree and
 * disagree buttons. The constructor builds everything at once. It inflates the layout and turns a
 * fixed character range of the text into a colored clickable span that opens the policy page in
 * WebviewUI. It also wires both buttons to dismiss and then notify the optional CallBack. show,
 * dissMiss and setCanceledOnTouchOutside simply forward to the inner dialog.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;

public class DialogUpdate {
    private Context context;
    private Dialog dialog;

    private TextView tv_noAgree,tv_agree,tv_text;
    private View mDialogContentView;
    /**
     * Optional. When it is null, either button only closes the dialog.
     */
    private CallBack callBack;
    private String agreementText = "为了更好的使用本软件和享用本软件所提供的服务，我们可能对您的个人信息进行收集、使用和共享，在使用软件前请您仔细阅读《安康通隐私政策》明确我们对您个人信息的处理规则及用途；如果您同意该政策，请 点击“同意”开始使用我们的软件和服务，我们会根据法律法规的规定，尽力保护您的个人信息安全。";

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public DialogUpdate(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // The same context is used later to start the policy activity from the span's click.
        dialog = new Dialog(context, R.style.custom_dialog);

        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.pop_ys, null);
        tv_text=mDialogContentView.findViewById(R.id.tv_text);
        tv_noAgree=mDialogContentView.findViewById(R.id.tv_noAgree);
        tv_agree=mDialogContentView.findViewById(R.id.tv_agree);

        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementText);

        // 57~66 为《隐私政策》书名所在的位置
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFFAA00"));
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                // The page title and address are passed as the "title" and "url" extras. The
                // address ends with the app's version name from ConfigureUtils.
                Intent intent = new Intent(context, WebviewUI.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://app.example/h5/#/appH5/userprivacy?isShare=2&ch=1&equipment=3&platform=2&privacyType=doctor&version=" + ConfigureUtils.getVersionName());
                context.startActivity(intent);

            }
        },57, 66,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(ssb);

        // The color span is added to the same builder after the clickable span, so the builder
        // ends up carrying both spans over the same range.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#009FF9")), 57, 66,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //此操作是屏蔽其点击的时候的背景色
        tv_text.setHighlightColor(Color.TRANSPARENT);
        tv_text.append(ssb);
        //设置LinkMovementMethod后才可以点击跳转Url
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());

        // Sets the text once more, replacing what the earlier setText and append put in the view.
        tv_text.setText(ssb);

        tv_noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the callback sees the dialog already
                // closed.
                dialog.dismiss();
                if (callBack != null){
                    callBack.noAgree();
                }
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null){
                    callBack.agree();
                }
            }
        });
        dialog.setContentView(mDialogContentView);
        // Back press does not cancel this dialog, so it is meant to close through its buttons.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dissMiss() {
        dialog.dismiss();
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public interface CallBack{
        void agree();
        void noAgree();
    }
}
