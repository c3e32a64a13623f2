/*
 * Stand-in for the JSON array class the app bundled under the renamed name org.a.a_2: Android's own
 * org.json.JSONArray, with each renamed member the app calls mapped to the real one. Objects read from it
 * are turned into org.a.c and stored back.
 */
package org.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends JSONArray {
    public a_2() {
    }

    public static a_2 wrap(JSONArray source) {
        if (source == null || source instanceof a_2) {
            return (a_2) source;
        }
        a_2 copy = new a_2();
        for (int i = 0; i < source.length(); i++) {
            copy.put(source.opt(i));
        }
        return copy;
    }

    /** length() */
    public int a() {
        return length();
    }

    /** put(Object) */
    public a_2 a(Object value) {
        put(value);
        return this;
    }

    /** get(int) */
    public Object a(int index) throws b {
        try {
            return get(index);
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** getJSONObject(int) */
    public c e(int index) throws b {
        try {
            return object(index, getJSONObject(index));
        } catch (JSONException e) {
            throw b.of(e);
        }
    }

    /** optJSONObject(int) */
    public c i(int index) {
        JSONObject value = optJSONObject(index);
        return value == null ? null : object(index, value);
    }

    private c object(int index, JSONObject value) {
        c converted = c.wrap(value);
        if (converted != value) {
            try {
                put(index, converted);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return converted;
    }
}
