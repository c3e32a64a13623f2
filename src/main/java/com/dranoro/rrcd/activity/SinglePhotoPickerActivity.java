/*
 * Shows a grid of photos from one album folder at a time and lets the user pick one or take a new
 * photo with the camera. items starts with a "TakePhoto" entry that fills grid cell 0, followed by
 * the current folder's paths. switchFolder rebuilds items from folders at currentFolderIndex.
 * initData creates the lists and the adapter and starts a PhotoLoadTask on a new thread. A pick is
 * stored in selectedPath and highlighted, and the back button returns it to the caller.
 */
package com.dranoro.rrcd.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.album.model.AlbumItem;
import com.dranoro.rrcd.tools.DisplayUtils;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.view.FolderPopupWindow;

import org.lcsky.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class SinglePhotoPickerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private GridView gridView;
    private ArrayList items;
    private PhotoGridAdapter adapter;
    private RelativeLayout folderBar;
    private TextView folderNameText;
    ArrayList folders;
    int currentFolderIndex;
    String selectedPath;
    private DisplayImageOptions imageOptions;
    private View anchorView;
    private FolderPopupWindow folderPopup;
    private ImageView arrowIcon;
    /**
     * Holds the file path handed to the camera until its result arrives. It is reset to empty once
     * the photo is added, so empty means no capture is pending.
     */
    private String pendingCameraPath = "";

    /**
     * Skips child 0 while it is the camera cell, that is, while the grid shows its first position.
     * Only the currently attached children are updated, and each checkView tag must hold a path
     * String.
     */
    private void highlightSelected(String path) {
        for (int i=gridView.getFirstVisiblePosition() == 0 ? 1 : 0; i<gridView.getChildCount(); i++) {
            PhotoGridHolder holder = (PhotoGridHolder)gridView.getChildAt(i).getTag();
            // The matching cell gets the checked icon and a half-transparent black filter. Cells
            // holding other paths are reset to the unchecked icon with no filter.
            if (((String)holder.checkView.getTag()).equals(path)) {
                holder.checkView.setImageResource(R.drawable.photo_checked);
                holder.imageView.setColorFilter(Color.parseColor("#80000000"));
            } else {
                holder.checkView.setImageResource(R.drawable.photo_check);
                holder.imageView.setColorFilter(null);
            }
        }
    }

    private void finishPicker() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other result, including a cancelled capture, returns early and leaves
        // pendingCameraPath as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch(requestCode) {
            case 101:
                if (!"".equals(pendingCameraPath)) {
                    selectedPath = pendingCameraPath;
                    // Asks the media scanner to index the new file so it appears among the
                    // device's media.
                    Intent scanrIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanrIntent.setData(Uri.fromFile(new File(pendingCameraPath)));
                    sendBroadcast(scanrIntent);
                    // Inserted at index 1, right after the camera entry, so the new photo becomes
                    // the first photo cell.
                    items.add(1, pendingCameraPath);
                    adapter.notifyDataSetChanged();
                    // Once the popup exists, the photo goes through its addPhoto with the current
                    // folder index. Before that, it is prepended straight to that folder's paths.
                    if (folderPopup != null) {
                        folderPopup.addPhoto(pendingCameraPath, currentFolderIndex);
                    } else {
                        ((AlbumItem)folders.get(currentFolderIndex)).paths.add(0, pendingCameraPath);
                    }
                    pendingCameraPath = "";
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishPicker();
    }

    /**
     * Uses currentFolderIndex as the caller already set it. The camera entry is re-added first, so
     * cell 0 stays the camera after every switch.
     */
    final void switchFolder() {
        AlbumItem folder = (AlbumItem)folders.get(currentFolderIndex);
        folderNameText.setText(folder.name);
        items.clear();
        items.add("TakePhoto");
        items.addAll(folder.paths);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.single_photo_picker_activity);
        initViews();
        initData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (folderPopup != null) {
            folderPopup.dismiss();
            folderPopup = null;
        }
    }

    /**
     * Requires folders to be non-empty. The strict greater-than keeps the earliest folder on a
     * tie: sizes 3, 7, 7 give index 1. The winner is marked checked and becomes
     * currentFolderIndex; the other folders' checked flags are left unchanged.
     */
    final void selectLargestFolder() {
        int maxSize = ((AlbumItem)folders.get(0)).paths.size();
        AlbumItem maxFolder = (AlbumItem)folders.get(0);
        int maxFolderIndex = 0;
        int len = folders.size();
        for (int i=0; i<len; i++) {
            AlbumItem folder = (AlbumItem)folders.get(i);
            if (folder.paths.size() > maxSize) {
                maxSize = folder.paths.size();
                maxFolderIndex = i;
                maxFolder = folder;
            }
        }
        maxFolder.checked = true;
        currentFolderIndex = maxFolderIndex;
    }

    /**
     * The up and down animations run from 0 to 180 and from 180 to 360 degrees, 500 ms each, so
     * one open-and-close turns the arrow a full circle.
     */
    private void rotateArrowUp() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIcon, "rotation", new float[]{0.0F, 180.0F});
        animator.setDuration(500);
        animator.start();
    }

    final void rotateArrowDown() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIcon, "rotation", new float[]{180.0F, 360.0F});
        animator.setDuration(500);
        animator.start();
    }

    final void ensureDefaultFolder() {
        // Runs only when external storage is mounted; otherwise no folder is added. It uses a
        // "get" directory at the storage root, creates it if absent, and adds it checked with an
        // empty path list.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File sdcardFolder = new File(Environment.getExternalStorageDirectory() + "/get");
            if (!sdcardFolder.exists()) {
                sdcardFolder.mkdir();
            }
            AlbumItem defaultFolder = new AlbumItem();
            defaultFolder.dirPath = sdcardFolder.getAbsolutePath();
            defaultFolder.name = "get";
            defaultFolder.checked = true;
            defaultFolder.paths = new ArrayList();
            folders.add(defaultFolder);
        }
    }

    protected void initViews() {
        folderBar = (RelativeLayout)findViewById(R.id.folderBar);
        folderNameText = (TextView) findViewById(R.id.folderNameText);
        gridView = (GridView) findView(R.id.gridView);
        anchorView = findViewById(R.id.anchorView);
        arrowIcon = (ImageView)findViewById(R.id.arrowIcon);
    }

    protected void initData() {
        items = new ArrayList();
        folders = new ArrayList();
        adapter = new PhotoGridAdapter(this, this, items);
        gridView.setAdapter(adapter);

        imageOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_thumbnail)
        .showImageOnFail(R.drawable.default_thumbnail)
        .showImageOnLoading(R.drawable.default_thumbnail)
        .resetViewBeforeLoading(false)
        .build();

        new Thread(new PhotoLoadTask(this)).start();
    }

    protected void bindClickListeners() {
        folderBar.setOnClickListener(this);
        findView(R.id.backButton).setOnClickListener(this);
        findView(R.id.closeButton).setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoadingDialog.dismiss(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.closeButton:
                finishPicker();
                break;
            case R.id.folderBar:
                if (folderPopup == null) {
                    // The popup is created once, with the screen width and the screen height minus
                    // 71 dp, and is given the folders list; later clicks reuse it.
                    folderPopup = new FolderPopupWindow(this, AppUtils.getScreenWidth(this),
                            AppUtils.getScreenHeight(this) - DisplayUtils.dpToPx(this, 71.0f), folders);
                    folderPopup.setBackgroundDrawable(new ColorDrawable(0));
                    folderPopup.setItemSelectListener(new PhotoSelectListener(this));
                }
                // Each click toggles the popup and turns the arrow to match: dismissing turns it
                // down, and showing it below anchorView turns it up.
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                    rotateArrowDown();
                } else {
                    folderPopup.showAsDropDown(anchorView);
                    rotateArrowUp();
                }
                break;
            case R.id.backButton:
                // The path is returned under "path" with result code 110 only when a photo was
                // picked. The close button and the system back key go through finishPicker, which
                // sets no result.
                if (selectedPath != null && !"".equals(selectedPath)) {
                    Intent itent = new Intent();
                    itent.putExtra("path", selectedPath);
                    setResult(110, itent);
                }
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // the first cell opens the camera
        if (position == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            AlbumItem folder = (AlbumItem)folders.get(currentFolderIndex);
            // The photo is written into the current folder's directory, named with the current
            // time in milliseconds plus ".jpg". That path waits in pendingCameraPath for the
            // result of request 101.
            File photoFile = new File(folder.dirPath, System.currentTimeMillis() + ".jpg");
            pendingCameraPath = photoFile.getAbsolutePath();
            intent.putExtra("output", Uri.fromFile(photoFile));
            startActivityForResult(intent, 101);
        } else {
            // Any other position holds a photo path; here it is only remembered and highlighted,
            // not returned.
            String path = (String)adapter.getItem(position);
            selectedPath = path;
            highlightSelected(path);
        }
    }
}
