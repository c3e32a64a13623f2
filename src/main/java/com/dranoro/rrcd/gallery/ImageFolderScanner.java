/*
 * Builds a list of image albums from the MediaStore, newest image first. Each row's bucket id is
 * looked up in albumIndex, which maps it to the album's position in folders, so all images of one
 * bucket land in one AlbumItem. Albums appear in the order of their newest image, and each album's
 * paths keep that newest-first order.
 */
package com.dranoro.rrcd.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dranoro.rrcd.album.model.AlbumItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageFolderScanner {
    public static ArrayList loadImageFolders(Context context) {
        HashMap<String, Integer> albumIndex = new HashMap<String, Integer>();
        ArrayList folders = new ArrayList();
		String[] projections = new String[] { MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATA };
		final Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections,
                null,
                null,
                "date_added DESC");
		if (cursor != null && cursor.getCount()>0){
			while (cursor.moveToNext()){
				final int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				final int columnIndex2 = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				final int columnIndex3 = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				String albumId = cursor.getString(columnIndex);
				String albumName = cursor.getString(columnIndex2);
				String imagePath = cursor.getString(columnIndex3);
				// Rows missing a bucket id, bucket name or file path are skipped.
				if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(albumName)
						|| TextUtils.isEmpty(imagePath))
					continue;

				AlbumItem album = null;
				if (albumIndex.containsKey(albumId)){
					album = (AlbumItem) folders.get(albumIndex.get(albumId));
				} else {
					// Buckets named quickcam are never added, so each later row of that bucket
					// also reaches this check and is skipped.
					if (albumName.equals("quickcam")) {
						continue;
					} else {
						album = new AlbumItem();
						album.name = albumName;
						String schStr = "/" + albumName + "/";
						int index = imagePath.indexOf(schStr);
						// dirPath ends after the first "/name/" in the path:
						// "/sdcard/DCIM/Camera/a.jpg" with name Camera gives index 12 and
						// "/sdcard/DCIM/Camera/".
						album.dirPath = imagePath.substring(0, index + schStr.length());

						folders.add(album);
						albumIndex.put(albumId, folders.size() - 1);
					}
				}

				album.paths.add(imagePath);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
        return folders;
    }
}
