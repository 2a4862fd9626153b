/*
 * Turns a server response envelope into callbacks. When code is 0, the data string is routed by
 * its first character: "{" is parsed with fastjson into one object of the given class, "[" into an
 * ArrayList of it, and anything else is passed on as the raw string. Any other code goes to
 * onFailure. The HttpBack and HttpBackEx sets mirror each other, except that the HttpBackEx array
 * path also passes maxRow.
 */
package com.lannevan.cf_doctorapp.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.base.bean.BaseBeans;
import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.HttpBackEx;

import java.util.ArrayList;

public class JsonFormatUtils {

    public <T> void formatObject(BaseBeans baseBeans, HttpBack<T> httpBack, Class<T> clas) {
        httpBack.onSuccess(JSONObject.parseObject(baseBeans.getData(), clas));
    }

    public <T> void formatArray(BaseBeans baseBeans, HttpBack<T> httpBack, Class<T> clas) {
        // The cast assumes the List returned by parseArray is an ArrayList. Any other List type
        // would throw ClassCastException.
        httpBack.onSuccess(
                (ArrayList<T>) JSONArray.parseArray(baseBeans.getData(), clas));
    }

    public <T> void format(BaseBeans baseBeans, HttpBack<T> httpBack, Class<T> clas) {
        if (baseBeans.getCode() == 0) {
            String data = baseBeans.getData();
            // For example, "{\"id\":1}" goes to formatObject and "[1,2]" goes to formatArray. " {"
            // with a leading space, or "ok", goes to the raw-string callback, and null or "" is
            // handed over unchanged.
            if (TextUtils.isEmpty(data))
                httpBack.onSuccess(data);
            else if (data.startsWith("{"))
                formatObject(baseBeans, httpBack, clas);
            else if (data.startsWith("["))
                formatArray(baseBeans, httpBack, clas);
            else if (data == null || data.equals(""))
                httpBack.onSuccess(baseBeans.getDesc());
            else
                httpBack.onSuccess(data);
        } else {
            // The numeric code is concatenated into text, so a code of 401 arrives as "401"
            // together with desc.
            httpBack.onFailure(baseBeans.getCode() + "", baseBeans.getDesc());
        }
    }

    public <T> void formatObject(BaseBeans baseBeans, HttpBackEx<T> httpBack, Class<T> clas) {
        httpBack.onSuccess(JSONObject.parseObject(baseBeans.getData(), clas));
    }

    public <T> void formatArray(BaseBeans baseBeans, HttpBackEx<T> httpBack, Class<T> clas) {
        ArrayList<T> ts = (ArrayList<T>) JSONArray.parseArray(baseBeans.getData(), clas);
        // The envelope's maxRow is passed first, followed by the parsed list.
        httpBack.onSuccess(baseBeans.getMaxRow(), ts);
    }

    public <T> void format(BaseBeans baseBeans, HttpBackEx<T> httpBack, Class<T> clas) {
        if (baseBeans.getCode() == 0) {
            String data = baseBeans.getData();
            if (TextUtils.isEmpty(data))
                httpBack.onSuccess(data);
            else if (data.startsWith("{"))
                formatObject(baseBeans, httpBack, clas);
            else if (data.startsWith("["))
                formatArray(baseBeans, httpBack, clas);
            else if (data == null || data.equals(""))
                httpBack.onSuccess(baseBeans.getDesc());
            else
                httpBack.onSuccess(data);
        } else {
            httpBack.onFailure(baseBeans.getCode() + "", baseBeans.getDesc());
        }
    }


}
