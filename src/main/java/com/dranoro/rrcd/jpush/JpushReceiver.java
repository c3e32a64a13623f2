/*
 * Handles push broadcasts by first logging the action and every extra, then branching on the
 * intent action compared against constants of f. One branch posts a WordKey event on the default
 * EventBus when the message type is "PostCommentCreate" and then calls processCustomMessage.
 * Another starts MainActivity in a new task, passing along all the extras. The rest only log
 * values read from the extras, and actions matching no branch are logged as unhandled.
 */
package com.dranoro.rrcd.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.b.f;

import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.search.WordKey;
import com.dranoro.rrcd.util.AppUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logger.log("JPush", "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + bundleToString(bundle));

		// Only the first matching action runs, and each branch reads just the extras it needs from
		// the bundle.
		if (f.b.equals(intent.getAction())) {
			Logger.log("JPush",
					"[MyReceiver] 接收Registration Id : "
							+ bundle.getString(f.m_2));

		} else if (f.f.equals(intent.getAction())) {
			Logger.log(
					"JPush",
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(f.u));
			String type = bundle.getString(f.v);
			// The literal is the receiver of equals, so a missing type extra (null) skips the post
			// instead of throwing.
			if ("PostCommentCreate".equals(type)) {
				EventBus.getDefault().post(new WordKey("RobLiveActivty"));
			}
			// This runs for every message in this branch, whether or not an event was posted.
			processCustomMessage(context, bundle);

		} else if (f.g.equals(intent.getAction())) {
			Logger.log("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(f.y);
			Logger.log("JPush", "[MyReceiver] 接收到推送下来的通知的ID: "
					+ notifactionId);

		} else if (f.h_2.equals(intent.getAction())) {
			Logger.log("JPush", "[MyReceiver] 用户点击打开了通知");
			String extra = bundle.getString(f.x);
			// Null and empty extras skip JSON parsing, and a malformed string is caught and
			// printed so the activity still starts below.
			if (extra != null && !"".equals(extra)) {
				try {
					JSONObject jsonObject = new JSONObject(extra);
					String type = AppUtils.optJsonString(jsonObject, "type");
					String id = AppUtils.optJsonString(jsonObject, "id");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 打开自定义的Activity
			Intent i = new Intent(context, MainActivity.class);
			i.putExtras(bundle);
			// A receiver's context is not an Activity, so startActivity needs
			// FLAG_ACTIVITY_NEW_TASK here or Android throws.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		} else if (f.F.equals(intent.getAction())) {
			Logger.log("JPush",
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(f.x));

		} else if (f.a.equals(intent.getAction())) {
			// When the extra is absent this reads false.
			boolean connected = intent.getBooleanExtra(f.l_2, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Logger.log("JPush",
					"[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Each key gets a typed getter: f.y is read as an int and f.l_2 as a boolean, matching how
		// onReceive reads them, and all other keys are read as strings.
		for (String key : bundle.keySet()) {
			if (key.equals(f.y)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(f.l_2)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	
	private void processCustomMessage(Context context, Bundle bundle) {
		}
}
