/*
 * Shows each image URL in a cell through Glide. A tap hands IntentTools.startImage the tapped
 * image's position and all URLs joined by commas. The joined string is kept in the imageList
 * field, which getChatImageListStr rebuilds on every call, so that method must run before the
 * field is read.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论的图片适配器
 */
public class AnnounceLiveImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> list=new ArrayList<>();
    private String imageList ="";


    public AnnounceLiveImageAdapter(List<String> list) {
        super(R.layout.item_announce_live_image, list);
        this.list=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        try {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.live_comment_image));
            helper.getView(R.id.live_comment_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (list!=null&&list.size()>0) {
                            // Java evaluates arguments left to right, so getChatImageListStr
                            // refreshes imageList before the field is passed as the third
                            // argument.
                            IntentTools.startImage(mContext, getChatImageListStr(item), imageList);
                        }
                    } catch (Exception e) {
                    }
                }


            });
        } catch (Exception e) {
        }
    }

    public int getChatImageListStr(String item){
        try {
            imageList="";
            for (String str : list){
                imageList=imageList+str+",";
            }
            // For ["a.jpg", "b.jpg"] the joined text is "a.jpg,b.jpg,". split drops the trailing
            // empty piece and gives two entries, so "b.jpg" returns index 1.
            String[] imageListString = imageList.split(",");
            for (int i=0;i<imageListString.length;i++){
                if (imageListString[i].equals(item)){
                    return i;
                }
            }

        } catch (Exception e) {
        }
        // Reached when no entry equals item or when an exception was caught.
        return 1;
    }

}
