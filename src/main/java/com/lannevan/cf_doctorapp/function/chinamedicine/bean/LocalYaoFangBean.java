/*
 * Holds a locally saved prescription draft as plain getters and setters, with no logic or checks.
 * It is not Serializable. Amounts, days and the three dose values are kept as text, so callers
 * must parse them and handle null or empty strings themselves.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

public class LocalYaoFangBean {

    private String hzId;
    /**
     * Public and without accessors, unlike the other fields, so code reads and writes it directly;
     * it is 0 until set.
     */
    public long sysId;
    private String days;
    private String allMoney;
    private String medicineMoney;
    /**
     * The int style codes here default to 0 when never set, so a reader cannot tell an unset code
     * from a stored 0.
     */
    private int writeStyle;//开方方式
    private int useStyle;
    private int jyStyle;//煎煮方式
    private String openDj;
    /**
     * A count kept as an int, while the money and day values around it are strings.
     */
    private int containNum;//包数
    private String doctorTip;//医生寄语
    private String leftHospitalNum;
    private String jilaingOne;
    private String jilaingTwo;
    private String jilaingThree;
    private String yongYaoShuoMing;
    /**
     * Stored as a raw long with no unit enforced here; the caller that sets it decides the clock
     * and unit.
     */
    private long saveTime;//保存时间
    /**
     * Exposed as isChild and setChild, so bean introspection sees a boolean property named child.
     */
    private boolean isChild;

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getLeftHospitalNum() {
        return leftHospitalNum;
    }

    public void setLeftHospitalNum(String leftHospitalNum) {
        this.leftHospitalNum = leftHospitalNum;
    }

    public String getYongYaoShuoMing() {
        return yongYaoShuoMing;
    }

    public void setYongYaoShuoMing(String yongYaoShuoMing) {
        this.yongYaoShuoMing = yongYaoShuoMing;
    }

    public int getUseStyle() {
        return useStyle;
    }

    public void setUseStyle(int useStyle) {
        this.useStyle = useStyle;
    }

    public int getWriteStyle() {
        return writeStyle;
    }

    public void setWriteStyle(int writeStyle) {
        this.writeStyle = writeStyle;
    }

    public String getJilaingOne() {
        return jilaingOne;
    }

    public void setJilaingOne(String jilaingOne) {
        this.jilaingOne = jilaingOne;
    }

    public String getJilaingTwo() {
        return jilaingTwo;
    }

    public void setJilaingTwo(String jilaingTwo) {
        this.jilaingTwo = jilaingTwo;
    }

    public String getJilaingThree() {
        return jilaingThree;
    }

    public void setJilaingThree(String jilaingThree) {
        this.jilaingThree = jilaingThree;
    }

    public String getDoctorTip() {
        return doctorTip;
    }

    public void setDoctorTip(String doctorTip) {
        this.doctorTip = doctorTip;
    }

    public String getOpenDj() {
        return openDj;
    }

    public void setOpenDj(String openDj) {
        this.openDj = openDj;
    }

    public int getJyStyle() {
        return jyStyle;
    }

    public void setJyStyle(int jyStyle) {
        this.jyStyle = jyStyle;
    }

    public int getContainNum() {
        return containNum;
    }

    public void setContainNum(int containNum) {
        this.containNum = containNum;
    }

    public String getMedicineMoney() {
        return medicineMoney;
    }

    public void setMedicineMoney(String medicineMoney) {
        this.medicineMoney = medicineMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getHzId() {
        return hzId;
    }

    public void setHzId(String hzId) {
        this.hzId = hzId;
    }
}
