/*
 * Looks up the views of a MoneyAct screen by id and assigns them to its fields, then clears those
 * fields again on unbind. The one-argument constructor searches from the activity window's decor
 * view, so it needs the layout to be set already. unbind may run only once, because the second
 * call finds target already null and throws.
 */
package com.meldatra.vcoin.activity.v1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private MoneyAct target;

  public MoneyAct_ViewBinding(MoneyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyAct_ViewBinding(MoneyAct target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.act_tea_titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvAssertQilinAmount = Utils.findRequiredViewAsType(source, R.id.tv_assert_qilin_amount, "field 'tvAssertQilinAmount'", TextView.class);
    target.tvAssertLinliAmount = Utils.findRequiredViewAsType(source, R.id.tv_assert_linli_amount, "field 'tvAssertLinliAmount'", TextView.class);
    target.llMoneyOut = Utils.findRequiredViewAsType(source, R.id.ll_money_out, "field 'llMoneyOut'", LinearLayout.class);
    target.llMoneyGive = Utils.findRequiredViewAsType(source, R.id.ll_money_give, "field 'llMoneyGive'", LinearLayout.class);
    target.llMoneySynthesis = Utils.findRequiredViewAsType(source, R.id.ll_money_synthesis, "field 'llMoneySynthesis'", LinearLayout.class);
    target.recyclerViewV = Utils.findRequiredViewAsType(source, R.id.act_act_recyclerview_v, "field 'recyclerViewV'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_money_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails fast even
    // though the fields were already nulled.
    this.target = null;

    target.titleBar = null;
    target.tvAssertQilinAmount = null;
    target.tvAssertLinliAmount = null;
    target.llMoneyOut = null;
    target.llMoneyGive = null;
    target.llMoneySynthesis = null;
    target.recyclerViewV = null;
    target.smartRefreshLayout = null;
  }
}
