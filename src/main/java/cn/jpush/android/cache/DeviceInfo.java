/*
 * Builds a map of device and app details, persists it in SharedPreferences and uploads it only
 * when it differs from the last known copy. reportDeviceInfo drives the flow: it calls
 * collectDeviceInfo for a fresh map and loads the previous map from preferences into cachedInfo on
 * first use. If the two maps differ, it saves the fresh map with saveDeviceInfo and uploads it
 * with a sync-adjusted timestamp. It then attaches the fresh map to any pending report and uploads
 * that too. The collector, the preference reader and the saver must use the same key for each
 * field so that the equality check compares like with like.
 */
package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import cn.jpush.android.AppConfig;
import cn.jpush.android.report.PendingReport;
import cn.jpush.android.service.PushService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * 设备信息类.
 * 
 */
public class DeviceInfo
{

	private static final String TAG;

	/**
	 * Last reported device map, held in memory. It stays null until the first reportDeviceInfo
	 * call fills it from preferences, and is then replaced each time a changed map is uploaded.
	 */
	private static Map cachedInfo;
    /**
     * Seventeen strings built by the static initializer, used as preference keys, JSON keys, a
     * file name and a regex. Index meaning is fixed by where each is used below.
     */
    private static final String[] keys;
    
    /**
     * Fills keys one entry per pass: each pass transforms s, stores the result at index k, then
     * moves to the next k and state l. l starts at -1, so the default branch fills index 0, and
     * states 0 to 15 fill indexes 1 to 16.
     */
    static 
    {
        String[] as = new String[17];
        int k = 0;
        String s = "";
        int l = -1;
        while (true)
        {
            char ac[] = s.toCharArray();
            int i1 = ac.length;
            int j1 = 0;
            // 每个字符与五位循环密钥异或
            do
            {
                // The XOR value cycles by character position modulo 5, so position 5 uses the same
                // value as position 0.
                int key;
                switch (j1 % 5)
                {
                    case 0:
                        key = 94;
                        break;

                    case 1:
                        key = 121;
                        break;

                    case 2:
                        key = 57;
                        break;

                    case 3:
                        key = 45;
                        break;

                    default:
                        key = 69;
                        break;
                }
                ac[j1] = (char)(ac[j1] ^ key);
                j1++;
            } while (j1 < i1);
            String s1 = (new String(ac)).intern();
            // Each case stores the result and moves to the next slot; only case 15 leaves the
            // loop, after the array is complete.
            switch (l)
            {
                case 0:
                	as[k] = s1;
                    k = 2;
                    s = "";
                    l = 1;
                    continue;

                case 1:
                	as[k] = s1;
                    k = 3;
                    s = "";
                    l = 2;
                    continue;

                case 2:
                	as[k] = s1;
                    k = 4;
                    s = "";
                    l = 3;
                    continue;

                case 3:
                	as[k] = s1;
                    k = 5;
                    s = "";
                    l = 4;
                    continue;

                case 4:
                	as[k] = s1;
                    k = 6;
                    s = "";
                    l = 5;
                    continue;

                case 5:
                	as[k] = s1;
                    k = 7;
                    s = "";
                    l = 6;
                    continue;

                case 6:
                	as[k] = s1;
                    k = 8;
                    s = "";
                    l = 7;
                    continue;

                case 7:
                	as[k] = s1;
                    k = 9;
                    s = "";
                    l = 8;
                    continue;

                case 8:
                	as[k] = s1;
                    k = 10;
                    s = "";
                    l = 9;
                    continue;

                case 9:
                	as[k] = s1;
                    k = 11;
                    s = "";
                    l = 10;
                    continue;

                case 10:
                	as[k] = s1;
                    k = 12;
                    s = "";
                    l = 11;
                    continue;

                case 11:
                	as[k] = s1;
                    k = 13;
                    s = "";
                    l = 12;
                    continue;

                case 12:
                	as[k] = s1;
                    k = 14;
                    s = "";
                    l = 13;
                    continue;

                case 13:
                	as[k] = s1;
                    k = 15;
                    s = "";
                    l = 14;
                    continue;

                case 14:
                	as[k] = s1;
                    k = 16;
                    s = "";
                    l = 15;
                    continue;

                // Last slot (16) filled. The finished array is published to keys, and TAG and
                // cachedInfo are set here so they are initialised after the array.
                case 15:
                	as[k] = s1;
                    keys = as;
                    TAG = DeviceInfo.class.getSimpleName();
                    cachedInfo = null;
                    break;

                default:
                    as[k] = s1;
                    k = 1;
                    s = "";
                    l = 0;
                    continue;
            }
            break;
        }
    }
    
    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo(Context context)
    {
        Logger.debug();
        // Does nothing when reporting is disabled or when collection produced an empty map, so an
        // upload needs at least one gathered field.
        if(AppConfig.reportEnabled)
        {
            Map map = collectDeviceInfo(context);
            if(map != null && !map.isEmpty())
            {
                // The first call after process start rebuilds the previous map from the
                // preferences file keys[14]. Each field is read under the same key that
                // collectDeviceInfo uses, and empty values are skipped exactly as the collector
                // skips them, so an unchanged device yields equal maps.
                if(cachedInfo == null)
                {
                    HashMap hashmap = new HashMap();
                    SharedPreferences sharedpreferences = context.getSharedPreferences(keys[14], 0);
                    String s = sharedpreferences.getString(keys[2], null);
                    String s1 = sharedpreferences.getString(keys[0], null);
                    String s2 = sharedpreferences.getString(keys[4], null);
                    String s3 = sharedpreferences.getString(keys[10], null);
                    String s4 = sharedpreferences.getString(keys[1], null);
                    String s5 = sharedpreferences.getString(keys[5], null);
                    String s6 = sharedpreferences.getString(keys[9], null);
                    String s7 = sharedpreferences.getString(keys[8], null);
                    String s8 = sharedpreferences.getString(keys[6], null);
                    String s9 = sharedpreferences.getString(keys[7], null);
                    String s10 = sharedpreferences.getString(keys[12], null);
                    if(!StringUtils.isEmpty(s))
                        hashmap.put(keys[2], s);
                    if(!StringUtils.isEmpty(s1))
                        hashmap.put(keys[0], s1);
                    if(!StringUtils.isEmpty(s2))
                        hashmap.put(keys[4], s2);
                    if(!StringUtils.isEmpty(s3))
                        hashmap.put(keys[10], s3);
                    if(!StringUtils.isEmpty(s4))
                        hashmap.put(keys[1], s4);
                    if(!StringUtils.isEmpty(s5))
                        hashmap.put(keys[5], s5);
                    if(!StringUtils.isEmpty(s10))
                        hashmap.put(keys[12], s10);
                    if(!StringUtils.isEmpty(s6))
                        hashmap.put(keys[9], s6);
                    if(!StringUtils.isEmpty(s7))
                        hashmap.put(keys[8], s7);
                    if(!StringUtils.isEmpty(s8))
                        hashmap.put(keys[6], s8);
                    if(!StringUtils.isEmpty(s9))
                        hashmap.put(keys[7], s9);
                    cachedInfo = hashmap;
                }
                // If nothing was stored before, the cache is empty, flag stays true and the first
                // map is uploaded. Otherwise flag is the negation of equals, so any added, removed
                // or changed field triggers an upload.
                boolean flag = true;
                if(cachedInfo != null && !cachedInfo.isEmpty())
                    flag = map.equals(cachedInfo) ^ true;
                if(flag)
                {
                    // The cache and the preferences are updated before the upload is attempted, so
                    // a later call with the same map will not upload again even if this upload
                    // fails.
                    cachedInfo = map;
                    saveDeviceInfo(context, map);
                    JSONObject jsonobject;
                    try
                    {
                        jsonobject = new JSONObject(map);
                        // Estimated server time in seconds: the last server time plus the seconds
                        // elapsed locally since the sync. For example, serverTime 1000,
                        // localTimeAtSync 500 and a current time of 800 give 1300. Math.abs keeps
                        // the offset positive if the local clock moved backwards.
                        jsonobject.put(keys[13], PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTimeAtSync));
                        jsonobject.put(keys[15], keys[16]);
                        ReportCache.uploadEntry(context, jsonobject);
                    }
                    catch(JSONException jsonexception)
                    {
                        jsonexception.getMessage();
                        Logger.warn();
                        // Returning here also skips the pending-report step below for this call.
                        return;
                    }
                }
                // Runs whether or not the device map changed. The fresh map is nested into the
                // pending report under keys[16], the report is uploaded and the pending copy is
                // cleared. A failed put leaves the report without the map but still uploads it.
                JSONObject jsonobject = PendingReport.getInstance().getReport(context);
                if (jsonobject != null) 
                {
                    JSONObject jsonobject2 = new JSONObject(map);
                    if (jsonobject2 != null && jsonobject2.length() > 0) 
                    {
                        try 
                        {
                            jsonobject.put(keys[16], jsonobject2);
                        } catch (JSONException jsonexception2) {
                        }
                    }
                    ReportCache.uploadEntry(context, jsonobject);
                    PendingReport.clear(context);
                }
            }
        }
    }

	/**
	 * Writes every entry of the map as a string preference. Keys missing from this map keep
	 * whatever value was stored earlier. Values must be Strings, which collectDeviceInfo
	 * guarantees.
	 */
	private static void saveDeviceInfo(Context context, Map map)
	{
		if(map == null)
			return;
		Set set = map.keySet();
		if(set != null && set.size() > 0)
		{
            SharedPreferences.Editor editor = context.getSharedPreferences(keys[14], 0).edit();
            String s;
            // The for-update clause runs the put after the body has read the next key, so each key
            // is written with its own value.
            for(Iterator iterator = set.iterator(); iterator.hasNext(); editor.putString(s, (String)map.get(s)))
                s = (String)iterator.next();

            // commit writes synchronously, so the new values are on disk before the upload that
            // follows.
            editor.commit();
		}
	}

	/**
	 * Gathers system info, device id, app key and channel, version code and name, OS release, a
	 * fixed platform value, model, locale and whole-hour timezone offset. Only non-empty values go
	 * into the map, each under its own key.
	 */
	private static Map collectDeviceInfo(Context context)
	{
		PackageManager packagemanager = context.getPackageManager();
		String s = context.getPackageName();
		HashMap hashmap = new HashMap();
		String s1 = null;
		String s4 = null;
		String s5 = null;
		String s6 = null;
		String s7 = null;
		String s8 = null;
		String s9 = null;
		String s10 = null;
		String s11 = null;
		String s12 = null;
		String s13 = null;
		// A single try covers all the lookups, so the first exception leaves every later value
		// null and those fields are left out. For example, if getPackageInfo throws, only system
		// info, device id, app key and channel can appear in the map.
		try
		{
			s1 = DataUtils.getSystemInfo();
			s4 = DataUtils.getDeviceId(context);
            // Flag 128 is PackageManager.GET_META_DATA. App key and channel are included only when
            // the manifest declares meta-data, although their values come from AppConfig.
            ApplicationInfo applicationinfo = packagemanager.getApplicationInfo(s, 128);
            if(applicationinfo != null && applicationinfo.metaData != null)
            {
                s5 = AppConfig.appKey;
                s6 = AppConfig.channel;
            }
            PackageInfo packageinfo = packagemanager.getPackageInfo(s, 0);
            s7 = (new StringBuilder()).append(packageinfo.versionCode).toString();
            s8 = packageinfo.versionName;
            // Strips every match of the regex keys[11] from the version name. A null versionName
            // throws here and drops this field and all fields after it.
            s8 = s8.replaceAll(keys[11], "");
            s9 = (new StringBuilder()).append(Build.VERSION.RELEASE).toString();
            s10 = keys[3];
            s11 = Build.MODEL;
            Resources resources = context.getResources();
            s12 = resources.getConfiguration().locale.toString();
            // Raw offset in milliseconds divided by one hour, truncated toward zero and ignoring
            // daylight saving. For example, +5:30 (19800000 ms) gives "5" and -3:30 gives "-3".
            // Every branch produces the signed number as text.
            long l = TimeZone.getDefault().getRawOffset() / 3600000L;
            if(l > 0L)
                s13 = (new StringBuilder()).append(l).toString();
            else
                if(l < 0L)
                    s13 = (new StringBuilder()).append(l).toString();
                else
                    s13 = (new StringBuilder()).append(l).toString();
        } catch(Exception exception)
        {
            exception.getMessage();
            Logger.warn();
        }
        // This key-to-field mapping must match the one in reportDeviceInfo, or the change check
        // will always see a difference.
        if(!StringUtils.isEmpty(s1))
            hashmap.put(keys[2], s1);
        if(!StringUtils.isEmpty(s4))
            hashmap.put(keys[0], s4);
        if(!StringUtils.isEmpty(s5))
            hashmap.put(keys[4], s5);
        if(!StringUtils.isEmpty(s6))
            hashmap.put(keys[10], s6);
        if(!StringUtils.isEmpty(s7))
            hashmap.put(keys[1], s7);
        if(!StringUtils.isEmpty(s8))
            hashmap.put(keys[5], s8);
        if(!StringUtils.isEmpty(s9))
            hashmap.put(keys[12], s9);
        if(!StringUtils.isEmpty(s12))
            hashmap.put(keys[9], s12);
        if(!StringUtils.isEmpty(s13))
            hashmap.put(keys[8], s13);
        if(!StringUtils.isEmpty(s10))
            hashmap.put(keys[6], s10);
        if(!StringUtils.isEmpty(s11))
            hashmap.put(keys[7], s11);
        return hashmap;
    }

}
