/*
 * Shows a list of image URL strings as rounded, center-cropped thumbnails, each with a delete
 * button, and hands picking and deleting back to the screen through the ImagePick callback. An
 * empty string entry becomes an "add image" slot instead: it shows a placeholder and, when tapped,
 * asks the callback to pick an image. Deleting removes the entry from the adapter's list,
 * refreshes the whole list and then tells the callback. The callback is optional, and both actions
 * simply skip it while it is null.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.utils.Logger;

public class CardHonourAdapter<T extends String> extends BaseRecyclerAdapter {

    private ImagePick imagePick;

    public void setImagePick(ImagePick imagePick) {
        this.imagePick = imagePick;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The view is inflated without a parent, so full-width, wrap-height params are set here so
        // that the row fills the list width.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_honour_imgs,null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CardHonourAdapter.ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.card_img)
        ImageView card_img;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this,view);
        }

        @Override
        protected void initHead(BaseHeadBean dataBean) {

        }

        @Override
        protected void initFoot(BaseFootBean dataBean) {

        }

        @Override
        protected void prepareData() {
            Logger.e("us="+bean);
            // An empty or null bean marks the "add" slot, so the delete button is hidden and the
            // image is replaced by the upload placeholder.
            if(TextUtils.isEmpty(bean)){
                ll_delete.setVisibility(View.GONE);
                card_img.setImageResource(R.mipmap.add_image_upload_bg);
                card_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(imagePick != null){
                            imagePick.pickImage();
                        }
                    }
                });
            }else{
                ll_delete.setVisibility(View.VISIBLE);
                // Holders are reused, so the pick listener left by an earlier "add" slot must be
                // cleared, or tapping a real image would open the picker.
                card_img.setOnClickListener(null);
                Glide.with(getActivity())
                        .load(bean)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(card_img);
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is removed at the position stored when this row was bound, and
                        // then every row is rebound, not just the removed one.
                        list.remove(position);
                        notifyDataSetChanged();
                        if(imagePick != null){
                            imagePick.delImage();
                        }
                    }
                });
            }
        }
    }

    /**
     * The screen implements this to perform picking and to react after an image has been deleted
     * from the list.
     */
    public interface ImagePick{
        //选择图片
        void pickImage();
        //删除图片
        void delImage();
    }
}
