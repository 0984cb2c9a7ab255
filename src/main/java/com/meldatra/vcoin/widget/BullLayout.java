/*
 * Scatters a list of products as floating, clickable items at random spots inside a FrameLayout.
 * setDate clears the children and posts one inflation per bean, 100 ms apart. Each item is placed
 * by random margins within the size last recorded by onDraw, pops in through the layout transition
 * and bobs up and down forever. A generation counter shared with the posted tasks stops tasks from
 * an earlier setDate call from adding views. Clicking an item opens the product details screen,
 * then fades the item out and removes it.
 */
package com.meldatra.vcoin.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.bean.v1.ProductBean;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class BullLayout extends FrameLayout implements View.OnClickListener {

    List<ProductBean> date;

    /**
     * Set from getHeight() in onDraw, so it stays 0 until the layout has drawn once, which sends
     * setDate to its fixed fallback height.
     */
    private int contentHeight;

    private int contentWidth;

    private float mWidth;

    private float mHeight;

    /**
     * Each setDate call bumps this, and every posted task compares it with its captured copy, so
     * after removeAllViews only the newest call's tasks add items.
     */
    private int generation;

    public BullLayout(Context context) {
        super(context);
    }

    public BullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDate(List<ProductBean> date){
        Objects.requireNonNull(date);
        settLayoutTransition();
        this.date = date;
        // One-element array so the lambdas can increment it; the items get drawable levels 1, 2,
        // 3… in post order.
        final int[] level = {1};
        if (date != null && !date.isEmpty()){
            int delay = 1;
            final int gen = ++generation;
            removeAllViews();
            for (ProductBean bean : this.date) {
                // delay is raised before use, so the first bean posts at (2-1)*100 = 100 ms, the
                // second at 200 ms, and so on.
                delay++;
                postDelayed(()->{
                    if (gen != generation) return;
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_content,null);
                    TextView product_name = view.findViewById(R.id.home_item_name);
                    ImageView product_icon = view.findViewById(R.id.home_item_icon);

                    product_icon.getDrawable().setLevel(level[0]);

                    if(product_name!=null){
                        view.setTag(bean.getId());
                        product_name.setText(bean.getDetailTitle());
                    }

                    // The freshly inflated view has not been measured, so both values are 0 here
                    // and the range comes from the container size alone.
                    int viewHeight = view.getMeasuredHeight();
                    int viewWidth  = view.getMeasuredWidth();

                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    float density = outMetrics.density;
                    int Y;
                    // Example: height 1000 px, density 2 gives Y = 1000 - 90 = 910. If the height
                    // is still 0, Y falls back to 210 dp = 420 px.
                    if (contentHeight-viewHeight !=0){
                        Y = contentHeight-viewHeight - (int)(density*45);
                    }else {
                        Y = (int)(density*210);
                    }
                    int X;
                    // Example: width 1080 px, density 3 gives X = 1080 - 180 = 900. A width of 0
                    // falls back to the screen width minus 40 dp.
                    if (contentWidth-viewWidth !=0){
                        X = contentWidth-viewWidth - (int)(density*60);
                    }else {
                        X = outMetrics.widthPixels - (int)(density*40);
                    }
                    // nextInt rejects a bound of zero or less, so Y and X must be positive here.
                    int yRandom = new Random().nextInt(Y);
                    int xRandom = new Random().nextInt(X);
                    System.out.println("====="+Y+"=================================="
                            + yRandom + "==============" +density);
                    System.out.println("====="+X+"=================================="
                            + xRandom + "==============" +density);

                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The random values become the left and top margins, putting the item's
                    // top-left corner somewhere in [0, X) × [0, Y).
                    params.setMargins(xRandom, yRandom, 0, 0);
                    view.setLayoutParams(params);
                    view.setOnClickListener(this);
                    doRepeatAnim(view);
                    addView(view);
                    level[0]++;
                },(delay-1)*100);
            }
        }
        // Requests a redraw, which runs onDraw and refreshes the stored container size.
        notifyDateChanges();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        contentWidth = getWidth();
        contentHeight = getHeight();
        System.out.println("bulllayout height 2： " + contentHeight);
        System.out.println("bulllayout width 2： " + contentWidth);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void notifyDateChanges(){
        invalidate();
    }
    public void dismiss(View view){
        removeView(view);
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), ProductDetailsAct.class);
        // Reads the id stored as the tag in setDate and passes it under the "productId" key.
        intent.putExtra("productId",((Integer)v.getTag()).intValue());
        getContext().startActivity(intent);
        // The exit animation starts after the activity launch, and the view is removed when that
        // animation ends.
        doSetAnim(v);
    }

    private void settLayoutTransition() {
        LayoutTransition layoutTransition = new LayoutTransition();
        // Newly added children scale from 0 to full size over 300 ms as they appear.
        layoutTransition.setAnimator(LayoutTransition.APPEARING, getInAnimator());
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        setLayoutTransition(layoutTransition);
    }

    private void doRepeatAnim(View view){
        // Moves between -8 and 8 px over 3 s, reversing forever.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -8, 8, -8);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        // Cancels the endless animator when the item leaves the window and restarts it if the item
        // is attached again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!objectAnimator.isStarted()) objectAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                objectAnimator.cancel();
            }
        });
    }

    private Animator getInAnimator() {
        return ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1));
    }

    private void doSetAnim(View view){
        // fade out while sliding, then remove the view
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(view,"alpha",1f,0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view,"translationX",0f,20f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view,"translationY",0f,20f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1,animator2,animator0);
        set.setDuration(600);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the view is removed either
                // way.
                BullLayout.this.dismiss(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }
}
