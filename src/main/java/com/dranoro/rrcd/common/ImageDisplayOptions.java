package com.dranoro.rrcd.common;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * The avatar's image displayer: shows the loaded picture cut to a circle.
 */
public class ImageDisplayOptions extends CircleBitmapDisplayer {
}
