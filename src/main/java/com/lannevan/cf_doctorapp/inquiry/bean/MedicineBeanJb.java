package com.lannevan.cf_doctorapp.inquiry.bean;

import org.json.JSONObject;

/**
 * A diagnosis (disease) as picked on the write-up and prescription screens; type is the diagnosis
 * type code it was picked under.
 */
public class MedicineBeanJb extends BeanJb {
    /**
     * Null until picked; JSONObject.put with a null value adds no entry, so getJsonDate then has
     * no "type" key.
     */
    public String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The diagnosis as sent in request bodies (illnessList, problemMsg); null if it cannot be built.
     */
    public JSONObject getJsonDate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("code", code);
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            return jsonObject;
        } catch (Exception e) {
            // Any failure gives null rather than a partial object, so callers must check the
            // result.
            return null;
        }
    }
}
