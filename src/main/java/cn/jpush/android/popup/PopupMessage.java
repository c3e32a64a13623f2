/*
 * Holds one popup push message and decides how to act on it. parse fills the message fields from
 * JSON. When mode is 1 it also fills the attached PopupConfig from a nested section, and returns
 * false if that section cannot be obtained. process then reports status 997 for an already-shown
 * message that is not allowed to repeat, or otherwise starts a load or prepare thread chosen by
 * type. The static deliver sends a message to ServiceHelper when a network check applies and a
 * connection is available, and to DisplayHelper otherwise. All JSON keys are read by index from
 * the strings table built in the static initializer.
 */
package cn.jpush.android.popup;

import android.content.Context;

import cn.jpush.android.cache.DataUtils;
import cn.jpush.android.cache.JsonListUtil;
import cn.jpush.android.cache.Logger;
import cn.jpush.android.cache.StringUtils;

import org.json.JSONObject;

public class PopupMessage extends PopupBase {

	/**
	 * Table of JSON keys and log text, read by fixed index in parse and process, so each index
	 * must match the slot order the static initializer fills.
	 */
	private static final String[] strings;

	public String msgId;

	public boolean showOnWifi;

	public boolean checkNetwork;

	public int timeout;

	public boolean repeat;

	public int type;

	public String title;

	public String summary;

	public String extra;

	public boolean cancelable;

	/**
	 * Starts true for a message that was never parsed; parse overwrites it and treats a missing
	 * key as 1.
	 */
	public boolean enabled = true;

	public PopupConfig config;

	public String extraText;

	public boolean forceShow;

	/**
	 * Mode 1 makes parse read the config section; the config is built with this message as its
	 * owner, which parse later writes through popupConfig.owner.
	 */
	public PopupMessage() {
		mode = 1;
		config = new PopupConfig(this);
	}

	/**
	 * Returns right after handing off to ServiceHelper, so a message with a network check and a
	 * live connection is never displayed here.
	 */
	static void deliver(PopupMessage owner, PopupMessage message, Context context) {
		if (PopupHelper.shouldCheck(message.checkNetwork, message.timeout, context)) {
			if (DataUtils.isAvailable(context)) {
				cn.jpush.android.service.ServiceHelper.handleMessage(context, message);
				return;
			}
			// A check was required but no connection exists, so the flag is cleared on the message
			// before it falls through to the display path.
			message.checkNetwork = false;
		}
		cn.jpush.android.display.DisplayHelper.display(context, message);
	}

	@Override
	public void process(Context context) {
		Logger.verbose();

		// 995 is the normal priority; 998 marks a message id already shown but allowed again
		// because showOnWifi is set.
		int priority = 995;
		// The shown-check uses msgId read from the JSON, while reportStatus uses messageId
		// inherited from PopupBase.
		boolean isPopuped = DataUtils.wasShown(context, msgId);
		if ((!showOnWifi) && isPopuped) {
			Logger.debug();
			cn.jpush.android.service.ServiceHelper.reportStatus(messageId, 997, context);
		} else {
			if (showOnWifi && isPopuped) {
				priority = 998;
				Logger.debug();
			}
			// Type 1, which is also the parse default, starts PopupLoadThread and type 0 starts
			// PopupPrepareThread, both with the computed priority. Any other type only logs an
			// error, and no thread starts.
			if (type == 1) {
				new PopupLoadThread(this, this, context, priority).start();
			} else if (type == 0) {
				new PopupPrepareThread(this, context, priority, this).start();
			} else {
				new StringBuilder(strings[27]).append(type).toString();
				Logger.error();
			}
		}
	}

	@Override
	public boolean parse(Context context, JSONObject json) {
		Logger.verbose();

		msgId = json.optString(strings[11], "");

		// Integer flags become true only for values above 0, so a missing key or a negative value
		// both give false.
		showOnWifi = json.optInt(strings[3], 0) > 0;

		checkNetwork = json.optInt(strings[8], 0) > 0;

		timeout = json.optInt(strings[15], 0);

		repeat = json.optInt(strings[13], 0) > 0;

		type = json.optInt(strings[7], 1);

		// Only title is trimmed here; summary and extra keep their surrounding whitespace.
		title = json.optString(strings[9], "").trim();

		summary = json.optString(strings[24], "");

		extra = json.optString(strings[22], "");

		cancelable = json.optInt(strings[21], 0) > 0;

		// Only exactly 1 enables the message, so a missing key enables it but 2 disables it.
		enabled = json.optInt(strings[25], 1) == 1;

		if (mode == 1) {
			// A null section makes parse return false, and none of the config fields are touched.
			JSONObject config = PopupHelper.getSection(context, messageId, json, strings[19]);

			if (config != null) {
				PopupConfig popupConfig = this.config;
				Logger.verbose();
				popupConfig.name = config.optString(strings[18], "");
				popupConfig.link = config.optString(strings[2], "").trim();
				popupConfig.text = config.optString(strings[6], "");
				popupConfig.detail = config.optString(strings[26], "");
				// flag and hasList are true when the value is 0 or missing, the reverse of
				// configFlag, which needs exactly 1.
				popupConfig.flag = config.optInt(strings[12], 0) == 0;
				popupConfig.note = config.optString(strings[20], "");
				popupConfig.extra = config.optString(strings[23], "");
				popupConfig.source = config.optString(strings[17], "").trim();
				popupConfig.target = config.optString(strings[14], "").trim();
				popupConfig.owner.configFlag = config.optInt(strings[5], 0) == 1;
				popupConfig.hasList = config.optInt(strings[1], 0) == 0;
				// When hasList is false the list keeps whatever value it already had.
				if (popupConfig.hasList) {
					popupConfig.list = JsonListUtil.jsonArrayToList(config.optJSONArray(strings[16]));
				}
				// Fill the remaining values only when they are still empty
				if (StringUtils.isEmpty(popupConfig.path)) {
					popupConfig.path = config.optString(strings[10], "").trim();
				}
				// Because these fill only empty fields, a path or address already set before parse
				// keeps its value. Address tries strings[4] first and falls back to strings[0].
				if (StringUtils.isEmpty(popupConfig.address)) {
					popupConfig.address = config.optString(strings[4], "").trim();
				}
				if (StringUtils.isEmpty(popupConfig.address)) {
					popupConfig.address = config.optString(strings[0], "").trim();
				}
			} else {
				return false;
			}
		}
		return true;
	}

