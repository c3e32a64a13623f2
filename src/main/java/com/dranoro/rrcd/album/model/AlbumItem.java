/*
 * Album entry holding a directory path, a display name, its photo paths and a selection flag. It
 * starts unchecked with an empty path list.
 */
package com.dranoro.rrcd.album.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class AlbumItem {

    public String dirPath;
    public String name;
    public ArrayList paths;
    public boolean checked;

    public AlbumItem() {
        checked = false;
        paths = new ArrayList();
    }

    /**
     * Equality uses only name, ignoring case; dirPath, paths and checked are not compared.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object == null || ! (object instanceof AlbumItem))
            return false;

        AlbumItem src = (AlbumItem) object;
        // An argument with an empty or null name never matches, even if this item's name is also
        // empty. "Camera" and "camera" do match.
        if (TextUtils.isEmpty(src.name))
            return false;

        if (src.name.equalsIgnoreCase(this.name)) {
            result = true;
        }
        return result;
    }

}
