/*
 * Public-field team record holding a BeanTeamDoctor list. Its int fields start at 0 until set.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.ArrayList;

public class BeanTeam {
    public String id;
    public int ifOpen;
    public String title;
    public int peopleCount;
    public ArrayList<BeanTeamDoctor> teamDoctor;
    public String dec;
    public String firstDiagnose;
    public String againDignose;
    public int ifCreate;
}
