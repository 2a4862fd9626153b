/*
 * Plain holder for four String bank-card fields, each with a getter and setter and no checks; a
 * field stays null until it is set.
 */
package com.lannevan.cf_doctorapp.mine.bean;

/**
 * The doctor's bank card for withdrawals.
 */
public class BankCardBean {
    private String bank;
    private String bankname;
    private String bankidcard;
    /**
     * Held as a String, so leading zeros and long digit runs keep exactly what was given.
     */
    private String banknum;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankidcard() {
        return bankidcard;
    }

    public void setBankidcard(String bankidcard) {
        this.bankidcard = bankidcard;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }
}
