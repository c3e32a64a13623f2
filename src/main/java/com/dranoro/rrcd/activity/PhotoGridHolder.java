/*
 * Holds the two image views of one grid cell, stored in the cell's tag so the cell can be reused.
 */
package com.dranoro.rrcd.activity;

import android.widget.ImageView;

public class PhotoGridHolder {
	final SinglePhotoPickerActivity activity;
	public PhotoGridHolder(SinglePhotoPickerActivity activity) {
		this.activity=activity;
	}
	public ImageView imageView; 
	public ImageView checkView; 
}
