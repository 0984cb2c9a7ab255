// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): hosts one content view; pulling it down while
// it is at its top starts a refresh, and scrolling it to its bottom (or pulling it up there) loads more, each shown
// by a progress spinner until the app calls finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Draws no header or footer of its own beyond two spinners, and finishing a refresh or load snaps
 * the content back at once, where the library animates its header and footer closed.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private final ProgressBar header;
    private final ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, noMoreData, refreshing, loading;
    /** Where the finger went down, and where the current pull started. */
    private float downX, downY, startY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkBottom();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkBottom;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = spinner(Gravity.TOP);
        footer = spinner(Gravity.BOTTOM);
        addView(header);
        addView(footer);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        LayoutParams params = new LayoutParams(triggerDistance * 2 / 3, triggerDistance * 2 / 3, gravity | Gravity.CENTER_HORIZONTAL);
        params.topMargin = params.bottomMargin = triggerDistance / 6;
        bar.setLayoutParams(params);
        return bar;
    }

    /** Keeps the spinners above the content that XML adds after them. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header.bringToFront();
        footer.bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        watchLists(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private void watchLists(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(listWatcher);
            ((RecyclerView) view).addOnScrollListener(listWatcher);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watchLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether any visible view under (x, y), given in view's coordinates, can still scroll in direction. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean refreshAllowed() {
        return isEnabled() && enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    private boolean loadMoreAllowed() {
        return isEnabled() && enableLoadMore && loadMoreListener != null && !noMoreData && !refreshing && !loading;
    }

    /** Loads more once the content has been scrolled to its bottom. */
    private void checkBottom() {
        float x = getWidth() / 2f, y = getHeight() - 1;
        if (pull == 0 && loadMoreAllowed() && getGlobalVisibleRect(new Rect())
                && !canScroll(this, x, y, 1) && canScroll(this, x, y, -1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || (pull == 0 && !refreshAllowed() && !loadMoreAllowed())) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = startY = event.getY();
                pull = 0;
                watchLists(content);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                if (pull == 0 && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && refreshAllowed() && !canScroll(this, downX, downY, -1)) {
                        pull = 1;
                    } else if (dy < 0 && loadMoreAllowed() && !canScroll(this, downX, downY, 1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        startY = event.getY();
                        dy = 0;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    // The content follows at half the finger's travel with no upper limit, so a
                    // 200-pixel pull moves it 100 pixels, where the library lets the header be
                    // dragged only to a set maximum.
                    float offset = (pull > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2;
                    content.setTranslationY(offset);
                    header.setVisibility(offset > 0 ? VISIBLE : GONE);
                    footer.setVisibility(offset < 0 ? VISIBLE : GONE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    boolean reached = Math.abs(content.getTranslationY()) >= triggerDistance;
                    int direction = pull;
                    pull = 0;
                    if (reached && direction > 0) {
                        startRefresh();
                    } else if (reached) {
                        startLoadMore();
                    } else {
                        showState();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRefresh() {
        refreshing = true;
        showState();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        showState();
        loadMoreListener.onLoadMore(this);
    }

    private void showState() {
        View content = content();
        if (content != null) {
            content.setTranslationY(refreshing ? triggerDistance : 0);
        }
        header.setVisibility(refreshing ? VISIBLE : GONE);
        footer.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The spinner is hidden and the content put back immediately, with none of the library's
        // delay or closing animation.
        refreshing = false;
        noMoreData = false;
        showState();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showState();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }
}
