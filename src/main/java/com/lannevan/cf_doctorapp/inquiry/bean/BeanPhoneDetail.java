/*
 * Serializable record of one consultation: patient and doctor details, call and video data, status
 * codes, medical histories and prescription state. Most fields are public and also have a getter
 * and setter, so callers can use either path and both reach the same field. Eight fields are
 * private and can be reached only through their accessor pairs. isCommonDisease and
 * isChronicDisease have no accessors and can be read or set only by direct field access. No
 * accessor checks or copies its argument, and each setter stores exactly what it is given.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanPhoneDetail implements Serializable {
    public String age;
    /**
     * This field is written out with the object during Java serialization. Unless it is null, its
     * runtime class must itself be serializable, or writing fails with NotSerializableException.
     */
    public BizArrangeInfo bizArrangeInfo;
    public String consultaid;
    public String createTime;
    public String departname;
    public String diseasename;
    public String doctitlename;
    public String docimg;
    public String doctorImg;
    public String doctorname;
    public String doctorTitle;
    public String education;
    public String expressionsCode;
    public String idcard;
    public String medicalcard;
    public String medicalCardNumber;
    public String overtimeStr;
    public String patid;
    public String patientImg;
    /**
     * patientid is independent of patid above; setting one leaves the other unchanged.
     */
    public String patientid;
    public String patientimg;
    public String recipeUrl;
    public String sex;
    public String toChannel;
    public String isRecipe;
    public String isPay;
    public String videourl;
    public String voiceurl;
    public String isComment;
    public String callDuration;
    public String callrecord;
    public ArrayList<BeanVideo> conVideoList;
    /**
     * createtime is distinct from createTime above, and getCreatetime and getCreateTime each read
     * only their own field.
     */
    public String createtime;
    /**
     * As an int it holds 0 when never assigned, which is neither of the two values listed beside
     * it.
     */
    public int costType;  //1 线上   2 线下
    /**
     * Private, so getConsultasummaryId and setConsultasummaryId are the only way in from other
     * classes.
     */
    private String consultasummaryId;
    public int flokid;  //会诊记录

    public int issummary;
    /**
     * Together with isChronicDisease, these are the only fields here without a getter or setter,
     * so they are read and set only through the public field.
     */
    public int isCommonDisease;
    public int isChronicDisease;//是否慢病管理0不是，1是
    public String flokname;
    public String hxId;
    /**
     * replystatus and status both default to 0, a value absent from their listed codes, and their
     * setters store any int without a range check.
     */
    public int replystatus;  //1 已回复  2 回复中
    public int status;  // -1 申请中  1 会诊成功  2 会诊失败  3会诊中
    private String problem;
    public String problemsummary;
    private String chiefComplaint;
    public String isPrescribe;
    private String suggest;
    /**
     * prescribeStatus, a String, and prescribestaus, an int, are separate fields with separate
     * accessor pairs, as are prestatus, prescribeAuditstate and recipeStatus; nothing in this
     * class keeps them in step.
     */
    public String prescribeStatus;
    public int prestatus;
    public int prescribeAuditstate;
    public String recipeStatus;
    public int prescribestaus;
    /**
     * Written out with this object, so unless this field is null, the runtime list and each
     * element in it must be serializable.
     */
    private List<MedicineBeanJb> problemMsg;
    private String pastHistory;//既往病史
    private String allergicHistory;//过敏史
    private String presentIllnessHistory;//现病史
    /**
     * getImglist returns this very array, so writes into the returned array change this object.
     */
    public String[] imglist;

    public String refuseReason;

    /**
     * chiefComplaint is private, so these two methods are the only outside access to it.
     */
    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this object's list.
     */
    public List<MedicineBeanJb> getProblemMsg() {
        return problemMsg;
    }

    /**
     * Keeps a reference to the caller's list, so changes the caller later makes to that list show
     * through here.
     */
    public void setProblemMsg(List<MedicineBeanJb> problemMsg) {
        this.problemMsg = problemMsg;
    }

    /**
     * pastHistory, allergicHistory and presentIllnessHistory are all private, so these three
     * accessor pairs are the only outside access to them.
     */
    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public String getPresentIllnessHistory() {
        return presentIllnessHistory;
    }

    public void setPresentIllnessHistory(String presentIllnessHistory) {
        this.presentIllnessHistory = presentIllnessHistory;
    }

    public String getExpressionsCode() {
        return expressionsCode;
    }

    public void setExpressionsCode(String expressionsCode) {
        this.expressionsCode = expressionsCode;
    }

    /**
     * refuseReason is public as well, so direct writes and setRefuseReason update the same field.
     */
    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getFlokname() {
        return flokname;
    }

    public void setFlokname(String flokname) {
        this.flokname = flokname;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getDiseasename() {
        return diseasename;
    }

    public void setDiseasename(String diseasename) {
        this.diseasename = diseasename;
    }

    /**
     * doctitlename and doctorTitle are separate fields; this pair touches doctitlename only, and
     * getDoctorTitle reads the other.
     */
    public String getDoctitlename() {
        return doctitlename;
    }

    public void setDoctitlename(String doctitlename) {
        this.doctitlename = doctitlename;
    }

    /**
     * docimg is separate from doctorImg, and getDocimg and getDoctorImg each return only their own
     * field.
     */
    public String getDocimg() {
        return docimg;
    }

    public void setDocimg(String docimg) {
        this.docimg = docimg;
    }

    /**
     * Reads patientimg in lower case; getPatientImg further down reads the different patientImg
     * field.
     */
    public String getPatientimg() {
        return patientimg;
    }

    public void setPatientimg(String patientimg) {
        this.patientimg = patientimg;
    }

    public String getOvertimeStr() {
        return overtimeStr;
    }

    public void setOvertimeStr(String overtimeStr) {
        this.overtimeStr = overtimeStr;
    }

    public int getIssummary() {
        return issummary;
    }

    public void setIssummary(int issummary) {
        this.issummary = issummary;
    }

    public String getProblemsummary() {
        return problemsummary;
    }

    public void setProblemsummary(String problemsummary) {
        this.problemsummary = problemsummary;
    }


    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }


    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * medicalcard and medicalCardNumber are two fields, so setting one leaves the other as it was.
     */
    public String getMedicalcard() {
        return medicalcard;
    }

    public void setMedicalcard(String medicalcard) {
        this.medicalcard = medicalcard;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    /**
     * Returns 0 when flokid was never set, since it is a primitive int.
     */
    public int getFlokid() {
        return flokid;
    }

    public void setFlokid(int flokid) {
        this.flokid = flokid;
    }

    public String getConsultaid() {
        return consultaid;
    }

    public void setConsultaid(String consultaid) {
        this.consultaid = consultaid;
    }


    public String getCallrecord() {
        return callrecord;
    }

    public void setCallrecord(String callrecord) {
        this.callrecord = callrecord;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getPatientid() {
        return patientid;
    }

    public void setPatientid(String patientid) {
        this.patientid = patientid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getReplystatus() {
        return replystatus;
    }

    public void setReplystatus(int replystatus) {
        this.replystatus = replystatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads patid, not patientid; the two are independent and getPatientid reads the other.
     */
    public String getPatid() {
        return patid;
    }

    public void setPatid(String patid) {
        this.patid = patid;
    }

    public int getPrescribeAuditstate() {
        return prescribeAuditstate;
    }

    public void setPrescribeAuditstate(int prescribeAuditstate) {
        this.prescribeAuditstate = prescribeAuditstate;
    }

    public int getPrestatus() {
        return prestatus;
    }

    public void setPrestatus(int prestatus) {
        this.prestatus = prestatus;
    }

    /**
     * Note the spelling: this int pair is distinct from getPrescribeStatus, which reads the String
     * prescribeStatus.
     */
    public int getPrescribestaus() {
        return prescribestaus;
    }

    public void setPrescribestaus(int prescribestaus) {
        this.prescribestaus = prescribestaus;
    }

    /**
     * Returns the stored list itself, and the setter below likewise keeps the caller's list
     * without copying.
     */
    public ArrayList<BeanVideo> getConVideoList() {
        return conVideoList;
    }

    public void setConVideoList(ArrayList<BeanVideo> conVideoList) {
        this.conVideoList = conVideoList;
    }

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public int getCostType() {
        return costType;
    }

    /**
     * Stores any int, so values other than the two listed beside the field are kept as given.
     */
    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getConsultasummaryId() {
        return consultasummaryId;
    }

    public void setConsultasummaryId(String consultasummaryId) {
        this.consultasummaryId = consultasummaryId;
    }

    public String getPrescribeStatus() {
        return prescribeStatus;
    }

    public void setPrescribeStatus(String prescribeStatus) {
        this.prescribeStatus = prescribeStatus;
    }

    public String getIsPrescribe() {
        return isPrescribe;
    }

    public void setIsPrescribe(String isPrescribe) {
        this.isPrescribe = isPrescribe;
    }

    public String getToChannel() {
        return toChannel;
    }

    public void setToChannel(String toChannel) {
        this.toChannel = toChannel;
    }

    public String getIsRecipe() {
        return isRecipe;
    }

    public void setIsRecipe(String isRecipe) {
        this.isRecipe = isRecipe;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getRecipeUrl() {
        return recipeUrl;
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    public String[] getImglist() {
        return imglist;
    }

    /**
     * Keeps the caller's array rather than a copy, so later writes the caller makes to it show
     * here.
     */
    public void setImglist(String[] imglist) {
        this.imglist = imglist;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * sex is a String in this class, while BeanHisData holds it as an int.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }


    /**
     * Reads patientImg with a capital I, not the patientimg returned by getPatientimg.
     */
    public String getPatientImg() {
        return patientImg;
    }

    public void setPatientImg(String patientImg) {
        this.patientImg = patientImg;
    }

    public String getMedicalCardNumber() {
        return medicalCardNumber;
    }

    public void setMedicalCardNumber(String medicalCardNumber) {
        this.medicalCardNumber = medicalCardNumber;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    /**
     * Reads createTime with a capital T; getCreatetime above returns the separate createtime
     * field.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BizArrangeInfo getBizArrangeInfo() {
        return bizArrangeInfo;
    }

    /**
     * Stores the reference as given; null is accepted and is also the starting value.
     */
    public void setBizArrangeInfo(BizArrangeInfo bizArrangeInfo) {
        this.bizArrangeInfo = bizArrangeInfo;
    }
}
