/*
 * Stand-in for the JSON exception the app bundled under the renamed name org.a.b: it is Android's own
 * org.json.JSONException, so code that catches either keeps working.
 */
package org.a;

public class b extends org.json.JSONException {
    public b(String message) {
        super(message);
    }

    static b of(org.json.JSONException e) {
        b wrapped = new b(e.getMessage());
        wrapped.initCause(e);
        return wrapped;
    }
}
