package com.lannevan.cf_doctorapp.groupinquiry.bean;

import com.lannevan.cf_doctorapp.beans.ChatTeamServiceMemberBean;

/**
 * A member of a group inquiry chat (type "1" doctor, "4" patient; isTeamShow "0" shows it in the
 * team grid); the same record as ChatTeamServiceMemberBean.
 */
public class ChatMemberBean extends ChatTeamServiceMemberBean {
}
