package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * A HIS recipe of a review-history card (MyPesHisBean); the same record as BeanRecipeItem.
 */
public class MyPesHisDoctorRecipeBean extends BeanRecipeItem {
}
