/*
 * cropRect works out the frame in picture pixels from the mode, the ratio and the stored bitmap.
 * getCroppedBitmap cuts that rectangle out, and onDraw maps the same rectangle into view
 * coordinates to shade around it and outline it. Changing the mode or the ratio invalidates the
 * view, so the frame is redrawn.
 */
package com.dranoro.rrcd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture fitted to the view with a crop frame in its centre. In CropMode.RATIO_CUSTOM the
 * frame is the largest centred rectangle of the ratio set by setRatio; with no mode it is the
 * whole picture. getCroppedBitmap returns the part of the picture inside the frame.
 */
public class CropImageView extends ImageView {
    private CropMode cropMode;
    private int ratioX = 1;
    private int ratioY = 1;
    private Bitmap bitmap;
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The outline is 2 dp wide, converted to pixels by the screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Kept so that cropRect and onDraw can read the picture's size and pixels.
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The frame in picture pixels: e.g. a 400x300 picture at 1:1 gives (50,0)-(350,300). */
    Rect cropRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (cropMode != CropMode.RATIO_CUSTOM) {
            return new Rect(0, 0, w, h);
        }
        int cw = w;
        // The long cast keeps w * ratioY from overflowing int. E.g. 400x300 at 16:9 gives ch =
        // 225, which is at most 300, so the frame is (0,37)-(400,262).
        int ch = (int) ((long) w * ratioY / ratioX);
        // When the frame is too tall for the picture, height becomes the limit: 300x400 at 1:2
        // gives ch = 600 > 400, then cw = 200 and the frame is (50,0)-(250,400).
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ratioX / ratioY);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The part of the picture inside the frame, or null when no picture is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = cropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Map the frame from picture pixels to the view through the image matrix (FIT_CENTER).
        RectF frame = new RectF(cropRect());
        getImageMatrix().mapRect(frame);
        // The image matrix places the picture inside the padding, so the padding is added to reach
        // view coordinates.
        frame.offset(getPaddingLeft(), getPaddingTop());
        int width = getWidth();
        int height = getHeight();
        // Four rectangles above, below, left and right of the frame shade everything outside it
        // without covering it.
        canvas.drawRect(0, 0, width, frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, width, height, shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
