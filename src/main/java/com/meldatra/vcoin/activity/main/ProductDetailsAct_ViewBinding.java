/*
 * Assigns each view field of ProductDetailsAct from a view tree by resource id, then sets those
 * fields back to null when unbound. The one-argument constructor passes the activity's window
 * decor view to the two-argument one, which does every lookup. Lookups use Butterknife's
 * required-view helpers: when an id is missing or its view has another type, they throw an
 * exception whose message names the field. unbind then runs once per binding, since it clears the
 * stored target and throws on any later call.
 */
package com.meldatra.vcoin.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.view.CountDownView;
import com.meldatra.vcoin.view.MyProductScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailsAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private ProductDetailsAct target;

  /**
   * The decor view only contains the product layout after the activity has set its content view,
   * so this constructor must not run before that.
   */
  public ProductDetailsAct_ViewBinding(ProductDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree holding these ids can be the source. The lookups run one after another with no
   * rollback, so if one throws, the fields assigned before it stay set.
   */
  public ProductDetailsAct_ViewBinding(ProductDetailsAct target, View source) {
    this.target = target;

    // The quoted text is only used in the exception message when the view is missing or is of
    // another type; it does not affect which view is found.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.image_sc = Utils.findRequiredViewAsType(source, R.id.image_sc, "field 'image_sc'", ImageView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.linCollection = Utils.findRequiredViewAsType(source, R.id.lin_Collection, "field 'linCollection'", RelativeLayout.class);
    target.linPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'linPhone'", RelativeLayout.class);
    target.linShopCart = Utils.findRequiredViewAsType(source, R.id.lin_shop_cart, "field 'linShopCart'", RelativeLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Field and id names differ here (tv_price into tvPriceV, tv_price_x into tvPriceXV), so
    // renaming either the layout id or the field means editing this line to match.
    target.tvPriceV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceV'", TextView.class);
    target.tvPriceXV = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'tvPriceXV'", TextView.class);
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_Sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvspecification = Utils.findRequiredViewAsType(source, R.id.tvspecification, "field 'tvspecification'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // The detail page's WebView is bound like any other view; nothing here loads content into it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rela_specification = Utils.findRequiredViewAsType(source, R.id.rela_specification, "field 'rela_specification'", RelativeLayout.class);
    target.imageShop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'imageShop'", ImageView.class);
    target.tvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.ivAddCartAnim = Utils.findRequiredViewAsType(source, R.id.iv_add_cart_anim, "field 'ivAddCartAnim'", ImageView.class);
    // The layout must declare the scroll view as this custom class, or the typed lookup fails at
    // bind time.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyProductScrollView.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    target.tv_Tag = Utils.findRequiredViewAsType(source, R.id.tv_Tag, "field 'tv_Tag'", TextView.class);
    target.rela_sold_out = Utils.findRequiredViewAsType(source, R.id.rela_sold_out, "field 'rela_sold_out'", RelativeLayout.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.tv_sold_out2 = Utils.findRequiredViewAsType(source, R.id.tv_sold_out2, "field 'tv_sold_out2'", TextView.class);
    target.tv_Purchase_limit = Utils.findRequiredViewAsType(source, R.id.tv_Purchase_limit, "field 'tv_Purchase_limit'", TextView.class);
    target.rela_move = Utils.findRequiredViewAsType(source, R.id.rela_move, "field 'rela_move'", RelativeLayout.class);
    // CountDownView is a custom view class, so the layout element for countDownView must be that
    // class or a subclass.
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // view_web and view_offer are looked up without a type, so whatever view class the layout uses
    // for these ids is accepted unchanged.
    target.view_web = Utils.findRequiredView(source, R.id.view_web, "field 'view_web'");
    target.view_offer = Utils.findRequiredView(source, R.id.view_offer, "field 'view_offer'");
    target.rela_offer = Utils.findRequiredViewAsType(source, R.id.rela_offer, "field 'rela_offer'", RelativeLayout.class);
    target.tv_OfferV = Utils.findRequiredViewAsType(source, R.id.tv_OfferV, "field 'tv_OfferV'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_coupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tv_coupon2'", TextView.class);
    target.rela_coupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'rela_coupon'", RelativeLayout.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_lingquan = Utils.findRequiredViewAsType(source, R.id.tv_lingquan, "field 'tv_lingquan'", TextView.class);
    target.tv_vip_pros2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_pros2, "field 'tv_vip_pros2'", TextView.class);
    target.tv_vip_pros3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_pros3, "field 'tv_vip_pros3'", TextView.class);
    target.rela_vip = Utils.findRequiredViewAsType(source, R.id.rela_vip, "field 'rela_vip'", RelativeLayout.class);
    target.tv_pro_vip_price1 = Utils.findRequiredViewAsType(source, R.id.tv_pro_vip_price1, "field 'tv_pro_vip_price1'", TextView.class);
    target.tv_pro_vip_price2 = Utils.findRequiredViewAsType(source, R.id.tv_pro_vip_price2, "field 'tv_pro_vip_price2'", TextView.class);
    target.tv_pro_vip_price3 = Utils.findRequiredViewAsType(source, R.id.tv_pro_vip_price3, "field 'tv_pro_vip_price3'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are not set in this
    // binding.
    target.recyview_vip = Utils.findRequiredViewAsType(source, R.id.recyview_vip, "field 'recyview_vip'", RecyclerView.class);
    target.rela_vip_fuwu = Utils.findRequiredViewAsType(source, R.id.rela_vip_fuwu, "field 'rela_vip_fuwu'", RelativeLayout.class);
    target.lin_vip_pros = Utils.findRequiredViewAsType(source, R.id.lin_vip_pros, "field 'lin_vip_pros'", LinearLayout.class);
    target.tv_fanli_vip = Utils.findRequiredViewAsType(source, R.id.tv_fanli_vip, "field 'tv_fanli_vip'", TextView.class);
    target.tv_fanli_vipV = Utils.findRequiredViewAsType(source, R.id.tv_fanli_vipV, "field 'tv_fanli_vipV'", TextView.class);
    target.tv_shape_vipV = Utils.findRequiredViewAsType(source, R.id.tv_shape_vipV, "field 'tv_shape_vipV'", TextView.class);
    target.tv_shape_vip = Utils.findRequiredViewAsType(source, R.id.tv_shape_vip, "field 'tv_shape_vip'", TextView.class);
    target.rela_fanli = Utils.findRequiredViewAsType(source, R.id.rela_fanli, "field 'rela_fanli'", RelativeLayout.class);
  }

  /**
   * Must run on the same object that did the binding; afterwards every listed field on the
   * activity is null, so code touching them later gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ProductDetailsAct target = this.target;
    // A second unbind call reaches this check with target already null and fails instead of
    // clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding no longer holds the
    // activity once this method returns.
    this.target = null;

    // Nulling each field drops the activity's references to the views, in the same order the
    // constructor assigned them.
    target.imageBack = null;
    target.image_sc = null;
    target.imageShare = null;
    target.tvTitle = null;
    target.top = null;
    target.linCollection = null;
    target.linPhone = null;
    target.linShopCart = null;
    target.tvAddCart = null;
    target.tvBuy = null;
    target.bottom = null;
    target.banner = null;
    target.tvName = null;
    target.tvPriceV = null;
    target.tvPriceXV = null;
    target.tvInStock = null;
    target.tvSalesVolume = null;
    target.tvspecification = null;
    target.tv_unit = null;
    target.webview = null;
    target.rela_specification = null;
    target.imageShop = null;
    target.tvShoppingCartNum = null;
    target.tvCollection = null;
    target.ivAddCartAnim = null;
    target.scroll = null;
    target.floatButton = null;
    target.tv_Tag = null;
    target.rela_sold_out = null;
    target.tv_sold_out = null;
    target.tv_sold_out2 = null;
    target.tv_Purchase_limit = null;
    target.rela_move = null;
    target.countDownView = null;
    target.smartRefreshLayout = null;
    // The two untyped views are cleared the same way as the typed ones.
    target.view_web = null;
    target.view_offer = null;
    target.rela_offer = null;
    target.tv_OfferV = null;
    target.tv_coupon = null;
    target.tv_coupon2 = null;
    target.rela_coupon = null;
    target.tv_coupon_price = null;
    target.tv_lingquan = null;
    target.tv_vip_pros2 = null;
    target.tv_vip_pros3 = null;
    target.rela_vip = null;
    target.tv_pro_vip_price1 = null;
    target.tv_pro_vip_price2 = null;
    target.tv_pro_vip_price3 = null;
    target.recyview_vip = null;
    target.rela_vip_fuwu = null;
    target.lin_vip_pros = null;
    target.tv_fanli_vip = null;
    target.tv_fanli_vipV = null;
    target.tv_shape_vipV = null;
    target.tv_shape_vip = null;
    target.rela_fanli = null;
  }
}
