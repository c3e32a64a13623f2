package com.dranoro.rrcd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogBuilderTest {
    @Test
    public void buttonsCallTheirListenersAndNullTextHidesTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] which = {0, 0};
        AppUtils.showConfirm(activity, "确定删除单词 cat ?", "确定", (d, w) -> { which[0] = w; d.dismiss(); },
                "取消", (d, w) -> which[1] = w);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除单词 cat ?", ((TextView) confirm.findViewById(R.id.alert_title)).getText().toString());
        confirm.findViewById(R.id.alert_negative).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[1]);
        confirm.findViewById(R.id.alert_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(confirm.isShowing());

        AppUtils.showAlert(activity, "请输入邮箱", "知道了");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, alert.findViewById(R.id.alert_negative).getVisibility());
        TextView ok = (TextView) alert.findViewById(R.id.alert_positive);
        assertEquals("知道了", ok.getText().toString());
        ok.performClick();
        assertFalse(alert.isShowing());
    }
}
