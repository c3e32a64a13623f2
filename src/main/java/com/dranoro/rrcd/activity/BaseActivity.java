/*
 * Abstract activity base whose findView is a plain alias for findViewById and whose onCreate only
 * delegates to the framework.
 */
package com.dranoro.rrcd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {
    public View findView(int i) {
        return findViewById(i);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
