/*
 * Two unit tests of JsonListUtil: converting a JSONArray to a list drops empty strings and keeps
 * the rest in order, and converting a list back keeps its order and length.
 */
package cn.jpush.android.cache;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class JsonListUtilTest {

    @Test
    public void jsonArrayToListKeepsNonEmptyStrings() {
        JSONArray array = new JSONArray(Arrays.asList("alpha", "", "beta"));
        assertEquals(Arrays.asList("alpha", "beta"), JsonListUtil.jsonArrayToList(array));
    }

    @Test
    public void listToJsonArrayKeepsOrder() throws Exception {
        ArrayList<String> list = new ArrayList<String>(Arrays.asList("one", "two"));
        JSONArray array = JsonListUtil.listToJsonArray(list);
        assertEquals(2, array.length());
        assertEquals("one", array.getString(0));
        assertEquals("two", array.getString(1));
    }
}
