package com.lannevan.cf_doctorapp.beans;

/**
 * A hospital in the service settings (where a service is offered).
 */
public class HospitalServiceBean {

    /**
     * The setters store values unchanged: no trimming or validation happens here, so an empty id
     * stays empty.
     */
    private String id;
    private String hospitalName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
