/*
 * Shows a list of image address strings in item_imgs rows, each loaded into a SimpleDraweeView.
 * loadView creates a holder for a newly inflated row, reflectionView binds its view through
 * ButterKnife, and prepareData sets the image from the holder's bean. initHead and initFoot leave
 * head and foot beans unused.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;

public class ImgsAdapter<T extends String> extends BaseRecyclerAdapter {

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_img)
        SimpleDraweeView  iv_img;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initHead(BaseHeadBean head) {

        }

        @Override
        protected void initFoot(BaseFootBean foot) {

        }

        @Override
        protected void prepareData() {
            // Appending the bean to "" turns a null bean into the text "null" rather than passing
            // a null address.
            iv_img.setImageURI("" + bean);
        }

        @Override
        protected void reflectionView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    protected BaseViewHolder loadView(Context context, int position) {
        // With a null parent, the layout_* attributes on the root of item_imgs are not applied to
        // the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imgs, null));
    }


}
