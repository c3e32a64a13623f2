/*
 * Stores push settings in one private SharedPreferences store and loads them into the static
 * fields and setters of PushService and ServiceSettings. saveSettings copies each recognised key
 * from a JSON object into the store, checks and rewrites a time-window value, and commits
 * synchronously. It then calls applySavedSettings, which reads every stored key back and applies
 * only those that differ from their "not set" default. loadSettings runs the same apply step on
 * its own. All key names come from the strings table filled by the static initialiser, and every
 * method shares the lazily opened prefs field, so getPrefs must run before prefs is read.
 */
package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.AppConfig;
import cn.jpush.android.service.PushService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 本地存储操作，直接使用 Android 的 SharedPreference 
 */
public final class PushPreferences {

    /**
     * Each getter calls getPrefs first, which opens the shared prefs field on first use; the
     * caller's default comes back when the key is absent.
     */
    public static int getInt(Context context, String key, int defValue) {
        getPrefs(context);
        return prefs.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        getPrefs(context);
        return prefs.getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        getPrefs(context);
        return prefs.getString(key, defValue);
    }

    /**
     * Reads each stored setting and applies it to PushService or ServiceSettings. It uses the
     * prefs field directly, so getPrefs must already have run; loadSettings and saveSettings both
     * ensure this. String keys use strings[37] as the "not set" default, and int or long keys use
     * -1. A missing key therefore leaves the current runtime value untouched, and a stored -1 can
     * never be applied.
     */
    private static void applySavedSettings() {
        Logger.info();
        // strings[35] is both the preference key here and the JSON key saveSettings copies it
        // from; every setting uses the same table index on both sides, so renaming one entry moves
        // both.
        String n = prefs.getString(strings[35], strings[37]);
        // Flag values are compared after toLowerCase, so case does not matter. A match with
        // strings[43] sets the flag and a match with strings[45] clears it. Any other text leaves
        // the flag as it was, though the value is still logged.
        if (!n.equals(strings[37])) {
            if (n.toLowerCase().equals(strings[43])) {
                PushService.apnsEnabled = true;
            } else if (n.toLowerCase().equals(strings[45])) {
                PushService.apnsEnabled = false;
            }
            new StringBuilder(strings[42]).append(n).toString();
            Logger.debug();
        }

        String k2 = prefs.getString(strings[3], strings[37]);
        if (!k2.equals(strings[37])) {
            if (k2.toLowerCase().equals(strings[43])) {
                PushService.extraEnabled = true;
            } else if (k2.toLowerCase().equals(strings[45])) {
                PushService.extraEnabled = false;
            }
        }
        String s = prefs.getString(strings[27], strings[37]);
        if (!s.equals(strings[37])) {
            if (s.toLowerCase().equals(strings[43])) {
                PushService.setBatteryEnabled(true);
            } else if (s.toLowerCase().equals(strings[45])) {
                PushService.setBatteryEnabled(false);
            }
            new StringBuilder(strings[44]).append(s).toString();
            Logger.debug();
        }
        String k3 = prefs.getString(strings[23], strings[37]);
        if (!k3.equals(strings[37])) {
            if (k3.toLowerCase().equals(strings[43])) {
                PushService.mainEnabled = true;
            } else if (k3.toLowerCase().equals(strings[45])) {
                PushService.mainEnabled = false;
            }
            new StringBuilder(strings[40]).append(k3).toString();
            Logger.debug();
        }
        // Unlike the string flags, this one is stored as an int: 1 sets flashEnabled and 0 clears
        // it. Any other value except -1 leaves it unchanged; for example, a stored 2 changes
        // nothing.
        int k4 = prefs.getInt(strings[15], -1);
        if (k4 != -1) {
            if (k4 == 1) {
                PushService.flashEnabled = true;
            } else if (k4 == 0) {
                PushService.flashEnabled = false;
            }
            new StringBuilder(strings[41]).append(PushService.flashEnabled).toString();
            Logger.debug();
        }
        String k5 = prefs.getString(strings[14], strings[37]);
        if (!k5.equals(strings[37])) {
            if (k5.toLowerCase().equals(strings[43])) {
                PushService.scheduleEnabled = true;
            } else if (k5.toLowerCase().equals(strings[45])) {
                PushService.scheduleEnabled = false;
            }
        }
        // This key uses an empty default and an emptiness check instead of the strings[37]
        // default. saveSettings never writes it, so only a direct putString under this key makes
        // it take effect.
        String k6 = prefs.getString(strings[47], "");
        if (!StringUtils.isEmpty(k6)) {
            ReportCache.setServerUrl(k6);
        }
        String k7 = prefs.getString(strings[11], strings[37]);
        if (!k7.equals(strings[37])) {
            if (k7.toLowerCase().equals(strings[43])) {
                PushService.setOptionEnabled(true);
            } else if (k7.toLowerCase().equals(strings[45])) {
                PushService.setOptionEnabled(false);
            }
        }
        String k8 = prefs.getString(strings[18], strings[37]);
        if (!k8.equals(strings[37])) {
            if (k8.toLowerCase().equals(strings[43])) {
                PushService.setRingEnabled(true);
            } else if (k8.toLowerCase().equals(strings[45])) {
                PushService.setRingEnabled(false);
            }
        }
        int k9 = prefs.getInt(strings[0], -1);
        if (k9 != -1) {
            PushService.setSysInterval(k9);
        }
        // Applying this value also resets the second amount from AppConfig.secondAmount. The
        // strings[24] step further down runs later, so a value stored under that key wins; for
        // example, a stored 30 there replaces whatever AppConfig holds.
        int k10 = prefs.getInt(strings[36], -1);
        if (k10 != -1) {
            PushService.parseAlert = k10;
            cn.jpush.android.service.ServiceSettings.setSecondAmount(AppConfig.secondAmount);
        }
        int k11 = prefs.getInt(strings[9], -1);
        if (k11 != -1) {
            PushService.serverSetting = k11;
            PushService.applyServerSetting(k11);
        }
        String k12 = prefs.getString(strings[2], strings[37]);
        if (!k12.equals(strings[37])) {
            PushService.uri = k12;
            PushService.setUri(k12);
        }
        String k13 = prefs.getString(strings[17], strings[37]);
        if (!k13.equals(strings[37])) {
            PushService.setIp(k13);
        }
        String k14 = prefs.getString(strings[20], strings[37]);
        if (!k14.equals(strings[37])) {
            PushService.setSecondIp(k14);
        }
        // This int is written straight into PushService.interval, while the system interval read
        // above goes through setSysInterval.
        int k15 = prefs.getInt(strings[22], -1);
        if (k15 != -1) {
            PushService.interval = k15;
        }
        String k16 = prefs.getString(strings[6], strings[37]);
        if (!k16.equals(strings[37])) {
            PushService.setPrivateKey(k16);
        }
        int k17 = prefs.getInt(strings[16], -1);
        if (k17 != -1) {
            PushService.setCstColor(k17);
        }
        String k18 = prefs.getString(strings[30], strings[37]);
        if (!k18.equals(strings[37])) {
            PushService.nextCst = k18;
        }
        String k19 = prefs.getString(strings[31], strings[37]);
        if (!k19.equals(strings[37])) {
            if (k19.toLowerCase().equals(strings[43])) {
                PushService.setDormant(true);
            } else if (k19.toLowerCase().equals(strings[45])) {
                PushService.setDormant(false);
            }
        }
        int k20 = prefs.getInt(strings[46], -1);
        if (k20 != -1) {
            PushService.setLimit(k20);
        }
        int k21 = prefs.getInt(strings[10], -1);
        if (k21 != -1) {
            cn.jpush.android.service.ServiceSettings.setAmount(k21);
        }
        int k22 = prefs.getInt(strings[24], -1);
        if (k22 != -1) {
            cn.jpush.android.service.ServiceSettings.setSecondAmount(k22);
        }
        String k23 = prefs.getString(strings[1], strings[37]);
        if (!k23.equals(strings[37])) {
            cn.jpush.android.service.ServiceSettings.setUrl(k23);
        }
        String k24 = prefs.getString(strings[26], strings[37]);
        if (!k24.equals(strings[37])) {
            cn.jpush.android.service.ServiceSettings.setUuid(k24);
        }

        // The login value is the only long setting, with -1L as its "not set" default, matching
        // the int keys.
        long k25 = prefs.getLong(strings[7], -1l);
        if (-1l != k25) {
            PushService.cLogin = k25;
        }
    }

