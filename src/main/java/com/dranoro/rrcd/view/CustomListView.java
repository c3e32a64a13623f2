/*
 * A four-value state drives the header. DONE hides it under a negative top padding equal to its
 * measured height, the two pull states follow the finger in onTouchEvent, and REFRESHING shows it
 * fully until finishRefresh. The footer has its own loading flag, set only by startLoad and
 * cleared by finishLoad, so a second load cannot start before the first one ends. A load is
 * refused while the header is refreshing, but a pull can start a refresh during a load.
 */
package com.dranoro.rrcd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranoro.rrcd.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ListView with pull-to-refresh and load-more. It always holds exactly one header view, the
 * refresh header (callers count rows from position 1). Pulling the top of the list down by more
 * than the header's height and releasing calls the OnRefreshListener; finishRefresh hides the
 * header again. Once an OnLoadListener is set, a footer is added, and stopping a scroll at the
 * last row or tapping the footer calls onLoad; finishLoad resets the footer. Both finish calls
 * may be made when nothing was started.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {
    static final int DONE = 0;
    static final int PULL_TO_REFRESH = 1;
    static final int RELEASE_TO_REFRESH = 2;
    static final int REFRESHING = 3;
    /** Finger travel per pixel the header moves, so the pull feels heavy. */
    static final int RATIO = 2;

    private final View header;
    private final ImageView arrowImage;
    private final ProgressBar headerProgress;
    private final TextView tipsText;
    private final TextView lastUpdatedText;
    /**
     * Measured once in the constructor; DONE hides the header by exactly this much negative top
     * padding.
     */
    private final int headerHeight;
    private int state = DONE;
    /**
     * True while the current gesture started, or arrived, with the first row showing; only then
     * does a move drag the header.
     */
    private boolean recording;
    private float startY;

    private View footer;
    private ProgressBar footerProgress;
    private TextView footerText;
    private boolean loading;

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = LayoutInflater.from(context).inflate(R.layout.custom_listview_refresh_header, this, false);
        arrowImage = (ImageView) header.findViewById(R.id.head_arrowImageView);
        headerProgress = (ProgressBar) header.findViewById(R.id.head_progressBar);
        tipsText = (TextView) header.findViewById(R.id.head_tipsTextView);
        lastUpdatedText = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);
        // The header is not laid out yet, so it is measured with no size limit to learn its
        // natural height.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        // Not selectable, so taps on the header report no item click.
        addHeaderView(header, null, false);
        setOnScrollListener(this);
        showState(DONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        // The footer is added only once; later calls only swap the listener.
        if (footer == null) {
            footer = LayoutInflater.from(getContext()).inflate(R.layout.custom_listview_refresh_footer_more, this, false);
            footerProgress = (ProgressBar) footer.findViewById(R.id.pull_to_refresh_progress);
            footerText = (TextView) footer.findViewById(R.id.load_more);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoad();
                }
            });
            addFooterView(footer, null, false);
            // Puts the new footer in its idle state.
            finishLoad();
        }
        loadListener = listener;
    }

    /** Shows the refreshing header, e.g. while a first load runs; calls no listener. */
    public void startRefresh() {
        showState(REFRESHING);
    }

    public void finishRefresh() {
        // The time is stamped only when a refresh really ran, not when finishing an idle header.
        if (state == REFRESHING) {
            lastUpdatedText.setText(getContext().getString(R.string.p2refresh_refresh_lasttime)
                    + new SimpleDateFormat("HH:mm").format(new Date()));
        }
        showState(DONE);
    }

    public void finishLoad() {
        loading = false;
        if (footer != null) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.p2refresh_end_load_more);
        }
    }

    private void startLoad() {
        // The loading flag keeps repeated scroll stops and footer taps from starting a second load
        // before finishLoad.
        if (loadListener == null || loading || state == REFRESHING) {
            return;
        }
        loading = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.p2refresh_doing_end_refresh);
        loadListener.onLoad();
    }

    private void showState(int newState) {
        state = newState;
        // DONE and REFRESHING set the header padding themselves; the two pull states leave it to
        // onTouchEvent, which sets it from the finger.
        switch (newState) {
            case DONE:
                header.setPadding(0, -headerHeight, 0, 0);
                headerProgress.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.setRotation(0);
                tipsText.setText(R.string.p2refresh_pull_to_refresh);
                break;
            case PULL_TO_REFRESH:
                arrowImage.setRotation(0);
                tipsText.setText(R.string.p2refresh_pull_to_refresh);
                break;
            case RELEASE_TO_REFRESH:
                arrowImage.setRotation(180);
                tipsText.setText(R.string.p2refresh_release_refresh);
                break;
            case REFRESHING:
                header.setPadding(0, 0, 0, 0);
                headerProgress.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                tipsText.setText(R.string.p2refresh_doing_head_refresh);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = getFirstVisiblePosition() == 0;
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The list may reach its top in the middle of a gesture; recording starts then,
                // with startY reset so the pull is measured from that point.
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = event.getY();
                }
                if (recording && state != REFRESHING) {
                    // E.g. with a 60 px header, a 150 px drag gives offset 75 > 60, so
                    // RELEASE_TO_REFRESH with top padding 15; an 80 px drag gives 40, so
                    // PULL_TO_REFRESH with padding -20.
                    int offset = (int) (event.getY() - startY) / RATIO;
                    if (offset > headerHeight) {
                        showState(RELEASE_TO_REFRESH);
                    } else if (offset > 0) {
                        showState(PULL_TO_REFRESH);
                    } else if (state != DONE) {
                        // Dragging back above the start returns to DONE, whose padding hides the
                        // header again.
                        showState(DONE);
                    }
                    if (state != DONE) {
                        header.setPadding(0, offset - headerHeight, 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                // Releasing past the threshold starts a refresh; releasing short of it hides the
                // header.
                if (state == RELEASE_TO_REFRESH) {
                    showState(REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == PULL_TO_REFRESH) {
                    showState(DONE);
                }
                break;
        }
        // super still runs so the list keeps scrolling under the pull.
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so the last position is the footer: 10 rows
        // give a count of 12 and a last position of 11.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
