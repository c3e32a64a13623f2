/*
 * Assembles one usage report from the local push-message database and hands it to ReportCache for
 * upload, then records the report time and cleans the database. The report carries a sync-adjusted
 * timestamp, the previous report time formatted as a date, two message counts, and two arrays
 * built from two cursors. buildBasicJson produces the short record for each message, and
 * buildPushJson produces the same fields plus a nested object of show, click and clear counts.
 * Report times are stored in seconds under strings[0] through PushPreferences.
 */
package cn.jpush.android.cache;

import android.content.Context;
import android.database.Cursor;

import cn.jpush.android.AppConfig;
import cn.jpush.android.popup.MessageDbHelper;
import cn.jpush.android.popup.PushMessage;
import cn.jpush.android.service.PushService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据报告发送器
 */
public final class ReportSender {
    /**
     * Nineteen strings filled by the static initializer, used as JSON keys, a preference key, a
     * date pattern and a fixed value.
     */
    private static final String[] strings;

    static {
        String[] as = new String[19];
        int index = 0;
        String s = "";
        int state = -1;
        while (true) {
            char[] ac = s.toCharArray();
            int length = ac.length;
            int pos = 0;
            // 每个字符与五位循环密钥异或
            do {
                int key;
                switch (pos % 5) {
                case 0:
                    key = 22;
                    break;

                case 1:
                    key = 93;
                    break;

                case 2:
                    key = 47;
                    break;

                case 3:
                    key = 20;
                    break;

                default:
                    key = 124;
                    break;
                }
                ac[pos] = (char) (ac[pos] ^ key);
                pos++;
            } while (pos < length);
            String s1 = (new String(ac)).intern();
            switch (state) {
            case 0:
                as[index] = s1;
                index = 2;
                s = "";
                state = 1;
                continue;

            case 1:
                as[index] = s1;
                index = 3;
                s = "";
                state = 2;
                continue;

            case 2:
                as[index] = s1;
                index = 4;
                s = "";
                state = 3;
                continue;

            case 3:
                as[index] = s1;
                index = 5;
                s = "";
                state = 4;
                continue;

            case 4:
                as[index] = s1;
                index = 6;
                s = "";
                state = 5;
                continue;

            case 5:
                as[index] = s1;
                index = 7;
                s = "";
                state = 6;
                continue;

            case 6:
                as[index] = s1;
                index = 8;
                s = "";
                state = 7;
                continue;

            case 7:
                as[index] = s1;
                index = 9;
                s = "";
                state = 8;
                continue;

            case 8:
                as[index] = s1;
                index = 10;
                s = "";
                state = 9;
                continue;

            case 9:
                as[index] = s1;
                index = 11;
                s = "";
                state = 10;
                continue;

            case 10:
                as[index] = s1;
                index = 12;
                s = "";
                state = 11;
                continue;

            case 11:
                as[index] = s1;
                index = 13;
                s = "";
                state = 12;
                continue;

            case 12:
                as[index] = s1;
                index = 14;
                s = "";
                state = 13;
                continue;

            case 13:
                as[index] = s1;
                index = 15;
                s = "";
                state = 14;
                continue;

            case 14:
                as[index] = s1;
                index = 16;
                s = "";
                state = 15;
                continue;

            case 15:
                as[index] = s1;
                index = 17;
                s = "";
                state = 16;
                continue;

            case 16:
                as[index] = s1;
                index = 18;
                s = "";
                state = 17;
                continue;

            case 17:
                as[index] = s1;
                strings = as;
                break;

            default:
                as[index] = s1;
                index = 1;
                s = "";
                state = 0;
                continue;
            }
            break;
        }
    }

    /**
     * Writes the same five top-level fields as buildBasicJson under the same keys, with show,
     * click and clear counts nested under strings[8]. If any put throws, the partly filled object
     * is still returned.
     */
    private static JSONObject buildPushJson(PushMessage pushmessage)
    {
        JSONObject jsonobject;
        jsonobject = new JSONObject();
        JSONObject jsonobject1 = new JSONObject();
		try
		{
		    jsonobject.put(strings[3], pushmessage.getMessageId());
		    jsonobject.put(strings[4], pushmessage.getType());
		    jsonobject.put(strings[2], pushmessage.getStatus());
		    jsonobject.put(strings[1], pushmessage.getContent());
		    jsonobject.put(strings[5], pushmessage.getTime());
		    jsonobject1.put(strings[9], pushmessage.getShowCount());
		    jsonobject1.put(strings[7], pushmessage.getClickCount());
		    jsonobject1.put(strings[6], pushmessage.getClearCount());
		    jsonobject.put(strings[8], jsonobject1);
		}
		catch (JSONException jsonexception)
		{
            jsonexception.printStackTrace();
		}
		return jsonobject;
	}
	
