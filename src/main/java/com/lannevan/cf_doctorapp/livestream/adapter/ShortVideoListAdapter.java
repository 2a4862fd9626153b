/*
 * Binds short-video pages to rows, setting like and comment counts, author, title, avatar and like
 * state, and registering click targets for the adapter's child click callback. One TXVodPlayer is
 * passed in and shared by all rows. setPlayPosition records which adapter position should own it,
 * and convert attaches the player to that row's TXCloudVideoView and starts its videoUrl when that
 * position is bound.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.widget.ImageView;

import com.aliyun.vod.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;

import java.util.List;

public class ShortVideoListAdapter extends BaseQuickAdapter<RecommendLivingBean.DataDTO, BaseViewHolder> {
    private TXVodPlayer player;
    /**
     * -1 matches no layout position, so no row starts playback until setPlayPosition is called.
     */
    private int playPosition = -1;

    public ShortVideoListAdapter(List<RecommendLivingBean.DataDTO> data, TXVodPlayer mTXVodPlayer) {
        super(R.layout.item_short_video_list, data);
        // The same player is bound to the row at playPosition, the page in view.
        player = mTXVodPlayer;
    }

    /**
     * Only stores the position; the player moves when that row is next bound, as this setter
     * triggers no rebind itself.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendLivingBean.DataDTO item) {
        // Items without liveDetail get nothing bound, not even click targets.
        if (item.liveDetail != null) {
            // Each registered id is reported through BaseQuickAdapter's child click callback
            // together with the row position.
            helper.addOnClickListener(R.id.video_view);
            helper.addOnClickListener(R.id.pause_video_btn);
            helper.addOnClickListener(R.id.thumb_image);
            helper.addOnClickListener(R.id.thumb_text);
            helper.addOnClickListener(R.id.comment_image);
            helper.addOnClickListener(R.id.comment_text);
            helper.addOnClickListener(R.id.share_image);
            helper.addOnClickListener(R.id.share_text);
            helper.addOnClickListener(R.id.card_view);
            helper.addOnClickListener(R.id.video_view);

            helper.setText(R.id.thumb_text, NumberFormatUtils.formatCountNumber(item.liveDetail.getFabulouscount()))
                    .setText(R.id.comment_text, NumberFormatUtils.formatCountNumber(item.liveDetail.getCommentcount()))
                    .setText(R.id.author_name, "@" + item.liveDetail.getDoctorname())
                    .setText(R.id.video_text, item.liveDetail.getTitle());

            // An empty doctor image falls back to the bundled head placeholder.
            if (StringUtils.isEmpty(item.liveDetail.getDoctorimg())) {
                Glide.with(mContext).load(R.mipmap.head).into((ImageView) helper.getView(R.id.head_photo));
            } else {
                Glide.with(mContext).load(item.liveDetail.getDoctorimg()).into((ImageView) helper.getView(R.id.head_photo));
            }
            // isfabulous is a string flag: "0" loads the unliked icon, "1" the liked one, and any
            // other value leaves the image unchanged.
            if ("0".equals(item.liveDetail.getIsfabulous())) {
                Glide.with(mContext).load(R.mipmap.icon_dz_shou).into((ImageView) helper.getView(R.id.thumb_image));
            } else if ("1".equals(item.liveDetail.getIsfabulous())) {
                Glide.with(mContext).load(R.mipmap.icon_dz_shou_1).into((ImageView) helper.getView(R.id.thumb_image));
            }

            TXCloudVideoView mVideoView = helper.getView(R.id.video_view);
            mVideoView.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            // Only the page in view takes the shared player and restarts playback; a neighbouring
            // row bound while scrolling leaves it where it is.
            if (helper.getLayoutPosition() == playPosition) {
                // The view is attached before startPlay so the stream renders into this row.
                player.setPlayerView(mVideoView);
                player.startPlay(item.videoUrl);
            }
        }
    }
}
