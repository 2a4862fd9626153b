package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * One entry of the assistant chat list (getchatlist); no screen reads its fields yet.
 */
public class HelpChatBean {
}