	static {
		// The default case handles the first pass, where part2 is -1, and writes slot 0. Each case
		// k then writes slot k+1, until case 26 writes slot 27 and sets decrypt to -1, ending the
		// loop.
		String[] decoded = new String[28];
		int i = 0;
		String part1 = "";
		int part2 = -1;
		int decrypt = 1;
		while (decrypt >= 0) {
			char[] decryptees = part1.toCharArray();
			int decryptSize = decryptees.length;
			int def = 0;
			// XOR each character with a repeating five-value key
			do {
				char decryptee = decryptees[def];
				// The key value depends only on the position mod 5, so positions 0, 5, 10 and so
				// on share one value.
				decryptees[def] = (char) (decryptee ^ (def % 5 != 0 ? def % 5 != 1 ? def % 5 != 2 ? def % 5 != 3 ? 50 : '|' : 'F' : '\u007f' : 's'));
				def = def + 1;
			} while (def < decryptSize);

			String value = new String(decryptees).intern();

			switch (part2) {
			case 0:
				decoded[i] = value;

				i = 2;
				part1 = "";
				part2 = 1;
				break;
			case 1:
				decoded[i] = value;

				i = 3;
				part1 = "";
				part2 = 2;
				break;
			case 2:
				decoded[i] = value;

				i = 4;
				part1 = "";
				part2 = 3;
				break;
			case 3:
				decoded[i] = value;

				i = 5;
				part1 = "";
				part2 = 4;
				break;
			case 4:
				decoded[i] = value;

				i = 6;
				part1 = "";
				part2 = 5;
				break;
			case 5:
				decoded[i] = value;

				i = 7;
				part1 = "";
				part2 = 6;
				break;
			case 6:
				decoded[i] = value;

				i = 8;
				part1 = "";
				part2 = 7;
				break;
			case 7:
				decoded[i] = value;

				i = 9;
				part1 = "";
				part2 = 8;
				break;
			case 8:
				decoded[i] = value;

				i = 10;
				part1 = "";
				part2 = 9;
				break;
			case 9:
				decoded[i] = value;

				i = 11;
				part1 = "";
				part2 = 10;
				break;
			case 10:
				decoded[i] = value;

				i = 12;
				part1 = "";
				part2 = 11;
				break;
			case 11:
				decoded[i] = value;

				i = 13;
				part1 = "";
				part2 = 12;
				break;
			case 12:
				decoded[i] = value;

				i = 14;
				part1 = "";
				part2 = 13;
				break;
			case 13:
				decoded[i] = value;

				i = 15;
				part1 = "";
				part2 = 14;
				break;
			case 14:
				decoded[i] = value;

				i = 16;
				part1 = "";
				part2 = 15;
				break;
			case 15:
				decoded[i] = value;

				i = 17;
				part1 = "";
				part2 = 16;
				break;
			case 16:
				decoded[i] = value;

				i = 18;
				part1 = "";
				part2 = 17;
				break;
			case 17:
				decoded[i] = value;

				i = 19;
				part1 = "";
				part2 = 18;
				break;
			case 18:
				decoded[i] = value;

				i = 20;
				part1 = "";
				part2 = 19;
				break;
			case 19:
				decoded[i] = value;

				i = 21;
				part1 = "";
				part2 = 20;
				break;
			case 20:
				decoded[i] = value;

				i = 22;
				part1 = "";
				part2 = 21;
				break;
			case 21:
				decoded[i] = value;

				i = 23;
				part1 = "";
				part2 = 22;
				break;
			case 22:
				decoded[i] = value;

				i = 24;
				part1 = "";
				part2 = 23;
				break;
			case 23:
				decoded[i] = value;

				i = 25;
				part1 = "";
				part2 = 24;
				break;
			case 24:
				decoded[i] = value;

				i = 26;
				part1 = "";
				part2 = 25;
				break;
			case 25:
				decoded[i] = value;

				i = 27;
				part1 = "";
				part2 = 26;
				break;
			case 26:
				decoded[i] = value;
				decrypt = -1;
				break;
			default:
				decoded[i] = value;

				i = 1;
				part1 = "";
				part2 = 0;
				break;
			}
		}
		strings = decoded;
	}
}
