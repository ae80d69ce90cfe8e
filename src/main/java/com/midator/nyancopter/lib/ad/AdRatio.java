/*
 * One weighted entry in the rectangle ad mix, parsed from JSON with a name, a numeric type and a
 * ratio; a missing or non-numeric field throws JSONException.
 */
package com.midator.nyancopter.lib.ad;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRatio implements Serializable {

    public final String name;
    public final AdType type;
    public final int ratio;

    public AdRatio(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
        // A type number that matches no constant leaves type null.
        type = AdType.valueOf(jsonObject.getInt("type"));
        ratio = jsonObject.getInt("ratio");
    }

}
