/*
 * startCountDown fixes mEndAt from mCountTime and calls tick, which recomputes the seconds left
 * from the clock, shows them and reposts itself every second until the time is up, then calls the
 * end listener once per start. mRunning is the single flag shared by tick, stopCountDown and the
 * attach callbacks. The public setters only forward to private helpers indexed by the HOUR to
 * SECOND constants.
 */
package com.meldatra.vcoin.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from a number of seconds and shows it as hours : minutes : seconds in five
 * TextViews (hour, colon, minute, colon, second) that the fluent setters style. Sizes and
 * paddings are in dp, text sizes in sp. The end time is fixed when counting starts, so the
 * display stays right after the view was detached (e.g. a recycled list row).
 */
public class CountDownView extends LinearLayout {
    /**
     * Indices into mTvs in display order; odd indices hold the colons.
     */
    private static final int HOUR = 0, HOUR_COLON = 1, MINUTE = 2, MINUTE_COLON = 3, SECOND = 4;
    private final TextView[] mTvs = new TextView[5];
    /**
     * Seconds given to setCountTime; read only when counting starts.
     */
    private long mCountTime;
    /**
     * SystemClock.elapsedRealtime value at which the count reaches 0; that clock is not changed by
     * setting the wall clock.
     */
    private long mEndAt;
    private boolean mRunning;
    private CountDownEndListener mEndListener;
    private final Runnable mTick = this::tick;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mTvs.length; i++) {
            mTvs[i] = new TextView(context);
            mTvs[i].setGravity(Gravity.CENTER);
            mTvs[i].setTextColor(Color.parseColor("#333333"));
            mTvs[i].setTextSize(12);
            // Digits start as "00", and the colons never change their text.
            mTvs[i].setText(i % 2 == 1 ? ":" : "00");
            addView(mTvs[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** @param seconds time left in seconds */
    public CountDownView setCountTime(long seconds) {
        // Negative input is shown as 00:00:00. While counting, only mEndAt matters, so a new time
        // shows at once but the count follows it only after startCountDown.
        mCountTime = Math.max(0, seconds);
        show(mCountTime);
        return this;
    }

    /** Starts (or restarts) counting down from the time given to setCountTime. */
    public CountDownView startCountDown() {
        removeCallbacks(mTick);
        // Example: 90 seconds started at clock 5000 ms gives mEndAt 95000.
        mEndAt = SystemClock.elapsedRealtime() + mCountTime * 1000;
        mRunning = true;
        // The first tick runs now on the caller's thread, so a time of 0 ends the count and calls
        // the listener before this returns.
        tick();
        return this;
    }

    public CountDownView stopCountDown() {
        mRunning = false;
        // Clearing mRunning also keeps onAttachedToWindow from restarting the ticks.
        removeCallbacks(mTick);
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        mEndListener = listener;
        return this;
    }

    private void tick() {
        if (!mRunning) {
            return;
        }
        // Rounds the remaining milliseconds up: 2500 ms left shows 3, 1 ms shows 1, and only 0 or
        // less ends the count.
        long left = (mEndAt - SystemClock.elapsedRealtime() + 999) / 1000;
        if (left <= 0) {
            show(0);
            // mRunning is cleared before the listener runs, so a listener that calls
            // startCountDown starts a fresh count.
            mRunning = false;
            if (mEndListener != null) {
                mEndListener.onCountDownEnd();
            }
            return;
        }
        show(left);
        // Each tick reads the clock again, so a late post never makes the shown time drift.
        postDelayed(mTick, 1000);
    }

    private void show(long seconds) {
        // Hours are not wrapped at 24: 90061 seconds shows 25:01:01.
        mTvs[HOUR].setText(String.format(Locale.US, "%02d", seconds / 3600));
        mTvs[MINUTE].setText(String.format(Locale.US, "%02d", seconds % 3600 / 60));
        mTvs[SECOND].setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching only removes the queued tick and keeps mRunning, so reattaching resumes from
        // the same mEndAt; if the end passed meanwhile, the first tick ends the count and calls
        // the listener.
        if (mRunning) {
            removeCallbacks(mTick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels with the current display density, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private CountDownView bgColor(String hex, int... which) {
        for (int i : which) {
            // Color.parseColor throws IllegalArgumentException for text that is neither a #RRGGBB
            // or #AARRGGBB value nor a known colour name.
            mTvs[i].setBackgroundColor(Color.parseColor(hex));
        }
        return this;
    }

    private CountDownView bgRes(int i, int resId) {
        mTvs[i].setBackgroundResource(resId);
        return this;
    }

    private CountDownView textColor(int i, String hex) {
        mTvs[i].setTextColor(Color.parseColor(hex));
        return this;
    }

    private CountDownView textSize(int i, float sp) {
        // setTextSize with one argument takes the value in sp.
        mTvs[i].setTextSize(sp);
        return this;
    }

    private CountDownView gravity(int i, CountDownViewGravity gravity) {
        mTvs[i].setGravity(gravity.gravity);
        return this;
    }

    private CountDownView padding(int i, int left, int top, int right, int bottom) {
        mTvs[i].setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return this;
    }

    /** A width or height of 0 keeps wrap_content. */
    private CountDownView size(int i, int width, int height) {
        // The cast holds because every TextView was added with LinearLayout.LayoutParams in the
        // constructor.
        LayoutParams lp = (LayoutParams) mTvs[i].getLayoutParams();
        lp.width = width > 0 ? dp(width) : LayoutParams.WRAP_CONTENT;
        lp.height = height > 0 ? dp(height) : LayoutParams.WRAP_CONTENT;
        mTvs[i].setLayoutParams(lp);
        return this;
    }

    /** Background of the hour, minute and second digits. */
    public CountDownView setTimeTvBackgroundColorHex(String hex) {
        return bgColor(hex, HOUR, MINUTE, SECOND);
    }

    public CountDownView setHourTvBackgroundRes(int resId) {
        return bgRes(HOUR, resId);
    }

    public CountDownView setHourTvTextColorHex(String hex) {
        return textColor(HOUR, hex);
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        return gravity(HOUR, gravity);
    }

    public CountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        return padding(HOUR, left, top, right, bottom);
    }

    public CountDownView setHourTvTextSize(float sp) {
        return textSize(HOUR, sp);
    }

    public CountDownView setHourColonTvBackgroundColorHex(String hex) {
        return bgColor(hex, HOUR_COLON);
    }

    public CountDownView setHourColonTvSize(int width, int height) {
        return size(HOUR_COLON, width, height);
    }

    public CountDownView setHourColonTvTextColorHex(String hex) {
        return textColor(HOUR_COLON, hex);
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        return gravity(HOUR_COLON, gravity);
    }

    public CountDownView setHourColonTvTextSize(float sp) {
        return textSize(HOUR_COLON, sp);
    }

    public CountDownView setHourColonTvPadding(int left, int top, int right, int bottom) {
        return padding(HOUR_COLON, left, top, right, bottom);
    }

    public CountDownView setMinuteTvBackgroundRes(int resId) {
        return bgRes(MINUTE, resId);
    }

    public CountDownView setMinuteTvTextColorHex(String hex) {
        return textColor(MINUTE, hex);
    }

    public CountDownView setMinuteTvTextSize(float sp) {
        return textSize(MINUTE, sp);
    }

    public CountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        return padding(MINUTE, left, top, right, bottom);
    }

    public CountDownView setMinuteColonTvBackgroundColorHex(String hex) {
        return bgColor(hex, MINUTE_COLON);
    }

    public CountDownView setMinuteColonTvSize(int width, int height) {
        return size(MINUTE_COLON, width, height);
    }

    public CountDownView setMinuteColonTvTextColorHex(String hex) {
        return textColor(MINUTE_COLON, hex);
    }

    public CountDownView setMinuteColonTvGravity(CountDownViewGravity gravity) {
        return gravity(MINUTE_COLON, gravity);
    }

    public CountDownView setMinuteColonTvTextSize(float sp) {
        return textSize(MINUTE_COLON, sp);
    }

    public CountDownView setMinuteColonTvPadding(int left, int top, int right, int bottom) {
        return padding(MINUTE_COLON, left, top, right, bottom);
    }

    public CountDownView setSecondTvBackgroundRes(int resId) {
        return bgRes(SECOND, resId);
    }

    public CountDownView setSecondTvTextColorHex(String hex) {
        return textColor(SECOND, hex);
    }

    public CountDownView setSecondTvTextSize(float sp) {
        return textSize(SECOND, sp);
    }

    public CountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        return padding(SECOND, left, top, right, bottom);
    }

    public enum CountDownViewGravity {
        /**
         * The only value; it maps to Gravity.CENTER.
         */
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * Called on the thread that ran the finishing tick: the UI thread for posted ticks, or the
     * caller of startCountDown when the time is already 0.
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }
}
