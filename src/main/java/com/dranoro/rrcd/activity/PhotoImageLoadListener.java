/*
 * Receives the result of one thumbnail load started by PhotoGridAdapter.getView and places the
 * bitmap in the cell captured when the request was made. The bitmap is rotated when the EXIF angle
 * is 90, 180 or 270. Start, failure and cancellation do nothing, so the adapter's placeholder
 * stays.
 */
package com.dranoro.rrcd.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranoro.rrcd.util.AppUtils;

class PhotoImageLoadListener implements ImageLoadingListener {
	PhotoImageLoadListener(PhotoGridAdapter adapter, PhotoGridHolder holder, String imagePath, int rotation) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.imagePath = imagePath;
		this.rotation = rotation;
	}

	final PhotoGridAdapter adapter;
	private final PhotoGridHolder holder;
	private final String imagePath;
	private final int rotation;
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		String imagePath_ = (String) holder.imageView.getTag(); 

		// 视图可能已被复用，只处理仍显示此路径的图片
		if (imagePath.equals(imagePath_)) {
			if (rotation == 90 || rotation == 180 || rotation == 270) {
				holder.imageView.setImageBitmap(AppUtils.rotateBitmap(rotation, loadedImage)); 
			} else {
				// Any other angle, including 0, uses the bitmap as decoded.
				holder.imageView.setImageBitmap(loadedImage);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
