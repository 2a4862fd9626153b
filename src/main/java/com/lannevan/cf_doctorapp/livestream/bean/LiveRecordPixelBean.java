package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * Response of the live record resolution query (list-record); no screen reads its fields yet.
 */
public class LiveRecordPixelBean {
}
