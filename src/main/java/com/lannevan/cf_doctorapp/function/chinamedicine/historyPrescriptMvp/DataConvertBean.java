package com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp;

/**
 * A filter option of the prescription history: a patient (name and user id) or a dosage form stored
 * the same way; select marks the chosen one.
 */
public class DataConvertBean {
    private String patientName;
    private String patientUserId;
    private boolean select;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
