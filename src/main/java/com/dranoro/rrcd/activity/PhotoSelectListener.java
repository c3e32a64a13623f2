/*
 * When a folder is chosen, stores its index on the activity before calling switchFolder, so
 * switchFolder sees the new index. Then it turns the arrow back down.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.view.ItemSelectListener;

class PhotoSelectListener implements ItemSelectListener {
	PhotoSelectListener(SinglePhotoPickerActivity photoPickerActivity) {
		super();
		this.photoPickerActivity = photoPickerActivity;
	}

	final SinglePhotoPickerActivity photoPickerActivity;

	@Override
	public void onItemSelected(int index) {
		photoPickerActivity.currentFolderIndex = index;
		photoPickerActivity.switchFolder();

		photoPickerActivity.rotateArrowDown();
	}
}
