/*
 * Callbacks for the video speech presenter: the speech detail once it loads, and each fetched page
 * of comments.
 */
package com.lannevan.cf_doctorapp.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;

import java.util.List;

public interface IVideoSpeechView extends BaseView{
    void setInfo(SpeechBaseEntry detailBean);

    void setCommentData(List<CommentListBaseEntry> videoCommentList);
}
