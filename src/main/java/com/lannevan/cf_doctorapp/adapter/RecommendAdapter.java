/*
 * Feeds a mixed recommendation list in which each ReComBaseDataBean's type string picks one of
 * three row kinds. getItemViewType maps "1", "2" and "3" to TYPE_VIDEO, TYPE_ARTICLE and TYPE_ASK,
 * onCreateViewHolder inflates the matching layout, and MyViewHolder looks up only the views that
 * layout has. onBindViewHolder repeats the type lookup and calls the setter for that kind, which
 * reads the bean at the same position. Each setter may touch only the views its type's lookups
 * found, so the setters and the holder's lookups must change together.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.ReComBaseDataBean;

import java.util.List;

/**
 * 推荐列表适配器
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows, so no bind or type lookup runs against it.
     */
    private List<ReComBaseDataBean> recommendList;
    private Context context;

    /**
     * Serve both as RecyclerView view types and as keys in MyViewHolder's constructor, so they
     * must differ from each other and from the 0 the default getItemViewType returns.
     */
    public static final int TYPE_ARTICLE = 33;//图文类型
    public static final int TYPE_ASK = 34;//问答类型
    public static final int TYPE_VIDEO = 35;//视频类型

    public RecommendAdapter(Context context, List<ReComBaseDataBean> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        MyViewHolder holder;
        // An unknown type gets an empty view that binds nothing.
        switch (type) {
            case TYPE_ARTICLE:
                // Passing the parent with false applies the XML root's layout params without
                // attaching the view, which RecyclerView does itself.
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_article, viewGroup, false), type);
                break;
            case TYPE_ASK:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_ask, viewGroup, false), type);
                break;
            case TYPE_VIDEO:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_video, viewGroup, false), type);
                break;
            default:
                holder = new MyViewHolder(new View(context), type);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Asks getItemViewType again instead of using the type the holder was built with, so both
        // must agree for the setter to find its views.
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE:
                setArticleInfo(myViewHolder, position);
                break;
            case TYPE_ASK:
                setAnswerInfo(myViewHolder, position);
                break;
            case TYPE_VIDEO:
                setVideoInfo(myViewHolder, position);
                break;
            default:
                break;
        }
    }

    /**
     * 设置视频信息
     *
     * @param myViewHolder viewholder
     * @param position     item位置
     */
    private void setVideoInfo(MyViewHolder myViewHolder, int position) {
        myViewHolder.tvTitle.setText(recommendList.get(position).getTitle());
        // Prefixing "" turns a null field into the text "null", so Uri.parse never receives null.
        myViewHolder.sdvImg.setImageURI(Uri.parse("" + recommendList.get(position).getDocimg()));
        // Joins doctor name, hospital and title with hyphens, for example "A-B-C"; a null part
        // shows as "null".
        myViewHolder.tvName.setText(recommendList.get(position).getDoctorname() + "-" + recommendList.get(position).getHospitalname() + "-" + recommendList.get(position).getDoctitle());
        myViewHolder.tvTime.setText(recommendList.get(position).getTimedesc());
        // Numeric counts become text by concatenation, for example 12 becomes "12".
        myViewHolder.tvReadCount.setText("" + recommendList.get(position).getBrowsecount());
        myViewHolder.tvGoodCount.setText("" + recommendList.get(position).getFabulouscount());
        myViewHolder.sdvPic.setImageURI(Uri.parse("" + recommendList.get(position).getImgurl()));
        // Only ishot 1 shows the tag; INVISIBLE rather than GONE keeps its space in the layout.
        myViewHolder.tvHot.setVisibility(recommendList.get(position).getIshot() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置问答信息
     *
     * @param holder   viewholder
     * @param position item位置
     */
    private void setAnswerInfo(MyViewHolder holder, int position) {
        // Fills user fields instead of doctor fields, and sets no title or counts, since the
        // holder looks up no tvTitle or count views for this type.
        holder.sdvImg.setImageURI(Uri.parse("" + recommendList.get(position).getUserimg()));
        holder.tvName.setText(recommendList.get(position).getUsername());
        holder.tvTime.setText(recommendList.get(position).getCreatetime());
        holder.tvAsk.setText(recommendList.get(position).getProblem());
        holder.tvAnswer.setText(recommendList.get(position).getAnswer());
    }

    /**
     * 设置图文信息
     *
     * @param myViewHolder viewholder
     * @param position     item位置
     */
    private void setArticleInfo(MyViewHolder myViewHolder, int position) {
        myViewHolder.sdvPic.setImageURI(Uri.parse("" + recommendList.get(position).getImgurl()));
        myViewHolder.tvTitle.setText(recommendList.get(position).getTitle());
        myViewHolder.sdvImg.setImageURI(Uri.parse("" + recommendList.get(position).getDocimg()));
        myViewHolder.tvName.setText(recommendList.get(position).getDoctorname());
        // tvCommitCount is looked up only for the article type, so only this setter fills it.
        myViewHolder.tvCommitCount.setText("" + recommendList.get(position).getCommentcount());
        myViewHolder.tvGoodCount.setText("" + recommendList.get(position).getFabulouscount());
        myViewHolder.tvReadCount.setText("" + recommendList.get(position).getBrowsecount());
        myViewHolder.tvTime.setText(recommendList.get(position).getTimedesc());
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are strings, which the switch compares with equals.
        switch (recommendList.get(position).getType()) {
            case "1":
                return TYPE_VIDEO;
            case "2":
                return TYPE_ARTICLE;
            case "3":
                return TYPE_ASK;
            default:
                // The default type is 0, which onCreateViewHolder shows as an empty view.
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    /**
     * Holds every view any of the three layouts uses; for each type only that type's views are
     * found and the rest stay null, and an unknown type finds none.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvImg, sdvPic;
        TextView tvTitle, tvName, tvTime, tvReadCount, tvGoodCount, tvContent, tvAsk, tvAnswer, tvCommitCount, tvHot;

        MyViewHolder(View itemView, int type) {
            super(itemView);
            switch (type) {
                case TYPE_ARTICLE:
                    sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdvImg);
                    sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdvPic);
                    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                    tvContent = (TextView) itemView.findViewById(R.id.tvContent);
                    tvName = (TextView) itemView.findViewById(R.id.tvName);
                    tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                    tvReadCount = (TextView) itemView.findViewById(R.id.tvReadCount);
                    tvGoodCount = (TextView) itemView.findViewById(R.id.tvGoodCount);
                    tvCommitCount = (TextView) itemView.findViewById(R.id.tvCommitCount);
                    break;
                case TYPE_ASK:
                    sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdvImg);
                    tvName = (TextView) itemView.findViewById(R.id.tvName);
                    tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                    tvAsk = (TextView) itemView.findViewById(R.id.tvAsk);
                    tvAnswer = (TextView) itemView.findViewById(R.id.tvAnswer);
                    break;
                case TYPE_VIDEO:
                    sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdvImg);
                    sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdvPic);
                    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                    tvName = (TextView) itemView.findViewById(R.id.tvName);
                    tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                    tvReadCount = (TextView) itemView.findViewById(R.id.tvReadCount);
                    tvGoodCount = (TextView) itemView.findViewById(R.id.tvGoodCount);
                    tvHot = (TextView) itemView.findViewById(R.id.tvHot);
                    break;
            }
        }
    }
}
