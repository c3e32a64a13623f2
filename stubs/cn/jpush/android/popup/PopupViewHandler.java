// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupViewHandler (not available): on
// the main thread it puts the view's loaded bitmaps into its logo and main image.
package cn.jpush.android.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PopupViewHandler extends Handler {
    private final PopupView view;

    PopupViewHandler(PopupView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.bitmapFirst != null) {
            view.logo.setImageBitmap(view.bitmapFirst);
        }
        if (view.bitmapSecond != null) {
            view.mainImage.setImageBitmap(view.bitmapSecond);
        }
    }
}
