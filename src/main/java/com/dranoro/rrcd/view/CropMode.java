/*
 * The only mode; a null mode instead frames the whole picture.
 */
package com.dranoro.rrcd.view;

/**
 * Frame shapes of CropImageView. RATIO_CUSTOM uses the ratio given to setRatio.
 */
public enum CropMode {
    RATIO_CUSTOM
}