    /**
	 * 调用applySavedSettings()之前要先调用此方法来加载本地的SharedPreference； 当调用后，prefs变量不会为空。
	 */
    public static void loadSettings(Context context) {
        // Any exception from opening the store or applying a setting is caught and logged.
        // Settings applied before the failure stay applied, and the remaining ones keep their
        // previous runtime values.
        try {
            getPrefs(context);
            applySavedSettings();
        } catch (Exception e) {
            e.getMessage();
            Logger.warn();
        }
    }

    /**
	 * 保存推送设置信息
	 */
    public static void saveSettings(Context context, JSONObject json) {
        // Stages each recognised key from json in one editor. Keys that json does not carry keep
        // their stored values, because nothing is removed. Readers see none of the changes until
        // the commit near the end, after all keys are staged.
        SharedPreferences.Editor editor = getPrefs(context).edit();

        // optString returns strings[37] for a missing key, so the test skips keys json lacks. The
        // int keys below use optInt with -1 in the same way.
        String sApns = json.optString(strings[35], strings[37]);
        if (!sApns.equals(strings[37])) {
            editor.putString(strings[35], sApns);
        }

        String bDormant = json.optString(strings[31], strings[37]);
        if (!bDormant.equals(strings[37])) {
            editor.putString(strings[31], bDormant);
        }

        int bParseAlert = json.optInt(strings[36], -1);
        if (bParseAlert != -1) {
            editor.putInt(strings[36], bParseAlert);
        }

        int bFlash = json.optInt(strings[15], -1);
        if (bFlash != -1) {
            editor.putInt(strings[15], bFlash);
        }

        int sysInterval = json.optInt(strings[0], -1);
        if (sysInterval != -1) {
            editor.putInt(strings[0], sysInterval);
        }

        String ring = json.optString(strings[18], strings[37]);
        if (!ring.equals(strings[37])) {
            editor.putString(strings[18], ring);
        }

        String uri = json.optString(strings[2], strings[37]);
        if (!uri.equals(strings[37])) {
            editor.putString(strings[2], uri);
        }

        String ip = json.optString(strings[17], strings[37]);
        if (!ip.equals(strings[37])) {
            editor.putString(strings[17], ip);
        }

        String privateKey = json.optString(strings[6], strings[37]);
        if (!privateKey.equals(strings[37])) {
            editor.putString(strings[6], privateKey);
        }

        int anInt = json.optInt(strings[9], -1);
        if (anInt != -1) {
            editor.putInt(strings[9], anInt);
        }

        String ip2 = json.optString(strings[20], strings[37]);
        if (!ip2.equals(strings[37])) {
            editor.putString(strings[20], ip2);
        }

        String on = json.optString(strings[23], strings[37]);
        if (!on.equals(strings[37])) {
            editor.putString(strings[23], on);
        }

        String battery = json.optString(strings[27], strings[37]);
        if (!battery.equals(strings[37])) {
            editor.putString(strings[27], battery);
        }

        String on2 = json.optString(strings[11], strings[37]);
        if (!on2.equals(strings[37])) {
            editor.putString(strings[11], on2);
        }

        String nextCst = json.optString(strings[30], strings[37]);
        if (!nextCst.equals(strings[37])) {
            editor.putString(strings[30], nextCst);
        }
        String schedule = json.optString(strings[14], strings[37]);
        if (!schedule.equals(strings[37])) {
            editor.putString(strings[14], schedule);
        }

        String on1 = json.optString(strings[3], strings[37]);
        if (!on1.equals(strings[37])) {
            editor.putString(strings[3], on1);
        }

        int cstColor = json.optInt(strings[16], -1);
        if (cstColor != -1) {
            editor.putInt(strings[16], cstColor);
        }

        int amount = json.optInt(strings[10], -1);
        if (amount != -1) {
            editor.putInt(strings[10], amount);
        }

        int amount2 = json.optInt(strings[24], -1);
        if (amount2 != -1) {
            editor.putInt(strings[24], amount2);
        }

        String url = json.optString(strings[1], strings[37]);
        if (!url.equals(strings[37])) {
            editor.putString(strings[1], url);
        }

        String uuid = json.optString(strings[26], strings[37]);
        if (!uuid.equals(strings[37])) {
            editor.putString(strings[26], uuid);
        }

        int interval = json.optInt(strings[22], -1);
        if (interval != -1) {
            editor.putInt(strings[22], interval);
        }

        // These two keys are only persisted; applySavedSettings does not read them back.
        String type = json.optString(strings[32], strings[37]);
        if (!type.equals(strings[37])) {
            editor.putString(strings[32], type);
        }
        String loc = json.optString(strings[28], strings[37]);
        if (!loc.equals(strings[37])) {
            editor.putString(strings[28], loc);
        }

        // The time-window value is saved only if it passes two checks. It must match the pattern
        // built below, and every range inside it must parse with an end strictly greater than its
        // start. Otherwise nothing is written for this key and the previously stored value
        // remains.
        String time = json.optString(strings[33], strings[37]);
        if (!time.equals(strings[37])) {
            boolean flag = true;
            // The pattern is assembled from four table entries joined by strings[5], so the
            // accepted shape depends entirely on those entries.
            Pattern pattern = Pattern.compile(strings[13] + strings[5] + strings[19]
                    + strings[5] + strings[34] + strings[5] + strings[4]);
            Matcher matcher = pattern.matcher(time);
            if (matcher.matches()) {
                // arr[0] is kept as the prefix of the rebuilt value, and arr[1] holds the ranges
                // that are expanded below.
                String arr[] = time.split("");
                String ntptimes = arr[1];
                new StringBuilder(strings[21]).append(ntptimes).toString();
                Logger.verbose();
                String times[] = ntptimes.split("");
                ArrayList<String> timesList = new ArrayList<String>();
                for (String eachTime : times) {
                    new StringBuilder(strings[25]).append(eachTime).toString();
                    Logger.verbose();
                    // Each range splits on strings[29] into a start and an end. A range with no
                    // second part throws ArrayIndexOutOfBoundsException and a non-numeric part
                    // throws NumberFormatException; both are caught below.
                    String startEnd[] = eachTime.split(strings[29]);
                    try {
                        Integer start = Integer.parseInt(startEnd[0]);
                        Integer end = Integer.parseInt(startEnd[1]);
                        // Ranges are inclusive and expand to every integer between the bounds, so
                        // 8 to 11 yields 8, 9, 10, 11. A range whose end is equal to or below its
                        // start, such as 5 to 5 or 9 to 3, is rejected.
                        if (end > start) {
                            for (Integer j = start; j <= end; j++) {
                                // The contains check drops overlaps across ranges in first-seen
                                // order. For example, 8 to 10 followed by 9 to 12 gives 8, 9, 10,
                                // 11, 12.
                                if (!timesList.contains(String.valueOf(j))) {
                                    timesList.add(String.valueOf(j));
                                }
                            }
                        } else {
                            // A bad range clears flag, but the loop keeps going, so every
                            // remaining range is still parsed and logged before the value is
                            // discarded.
                            flag = false;
                            new StringBuilder(strings[8]).append(time).toString();
                            Logger.warn();
                        }
                    } catch (Exception e) {
                        // Parse and index failures are handled like an inverted range: the whole
                        // value is dropped rather than saving a partial list.
                        flag = false;
                        new StringBuilder(strings[8]).append(time).toString();
                        Logger.error();
                    }
                }
                // The stored value is rebuilt from the original prefix and the expanded hour list,
                // so what is saved is the normalised form, not the text that arrived in json.
                if (flag) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(arr[0] + "");
                    for (String t : timesList) {
                        sb.append(t);
                        sb.append("");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    String mmodifiedTime = sb.toString();
                    editor.putString(strings[33], mmodifiedTime);
                    new StringBuilder(strings[12]).append(mmodifiedTime).toString();
                    Logger.debug();
                }
            } else {
                // A value that does not match the pattern is only logged; the stored time window
                // stays as it was.
                new StringBuilder(strings[8]).append(time).toString();
                Logger.warn();
            }
        }

        // Staged last, just before the commit, with -1L as the "not set" default, as in
        // applySavedSettings.
        long bCLogin = json.optLong(strings[7], -1l);
        if (bCLogin != -1l) {
            editor.putLong(strings[7], bCLogin);
        }
        editor.commit(); // 需要马上更新，让setting读取

        // Re-applies the whole store, not just the keys in json, so every stored setting is pushed
        // into PushService and ServiceSettings again after each save.
        applySavedSettings();
    }

