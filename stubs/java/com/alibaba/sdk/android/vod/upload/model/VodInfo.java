// Stand-in for the Aliyun VOD upload SDK: the video's metadata (title, description, category, tags). The
// stand-in sends the file nowhere, so the metadata is not kept.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(Integer cateId) {
    }

    public void setTags(List<String> tags) {
    }
}
