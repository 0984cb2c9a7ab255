/*
 * Connects MakeTokenActivity's view fields to their layout views by id and clears them again,
 * following Butter Knife's Unbinder pattern. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one looks up every id under source and casts it to the
 * field's type, failing if a view is missing or has another type. unbind drops its own reference
 * to the activity before nulling the fields. Each of the activity's twelve @BindView fields needs
 * a matching line in the constructor and in unbind.
 */
package com.meldatra.vcoin.activity.v1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;

public class MakeTokenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private MakeTokenActivity target;

    public MakeTokenActivity_ViewBinding(MakeTokenActivity target) {
        // Binding against the decor view covers the whole window content set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    public MakeTokenActivity_ViewBinding(MakeTokenActivity target, View source) {
        this.target = target;
        target.giveActTitleBar = Utils.findRequiredViewAsType(source, R.id.give_act_titleBar, "field 'giveActTitleBar'", TitleBarView.class);
        target.etMakeAmount = Utils.findRequiredViewAsType(source, R.id.et_make_amount, "field 'etMakeAmount'", EditText.class);
        target.tvMakeAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_make_amount_all, "field 'tvMakeAmountAll'", TextView.class);
        target.tvMakeLockTime = Utils.findRequiredViewAsType(source, R.id.tv_make_lock_time, "field 'tvMakeLockTime'", TextView.class);
        target.tvMakeLockAmount = Utils.findRequiredViewAsType(source, R.id.tv_make_lock_amount, "field 'tvMakeLockAmount'", TextView.class);
        target.tvMakeUpAmount = Utils.findRequiredViewAsType(source, R.id.tv_make_up_amount, "field 'tvMakeUpAmount'", TextView.class);
        target.btnMakeUp = Utils.findRequiredViewAsType(source, R.id.btn_make_up, "field 'btnMakeUp'", Button.class);
        target.tvMakeTagAmount = Utils.findRequiredViewAsType(source, R.id.tv_make_tag_amount, "field 'tvMakeTagAmount'", TextView.class);
        target.makeArea = Utils.findRequiredViewAsType(source, R.id.cv_make_area3, "field 'makeArea'", CardView.class);
        target.tvMakeUpQuicken = Utils.findRequiredViewAsType(source, R.id.tv_make_up_quicken, "field 'tvMakeUpQuicken'", TextView.class);
        target.makingUpAmount = Utils.findRequiredViewAsType(source, R.id.making_up_amount, "field 'makingUpAmount'", TextView.class);
        target.makingUpSurplusTime = Utils.findRequiredViewAsType(source, R.id.making_up_surplus_time, "field 'makingUpSurplusTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MakeTokenActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giveActTitleBar = null;
        target.etMakeAmount = null;
        target.tvMakeAmountAll = null;
        target.tvMakeLockTime = null;
        target.tvMakeLockAmount = null;
        target.tvMakeUpAmount = null;
        target.btnMakeUp = null;
        target.tvMakeTagAmount = null;
        target.makeArea = null;
        target.tvMakeUpQuicken = null;
        target.makingUpAmount = null;
        target.makingUpSurplusTime = null;
    }
}