    /**
	 * 获取流水ID
	 */
    public static short nextSequence(Context context) {
        // Reads the last stored sequence number (100 if none), adds one, wraps it modulo
        // Short.MAX_VALUE, and commits before returning. The first call on a fresh store returns
        // 101. A stored 32766 gives 32767 % 32767 = 0, so results stay within 0 to 32766 and never
        // go negative.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        short next = (short) ((prefs.getInt(strings[38], 100) + 1) % Short.MAX_VALUE);
        editor.putInt(strings[38], next);
        editor.commit();
        return next;
    }

    /**
     * Each put method commits its single value synchronously, so a later getter in the same
     * process sees it.
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
	 * 应用全局变量，每个进程都有一份。
	 */
    private static SharedPreferences prefs;

    /**
     * Opens the store on the first call and caches it in prefs for the life of the process. Later
     * calls reuse it and ignore the Context they are given, so only the first caller's Context
     * opens the file.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(strings[39], Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Holds the 48 key names and fixed comparison values used above. The static initialiser fills
     * it once, before any method can run.
     */
    private static final String strings[] = new String[48];
    static {
        // The loop runs once per table entry. stringId starts at -1, so the first pass takes the
        // default branch, writes index 0 and moves on to index 1. From then on, case n writes
        // index n + 1. Each pass transforms the current str, stores it, and loads the next source
        // string.
        int stringId = -1;
        int stringIndex = 0;
        String str = "";
        decode:
        do {
            // The characters are changed in place in the copy returned by toCharArray, not in str
            // itself.
            char data[] = str.toCharArray();
            int len = data.length;
            // XOR each character with a repeating five-value key
            for (int i = 0; ; i += 5) {
                // Each step handles one position in a group of five and checks the length before
                // the next. A string whose length is not a multiple of five stops partway through
                // a group: length 7 uses all five values for positions 0 to 4 and the first two
                // for positions 5 and 6.
                data[i] ^= 53;
                if (len <= i + 1) {
                    break;
                }
                data[i + 1] ^= 94;
                if (len <= i + 2) {
                    break;
                }
                data[i + 2] ^= 126;
                if (len <= i + 3) {
                    break;
                }
                data[i + 3] ^= 89;
                if (len <= i + 4) {
                    break;
                }
                data[i + 4] ^= 50;
                if (len <= i + 5) {
                    break;
                }
            }
            // intern() makes each result the canonical instance for its text.
            String r = new String(data).intern();
            switch (stringId) {
                // Each case stores the result at the index set by the previous pass, then sets the
                // index and id for the next entry. The two counters advance together, always one
                // apart.
                case 0: // '\0'
                    strings[stringIndex] = r;
                    stringIndex = 2;
                    str = "";
                    stringId = 1;
                    break;
                case 1: // '\001'
                    strings[stringIndex] = r;
                    stringIndex = 3;
                    str = "";
                    stringId = 2;
                    break;
                case 2: // '\002'
                    strings[stringIndex] = r;
                    stringIndex = 4;
                    str = "";
                    stringId = 3;
                    break;
                case 3: // '\003'
                    strings[stringIndex] = r;
                    stringIndex = 5;
                    str = "";
                    stringId = 4;
                    break;
                case 4: // '\004'
                    strings[stringIndex] = r;
                    stringIndex = 6;
                    str = "";
                    stringId = 5;
                    break;
                case 5: // '\005'
                    strings[stringIndex] = r;
                    stringIndex = 7;
                    str = "";
                    stringId = 6;
                    break;
                case 6: // '\006'
                    strings[stringIndex] = r;
                    stringIndex = 8;
                    str = "";
                    stringId = 7;
                    break;
                case 7: // '\007'
                    strings[stringIndex] = r;
                    stringIndex = 9;
                    str = "";
                    stringId = 8;
                    break;
                case 8: // '\b'
                    strings[stringIndex] = r;
                    stringIndex = 10;
                    str = "";
                    stringId = 9;
                    break;
                case 9: // '\t'
                    strings[stringIndex] = r;
                    stringIndex = 11;
                    str = "";
                    stringId = 10;
                    break;
                case 10: // '\n'
                    strings[stringIndex] = r;
                    stringIndex = 12;
                    str = "";
                    stringId = 11;
                    break;
                case 11: // '\013'
                    strings[stringIndex] = r;
                    stringIndex = 13;
                    str = "";
                    stringId = 12;
                    break;
                case 12: // '\f'
                    strings[stringIndex] = r;
                    stringIndex = 14;
                    str = "";
                    stringId = 13;
                    break;
                case 13: // '\r'
                    strings[stringIndex] = r;
                    stringIndex = 15;
                    str = "";
                    stringId = 14;
                    break;
                case 14: // '\016'
                    strings[stringIndex] = r;
                    stringIndex = 16;
                    str = "";
                    stringId = 15;
                    break;
                case 15: // '\017'
                    strings[stringIndex] = r;
                    stringIndex = 17;
                    str = "";
                    stringId = 16;
                    break;
                case 16: // '\020'
                    strings[stringIndex] = r;
                    stringIndex = 18;
                    str = "";
                    stringId = 17;
                    break;
                case 17: // '\021'
                    strings[stringIndex] = r;
                    stringIndex = 19;
                    str = "";
                    stringId = 18;
                    break;
                case 18: // '\022'
                    strings[stringIndex] = r;
                    stringIndex = 20;
                    str = "";
                    stringId = 19;
                    break;
                case 19: // '\023'
                    strings[stringIndex] = r;
                    stringIndex = 21;
                    str = "";
                    stringId = 20;
                    break;
                case 20: // '\024'
                    strings[stringIndex] = r;
                    stringIndex = 22;
                    str = "";
                    stringId = 21;
                    break;
                case 21: // '\025'
                    strings[stringIndex] = r;
                    stringIndex = 23;
                    str = "";
                    stringId = 22;
                    break;
                case 22: // '\026'
                    strings[stringIndex] = r;
                    stringIndex = 24;
                    str = "";
                    stringId = 23;
                    break;
                case 23: // '\027'
                    strings[stringIndex] = r;
                    stringIndex = 25;
                    str = "";
                    stringId = 24;
                    break;
                case 24: // '\030'
                    strings[stringIndex] = r;
                    stringIndex = 26;
                    str = "";
                    stringId = 25;
                    break;
                case 25: // '\031'
                    strings[stringIndex] = r;
                    stringIndex = 27;
                    str = "";
                    stringId = 26;
                    break;
                case 26: // '\032'
                    strings[stringIndex] = r;
                    stringIndex = 28;
                    str = "";
                    stringId = 27;
                    break;
                case 27: // '\033'
                    strings[stringIndex] = r;
                    stringIndex = 29;
                    str = "";
                    stringId = 28;
                    break;
                case 28: // '\034'
                    strings[stringIndex] = r;
                    stringIndex = 30;
                    str = "";
                    stringId = 29;
                    break;
                case 29: // '\035'
                    strings[stringIndex] = r;
                    stringIndex = 31;
                    str = "";
                    stringId = 30;
                    break;
                case 30: // '\036'
                    strings[stringIndex] = r;
                    stringIndex = 32;
                    str = "";
                    stringId = 31;
                    break;
                case 31: // '\037'
                    strings[stringIndex] = r;
                    stringIndex = 33;
                    str = "";
                    stringId = 32;
                    break;
                case 32: // ' '
                    strings[stringIndex] = r;
                    stringIndex = 34;
                    str = "";
                    stringId = 33;
                    break;
                case 33: // '!'
                    strings[stringIndex] = r;
                    stringIndex = 35;
                    str = "";
                    stringId = 34;
                    break;
                case 34: // '"'
                    strings[stringIndex] = r;
                    stringIndex = 36;
                    str = "";
                    stringId = 35;
                    break;
                case 35: // '#'
                    strings[stringIndex] = r;
                    stringIndex = 37;
                    str = "";
                    stringId = 36;
                    break;
                case 36: // '$'
                    strings[stringIndex] = r;
                    stringIndex = 38;
                    str = "";
                    stringId = 37;
                    break;
                case 37: // '%'
                    strings[stringIndex] = r;
                    stringIndex = 39;
                    str = "";
                    stringId = 38;
                    break;
                case 38: // '&'
                    strings[stringIndex] = r;
                    stringIndex = 40;
                    str = "";
                    stringId = 39;
                    break;
                case 39: // '\''
                    strings[stringIndex] = r;
                    stringIndex = 41;
                    str = "";
                    stringId = 40;
                    break;
                case 40: // '('
                    strings[stringIndex] = r;
                    stringIndex = 42;
                    str = "";
                    stringId = 41;
                    break;
                case 41: // ')'
                    strings[stringIndex] = r;
                    stringIndex = 43;
                    str = "";
                    stringId = 42;
                    break;
                case 42: // '*'
                    strings[stringIndex] = r;
                    stringIndex = 44;
                    str = "";
                    stringId = 43;
                    break;
                case 43: // '+'
                    strings[stringIndex] = r;
                    stringIndex = 45;
                    str = "";
                    stringId = 44;
                    break;
                case 44: // ','
                    strings[stringIndex] = r;
                    stringIndex = 46;
                    str = "";
                    stringId = 45;
                    break;
                case 45: // '-'
                    strings[stringIndex] = r;
                    stringIndex = 47;
                    str = "";
                    stringId = 46;
                    break;
                case 46: // '.'
                    strings[stringIndex] = r;
                    // Case 46 fills index 47, the last slot of the 48-entry table, and leaves the
                    // labelled loop, which otherwise never ends.
                    break decode;
                default:
                    // Taken only on the first pass, while stringId is still -1.
                    strings[stringIndex] = r;
                    stringIndex = 1;
                    str = "";
                    stringId = 0;
                    break;
            }
        } while (true);
    }

}
