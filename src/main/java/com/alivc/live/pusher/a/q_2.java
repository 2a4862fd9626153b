/*
 * Reports event code 2007 through AlivcEventReporter with the caller's public parameters and a
 * parameter map built from the info object, which is always empty.
 */
package com.alivc.live.pusher.a;

import android.content.Context;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

public class q_2 {

    public static void a(AlivcEventPublicParam param,a info, Context context){
        AlivcEventReporter.report(param,2007, a(info));
    }

    private static Map<String, String> a(a info) {
        return new HashMap<>();
    }

    public static class a{

    }

}
