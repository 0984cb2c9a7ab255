/*
 * Shows the items passed in through the Intent for order confirmation, totals their prices, loads
 * the user's default receiving address and sends the order to the server. initData reads the
 * "list" and "typeMove" extras and fills the adapter. It then calls setPriceSum, and only after
 * that checks isCrossBorderGoods, because setPriceSum is what sets that flag. Quantity changes
 * from the adapter's item listener go through updataCart, which asks the server first and only on
 * success updates the adapter row and the total. The submit button builds a CreateOrderBean from
 * the chosen address, the item list and the adapter's quantities, and on success opens the order
 * detail screen and closes this one.
 */
package com.meldatra.vcoin.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity;
import com.meldatra.vcoin.activity.order.MyOrderDetail2Activity;
import com.meldatra.vcoin.adapter.ConfirmShopCartAdapter;
import com.meldatra.vcoin.bean.CartDelBean;
import com.meldatra.vcoin.bean.CreateOrderBean;
import com.meldatra.vcoin.bean.ShopcartBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConfirmOrderAct extends RvBaseActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(com.base.baseutillib.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unin)
    TextView tvPriceUnin;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.rela_money)
    RelativeLayout relaMoney;
    @BindView(R.id.rela_bottom)
    RelativeLayout relaBottom;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.tv_recevieName)
    TextView tvRecevieName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.rela_addAddress)
    RelativeLayout relaAddAddress;
    @BindView(R.id.rela_address)
    RelativeLayout relaAddress;
    @BindView(R.id.et_orderRemarks)
    EditText et_orderRemarks;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.lin_orderRemarks)
    LinearLayout linOrderRemarks;
    @BindView(R.id.lin_orderInfo)
    LinearLayout linOrderInfo;

    private ConfirmShopCartAdapter adapter;
    private List<ShopcartBean.IntegrationBean> list;
    /**
     * Selects the currency label in initData: "cart" uses the rmb string and any other value uses
     * the hht string; it is also handed to the adapter.
     */
    private String typeMove = "";
    /**
     * Points at the quantity field of the most recently opened quantity dialog so that
     * showKeyboard can reach it; it stays null until the first dialog is opened.
     */
    private EditText et_number;
    /**
     * The receiving address for the order, set by the default-address request or by the address
     * picker result; submit refuses to build an order while it is null.
     */
    private AddressFindPageBean.BussDataBean model = null;
    /**
     * Only setPriceSum sets this, to true, when any item has product type "2"; nothing in this
     * class resets it to false.
     */
    private Boolean isCrossBorderGoods = false;//是否是跨境商品

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the Intent to carry extras with a serializable item list under "list"; without
        // them this line throws.
        list = (List<ShopcartBean.IntegrationBean>) getIntent().getExtras().getSerializable("list");
        typeMove = getIntent().getExtras().getString("typeMove");
        adapter = new ConfirmShopCartAdapter(mContext, typeMove);
        recyview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setData(list);
        recyview.setAdapter(adapter);
        tvPriceUnin.setText(typeMove.equals("cart") ? mContext.getString(R.string.rmb) : mContext.getString(R.string.hht));
        // Replaces the "$" placeholder with the number of list entries, not the summed quantities:
        // three rows with quantity 2 each give "3".
        String strHeji = getString(R.string.txt_confirm_sum).replace("$", String.valueOf(list.size()));
        tvHeji.setText(strHeji);
        // Must run before the isCrossBorderGoods check below, since that flag is only set while
        // the prices are summed.
        setPriceSum();

        //跨境商品
        if (isCrossBorderGoods) {
            linOrderInfo.setVisibility(View.VISIBLE);
            // Prefills the fields from the values stored at an earlier cross-border submit; the id
            // number is restored only when a stored name exists.
            String name = SharedPreferencesUtil.readString(SharedPreferencesUtil.IDNAME);
            if (!TextUtils.isEmpty(name)) {
                et_name.setText(name);
                et_idcard.setText(SharedPreferencesUtil.readString(SharedPreferencesUtil.IDCARD));
            }
        }

        getDefaultAddress();
    }

    @Override
    public void initListener() {
        // Type 1 opens the quantity dialog, 2 and 3 step the quantity down or up through
        // updataCart, and any other type is ignored.
        adapter.setOnShopItemClickLinstener((model, position, type) -> {
            switch (type) {
                case 1:
                    updataNumber(model, position);
                    break;
                case 2:
                case 3:
                    updataCart(model, position, type, 0);
                    break;
            }

        });
        imageBack.setOnClickListener((View view) -> finish());
        relaAddAddress.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Request code 200; onActivityResult picks up the chosen address by checking the
                // result code, not the request code.
                startActivityForResult(MyReceiveAddressActivity.class, 200);
            }
        });
        relaAddress.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivityForResult(MyReceiveAddressActivity.class, 200);
            }
        });
        tvSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (model != null) {
                    CreateOrderBean createOrderBean = new CreateOrderBean();
                    //跨境商品
                    if (isCrossBorderGoods) {
                        String name = et_name.getText().toString();
                        String idcard = et_idcard.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showShortToast(getString(R.string.enter_name));
                            return;
                        }
                        if (TextUtils.isEmpty(idcard)) {
                            ToastUtil.showShortToast(getString(R.string.enter_idcard));
                            return;
                        }
                        // The name and id are stored before the order request, so they stay saved
                        // even if the order then fails.
                        SharedPreferencesUtil.writeString(SharedPreferencesUtil.IDNAME, name);
                        SharedPreferencesUtil.writeString(SharedPreferencesUtil.IDCARD, idcard);
                        createOrderBean.setAbroadName(name);
                        createOrderBean.setAbroadCode(idcard);
                    }
                    createOrderBean.setReceiveAddressId(model.getId() + "");
                    List<CartDelBean> cartDelBeanList = new ArrayList<>();
                    // Product and sku ids come from list while quantities come from the adapter's
                    // data, so both must stay in the same order and length.
                    for (int i = 0; i < list.size(); i++) {
                        CartDelBean bean = new CartDelBean();
                        bean.setProductId(list.get(i).getProductId());
                        bean.setSkuId(list.get(i).getSkuId());
                        bean.setAmount(adapter.getData().get(i).getQuantity());
                        cartDelBeanList.add(bean);
                    }
                    createOrderBean.setOrderNote(et_orderRemarks.getText().toString());
                    createOrderBean.setProductItemParams(cartDelBeanList);
                    // Disabled so repeated taps cannot send more orders while one is pending;
                    // every createOrder callback turns it back on.
                    tvSubmit.setEnabled(false);
                    createOrder(createOrderBean);
                } else {
                    ToastUtil.showShortToast(getString(R.string.txt_msg_address1));
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with a "model" extra replaces the address; any other result, such
        // as a cancel, keeps the current one.
        if (resultCode == 200) {
            model = (AddressFindPageBean.BussDataBean) data.getExtras().getSerializable("model");
            relaAddAddress.setVisibility(View.GONE);
            relaAddress.setVisibility(View.VISIBLE);
            tvRecevieName.setText(model.getName());
            tvContact.setText(model.getPhoneNumber());
            tvArea.setText(model.getProvince() + "  " + model.getCity() + "  " + model.getRegion() + "  " + model.getDetailAddress());
        }
    }

    /**
     * Sums price times quantity over all rows and shows the result passed through
     * BigDecimalUtil.round with 2. For example, rows ("12.5", "2") and ("3", "1") give 12.5*2 +
     * 3*1 = 28.0. It also raises isCrossBorderGoods along the way.
     */
    private void setPriceSum() {
        double priceSum = 0;
        for (int i = 0; i < list.size(); i++) {
            // A row with an empty price adds nothing to the sum but still gets its product type
            // checked; a non-numeric quantity makes parseInt throw.
            if (!TextUtils.isEmpty(adapter.getData().get(i).getPrice())) {
                double price = Double.parseDouble(adapter.getData().get(i).getPrice());
                int number = Integer.parseInt(adapter.getData().get(i).getQuantity());
                priceSum = price * number + priceSum;
            }
            if (list.get(i).getProductType().equals("2")) {
                isCrossBorderGoods = true;
            }
        }
        tvPrice.setText(String.valueOf(BigDecimalUtil.round(priceSum, 2)));
    }

    /**
     * If either request callback fails, nothing happens: the add-address panel stays visible,
     * model stays null, and submit shows the address-needed toast.
     */
    private void getDefaultAddress() {
        ((MainDao) createRequestData).getDefaultAddress(mContext, new RxNetCallback<AddressFindPageBean.BussDataBean>() {
            @Override
            public void onSuccess(AddressFindPageBean.BussDataBean model) {
                if (model != null && !TextUtils.isEmpty(model.getId() + "")) {
                    ConfirmOrderAct.this.model = model;
                    relaAddAddress.setVisibility(View.GONE);
                    relaAddress.setVisibility(View.VISIBLE);
                    tvRecevieName.setText(model.getName());
                    tvContact.setText(model.getPhoneNumber());
                    tvArea.setText(model.getProvince() + "  " + model.getCity() + "  " + model.getRegion() + "  " + model.getDetailAddress());
                }
            }

            @Override
            public void onError(ApiException ex) {
            }

            @Override
            public void onFail(String errCode, String msg) {
            }
        });
    }

    /**
     * Opens a dialog for editing one row's quantity. Its minus and plus buttons keep the value
     * within 1..stock, the keyboard Done action clamps typed values to that range, and confirm
     * sends the value through updataCart with type 6.
     */
    private void updataNumber(ShopcartBean.IntegrationBean model, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dia_update_number, null);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .show();
        TextView tv_jian = (TextView) view.findViewById(R.id.tv_jian);
        TextView tv_jia = (TextView) view.findViewById(R.id.tv_jia);

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvConfrim = (TextView) view.findViewById(R.id.tvConfrim);
        et_number = (EditText) view.findViewById(R.id.et_number);
        et_number.setText(model.getQuantity());
        tv_jian.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String strNumber = et_number.getText().toString();
                if (TextUtils.isEmpty(strNumber)) return;
                int quantity = Integer.parseInt(strNumber);
                // Minus never goes below 1; an empty field is left untouched.
                if (quantity > 1) {
                    String minus = String.valueOf(quantity - 1);
                    et_number.setText(minus);
                    et_number.setSelection(minus.length());
                }
            }
        });
        tv_jia.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String strNumber = et_number.getText().toString();
                if (TextUtils.isEmpty(strNumber)) return;
                int quantity = Integer.parseInt(strNumber);
                // Plus stops at the row's stock, so with stock "5" the value can reach 5 but not
                // 6.
                if (quantity < Integer.parseInt(model.getStock())) {
                    String add = String.valueOf(quantity + 1);
                    et_number.setText(add);
                    et_number.setSelection(add.length());
                }
            }
        });
        et_number.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String strNumber = et_number.getText().toString();
                if (TextUtils.isEmpty(strNumber))
                    return false;
                int quantity = Integer.parseInt(strNumber);
                // With stock "5", a typed 9 becomes "5" and a typed 0 becomes "1"; returning false
                // leaves the Done action to the system.
                if (quantity <= 1) {
                    et_number.setText("1");
                } else if (quantity >= Integer.parseInt(model.getStock())) {
                    String stock = model.getStock();
                    et_number.setText(stock);
                }
                et_number.selectAll();
            }
            return false;
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        tvConfrim.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String strNumber = et_number.getText().toString();
                if (TextUtils.isEmpty(strNumber)) return;
                int quantity = Integer.parseInt(strNumber);
                // A value outside 1..stock closes the dialog without any update.
                if (quantity >= 1 && quantity <= Integer.parseInt(model.getStock())) {
                    // Type 6 makes updataCart use quantity as the new absolute amount.
                    updataCart(model, position, 6, quantity);
                }
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        // Timer runs its task off the UI thread, so the task only posts a message and mHandler
        // calls showKeyboard; the 200 ms delay gives the dialog time to appear before the field
        // asks for focus.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0x11);
            }
        }, 200);

    }

    /**
     * Created while the activity is constructed, so its messages run on that thread's looper; it
     * ignores the message's what and always calls showKeyboard.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showKeyboard();

        }
    };

    /**
     * Does nothing until a quantity dialog has been opened, since et_number is null before that.
     */
    public void showKeyboard() {
        if (et_number != null) {
            //设置可获得焦点
            et_number.setFocusable(true);
            et_number.setFocusableInTouchMode(true);
            //请求获得焦点
            et_number.requestFocus();
            et_number.selectAll();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) et_number
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_number, 0);
        }
    }

    /**
     * 修改购物量
     *
     * @param model
     * @param position
     * @param type
     */
    public void updataCart(ShopcartBean.IntegrationBean model, int position, int type, int number) {
        // Computes the new amount from the row's current quantity: with "3", type 2 sends "2",
        // type 3 sends "4", and type 6 with number 7 sends "7". Any other type sends the quantity
        // unchanged, and number is used only for type 6.
        int oldNumber = Integer.parseInt(model.getQuantity());
        switch (type) {
            case 2:
                oldNumber -= 1;
                break;
            case 3:
                oldNumber += 1;
                break;
            case 6:
                oldNumber = number;
                break;
        }
        String amount = String.valueOf(oldNumber);
        ((MainDao) createRequestData).updateCart(mContext, model.getProductId(), amount, model.getSkuId(), new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The row and the total change only after the server accepts the amount; errors
                // and failures leave the displayed quantity as it was.
                adapter.getData().get(position).setQuantity(amount);
                adapter.notifyDataSetChanged();
                setPriceSum();
            }

            @Override
            public void onError(ApiException ex) {

            }

            @Override
            public void onFail(String errCode, String msg) {

            }
        });
    }

    private void createOrder(CreateOrderBean createOrderBean) {
        ((MainDao) createRequestData).createOrder(mContext, createOrderBean, 1, new RxNetCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean model) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                startActivity(MyOrderDetail2Activity.class, bundle);
                finish();
                // Runs after finish as well, so the button is re-enabled on every outcome.
                tvSubmit.setEnabled(true);
            }

            @Override
            public void onFail(String errCode, String msg) {

                tvSubmit.setEnabled(true);
            }

            @Override
            public void onError(ApiException ex) {

                tvSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_confirmorder;
    }
}
