/*
 * Gathers static helpers: screen metrics, bitmap rotation from EXIF orientation, date formatting,
 * lenient JSON readers that return empty values instead of throwing, intent parameter passing,
 * dialogs, image loading through Universal Image Loader, audio playback and MD5 hashing.
 * startActivityWithParams writes a JSON object as the string extra params, and getIntentParams
 * parses it back. playAudio shares the static mediaPlayer with MediaCompletionListener, which
 * releases it and sets it to null, so playAudio recreates the player before use when needed.
 */
package com.dranoro.rrcd.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.common.ImageDisplayOptions;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.view.AlertDialogBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {
    public static SimpleDateFormat dateFormat;
    /**
     * Created lazily from the library singleton by the display methods.
     */
    public static ImageLoader imageLoader;
    /**
     * MediaCompletionListener releases this player and sets it to null after playback, so it may
     * be null between calls.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Stays 1.0 until loadScreenDensity has run.
     */
    public static float screenDensity;

    static {
        screenDensity = 1.0f;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mediaPlayer = new MediaPlayer();
    }

    /**
     * The context must be an Activity, because it is cast to one to reach the window manager; any
     * other context throws ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Rotates by i degrees clockwise into a new filtered bitmap; with 90 or 270, a 200 by 100
     * bitmap comes back 100 by 200.
     */
    public static Bitmap rotateBitmap(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static void loadScreenDensity(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
    }

    public static String getTipTitle() {
        return "温馨提示";
    }

    /**
     * Milliseconds divided by 1000 and truncated to int, e.g. 1,500,000,000,789 ms becomes
     * 1,500,000,000.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String formatTimestamp(int i) {
        // The seconds are widened to long before multiplying, so 1,500,000,000 times 1000 does not
        // overflow int; a new formatter in the default time zone is built on each call.
        Date date = new Date(((long) i) * 1000);
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    public static String urlDecode(String input) {
        String result = "";
        // Null or empty input is logged and returns an empty string.
        if ((input == null) || (input.equals(""))) {
            Logger.info("toURLDecoded error:" + input);
            return result;
        }
        try {
            // Re-encodes with the platform charset and reads the bytes back as UTF-8 before
            // decoding, so a%20b+c becomes a b c; a malformed escape is logged and returns an
            // empty string.
            result = URLDecoder.decode(new String(input.getBytes(), "UTF-8"), "UTF-8");
            return result;
        } catch (Exception source) {
            Logger.error("toURLDecoded error:" + input, source);
        }
        return result;
    }

    public static String optDecodedString(JSONObject paramJsonObject, String key) {
        String result2 = "";
        String result;
        try {
            // A missing key throws inside getString and returns an empty string; a value that
            // reads as the text null becomes empty before decoding.
            result = "null".equals(paramJsonObject.getString(key)) ? "" : paramJsonObject.getString(key);
        } catch (Exception localException) {
            return result2;
        }
        // Decodes with Base64 flag 0 (default) and builds the string in the platform charset; this
        // call sits outside the try, so invalid Base64 raises IllegalArgumentException to the
        // caller.
        result2 = new String(Base64.decode(result.getBytes(), 0));
        return result2;
    }

    public static String optJsonString(JSONObject json, String key) {
        String result = "";
        try {
            // A missing key and a value that reads as the text null both return an empty string,
            // never null.
            result = "null".equals(json.getString(key)) ? "" : json.getString(key);
        } catch (Exception localException) {
        }
        return result;
    }

    public static JSONObject getIntentParams(Activity activity) {
        String stringExtra = activity.getIntent().getStringExtra("params");
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing extra or malformed JSON prints the stack trace and returns an empty
            // object, so callers never get null.
            return new JSONObject(stringExtra);
        } catch (Exception localException) {
            localException.printStackTrace();
            return jsonObject;
        }
    }

    /**
     * An out-of-range index or a non-object element returns a new empty JSONObject instead of
     * throwing.
     */
    public static JSONObject getJsonAt(JSONArray paramJsonArray, int paramInt) {
        JSONObject localJsonObject;
        try {
            localJsonObject = paramJsonArray.getJSONObject(paramInt);
        } catch (Exception localException) {
            localJsonObject = new JSONObject();
        }
        return localJsonObject;
    }

    /**
     * A missing key or a non-object value returns a new empty JSONObject.
     */
    public static JSONObject optJsonObject(JSONObject paramJsonObject, String key) {
        JSONObject localJsonObject;
        try {
            localJsonObject = paramJsonObject.getJSONObject(key);
            return localJsonObject;
        } catch (Exception localException) {
            localJsonObject = new JSONObject();
        }
        return localJsonObject;
    }

    /**
     * A missing key or a non-array value returns a new empty JSONArray.
     */
    public static JSONArray optJsonArray(JSONObject json, String key) {
        JSONArray jsonArray;
        try {
            jsonArray = json.getJSONArray(key);
        } catch (Exception e) {
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public static void startActivityWithParams(Activity fromActivity, Class toActivity, JSONObject jsonObject) {
        Intent intent = new Intent();
        intent.setClass(fromActivity, toActivity);
        // A null object is sent as an empty JSON object, so getIntentParams on the target parses
        // it without error.
        intent.putExtra("params", (jsonObject == null ? new JSONObject() : jsonObject).toString());
        fromActivity.startActivity(intent);
    }

    /**
     * The positive button dismisses through WarningDismissListener; the negative button is given
     * null text and a null listener.
     */
    public static void showAlert(Context context, String message, String buttonText) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(message)
                .setNegativeButton(null, null)
                .setPositiveButton(buttonText, new WarningDismissListener());
        builder.create().show();
    }

    /**
     * Like the three-argument showAlert, except that the caller's listener runs for the positive
     * button.
     */
    public static void showAlert(Context context, String message, String buttonText, DialogInterface.OnClickListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(message)
                .setNegativeButton(null, null)
                .setPositiveButton(buttonText, listener);
        builder.create().show();
    }

    public static void showConfirm(Context context, String title, String confirmBtnText, DialogInterface.OnClickListener confirmListener, String cancelBtnText, DialogInterface.OnClickListener cancelListener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(title)
                .setNegativeButton(cancelBtnText, cancelListener)
                .setPositiveButton(confirmBtnText,confirmListener);
        builder.create().show();
    }

    public static void displayImage(ImageView imageView, String url) {
        displayImageWithListener(imageView, url, null);
    }

    /**
     * The given drawable resource is used as the stub, empty-URL and failure image.
     */
    public static void displayImageWithPlaceholder(ImageView imageView, String url, int i) {
        displayImageWithOptions(imageView, url, i, null);
    }

    /**
     * Shows default_logo while loading, for an empty URL and on failure, and caches in memory and
     * on disk; progress updates go to a listener that ignores them.
     */
    public static void displayImageWithListener(ImageView imageView, String url, ImageLoadingListener imageLoadingListener) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        DisplayImageOptions build = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_logo).showImageForEmptyUri(R.drawable.default_logo).showImageOnFail(R.drawable.default_logo).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisc().build();
        imageLoader.displayImage(url, imageView, build, imageLoadingListener, new SilentImageLoadListener());
    }

    public static void displayImageWithOptions(ImageView imageView, String url, int drawableResourceId, ImageLoadingListener imageLoadingListener) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        DisplayImageOptions build = new DisplayImageOptions.Builder().showStubImage(drawableResourceId).showImageForEmptyUri(drawableResourceId).showImageOnFail(drawableResourceId).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisc().build();
        imageLoader.displayImage(url, imageView, build, imageLoadingListener, new EmptyImageLoadListener());
    }

    /**
     * Caches on disk only and uses an ImageDisplayOptions displayer; FadeInImageListener fades
     * each URL in the first time it completes.
     */
    public static void displayImageFadeIn(ImageView imageView, String url) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        DisplayImageOptions build = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheOnDisk(true).displayer(new ImageDisplayOptions()).build();
        imageLoader.displayImage(url, imageView, build, new FadeInImageListener());
    }

    public static void playAudio(String url) {
        // The completion listener sets this field to null, so a new player is created here for the
        // next clip.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // a player in an invalid state, or one still playing, is replaced by a fresh one
        boolean z = false;
        try {
            z = mediaPlayer.isPlaying();
        } catch (IllegalStateException localIllegalStateException) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        if (z) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        try {
            // A player kept because it is not playing (still preparing, or paused) is set back to
            // idle, so it takes the new source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener());
            // Preparation runs asynchronously, and MediaPreparedListener starts playback when it
            // finishes.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException localIllegalArgumentException) {
            localIllegalArgumentException.printStackTrace();
        } catch (SecurityException localSecurityException) {
            localSecurityException.printStackTrace();
        } catch (IllegalStateException localIllegalStateException) {
            localIllegalStateException.printStackTrace();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        // This is set even when preparing failed; when a clip completes, the player is released
        // and the field is reset to null.
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener());
    }

    public static String md5(String string) {
        try {
            // Hashes the UTF-8 bytes into 16 digest bytes, written out as 32 lowercase hex digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Pads single-digit bytes, e.g. 0x0A gives 0a instead of a, so each byte takes
                // exactly two characters.
                if ((b & 0xFF) < 16) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(b & 0xFF));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support MD5 and UTF-8, so these only rewrap the
            // checked exceptions.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e2);
        }
    }

    public static void showLoginPrompt(Activity activity) {
        // Confirm opens SignInActivity with empty params through SignInClickListener; cancel only
        // dismisses the dialog.
        showConfirm(activity, "请先登录", "去登录", new SignInClickListener(activity), "取消", new CancelClickListener());
    }

    public static int getExifRotation(String uri) {
        int rotation = 0;
        ExifInterface exifInterface = null;
        try {
            // An unreadable file leaves exifInterface null, and the method returns 0.
            exifInterface = new ExifInterface(uri);
        } catch (IOException e) {
        }
        if (exifInterface != null) {
            // maps the EXIF orientation tag to a clockwise rotation in degrees
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        }
        // Any other orientation, including -1 for a missing tag, leaves 0; e.g. orientation 6
        // returns 90, the angle rotateBitmap takes.
        return rotation;
    }
}
