/*
 * Runs on the UI thread after folder scanning. It first picks the largest folder, then switches
 * the view to it.
 */
package com.dranoro.rrcd.activity;

class PhotoLoadPostTask implements Runnable {
	PhotoLoadPostTask(PhotoLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	final PhotoLoadTask loadTask;

	@Override
	public void run() {
		loadTask.photoPickerActivity.selectLargestFolder();
		loadTask.photoPickerActivity.switchFolder();
	}
}
