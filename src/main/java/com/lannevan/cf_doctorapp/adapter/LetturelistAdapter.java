/*
 * Shows a mixed feed of video, article and question-answer entries, each with its own layout.
 * getItemViewType maps the bean's type string to one of three view-type constants.
 * onCreateViewHolder inflates the layout for that type, and the holder looks up only the views
 * that layout contains. onBindViewHolder then sends the row to the setter for its type, and each
 * setter uses only the fields its holder found, so a type, its layout and its lookup list must
 * stay in step. A null list shows as zero rows.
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

public class LetturelistAdapter extends RecyclerView.Adapter<LetturelistAdapter.MyViewHolder> {

    /**
     * The three view types only need to differ from one another and from 0, the default type that
     * unknown rows get; onCreateViewHolder, onBindViewHolder and the holder all switch on them.
     */
    public static final int TYPE_ARTICLE = 0X21;//文章
    public static final int TYPE_ASK = 0X22;//问答
    public static final int TYPE_VIDEO = 0X23;//视频
    private Context context;
    private List<ReComBaseDataBean> recommendList;

    public LetturelistAdapter(Context context, List<ReComBaseDataBean> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only the three known types get a layout; any other type gets an empty view that binds
        // nothing.
        switch (i) {
            case TYPE_ARTICLE:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_article, viewGroup, false), i);
            case TYPE_ASK:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_ask, viewGroup, false), i);
            case TYPE_VIDEO:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_video, viewGroup, false), i);
        }

        return new MyViewHolder(new View(context), i);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Switching on the view type again keeps each row on the setter whose views its holder
        // looked up; the default type binds nothing.
        switch (getItemViewType(i)) {
            case TYPE_ARTICLE:
                setArticleInfo(myViewHolder, i);
                break;
            case TYPE_ASK:
                setAnswerInfo(myViewHolder, i);
                break;
            case TYPE_VIDEO:
                setVideoInfo(myViewHolder, i);
                break;
        }
    }

    /**
     * The name line joins doctor name, hospital name and doctor title with hyphens, so "A", "B"
     * and "C" give "A-B-C"; tvHot shows only when ishot equals 1, and it is otherwise INVISIBLE,
     * so the row keeps its space.
     */
    private void setVideoInfo(MyViewHolder holder, int i) {
        holder.tvTitle.setText(recommendList.get(i).getTitle());
        // Appending "" means Uri.parse never receives null; a null docimg becomes the text "null".
        holder.sdvImg.setImageURI(Uri.parse(recommendList.get(i).getDocimg()+""));
        holder.tvName.setText(recommendList.get(i).getDoctorname() + "-" + recommendList.get(i).getHospitalname() + "-" + recommendList.get(i).getDoctitle());
        holder.tvTime.setText(recommendList.get(i).getTimedesc());
        // Appending "" turns each count into text whatever type the getter returns.
        holder.tvReadCount.setText(recommendList.get(i).getBrowsecount() + "");
        holder.tvGoodCount.setText(recommendList.get(i).getFabulouscount() + "");
        holder.sdvPic.setImageURI(Uri.parse(recommendList.get(i).getImgurl()+""));
        holder.tvHot.setVisibility(recommendList.get(i).getIshot() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Question rows show the asking user's image and name, the creation time, and the question and
     * answer text; the ask layout has no title, cover or counts, so none are set.
     */
    private void setAnswerInfo(MyViewHolder holder, int i) {
        holder.sdvImg.setImageURI(Uri.parse(recommendList.get(i).getUserimg()+""));
        holder.tvName.setText(recommendList.get(i).getUsername());
        holder.tvTime.setText(recommendList.get(i).getCreatetime());
        holder.tvAsk.setText(recommendList.get(i).getProblem());
        holder.tvAnswer.setText(recommendList.get(i).getAnswer());
    }

    /**
     * Article rows set the cover, title, doctor image and name, the comment, like and read counts,
     * and the time.
     */
    private void setArticleInfo(MyViewHolder holder, int i) {
        holder.sdvPic.setImageURI(Uri.parse("" + recommendList.get(i).getImgurl()));
        holder.tvTitle.setText(recommendList.get(i).getTitle());
        holder.sdvImg.setImageURI(Uri.parse(recommendList.get(i).getDocimg()+""));
        holder.tvName.setText(recommendList.get(i).getDoctorname());
        holder.tvCommitCount.setText(recommendList.get(i).getCommentcount() + "");
        holder.tvGoodCount.setText(recommendList.get(i).getFabulouscount() + "");
        holder.tvReadCount.setText(recommendList.get(i).getBrowsecount() + "");
        holder.tvTime.setText(recommendList.get(i).getTimedesc());
    }

    @Override
    public int getItemViewType(int position) {
        //1视频 2文章 3问答
        switch (recommendList.get(position).getType()) {
            // Matching is on the exact string, so "2" gives TYPE_ARTICLE while "02" or " 2" falls
            // to default.
            case "1":
                return TYPE_VIDEO;
            case "2":
                return TYPE_ARTICLE;
            case "3":
                return TYPE_ASK;
            default:
                // Unknown types fall back to the default type 0, which onCreateViewHolder shows as
                // an empty view.
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Only this method allows for a null list; the others read it whenever a row exists.
        return recommendList == null ? 0 : recommendList.size();
    }

    /**
     * Holds the views of one row; which fields are filled depends on the view type passed in, and
     * the rest stay null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvImg;//头像
        SimpleDraweeView sdvPic;//封面
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvReadCount;
        TextView tvGoodCount;
        TextView tvHot;

        TextView tvAsk;
        TextView tvAnswer;

        TextView tvContent;//内容
        TextView tvCommitCount;//评论数

        MyViewHolder(View view, int viewType) {
            super(view);
            // Each layout has a different set of ids, so the view type decides which ones are
            // looked up; the empty fallback view matches no case and looks up nothing.
            switch (viewType) {
                case TYPE_ARTICLE:
                    sdvImg = view.findViewById(R.id.sdvImg);
                    sdvPic = view.findViewById(R.id.sdvPic);
                    tvTitle = view.findViewById(R.id.tvTitle);
                    tvContent = view.findViewById(R.id.tvContent);
                    tvName = view.findViewById(R.id.tvName);
                    tvTime = view.findViewById(R.id.tvTime);
                    tvReadCount = view.findViewById(R.id.tvReadCount);
                    tvGoodCount = view.findViewById(R.id.tvGoodCount);
                    tvCommitCount = view.findViewById(R.id.tvCommitCount);
                    break;
                case TYPE_ASK:
                    sdvImg = view.findViewById(R.id.sdvImg);
                    tvName = view.findViewById(R.id.tvName);
                    tvTime = view.findViewById(R.id.tvTime);
                    tvAsk = view.findViewById(R.id.tvAsk);
                    tvAnswer = view.findViewById(R.id.tvAnswer);
                    break;
                case TYPE_VIDEO:
                    sdvImg = view.findViewById(R.id.sdvImg);
                    sdvPic = view.findViewById(R.id.sdvPic);
                    tvTitle = view.findViewById(R.id.tvTitle);
                    tvName = view.findViewById(R.id.tvName);
                    tvTime = view.findViewById(R.id.tvTime);
                    tvReadCount = view.findViewById(R.id.tvReadCount);
                    tvGoodCount = view.findViewById(R.id.tvGoodCount);
                    tvHot = view.findViewById(R.id.tvHot);
                    break;
            }
        }
    }

}
