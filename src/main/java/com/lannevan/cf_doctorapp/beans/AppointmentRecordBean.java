package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;

/**
 * One appointment record of a day's morning or afternoon list (AppServiceSourceByDayBean); the callers
 * only count the records.
 */
public class AppointmentRecordBean implements Serializable {
}
