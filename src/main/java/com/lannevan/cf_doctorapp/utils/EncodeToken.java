package com.lannevan.cf_doctorapp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a value (token, id, JSON) for use as a URL query value.
 */
public class EncodeToken {

    /**
     * URL-encodes (UTF-8) the value's text; null becomes "null".
     */
    public static String encodeToken(Object value) {
        try {
            // Form encoding: a space becomes "+", not "%20".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
