// Stand-in for the Easemob (Hyphenate) IM SDK: the exception of synchronous calls (createAccount).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(int errorCode, String desc) {
        // The error code is dropped here, unlike the SDK's exception, whose getErrorCode returns
        // it.
        super(desc);
    }
}