	/**
	 * Returns at once for a null context. Otherwise the report time is saved and the database
	 * cleanup runs after the reporting block, whether reporting is enabled or not and even if
	 * building the JSON failed.
	 */
	public static void sendReports(Context context) {
		if(context == null)
			return;
        if (AppConfig.reportEnabled) {
            JSONObject jsonobject = new JSONObject();
            Cursor cursor = null;
            Cursor cursor1 = null;
    		try {
    			// Same timestamp formula as in DeviceInfo: last server time plus the absolute
    			// number of local seconds elapsed since the sync.
    			jsonobject.put(strings[11], PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTimeAtSync));
    			jsonobject.put(strings[13], strings[15]);
                SimpleDateFormat simpledateformat = new SimpleDateFormat(strings[14]);
                // The stored time is in seconds and is multiplied by 1000 for Date. If no time was
                // ever saved, getReportTime returns 0 and the formatted date is the epoch.
                jsonobject.put(strings[17], simpledateformat.format(new Date(getReportTime(context) * 1000L)));
                MessageDbHelper messagedbhelper = new MessageDbHelper(context);
                messagedbhelper.open();
    			jsonobject.put(strings[10], messagedbhelper.getCount(true));
    			jsonobject.put(strings[18], messagedbhelper.getCount(false));
    			JSONArray jsonarray = new JSONArray();
    			cursor = messagedbhelper.queryBasicMessages();
    			if(cursor != null) {
                    // The loop reads the current row before the first moveToNext, so it relies on
                    // the cursor already sitting on a row. Rows that yield no message, or a
                    // message with an empty id, are logged and skipped.
                    do
                    {
                        PushMessage pushmessage = MessageDbHelper.readMessage(cursor);
                        if(pushmessage != null && !StringUtils.isEmpty(pushmessage.getId()))
                            jsonarray.put(buildBasicJson(pushmessage));
                        else
                            Logger.debug();
                    } while(cursor.moveToNext());
                }

                jsonobject.put(strings[12], jsonarray);
                JSONArray jsonarray1 = new JSONArray();
                cursor1 = messagedbhelper.queryDetailedMessages();
                if(cursor1 != null) {
                    // Same row handling as the first loop, but each message becomes a detailed
                    // record that includes its counters.
                    do
                    {
                        PushMessage pushmessage1 = MessageDbHelper.readMessage(cursor1);
                        if(pushmessage1 != null && !StringUtils.isEmpty(pushmessage1.getId()))
                            jsonarray1.put(buildPushJson(pushmessage1));
                        else
                            Logger.debug();
                    } while(cursor1.moveToNext());
                }
                jsonobject.put(strings[16], jsonarray1);
                messagedbhelper.close();
                ReportCache.uploadEntry(context, jsonobject);
            } catch(JSONException jsonexception) {
    			Logger.warn();
                jsonexception.printStackTrace();
            } finally {
                // Both cursors are closed here whether the block finished or threw a
                // JSONException.
                if(cursor != null)
                    cursor.close();
                if(cursor1 != null)
                    cursor1.close();
            }
        }
        // Storing the time in seconds keeps the unit that getReportTime and the formatting above
        // expect.
        saveReportTime(context, System.currentTimeMillis() / 1000L);
        MessageDbHelper messagedbhelper1 = new MessageDbHelper(context);
        if(messagedbhelper1 != null) {
            messagedbhelper1.open();
            messagedbhelper1.cleanUp();
            messagedbhelper1.close();
        }
    }
	
	/**
	 * Stores the time as given, which callers pass in seconds. Nothing is written when the context
	 * is null.
	 */
	public static void saveReportTime(Context context, long l) {
		if(context != null)
            PushPreferences.putLong(context, strings[0], l);
    }

	/**
	 * Returns -1 for a null context and 0 when no time has been stored.
	 */
	public static long getReportTime(Context context) {
		if(context == null)
			return -1L;
		else
            return PushPreferences.getLong(context, strings[0], 0L);
    }
	
	/**
	 * Writes message id, type, status, content and time. These keys must stay in step with
	 * buildPushJson so both record kinds share their common fields.
	 */
	private static JSONObject buildBasicJson(PushMessage pushmessage)
	{
		JSONObject jsonobject;
		jsonobject = new JSONObject();
		try
		{
		    jsonobject.put(strings[3], pushmessage.getMessageId());
		    jsonobject.put(strings[4], pushmessage.getType());
		    jsonobject.put(strings[2], pushmessage.getStatus());
		    jsonobject.put(strings[1], pushmessage.getContent());
		    jsonobject.put(strings[5], pushmessage.getTime());
		}
		catch (JSONException jsonexception)
		{
            jsonexception.printStackTrace();
		}
		return jsonobject;
	}
}
