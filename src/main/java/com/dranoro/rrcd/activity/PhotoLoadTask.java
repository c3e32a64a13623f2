/*
 * Refills the activity's shared folder list from ImageFolderScanner and adds a default folder when
 * none is found. It then hands off to the UI thread through runOnUiThread with PhotoLoadPostTask.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.gallery.ImageFolderScanner;

class PhotoLoadTask implements Runnable {
	PhotoLoadTask(SinglePhotoPickerActivity photoPickerActivity) {
		super();
		this.photoPickerActivity = photoPickerActivity;
	}

	final SinglePhotoPickerActivity photoPickerActivity;

	@Override
	public void run() {
		// 清空文件夹列表
		photoPickerActivity.folders.clear();

		// 加载图片文件夹列表 
		photoPickerActivity.folders.addAll(ImageFolderScanner.loadImageFolders(photoPickerActivity));

		if (photoPickerActivity.folders.size() == 0) {
			photoPickerActivity.ensureDefaultFolder();
		}

		photoPickerActivity.runOnUiThread(new PhotoLoadPostTask(this));
	}
}
