/*
 * Stand-in for the JSON object class the app bundled under the renamed name org.a.c: Android's own
 * org.json.JSONObject, with each renamed member the app calls mapped to the real one. Nested objects and
 * arrays are turned into c / a_2 when first read and stored back, so changes stay visible in the parent.
 */
package org.a;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c extends JSONObject {
    public c() {
    }

    public c(String json) throws b {
        this(parse(json));
    }

    private c(JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            storeBack(key, source.opt(key));
        }
    }

    private static JSONObject parse(String json) throws b {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    public static c wrap(JSONObject source) {
        if (source == null || source instanceof c) {
            return (c) source;
        }
        return new c(source);
    }

    /** put(String, Object) */
    public c a(String key, Object value) throws b {
        try {
            put(key, value);
            return this;
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** put(String, long) */
    public c b(String key, long value) throws b {
        try {
            put(key, value);
            return this;
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** optString(String, String) */
    public String a(String key, String fallback) {
        return optString(key, fallback);
    }

    /** optInt(String, int) */
    public int a(String key, int fallback) {
        return optInt(key, fallback);
    }

    /** optLong(String, long) */
    public long a(String key, long fallback) {
        return optLong(key, fallback);
    }

    /** toString(int) */
    public String a(int indentSpaces) throws b {
        try {
            return toString(indentSpaces);
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** getInt(String) */
    public int b(String key) throws b {
        try {
            return getInt(key);
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** getJSONArray(String) */
    public a_2 c(String key) throws b {
        try {
            return array(key, getJSONArray(key));
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** getJSONObject(String) */
    public c d(String key) throws b {
        try {
            return object(key, getJSONObject(key));
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** getString(String) */
    public String f(String key) throws b {
        try {
            return getString(key);
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** has(String) */
    public boolean g(String key) {
        return has(key);
    }

    /** optJSONArray(String) */
    public a_2 k(String key) {
        JSONArray value = optJSONArray(key);
        return value == null ? null : array(key, value);
    }

    private c object(String key, JSONObject value) {
        c converted = wrap(value);
        if (converted != value) {
            storeBack(key, converted);
        }
        return converted;
    }

    private a_2 array(String key, JSONArray value) {
        a_2 converted = a_2.wrap(value);
        if (converted != value) {
            storeBack(key, converted);
        }
        return converted;
    }

    private void storeBack(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
