package com.dranoro.rrcd.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
    @Test
    public void cropIsTheCentredFrameAtTheRatio() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.setPixel(50, 0, Color.RED);
        view.setCropMode(CropMode.RATIO_CUSTOM);
        view.setRatio(1, 1);
        view.setImageBitmap(picture);
        Bitmap square = view.getCroppedBitmap();
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 0));

        view.setRatio(1, 2);
        Bitmap tall = view.getCroppedBitmap();
        assertEquals(150, tall.getWidth());
        assertEquals(300, tall.getHeight());
    }
}
