/*
 * Holds one schedule entry as six registration strings, four ints and two more strings, each
 * behind a plain getter and setter with no checks or conversion. No field is computed from
 * another. registrationCount is a String while count is an int, and the two are kept apart, just
 * as registrationDate is kept apart from the showyear, showmonth and showday ints.
 */
package com.lannevan.cf_doctorapp.beans;

public class ScheduleCountBean {
    private String registrationDay;
    private String registrationWeek;
    private String registrationState;
    private String registrationCount;
    private String registrationDate;
    /**
     * schedulingId is stored as a String, so an id keeps whatever form it arrives in, such as
     * leading zeros.
     */
    private String schedulingId;

    /**
     * The int fields read 0 until set, while every String field reads null, so code that tests for
     * an unset value must check each type in its own way.
     */
    private int count;
    private int showmonth;
    private int showyear;
    private int showday;

    /**
     * time and timetr are separate strings; setting one leaves the other unchanged.
     */
    private String time;
    private String timetr;

    public String getRegistrationDay() {
        return registrationDay;
    }

    public void setRegistrationDay(String registrationDay) {
        this.registrationDay = registrationDay;
    }

    public String getRegistrationWeek() {
        return registrationWeek;
    }

    public void setRegistrationWeek(String registrationWeek) {
        this.registrationWeek = registrationWeek;
    }

    public String getRegistrationState() {
        return registrationState;
    }

    public void setRegistrationState(String registrationState) {
        this.registrationState = registrationState;
    }

    public String getRegistrationCount() {
        return registrationCount;
    }

    public void setRegistrationCount(String registrationCount) {
        this.registrationCount = registrationCount;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShowday() {
        return showday;
    }

    public void setShowday(int showday) {
        this.showday = showday;
    }

    public int getShowmonth() {
        return showmonth;
    }

    public void setShowmonth(int showmonth) {
        this.showmonth = showmonth;
    }

    public int getShowyear() {
        return showyear;
    }

    public void setShowyear(int showyear) {
        this.showyear = showyear;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimetr() {
        return timetr;
    }

    public void setTimetr(String timetr) {
        this.timetr = timetr;
    }
}
