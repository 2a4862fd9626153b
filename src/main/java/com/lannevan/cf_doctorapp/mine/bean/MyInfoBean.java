/*
 * Plain holder for the account summary: three amounts as doubles and two record counts as ints.
 * Fields left unset stay at 0 and 0.0.
 */
package com.lannevan.cf_doctorapp.mine.bean;

/**
 * The doctor's account summary: balance, money awaiting payment and frozen money, with their record
 * counts.
 */
public class MyInfoBean {
    /**
     * Amounts are doubles, so sums such as 0.1 + 0.2 come out as 0.30000000000000004; round them
     * to two places when showing.
     */
    private double balance;
    private double notpaymoney;
    /**
     * Number of records behind notpaymoney, as freezecount is for freezeMoney.
     */
    private int notpaycount;
    private double freezeMoney;
    private int freezecount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getNotpaymoney() {
        return notpaymoney;
    }

    public void setNotpaymoney(double notpaymoney) {
        this.notpaymoney = notpaymoney;
    }

    public int getNotpaycount() {
        return notpaycount;
    }

    public void setNotpaycount(int notpaycount) {
        this.notpaycount = notpaycount;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(double freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public int getFreezecount() {
        return freezecount;
    }

    public void setFreezecount(int freezecount) {
        this.freezecount = freezecount;
    }
}
