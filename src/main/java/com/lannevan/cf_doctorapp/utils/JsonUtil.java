package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannevan.cf_doctorapp.live.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's reply envelope.
 * <pre>
 * {"status": 0, "message": "成功", "data": ...}
 * </pre>
 * status 0 is success; any other status is a failure whose message is meant for the user. data is
 * an object for the single-bean readers, an array for the list readers, or a plain value
 * (string, number) for getString/getData. Extra envelope fields (startTime, endTime, requestId)
 * are ignored. Replies of the older form-post API use "code" and "desc" in place of "status" and
 * "message" and are read the same way. For the *AES readers data is a string: the Base64 AES
 * cipher text (AESUtilus) of the JSON object or array.
 * <p>
 * Readers that take a Context show the failure message as a toast (the NoToast one does not) and
 * return null (false for the isCode* checks); an empty or unreadable reply gives null/false
 * without a toast. The Gson readers map data with Gson, the others with fastjson.
 * <p>
 * Status codes with a special meaning: {@link #CODE_NEED_CERTIFICATION} (a login that succeeded
 * but needs real-name certification first; data holds the login result) and
 * {@link #CODE_INQUIRY_ALREADY_DONE} (the inquiry is already in the requested state).
 */
public class JsonUtil {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_NEED_CERTIFICATION = 702020;
    private static final int CODE_INQUIRY_ALREADY_DONE = 702101;

    /**
     * One shared instance; Gson is thread-safe for fromJson.
     */
    private static final Gson GSON = new Gson();

    /**
     * The reply as a JSON object, or null when it is empty or not an object.
     */
    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Object value = JSON.parse(json);
            // A reply whose top level is an array or a plain value counts as unreadable.
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (Exception e) {
            Logger.e("JsonUtil unreadable reply: " + e.getMessage());
            return null;
        }
    }

    private static int codeOf(JSONObject root) {
        // status wins when both keys are present. With neither key, getIntValue gives 0, which
        // passes as success.
        if (root.containsKey("status")) {
            return root.getIntValue("status");
        }
        return root.getIntValue("code");
    }

    private static String messageOf(JSONObject root) {
        if (root.containsKey("message")) {
            return root.getString("message");
        }
        // null when the reply has neither key.
        return root.getString("desc");
    }

    /**
     * The envelope when its status is success; otherwise null, after toasting the message when
     * toast is set.
     */
    private static JSONObject success(String json, boolean toast) {
        JSONObject root = parse(json);
        if (root == null) {
            return null;
        }
        // Any non-zero status fails here, including CODE_NEED_CERTIFICATION. Those replies must be
        // read with getCode and getJsonSourceWithLogin.
        if (codeOf(root) != CODE_SUCCESS) {
            if (toast) {
                ToastUtils.show(messageOf(root));
            }
            return null;
        }
        return root;
    }

    /**
     * data as JSON text (or the plain string), null when absent.
     */
    private static String dataText(JSONObject root) {
        // getString turns object or array data back into JSON text for the bean and list parsers;
        // a number comes back as its text.
        return root == null ? null : root.getString("data");
    }

    private static <T> T fastObject(String data, Class<T> clazz) {
        // Empty data gives null without a log, so a success without data looks like a failure to
        // callers.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSON.parseObject(data, clazz);
        } catch (Exception e) {
            Logger.e("JsonUtil " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    private static <T> ArrayList<T> fastList(String data, Class<T> clazz) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            List<T> list = JSON.parseArray(data, clazz);
            // Copied because the public readers return ArrayList.
            return list == null ? null : new ArrayList<>(list);
        } catch (Exception e) {
            Logger.e("JsonUtil list of " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    private static <T> T gsonObject(String data, Class<T> clazz) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return GSON.fromJson(data, clazz);
        } catch (Exception e) {
            Logger.e("JsonUtil " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    private static <T> ArrayList<T> gsonList(String data, Class<T> clazz) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(data);
            // Non-array data gives null rather than an exception.
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            ArrayList<T> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                // Each element is mapped on its own; a JSON null element becomes a null entry.
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (Exception e) {
            Logger.e("JsonUtil list of " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * The status of the reply, 0 when it has none.
     */
    public static int getCode(String json) {
        JSONObject root = parse(json);
        // 0 is also the success code, so getCode alone cannot tell success from an unreadable
        // reply.
        return root == null ? 0 : codeOf(root);
    }

    public static String getMessage(String json) {
        JSONObject root = parse(json);
        return root == null ? null : messageOf(root);
    }

    /**
     * data as text, whatever the status.
     */
    public static String getData(String json) {
        return dataText(parse(json));
    }

    public static boolean isCerCode(int code) {
        return code == CODE_NEED_CERTIFICATION;
    }

    public static boolean isInquiryStatus(int code) {
        return code == CODE_INQUIRY_ALREADY_DONE;
    }

    /**
     * context is not used; the failure toast goes through ToastUtils.
     */
    public static boolean isCodeSuccessWithHead(String json, Context context) {
        return success(json, true) != null;
    }

    public static boolean isCodeSuccess2(String json, Context context) {
        return success(json, true) != null;
    }

    /**
     * data as text on success.
     */
    public static String getString(String json, Context context) {
        return dataText(success(json, true));
    }

    public static String getStringWithHead(String json, Context context) {
        return dataText(success(json, true));
    }

    public static <T> T getJsonSourceWithHead(String json, Context context, Class<T> clazz) {
        return fastObject(dataText(success(json, true)), clazz);
    }

    public static <T> T getJsonSourceWithHeadOneData(String json, Context context, Class<T> clazz) {
        return fastObject(dataText(success(json, true)), clazz);
    }

    public static <T> T getJsonSource2(String json, Context context, Class<T> clazz) {
        return fastObject(dataText(success(json, true)), clazz);
    }

    /**
     * data of a refused login (see isCerCode), read whatever the status.
     */
    public static <T> T getJsonSourceWithLogin(String json, Context context, Class<T> clazz) {
        // No status check and no toast: data is read for any status, including a plain failure.
        return fastObject(dataText(parse(json)), clazz);
    }

    public static <T> T getJsonSourceGsonWithHead(String json, Context context, Class<T> clazz) {
        return gsonObject(dataText(success(json, true)), clazz);
    }

    public static <T> T getJsonSourceGsonWithHeadNoToast(String json, Context context, Class<T> clazz) {
        // Same as getJsonSourceGsonWithHead, but a failure stays silent.
        return gsonObject(dataText(success(json, false)), clazz);
    }

    public static <T> ArrayList<T> getJsonSourceListWithHead(String json, Class<T> clazz, Context context) {
        return fastList(dataText(success(json, true)), clazz);
    }

    public static <T> ArrayList<T> getDocSourceListWithHead(String json, Class<T> clazz, Context context) {
        return fastList(dataText(success(json, true)), clazz);
    }

    /**
     * The element type comes from the caller's target type, so a list of beans may also be taken
     * as a list of Object.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getDocUpdateSourceListWithHead(String json, Class<?> clazz, Context context) {
        // Unchecked: a caller taking another T gets a ClassCastException only when it reads an
        // element.
        return (ArrayList<T>) fastList(dataText(success(json, true)), clazz);
    }

    public static <T> ArrayList<T> getJsonSourceList(String json, Class<T> clazz, Context context) {
        return fastList(dataText(success(json, true)), clazz);
    }

    public static <T> ArrayList<T> getJsonSourceList2(String json, Class<T> clazz, Context context) {
        return fastList(dataText(success(json, true)), clazz);
    }

    /**
     * A dictionary (enum) list.
     */
    public static <T> ArrayList<T> isUpdateStatusSuccessEnum(String json, Class<T> clazz, Context context) {
        return fastList(dataText(success(json, true)), clazz);
    }

    public static <T> ArrayList<T> getJsonSourceGsonListWithHead(String json, Class<T> clazz, Context context) {
        return gsonList(dataText(success(json, true)), clazz);
    }

    /**
     * Decrypts an AES data text (see AESUtilus).
     */
    public static String getStringAES(String encrypted) throws Exception {
        // A failed decryption is not caught here and reaches the caller.
        return AESUtilus.getInstance().decryp(encrypted);
    }

    public static <T> T getJsonSourceAES(String json, Context context, Class<T> clazz) throws Exception {
        String data = dataText(success(json, true));
        // The empty check skips decryption after a failed status or missing data. The decrypted
        // text is then parsed like plain data.
        return TextUtils.isEmpty(data) ? null : fastObject(getStringAES(data), clazz);
    }

    public static <T> ArrayList<T> getJsonSourceListAES(String json, Class<T> clazz, Context context) throws Exception {
        String data = dataText(success(json, true));
        // Same order as getJsonSourceAES, for a list.
        return TextUtils.isEmpty(data) ? null : fastList(getStringAES(data), clazz);
    }
}
