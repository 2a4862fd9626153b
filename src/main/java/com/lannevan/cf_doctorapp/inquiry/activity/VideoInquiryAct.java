package com.lannevan.cf_doctorapp.inquiry.activity;

/**
 * 视频问诊
 * Video consultations: the tabbed list of PictureInquiryAct for the video type; a row opens the
 * chat in video mode (HxImActivity type 2), where the call is started.
 */
public class VideoInquiryAct extends PictureInquiryAct {

    @Override
    protected String getInquiryType() {
        // The list asks for type "2", and getChatType's 2 opens the chat in video mode.
        return "2";
    }

    @Override
    protected int getChatType() {
        return 2;
    }

    @Override
    protected String getTitleText() {
        return "视频问诊";
    }
}
