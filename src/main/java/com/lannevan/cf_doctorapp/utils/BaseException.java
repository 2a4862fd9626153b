package com.lannevan.cf_doctorapp.utils;

/**
 * Base of the app's own checked exceptions.
 */
public class BaseException extends Exception {
    /**
     * Only the message is kept, with no cause.
     */
    public BaseException(String message) {
        super(message);
    }
}
