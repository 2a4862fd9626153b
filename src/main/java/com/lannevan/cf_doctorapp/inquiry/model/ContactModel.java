package com.lannevan.cf_doctorapp.inquiry.model;

/**
 * Contact list whose members are sorted by their first pinyin letter (utils.PinyinComparator);
 * "@" sorts first and "#" last.
 */
public class ContactModel {

    public static class MembersEntity {
        /**
         * Letter this member is sorted and grouped under in the contact list.
         */
        private String sortLetters;

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
