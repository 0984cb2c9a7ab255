/*
 * Assigns GiveRecordActivity's four bound fields to their views and sets them back to null on
 * unbind. These are the two total labels, the card and the ViewPager. The TabLayout is not bound
 * here because the activity looks it up itself.
 */
package com.meldatra.vcoin.activity.v1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.vcoin.R;

public class GiveRecordActivity_ViewBinding implements Unbinder {
  private GiveRecordActivity target;

  @UiThread
  public GiveRecordActivity_ViewBinding(GiveRecordActivity target) {
    // Searches the activity's decor view, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveRecordActivity_ViewBinding(GiveRecordActivity target, View source) {
    this.target = target;

    target.giveTagAmount = Utils.findRequiredViewAsType(source, R.id.give_record_tag_amount, "field 'giveTagAmount'", TextView.class);
    target.receiveTagAmount = Utils.findRequiredViewAsType(source, R.id.receive_tag_record_amount, "field 'receiveTagAmount'", TextView.class);
    target.cardGiveContentTag = Utils.findRequiredViewAsType(source, R.id.card_give_record_content_tag, "field 'cardGiveContentTag'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.card_give_record_content_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giveTagAmount = null;
    target.receiveTagAmount = null;
    target.cardGiveContentTag = null;
    target.viewPager = null;
  }
}
