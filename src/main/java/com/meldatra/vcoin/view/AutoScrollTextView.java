/*
 * mNext is a single self-reposting Runnable: each run advances mIndex around the list, sets the
 * text and starts a slide-in, then posts itself again after INTERVAL. startScroll and stopScroll
 * only add or remove that Runnable, and setList resets the index, so the click handler reports the
 * index whose text is on show.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldatra.vcoin.bean.MainMsgMap;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: while scrolling it shows the next message of the list every few seconds,
 * sliding it in from below. A tap reports the position of the message on show.
 */
public class AutoScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private List<MainMsgMap> mList = new ArrayList<>();
    private int mIndex;
    private ItemClickLisener mClickLisener;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With zero or one message nothing changes, but the Runnable still reposts itself, so
            // it keeps running until stopScroll.
            if (mList.size() > 1) {
                mIndex = (mIndex + 1) % mList.size();
                setText(mList.get(mIndex).getName());
                // Y moves from one full view height below (1 × its own height) to 0, over 300 ms.
                Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                in.setDuration(300);
                startAnimation(in);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            // The size check keeps an empty list from reporting position 0.
            if (mClickLisener != null && mIndex < mList.size()) {
                mClickLisener.onClick(mIndex);
            }
        });
    }

    /** The messages to cycle through; showing starts again at the first one. */
    public void setList(List<MainMsgMap> list) {
        // The list is copied, so later changes to the caller's list do not reach the ticker.
        mList = new ArrayList<>(list);
        mIndex = 0;
        setText(mList.isEmpty() ? "" : mList.get(0).getName());
    }

    public List<MainMsgMap> getList() {
        return mList;
    }

    public void startScroll() {
        // Removing first stops repeated starts from queueing several Runnables, which would
        // advance faster than INTERVAL.
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    public void stopScroll() {
        removeCallbacks(mNext);
    }

    public void setClickLisener(ItemClickLisener listener) {
        mClickLisener = listener;
    }

    public interface ItemClickLisener {
        void onClick(int position);
    }
}
