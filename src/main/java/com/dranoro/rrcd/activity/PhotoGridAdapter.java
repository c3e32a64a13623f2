/*
 * Feeds a three-column photo grid for SinglePhotoPickerActivity from a list of path strings. Each
 * cell view is built once, keeps its PhotoGridHolder in its tag, and is reused after that. getView
 * resets the cell to a placeholder, tags the ImageView with the file URI and starts an
 * asynchronous Universal Image Loader request. The PhotoImageLoadListener for that request writes
 * the bitmap back only if the tag still matches. The entry "TakePhoto" is drawn as a fixed tile
 * with no check mark. The check mark and the dark overlay are read from the activity's
 * selectedPath each time getView runs.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

class PhotoGridAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list by reference, not a copy, and getView casts each element to String.
	 * May be null, which getCount treats as empty.
	 */
	private ArrayList photoPaths;

	private Context context;

	/**
	 * Cell edge in pixels: a third of the screen width minus 7dp of spacing.
	 */
	private final int itemSize;

	/**
	 * Decode target for thumbnails, a full third of the screen width on each side, so slightly
	 * larger than the cell.
	 */
	private ImageSize thumbSize; 
	private DisplayImageOptions displayOptions; 

	public PhotoGridAdapter(SinglePhotoPickerActivity photoPickerActivity, Context context, ArrayList paths) {
		super();
		this.photoPickerActivity=photoPickerActivity;
		photoPaths = paths;
		this.context = context;

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		int columnSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, dm);
		// Example: widthPixels 1080 at density 3 gives columnSpace 21, so itemSize = 360 - 21 =
		// 339.
		itemSize = (dm.widthPixels/ 3) - columnSpace;
		thumbSize = new ImageSize(dm.widthPixels/ 3, dm.widthPixels /3);

		// One placeholder drawable serves loading, empty URI and failure. Memory caching lets
		// cells scrolled back into view reappear without decoding again.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_photo).showImageForEmptyUri(R.drawable.default_photo
				).showImageOnFail(R.drawable.default_photo).cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		return photoPaths == null ? 0 : photoPaths.size();
	}

	@Override
	public Object getItem(int position) {
		return photoPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	final SinglePhotoPickerActivity photoPickerActivity;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridHolder holder;

		if (convertView == null) {
			holder = new PhotoGridHolder(photoPickerActivity); 

			convertView = LayoutInflater.from(context).inflate(R.layout.photo_grid_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.photoImage);
			holder.checkView = (ImageView) convertView.findViewById(R.id.checkHint);
			convertView.setTag(holder);  

			// Inflating with a null parent leaves the cell without grid layout params, so the
			// square size is set here, once per new cell.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		} else {
			holder = (PhotoGridHolder) convertView.getTag(); 
		}

		// Each element must be a String or this cast throws ClassCastException.
		String photoPath = (String) photoPaths.get(position); 

		// Sentinel entry for the camera tile: it is not a file, so nothing is loaded and no check
		// mark is shown.
		if ("TakePhoto".equals(photoPath)) {
		
			holder.imageView.setImageResource(R.drawable.take_photo);
			holder.checkView.setVisibility(View.GONE);
			// The tag now holds the sentinel, so an earlier file load still running for this
			// reused cell no longer matches and is ignored.
			holder.imageView.setTag(photoPath);
		} else {
			// The file URI form is what the loader takes, and it is also what the listener
			// compares against the tag.
			String imagePath = Uri.fromFile(new File(photoPath)).toString(); 
			// The placeholder is set first so a reused cell does not keep showing the previous
			// photo while the new one loads.
			holder.imageView.setImageResource(R.drawable.default_photo);
			holder.imageView.setTag(imagePath);
			// The EXIF angle is read on each bind, on the UI thread, and passed to the listener,
			// which rotates the decoded bitmap.
			final int rotation = AppUtils.getExifRotation(photoPath); 
			// NonViewAware makes the loader decode to thumbSize with crop scaling without touching
			// any view. The listener sets the bitmap itself, which is what makes the tag check
			// possible.
			ImageLoader.getInstance().displayImage(imagePath, 
					new NonViewAware(thumbSize, ViewScaleType.CROP), 
					displayOptions, 
					new PhotoImageLoadListener(this, holder, imagePath, rotation)); 
			holder.checkView.setTag(photoPath);  
			holder.checkView.setVisibility(View.VISIBLE);
			if (photoPath.equals(photoPickerActivity.selectedPath)) {
				holder.checkView.setImageResource(R.drawable.photo_checked);
				// A half-transparent black overlay dims the selected photo. The else branch clears
				// it because the cell may be reused.
				holder.imageView.setColorFilter(Color.parseColor("#80000000")); 
			} else {
				holder.checkView.setImageResource(R.drawable.photo_check);
				holder.imageView.setColorFilter(null); 
			}
		}

		return convertView;
	}
}
