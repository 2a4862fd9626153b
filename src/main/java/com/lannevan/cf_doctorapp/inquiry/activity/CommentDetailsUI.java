/*
 * Shows a single comment in detail. onCreate reads the "id" extra and asks CommentDetailsP for
 * that comment, and setResult fills the text, the overall score and three star ratings.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.p.workbench.CommentDetailsP;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class CommentDetailsUI extends BaseActivity implements CommentDetailsP.Face {
    @BindView(R.id.tv_stars)
    TextView tv_stars;//整体评价
    @BindView(R.id.rb_td)
    RatingBar rb_td;
    @BindView(R.id.rb_zlxg)
    RatingBar rb_zlxg;
    @BindView(R.id.rb_xjb)
    RatingBar rb_xjb;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private CommentDetailsP commentDetailsP;

    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_comment_details);
        ButterKnife.bind(this);
        setTitle("评价详情");
        // Without an "id" extra no request is made and the views keep their layout defaults.
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            commentDetailsP = new CommentDetailsP(this, this);
            commentDetailsP.getmypjdetail(this, getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void setResult(CommentBean commentBean) {
        if (commentBean != null) {
            try {
                tv_content.setText(commentBean.getContent());
                // The overall score shown is liveStars doubled; for example "4" displays as 8. A
                // value that is not a number throws, and the empty catch then skips this step and
                // every step after it.
                int i = Integer.parseInt(commentBean.getLiveStars()) * 2;
                tv_stars.setText(i + "");
                // Each RatingBar receives its star string parsed as a float, for example "3.5"
                // gives 3.5f.
                rb_td.setStar(Float.valueOf(commentBean.getStarDepict()));
                rb_zlxg.setStar(Float.valueOf(commentBean.getStarService()));
                rb_xjb.setStar(Float.valueOf(commentBean.getStarPerformance()));
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.rlback})
    public void onback() {
        finish();
    }
}
