/*
 * Draws one extra header view over the rows of a ListView, either pinned at the top, hidden, or
 * pushed up by the first visible row. The view is set with setPinnedHeader and is never added as a
 * child. onMeasure gives it its size, onLayout places it and calls updateHeader, and dispatchDraw
 * paints it after the rows so it overlays them. The adapter must implement PinnedHeaderAdapter,
 * which decides the mode for each position and fills the header's content.
 */
package com.dranoro.rrcd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

	private PinnedHeaderAdapter pinnedAdapter;
	
	private View pinnedHeader;
	
	private boolean headerVisible = true;
	
	private int headerWidth;
	
	private int headerHeight;
	
	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void updateHeader(int firstVisibleItem) {
		if (pinnedHeader == null)
			return;
		
		// The mode returned for the first visible position picks the case, and a value outside 0
		// to 2 leaves visibility and position unchanged.
		switch(pinnedAdapter.getPinnedHeaderType(firstVisibleItem)) {
			// header hidden
			case 0: {
				headerVisible = false;
				break;
			}
			// header pinned at the top
			case 1: {
				pinnedAdapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, 0);
				headerVisible = true;
				pinnedHeader.layout(0, 0, headerWidth, headerHeight);
				break;
			}
			// header pushed up by the first visible child
			case 2: {
				pinnedAdapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, 0);
				headerVisible = true;
				View firstView = getChildAt(0);
				if (firstView != null) {
					int bottom = firstView.getBottom();
					int height = pinnedHeader.getHeight();
					int y;
					// For example, with a 40 px header and the first row's bottom at 25, y is -15,
					// so the header is drawn 15 px above the top. Once bottom reaches 40 or more,
					// it sits at 0.
					if (bottom < height)
						y = (bottom - height);
					else
						y = 0;
					// Layout is redone only when the offset changes, so repeated calls at the same
					// scroll position add no layout work.
					if (pinnedHeader.getTop() != y)
						pinnedHeader.layout(0, y, headerWidth, headerHeight+y);
				}
				break;
			}
		}
	}
	
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null && headerVisible) {
            // drawChild is used because the header is not one of the list's children, and calling
            // it after super keeps the header on top.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeader != null) {
			// Resetting to the top before updateHeader means mode 2 starts from a known position.
			pinnedHeader.layout(0, 0, headerWidth, headerHeight);
			this.updateHeader(getFirstVisiblePosition());
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			// The list's own measure specs are used, and headerWidth and headerHeight stay 0 until
			// a header exists at measure time.
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeader.getMeasuredWidth();
			headerHeight = pinnedHeader.getMeasuredHeight();
		}
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// If the adapter does not implement PinnedHeaderAdapter, this cast throws
		// ClassCastException.
		pinnedAdapter = (PinnedHeaderAdapter)adapter;
	}

	public void setPinnedHeader(View headerView) {
		pinnedHeader = headerView;
		// This triggers onMeasure and onLayout so the new header gets a size and position before
		// it is drawn.
		requestLayout();
	}
}
