/*
 * Orders contact members by sort letter, placing "@" first and "#" last and sorting the rest with
 * String.compareTo. Sort letters must be non-null.
 */
package com.lannevan.cf_doctorapp.utils;

import com.lannevan.cf_doctorapp.inquiry.model.ContactModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactModel.MembersEntity> {
    @Override
    public int compare(ContactModel.MembersEntity o1, ContactModel.MembersEntity o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
