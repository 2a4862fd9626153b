package com.lannevan.cf_doctorapp.groupinquiry.bean;

import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;

/**
 * The IM session of a group inquiry; the same record as a one-to-one ChatSessionDate.
 */
public class ChatGroupImSessionDate extends ChatSessionDate {
}
