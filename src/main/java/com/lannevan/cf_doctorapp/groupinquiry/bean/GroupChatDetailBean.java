package com.lannevan.cf_doctorapp.groupinquiry.bean;

import java.util.List;

/**
 * A group inquiry chat with its members, from getTeamServiceImInfo (the live room reads the same
 * reply as ChatTeamServiceInfo).
 */
public class GroupChatDetailBean {
    private String teamName;
    private List<ChatMemberBean> memberList;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<ChatMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<ChatMemberBean> memberList) {
        this.memberList = memberList;
    }
}
