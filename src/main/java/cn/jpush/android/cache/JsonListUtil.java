/*
 * Converts between a JSON array and an ArrayList of strings. Turning an array into a list drops
 * empty entries, so a round trip can shorten the list.
 */
package cn.jpush.android.cache;

import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonListUtil
{

    public JsonListUtil()
    {
    }

    /**
     * Returns an empty list for a null or empty array. Each element is read with optString, and
     * entries that come out empty are skipped.
     */
    public static ArrayList jsonArrayToList(JSONArray jsonarray)
    {
        ArrayList arraylist = new ArrayList();
        if(jsonarray != null && jsonarray.length() != 0)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                String s = jsonarray.optString(i);
                if(!TextUtils.isEmpty(s))
                    arraylist.add(s);
            }

        }
        return arraylist;
    }

    /**
     * The list must be non-null and hold only Strings, since each element is cast while being
     * appended in order.
     */
    public static JSONArray listToJsonArray(ArrayList arraylist)
    {
        JSONArray jsonarray = new JSONArray();
        String s;
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); jsonarray.put(s))
            s = (String)iterator.next();

        return jsonarray;
    }
}
