/*
 * Binds live-stream chat messages to rows, each showing an optional role icon, an optional
 * nickname, the message text and an optional attached image. convert works out how much room the
 * first line of text has: the recycler width from the constructor, minus fixed dp margins, minus
 * the measured name. getLineMaxNumber then says how many characters fit in that room. The text is
 * split across two TextViews, and the row is stretched to full width only when a second part
 * exists. addItem appends messages one at a time and notifies the list.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatListBean;
import com.lannevan.cf_doctorapp.utils.DensityUtil;

import java.util.List;

public class LiveStreamChatAdapter extends BaseQuickAdapter<LiveChatListBean, BaseViewHolder> {

    /**
     * Width in pixels given once in the constructor and never changed here; every row's first-line
     * text width is derived from it.
     */
    private int recyclerWidth;

    public LiveStreamChatAdapter(List<LiveChatListBean> list, int width) {
        super(R.layout.item_live_stream_chat_recycler, list);
        recyclerWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatListBean item) {
        // BaseViewHolder.setGone with true makes the view visible, so iconType 1 to 4 each show a
        // different badge and 0 hides it; any other value leaves the icon view as it is.
        switch (item.iconType) {
            case 1:
                helper.setGone(R.id.stream_chat_image, true);
                Glide.with(mContext).load(R.mipmap.icon_stream_chat_gonggao).into((ImageView) helper.getView(R.id.stream_chat_image));
                break;
            case 2:
                helper.setGone(R.id.stream_chat_image, true);
                Glide.with(mContext).load(R.mipmap.icon_stream_chat_zhubo).into((ImageView) helper.getView(R.id.stream_chat_image));
                break;
            case 3:
                helper.setGone(R.id.stream_chat_image, true);
                Glide.with(mContext).load(R.mipmap.icon_stream_chat_tishi).into((ImageView) helper.getView(R.id.stream_chat_image));
                break;
            case 4:
                helper.setGone(R.id.stream_chat_image, true);
                Glide.with(mContext).load(R.mipmap.icon_stream_chat_zhuli).into((ImageView) helper.getView(R.id.stream_chat_image));
                break;
            case 0:
                helper.setGone(R.id.stream_chat_image, false);
                break;
        }
        TextView nameText = helper.getView(R.id.stream_chat_name_text);
        // An empty nickname hides the name view, so it is left out of the width calculation below.
        if (StringUtil.isEmpty(item.nickName)) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setText(item.nickName);
            nameText.setVisibility(View.VISIBLE);
        }
        int charWidth;
        // Visibility is read back from the view, so the icon switch above must run first. A
        // visible icon takes 62dp of room, a hidden one 18dp; with 1000 px, 124 px for 62dp and a
        // 200 px name, 676 px remain.
        if (((ImageView) helper.getView(R.id.stream_chat_image)).getVisibility() == View.VISIBLE) {
            charWidth = recyclerWidth - DensityUtil.dip2px(mContext, 62);
        } else {
            charWidth = recyclerWidth - DensityUtil.dip2px(mContext, 18);
        }
        if (nameText.getVisibility() == View.VISIBLE) {
            // UNSPECIFIED specs measure the name at its natural width for the text just set; the
            // clamp at 0 stops a very long name from giving a negative width.
            nameText.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            charWidth = Math.max(0, charWidth - nameText.getMeasuredWidth());
        }

        TextView textView1 = helper.getView(R.id.stream_chat_text_1);
        TextView textView2 = helper.getView(R.id.stream_chat_text_2);
        String messageContent = item.messageContent;
        if (StringUtil.isEmpty(messageContent)) {
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            helper.getConvertView().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            textView1.setVisibility(View.VISIBLE);
            // lineNumber is the index where the first line ends: for a 30-character message of
            // which 12 fit, textView1 gets characters 0 to 11 and textView2 the other 18.
            int lineNumber = getLineMaxNumber(messageContent, textView1.getPaint(), charWidth);
            textView1.setText(messageContent.substring(0, lineNumber));
            if (messageContent.length() > lineNumber) {
                // Overflowing text makes the row fill the parent width so the second part can sit
                // under the first line.
                helper.getConvertView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(messageContent.substring(lineNumber));
            } else {
                helper.getConvertView().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView2.setVisibility(View.GONE);
            }
        }
        // Without a colour string both text parts default to white.
        if (!StringUtil.isEmpty(item.contentColorString)) {
            textView1.setTextColor(Color.parseColor(item.contentColorString));
            textView2.setTextColor(Color.parseColor(item.contentColorString));
        } else {
            textView1.setTextColor(Color.parseColor("#FFFFFF"));
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
        }

        CardView cardImage = helper.getView(R.id.stream_chat_send_image_card);
        ImageView imageView = helper.getView(R.id.stream_chat_send_image);
        if (StringUtil.isEmpty(item.imageUrl)) {
            cardImage.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(item.imageUrl).into(imageView);
            cardImage.setVisibility(View.VISIBLE);
            // Only rows that show an image register the card for child clicks.
            helper.addOnClickListener(R.id.stream_chat_send_image_card);
        }
    }

    public synchronized void addItem(LiveChatListBean content) {
        // New items always go at the end, so size() - 1 is the position both notifications target.
        getData().add(content);
        notifyItemInserted(getData().size() - 1);
        notifyItemChanged(getData().size() - 1);
    }

    // Number of characters of text that fit on the first line at the given width
    private int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        // Lays the text out at maxWidth with no extra line spacing and returns getLineEnd(0), the
        // offset just after the first line, which convert uses directly as the split index; null
        // or empty text gives 0.
        if (text == null || "".equals(text)) return 0;
        StaticLayout staticLayout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        return staticLayout.getLineEnd(0);
    }
}
