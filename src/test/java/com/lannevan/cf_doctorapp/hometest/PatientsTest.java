/*
 * Opens "我的患者" from the home tab, checks the patient list rows, then opens one patient's profile
 * and checks its fields. The expected texts come from the stub server's patient data.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.tap;

import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.PatienetInfoAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatientActUI;

import java.util.List;

import org.junit.Test;

import stubserver.AppRunner;

/** My patients and a patient's profile. */
public class PatientsTest extends HomeSteps {

    /**
     * "我的患者" lists the patients who consulted the doctor; a patient opens their profile.
     */
    @Test
    public void myPatientsOpenTheirProfiles() throws Exception {
        HomeActivity home = openHome();
        tap(home, "我的患者");
        PatientActUI patients = AppRunner.follow(PatientActUI.class);
        waitForText(patients, "王强");
        List<String> texts = AppRunner.texts(patients);
        assertTrue(texts.contains("李华"));
        // Age and sex are joined by exactly three spaces, as the row shows them; any change to
        // that spacing fails this check.
        assertTrue(texts.contains("34岁   女"));
        assertTrue(texts.contains("52岁   男"));

        tap(patients, "王强");
        PatienetInfoAct profile = AppRunner.follow(PatienetInfoAct.class);
        // Waiting for the phone number makes sure the profile has loaded before the other fields
        // are read.
        waitForText(profile, "13900000002");
        texts = AppRunner.texts(profile);
        assertTrue(texts.contains("王强"));
        assertTrue(texts.contains("男"));
        assertTrue(texts.contains("1972-01-01"));
        assertTrue(texts.contains("北京市北京市西城区"));
        assertTrue(texts.contains("110101197201012222"));
        assertTrue(texts.contains("自费"));
    }
}
