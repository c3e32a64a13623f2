// Stand-in for the push SDK's internal cn.jpush.android.web.bridge.JsChromeClient (not available):
// a plain WebChromeClient that keeps the name and class of the page's JS interface.
package cn.jpush.android.web.bridge;

import android.webkit.WebChromeClient;

public class JsChromeClient extends WebChromeClient {
    final String interfaceName;
    final Class interfaceClass;

    public JsChromeClient(String interfaceName, Class interfaceClass) {
        this.interfaceName = interfaceName;
        this.interfaceClass = interfaceClass;
    }
}
