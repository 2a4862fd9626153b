/*
 * Shows a list of image Uris either as an editable picker or as a read-only gallery, chosen by
 * setType before binding. In editable mode, a row whose Uri has an empty path becomes an add
 * button that calls the ImagePick callback. Every other row shows its image with a delete control
 * that removes the item from the adapter's list and redraws. loadView inflates each row, and the
 * inner ViewHolder's prepareData fills it.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;

public class PublishImgsAdapter <T extends Uri> extends BaseRecyclerAdapter {
    /**
     * Read on every bind, and setType does not redraw, so the caller must refresh the rows; 1
     * means read-only and any other value behaves as editable.
     */
    private int type = 0;//0:可上传图片  1：不可上传图片
    /**
     * Optional; when null, tapping the add slot does nothing.
     */
    private ImagePick imagePick;

    public void setType(int type) {
        this.type = type;
    }

    public void setImagePick(ImagePick imagePick) {
        this.imagePick = imagePick;
    }

    @Override
    protected BaseViewHolder loadView(final Context context, int viewType) {
        // Inflating with no parent drops the XML root's layout params, so explicit RecyclerView
        // params make each row full width and as tall as its content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_imgs, null);
        RecyclerView.LayoutParams  lps = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lps);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // Read-only: delete is hidden and the Uri's string form is loaded, with the default
            // image shown if loading fails.
            if(type == 1){
                ll_delete.setVisibility(View.GONE);
                Picasso.with(getActivity()).load(bean.toString())
                        .error(R.mipmap.default_squre).into(iv_img);
            }else{
                // TextUtils.isEmpty is true for both a null and an empty path, so either one turns
                // the row into the add button instead of a picture.
                if(TextUtils.isEmpty(bean.getPath())){
                    ll_delete.setVisibility(View.GONE);
                    iv_img.setImageResource(R.mipmap.index_add_img);
                    iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(imagePick != null){
                                imagePick.pickImage();
                            }
                        }
                    });
                }else{
                    ll_delete.setVisibility(View.VISIBLE);
                    // Clears any add-button listener a recycled view may still carry from an
                    // earlier bind, so tapping a real image does not open the picker.
                    iv_img.setOnClickListener(null);
                    Picasso.with(getActivity()).load(bean.toString())
                            .error(R.mipmap.default_squre).into(iv_img);
                    ll_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes the item at this holder's position and redraws every row;
                            // the add row hides this control, so only pictures are removed this
                            // way.
                            list.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }

        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void reflectionView(View view1) {
            // ButterKnife fills iv_img and ll_delete from the row view, and prepareData needs both
            // set.
            ButterKnife.bind(this, view1);
        }
    }

    /**
     * Implemented by the host to start image selection when the add slot is tapped.
     */
    public interface ImagePick{
        void pickImage();
    }
}
