// Stand-in for the push SDK's internal cn.jpush.android.web.bridge.JsInterface (not available): used
// only as a class literal.
package cn.jpush.android.web.bridge;

public class JsInterface {
}
