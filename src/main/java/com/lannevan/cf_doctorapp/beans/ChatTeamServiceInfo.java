/*
 * Holds a team name, a member count and the member list with plain accessors. It is Serializable,
 * so the whole object can travel in a Bundle or an Intent extra.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A chat team (live room group) with its members, from the team member query.
 */
public class ChatTeamServiceInfo implements Serializable {

    private String teamName;
    /**
     * The count is text as received and is not derived from memberList, so it can differ from
     * memberList.size().
     */
    private String teamMemberNumber;
    /**
     * Serializing this object also serializes each member, which succeeds only if
     * ChatTeamServiceMemberBean is Serializable too.
     */
    private List<ChatTeamServiceMemberBean> memberList;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamMemberNumber() {
        return teamMemberNumber;
    }

    public void setTeamMemberNumber(String teamMemberNumber) {
        this.teamMemberNumber = teamMemberNumber;
    }

    public List<ChatTeamServiceMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<ChatTeamServiceMemberBean> memberList) {
        this.memberList = memberList;
    }
}
