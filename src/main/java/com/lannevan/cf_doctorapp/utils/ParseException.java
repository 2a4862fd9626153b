/*
 * Subtype of BaseException that only passes a message to its parent.
 */
package com.lannevan.cf_doctorapp.utils;

public class ParseException extends BaseException{
    public ParseException(String message) {
        super(message);
    }
}
