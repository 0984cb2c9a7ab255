/*
 * Extends ScrollView to tell any number of listeners about each scroll position, about reaching
 * the top or bottom, and about changes of a three-value scroll state. Touch events drive the
 * state: a move sets touch scroll, and a release turns touch scroll into fling. The mIdleCheck
 * runnable then polls scrollY every 50 ms until it stops changing, and sets idle. setState passes
 * on changes only.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its scroll position, reaching the top or bottom, and the scroll state
 * (AbsListView.OnScrollListener SCROLL_STATE_* values: touch scroll while dragged, fling after
 * release until the position stops changing, then idle) to its listeners.
 */
public class MyProductScrollView extends ScrollView {
    private final List<OnMyScrollListener> mListeners = new ArrayList<>();
    private int mState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private int mLastY;
    /**
     * Polls scrollY. For example, released at 400, it reads 520 after 50 ms and still 520 after
     * another 50 ms, so idle comes on the second check.
     */
    private final Runnable mIdleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == mLastY) {
                setState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            } else {
                mLastY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public MyProductScrollView(Context context) {
        super(context);
    }

    public MyProductScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProductScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollListner(OnMyScrollListener listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Drops a check left from an earlier release, so the state cannot turn idle during a
            // new drag.
            removeCallbacks(mIdleCheck);
            setState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A tap without a move stays idle instead of reporting a fling.
            if (mState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                setState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }
            mLastY = getScrollY();
            postDelayed(mIdleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Bottom means the visible bottom edge has reached the child's height; for example, with a
        // child of 2000, a view of 800 and t 1200, it is reached.
        boolean bottom = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight();
        for (OnMyScrollListener listener : mListeners) {
            listener.onScroll(this, t);
            // Top is checked first, so content no taller than the view reports only top at t 0.
            if (t == 0) {
                listener.onScrollToTop();
            } else if (bottom) {
                listener.onScrollToBottom();
            }
        }
    }

    private void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        for (OnMyScrollListener listener : mListeners) {
            listener.onScrollStateChanged(this, state);
        }
    }

    public interface OnMyScrollListener {
        void onScrollStateChanged(MyProductScrollView scrollView, int scrollState);

        void onScroll(MyProductScrollView scrollView, int y);

        void onScrollToTop();

        void onScrollToBottom();
    }
}
