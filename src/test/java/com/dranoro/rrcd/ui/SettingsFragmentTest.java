package com.dranoro.rrcd.ui;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.ui.UiTestSupport.clickOpens;
import static com.dranoro.rrcd.ui.UiTestSupport.startMain;
import static com.dranoro.rrcd.ui.UiTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.activity.MyWordActivity;
import com.dranoro.rrcd.activity.PictureCropActivity;
import com.dranoro.rrcd.activity.ResetPasswordActivity;
import com.dranoro.rrcd.activity.SearchActivity;
import com.dranoro.rrcd.activity.SinglePhotoPickerActivity;
import com.dranoro.rrcd.activity.TranslateActivity;
import com.dranoro.rrcd.helper.CacheManager;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.storage.WatchRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    MainActivity main;
    SettingsFragment me;

    @Before
    public void setUp() {
        UiTestSupport.reset();
        UiTestSupport.logIn();
    }

    private void openMe() {
        main = startMain();
        main.findViewById(R.id.main_tab_selfinfo).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        me = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.getWindow().getDecorView(), id);
    }

    @Test
    public void meTabShowsTheAccountAndOpensItsEntries() {
        WatchRecord record = new WatchRecord();
        record.word = "apple";
        record.translation = "n. 苹果";
        WatchRecord.saveRecord(record);
        record.word = "book";
        WatchRecord.saveRecord(record);
        openMe();
        assertEquals("demo", text(me.rootView, R.id.text_settings_username));
        assertEquals("2", text(me.rootView, R.id.text_settings_points));
        assertTrue(text(me.rootView, R.id.text_settings_cache_state).matches("清除缓存 \\(\\d+MB\\)"));

        clickOpens(main, me.rootView.findViewById(R.id.layout_my_word), MyWordActivity.class);
        clickOpens(main, me.rootView.findViewById(R.id.layout_word_trans), TranslateActivity.class);
        clickOpens(main, me.rootView.findViewById(R.id.layout_settings_reset_password), ResetPasswordActivity.class);
        clickOpens(main, me.rootView.findViewById(R.id.layout_search), SearchActivity.class);
        me.rootView.findViewById(R.id.layout_settings_about).performClick();
        assertEquals("此功能正在开发中...", dialogText(R.id.alert_title));
    }

    @Test
    public void clearCacheAsksThenEmptiesTheFolder() throws Exception {
        File junk = new File(CacheManager.getInstance().getCacheDir(), "junk.bin");
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(5 * 1024 * 1024 / 2);
        }
        openMe();
        assertEquals("清除缓存 (2MB)", text(me.rootView, R.id.text_settings_cache_state));
        me.rootView.findViewById(R.id.layout_settings_cleanup).performClick();
        assertEquals("确定清除缓存？", dialogText(R.id.alert_title));
        assertTrue(junk.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        assertTrue(!junk.exists() && new File(CacheManager.getCachePath()).isDirectory());
        assertEquals("清除缓存 (0MB)", text(me.rootView, R.id.text_settings_cache_state));
    }

    /** The device's photo library, as the host provides it: MediaStore rows, newest first. */
    public static class PhotoLibrary extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) cursor.addRow(row);
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static String photo(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    @Test
    public void changeAvatarPicksFromAlbumOrCameraCropsSquareAndUploads() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sdcard");
        PhotoLibrary.rows.clear();
        PhotoLibrary.rows.add(new String[]{"1", "Camera", photo(new File(root, "DCIM/Camera"), "a.jpg", 60, 40)});
        PhotoLibrary.rows.add(new String[]{"2", "Shots", photo(new File(root, "Pictures/Shots"), "c.jpg", 60, 40)});
        PhotoLibrary.rows.add(new String[]{"1", "Camera", photo(new File(root, "DCIM/Camera"), "b.jpg", 60, 40)});
        Robolectric.setupContentProvider(PhotoLibrary.class, MediaStore.AUTHORITY);
        openMe();
        String oldAvatar = UserAccount.getCurrent().avatarUrl;

        me.rootView.findViewById(R.id.image_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        SinglePhotoPickerActivity picker = Robolectric.buildActivity(SinglePhotoPickerActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("Camera", text(picker.getWindow().getDecorView(), R.id.folderNameText));

        picker.findViewById(R.id.folderBar).performClick();
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        ListView folderList = (ListView) folders.getContentView().findViewById(R.id.album_list);
        assertEquals(2, folderList.getAdapter().getCount());
        folderList.performItemClick(folderList.getAdapter().getView(1, null, folderList), 1, 1);
        assertEquals("Shots", text(picker.getWindow().getDecorView(), R.id.folderNameText));
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 1);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(R.drawable.photo_checked, shadowOf(((android.widget.ImageView) cell.findViewById(R.id.checkHint)).getDrawable()).getCreatedFromResId());

        // the camera tile: the host's camera writes the photo where the app asked
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File shot = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo(shot.getParentFile(), shot.getName(), 80, 120);
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(shot.getAbsolutePath(), grid.getAdapter().getItem(1));

        picker.findViewById(R.id.backButton).performClick();
        assertEquals(110, shadowOf(picker).getResultCode());
        assertEquals(shot.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        shadowOf(main).receiveResult(pick.intent, 110, shadowOf(picker).getResultIntent());

        ShadowActivity.IntentForResult cropRequest = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(shot.getAbsolutePath(), cropRequest.intent.getStringExtra("picturePath"));
        PictureCropActivity crop = Robolectric.buildActivity(PictureCropActivity.class, cropRequest.intent).setup().get();
        crop.findViewById(R.id.btnCropDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File cropped = new File(shadowOf(crop).getResultIntent().getStringExtra("cropPath"));
        BufferedImage square = ImageIO.read(cropped);
        assertEquals(square.getWidth(), square.getHeight());

        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitFor(() -> !oldAvatar.equals(UserAccount.getCurrent().avatarUrl));
        try (InputStream served = new URL(UserAccount.getCurrent().avatarUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void uploadErrorShowsTheServersReasonAndKeepsTheAvatar() {
        openMe();
        String avatar = UserAccount.getCurrent().avatarUrl;
        Intent crop = new Intent().putExtra("cropPath", new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.jpg").getPath());
        me.onActivityResult(1000, Activity.RESULT_OK, crop);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_title) != null);
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("哎呀，出错了：没有收到图片", text(alert, R.id.alert_title));
        assertEquals("确定", text(alert, R.id.alert_positive));
        assertEquals(avatar, UserAccount.getCurrent().avatarUrl);
    }

    @Test
    public void pickerHighlightsTheTappedPhotoOnceScrolled() {
        PhotoLibrary.rows.clear();
        for (int i = 0; i < 30; i++) PhotoLibrary.rows.add(new String[]{"1", "Camera", "/sdcard/DCIM/Camera/p" + i + ".jpg"});
        Robolectric.setupContentProvider(PhotoLibrary.class, MediaStore.AUTHORITY);
        SinglePhotoPickerActivity picker = Robolectric.buildActivity(SinglePhotoPickerActivity.class).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 31);
        grid.setSelection(24);
        waitFor(() -> grid.getFirstVisiblePosition() > 0);
        int first = grid.getFirstVisiblePosition();
        grid.performItemClick(grid.getChildAt(0), first, first);
        ImageView check = (ImageView) grid.getChildAt(0).findViewById(R.id.checkHint);
        assertEquals(R.drawable.photo_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

}
