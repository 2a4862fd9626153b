/*
 * Implements the empty model interface of BasicContract and adds no members.
 */
package com.lannevan.cf_doctorapp.inquiry.basic;

public class BasicModel implements BasicContract.IBasicModel {
}
