/*
 * Builds the after-sale application screen for one order item. initData reads the order fields
 * from the launching Intent, fills in price, quantity and refund amount, and prepares three choice
 * popups for service type, reason and goods status; the reason list comes from a server request.
 * Images are picked through PictureSelector, and onActivityResult appends their compressed paths
 * to imageDatas, which PhotoAdapter shows and can trim. On submit the three choices are checked,
 * any images are uploaded, their URLs are joined into pic, and afterSalApply turns the chosen
 * labels into codes and posts the application. A successful response opens
 * AfterSaleOrderDetailActivity with the new id and closes this screen.
 */
package com.meldatra.vcoin.activity.order;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.base.permissions.inter.PermissionsResultListener;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.PhotoAdapter;
import com.meldatra.vcoin.bean.AfterSaleReason;
import com.meldatra.vcoin.bean.OrderItemModel;
import com.meldatra.vcoin.event.WXPayEvent;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.response.ImageBean;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.CharacterOperationUtils;
import com.meldatra.vcoin.utils.GlideEngine;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.StringUtils;
import com.meldatra.vcoin.view.AfterSalePopwindow;
import com.meldatra.vcoin.view.BankChoosePopwindow;
import com.meldatra.vcoin.view.OwnerChoosePicturePopwindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleRefundActivity extends RvBaseActivity {

    @BindView(R.id.llReturn)
    LinearLayout llReturn;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrice_vip)
    TextView tvPrice_vip;
    @BindView(R.id.lin_price_tui)
    LinearLayout lin_price_tui;
    @BindView(R.id.lin_price_vip)
    LinearLayout lin_price_vip;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvRefundAmount)
    TextView tvRefundAmount;
    @BindView(R.id.tvApplyServices)
    TextView tvApplyServices;
    @BindView(R.id.tvafterSaleReason)
    TextView tvafterSaleReason;
    @BindView(R.id.tvCargoTatus)
    TextView tvCargoTatus;
    @BindView(R.id.reServices)
    RelativeLayout reServices;
    @BindView(R.id.view_price)
    View view_price;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.et_detailReason)
    EditText et_detailReason;
    @BindView(R.id.tvreturnCompany)
    EditText tvreturnCompany;
    @BindView(R.id.tvreturnCompanyNum)
    EditText tvreturnCompanyNum;
    @BindView(R.id.photo_recycler)
    RecyclerView photoRecycler;
    @BindView(R.id.reUploadImage)
    RelativeLayout reUploadImage;
    /**
     * Shows imageDatas as a horizontal strip and reports deletions back through
     * OnBtnClickListener.
     */
    private PhotoAdapter photoAdapter;
    private AfterSalePopwindow popwindowServices;
    private AfterSalePopwindow popwindowReason;
    private AfterSalePopwindow popwindowLogistics;
    private OwnerChoosePicturePopwindow popwindow;
    /**
     * Each list backs one AfterSalePopwindow, and the position a popup reports indexes back into
     * the same list to read the chosen name.
     */
    List<AfterSaleReason> mDataListServices = new ArrayList<>();
    List<AfterSaleReason> mDataListSeason = new ArrayList<>();
    List<AfterSaleReason> mDataListLogistics = new ArrayList<>();

    @BindView(R.id.tvRmb_vip)
    TextView tvRmb_vip;
    @BindView(R.id.tvRmb)
    TextView tvRmb;
    @BindView(R.id.tvRmb_txt)
    TextView tvRmb_txt;
    @BindView(R.id.tvPrice_txt)
    TextView tvPrice_txt;

    /**
     * orderId, orderSn, status and payType come from the launching Intent, while productId and
     * skuId are taken from orderItem; orderId, productId and skuId are all sent with the
     * application.
     */
    private String orderId;
    private String orderSn;
    private String productId;
    private String skuId;
    private int payType;
    private OrderItemModel orderItem;
    private ProgressDialog dialog;
    private String pic = "";//拼接图片上传后的路径并传给后台
    private String status;
    /**
     * Defaults to empty so the equals checks in initData and getService work when the extra is
     * absent. A value of "1" hides the refund price row and locks the service choice.
     */
    private String isThresholdProduct="";
    /**
     * Used only for the image upload in uploadImage; the application itself goes through the
     * OrderDao request object.
     */
    LoginDao loginDao=new LoginDao();
    /**
     * Holds local compressed image paths. The same list object is handed to PhotoAdapter, so
     * changing it here and then calling notifyDataSetChanged is what refreshes the strip. The add
     * button stays visible only while it holds fewer than 3 paths.
     */
    private List<String> imageDatas = new ArrayList<>();

    private List<LocalMedia> selectList = new ArrayList<>();//第一次执行没有选择的图片，因此设置为空用于更新图片


    @Override
    public void initData(Bundle savedInstanceState) {
        popwindow = new OwnerChoosePicturePopwindow(mContext);
        dialog = new ProgressDialog(mContext);

        // Each extra is first probed with getSerializableExtra, so a missing key leaves its field
        // at the default. status then stays null, and later code compares it as
        // "1".equals(status), which handles null.
        if (getIntent().getSerializableExtra("status") != null) {
            status = getIntent().getStringExtra("status");
        }
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }

        if (getIntent().getSerializableExtra("payType") != null) {
            // Without the extra, payType stays 0 and the screen takes the non-3 pricing branch
            // below.
            payType = getIntent().getIntExtra("payType",0);
        }
        if (getIntent().getSerializableExtra("orderSn") != null) {
            orderSn = getIntent().getStringExtra("orderSn");
        }
        if (getIntent().getSerializableExtra("orderItem") != null) {
            orderItem = (OrderItemModel) getIntent().getSerializableExtra("orderItem");
        }
        if (getIntent().getSerializableExtra("isThresholdProduct") != null) {
            isThresholdProduct = getIntent().getStringExtra("isThresholdProduct");
        }

        if(isThresholdProduct.equals("1")){//门槛不退
            lin_price_tui.setVisibility(View.GONE);
        }

        if (orderItem != null) {
            if(orderItem.getIsVipProduct().equals("1")){//VIP产品
                lin_price_vip.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(orderItem.getProductPic())) {
                GlideManager.loadUrl(orderItem.getProductPic(), ivImage);
            }

            tv_order_no.setText(orderSn);

            if (!TextUtils.isEmpty(status))
                tv_status.setText(StringUtils.getOrderStatus(status, this));

            productId = orderItem.getProductId();
            skuId = orderItem.getSkuId();
            // A payType of 3 switches every currency label to R.string.hht and takes the amount
            // from the integration fields. Any other value uses R.string.rmb and the product
            // price.
            if(payType == 3){
                tvRmb_vip.setText(getString(R.string.hht));
                tvRmb.setText(getString(R.string.hht));
                tvRmb_txt.setText(getString(R.string.after_order_txt1).replace("$",getResources().getString(R.string.hht)));
                // This branch takes the VIP discount off integration amount times quantity, and
                // nothing else. E.g. integration amount 50, quantity 2 and VIP discount 10 give
                // 100 − 10 = 90 as the refund, with 90 / 2 = 45 as the per-item price.
                String money1= BigDecimalUtil.sub(String.valueOf(Double.valueOf(CharacterOperationUtils.getRmbMultiply(orderItem.getIntegrationAmount(), String.valueOf(orderItem.getProductQuantity())))),orderItem.getVipDiscountAmount(),2);
                tvPrice.setText(orderItem.getIntegration());
                // A zero or negative result is shown as 0 in all three price views instead of a
                // negative refund, and the per-item division is skipped.
                if(Double.parseDouble(money1)<=0){
                    tvRefundAmount.setText(getString(R.string.hht) + 0);
                    tvPrice_vip.setText("0");
                    tvPrice_txt.setText("0");
                }else {
                    tvRefundAmount.setText(getString(R.string.hht) + money1);
                    tvPrice_txt.setText(money1);
                    tvPrice_vip.setText(BigDecimalUtil.div(money1,String.valueOf(orderItem.getProductQuantity()),2) );//显示单件价格
                }

            }else {
                tvRmb_txt.setText(getString(R.string.after_order_txt1).replace("$",getResources().getString(R.string.rmb)));
                tvRmb_vip.setText(getString(R.string.rmb));
                tvRmb.setText(getString(R.string.rmb));
                // Line total price × quantity, minus discountAmount, then minus vipDiscountAmount,
                // each step at two decimals. E.g. price 10, quantity 3, discount 2 and VIP
                // discount 1 give 30 − 2 − 1 = 27 as the refund, and 27 / 3 = 9 as the per-item
                // price.
                String money= BigDecimalUtil.sub(BigDecimalUtil.sub(String.valueOf(Double.valueOf(CharacterOperationUtils.getRmbMultiply(String.valueOf(orderItem.getProductPrice()), String.valueOf(orderItem.getProductQuantity())))),orderItem.getDiscountAmount(),2),orderItem.getVipDiscountAmount(),2);
                tvPrice.setText(orderItem.getProductPrice());
                if(Double.parseDouble(money)<=0){
                    tvRefundAmount.setText(getString(R.string.rmb) + 0);
                    tvPrice_vip.setText("0");
                    tvPrice_txt.setText("0");
                }else {
                    tvRefundAmount.setText(getString(R.string.rmb) + money);
                    tvPrice_txt.setText(money);
                    tvPrice_vip.setText(BigDecimalUtil.div(money,String.valueOf(orderItem.getProductQuantity()),2) );//显示单件价格
                }

            }


            tvGoodsName.setText(orderItem.getProductName());
            tvGoodsType.setText(orderItem.getProductAttr());
            tvNum.setText("x" + orderItem.getProductQuantity());
        }
        //显示图片
        photoAdapter = new PhotoAdapter(this, imageDatas);
        photoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.isShow = true;

        photoAdapter.setOnBtnClickListener(new PhotoAdapter.OnBtnClickListener() {
            @Override
            public void onDelete(int position) {
                // Removing an image can drop the count below the limit, so the add button is
                // re-evaluated with the same three-image rule used in onActivityResult.
                imageDatas.remove(position);
                photoAdapter.notifyDataSetChanged();
                if (imageDatas.size() < 3) {
                    reUploadImage.setVisibility(View.VISIBLE);
                } else {
                    reUploadImage.setVisibility(View.GONE);
                }

            }
        });
        // getAfterSaleReason returns asynchronously, so its popup may not exist yet when this
        // method ends. getService and getLogistics build their popups right away, and initListener
        // depends on that.
        getAfterSaleReason();
        getService();
        getLogistics();
    }


    /**
     * Fills the service popup from one of two string arrays chosen by status and preselects a
     * label. The displayed label text is what afterSalApply later maps to a type code.
     */
    private void getService() {

        String[] typeList = null;

        if ("1".equals(status)) {
            typeList = getResources().getStringArray(R.array.service_tab_title1);
            tvApplyServices.setText(getString(R.string.refund_only));
        } else {
            tvApplyServices.setText(getString(R.string.refund_only3));
            typeList = getResources().getStringArray(R.array.service_tab_title2);
        }

        // Threshold products get the refund_only2 label in grey with the row disabled, so the
        // choice cannot be changed. The popup is still built from the array.
        if(isThresholdProduct.equals("1")){
            tvApplyServices.setText(getString(R.string.refund_only2));
            tvApplyServices.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            reServices.setEnabled(false);
            reServices.setFocusable(false);
            reServices.setClickable(false);
        }

        // mDataListServices is appended to without being cleared, so this expects a single call
        // from initData.
        for (int i = 0; i < typeList.length; i++) {
            AfterSaleReason afterSaleServices = new AfterSaleReason();
            afterSaleServices.setName(typeList[i]);
            mDataListServices.add(afterSaleServices);
        }

        popwindowServices = new AfterSalePopwindow(mContext, mDataListServices);
        popwindowServices.type = 0;
    }

    /**
     * Asks the server for the reason list. The reason popup is built only from a non-null success
     * result, so onFail, onError or a null list leave popwindowReason null, and the click handler
     * checks for that.
     */
    private void getAfterSaleReason() {
        ((OrderDao)createRequestData).getAfterSaleReason(this, new RxNetCallback<List<AfterSaleReason>>() {
           @Override
           public void onSuccess(List<AfterSaleReason> mDataList) {
               if(mDataList!=null){
                   // Clearing and refilling keeps the same list object whose positions the popup
                   // listener indexes.
                   mDataListSeason.clear();
                   mDataListSeason.addAll(mDataList);
                   popwindowReason = new AfterSalePopwindow(mContext, mDataListSeason);
                   popwindowReason.type=1;
                   popwindowReason.setOnPopChoseListener(new BankChoosePopwindow.OnPopChoseListener() {
                       @Override
                       public void OnPopChose(int position) {
                               // The chosen name goes into tvafterSaleReason, which the submit
                               // check requires to be non-empty.
                               tvafterSaleReason.setText(mDataListSeason.get(position).getName());
                       }
                   });
               }

           }
            @Override
            public void onFail(String code, String error) {

            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

       });
    }

    private void afterSalApply(String pic) {
        // The service code is read back from the displayed label: refund_only sends "1",
        // refund_only3 sends "2" and refund_only2 sends "3". Any other text sends an empty type,
        // so the popup names must equal these strings exactly.
        String type= getString(R.string.refund_only).equals(tvApplyServices.getText().toString()) ?"1":
                getString(R.string.refund_only2).equals(tvApplyServices.getText().toString()) ?"3":
                        getString(R.string.refund_only3).equals(tvApplyServices.getText().toString()) ?"2":"";

        // Goods status is mapped the same way: goods_status1 sends "0", goods_status2 sends "1",
        // and anything else sends an empty value.
        String receiveStatus=getString(R.string.goods_status1).equals(tvCargoTatus.getText().toString())?"0":
                getString(R.string.goods_status2).equals(tvCargoTatus.getText().toString())?"1":"";
        // Reason, description and the two return-company fields are sent exactly as typed, empty
        // strings included.
        String reason=tvafterSaleReason.getText().toString();
        String description=et_detailReason.getText().toString();
        String returnCompany=tvreturnCompany.getText().toString();
        String returnCompanyNum=tvreturnCompanyNum.getText().toString();


        ((OrderDao)createRequestData).afterSalApply(this, orderId, productId, skuId, type, reason, receiveStatus, description, pic, returnCompany, returnCompanyNum, new RxNetCallback<AfterSaleFindPageBean.BussDataBean>() {
            @Override
            public void onSuccess(AfterSaleFindPageBean.BussDataBean bean) {
                // The progress dialog is closed on every outcome. Only a non-null bean navigates
                // away, so a null one leaves the form on screen as filled.
                closeDialog();
                if(bean!=null){
                    EventBus.getDefault().post(new WXPayEvent(2));// 发起刷新订单  跳转订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("saleOrderId", bean.getId());
                    // The new after-sale id is passed as saleOrderId, and finish removes this form
                    // from the back stack so it cannot be submitted again by going back.
                    startActivity(AfterSaleOrderDetailActivity.class,bundle);
                    finish();
                }
            }

            @Override
            public void onFail(String code, String error) {
                closeDialog();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
                closeDialog();
            }
        });

    }

    /**
     * Same pattern as getService, for goods status. The array depends on status and its first
     * entry is preselected, so the submit check on tvCargoTatus passes unless that entry is empty.
     */
    private void getLogistics() {
        String[] typeList = null;

        if ("1".equals(status)) {
            typeList = getResources().getStringArray(R.array.logistics_tab_title1);
            tvCargoTatus.setText(typeList[0]);
        } else {
            typeList = getResources().getStringArray(R.array.logistics_tab_title2);
            tvCargoTatus.setText(typeList[0]);
        }

        for (int i = 0; i < typeList.length; i++) {
            AfterSaleReason afterSaleLogistics = new AfterSaleReason();
            afterSaleLogistics.setName(typeList[i]);
            mDataListLogistics.add(afterSaleLogistics);
        }

        popwindowLogistics = new AfterSalePopwindow(mContext, mDataListLogistics);
        popwindowLogistics.type=3;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses popwindowServices and popwindowLogistics, so it must run after initData has built them.
     * The reason popup gets its listener inside getAfterSaleReason instead, because it is created
     * later.
     */
    @Override
    public void initListener() {
        popwindowServices.setOnPopChoseListener(new BankChoosePopwindow.OnPopChoseListener() {
            @Override
            public void OnPopChose(int position) {
                tvApplyServices.setText(mDataListServices.get(position).getName());
            }
        });


        popwindowLogistics.setOnPopChoseListener(new BankChoosePopwindow.OnPopChoseListener() {
            @Override
            public void OnPopChose(int position) {
                tvCargoTatus.setText(mDataListLogistics.get(position).getName());
            }
        });

        popwindow.setOnPopChoseListener(new OwnerChoosePicturePopwindow.OnPopChoseListener() {
            @Override
            public void OnPopChose(boolean type) {
                // The camera path needs WRITE_EXTERNAL_STORAGE. If it is not yet granted, only the
                // permission request (code 100) is made, and the camera does not open on this tap.
                if (type) {//相机
                    if (ContextCompat.checkSelfPermission(AfterSaleRefundActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AfterSaleRefundActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        startCamera();
                    }
                } else {//相册
                    // No separate check is made here, because the reUploadImage click already
                    // asked for read and write storage before showing this popup.
                    startCameraAndPhoto();
                }
            }
        });
    }

    @OnClick({R.id.btnCommit, R.id.reServices, R.id.reafterSaleReason, R.id.recargoTatus, R.id.reUploadImage})
    public void onViewClicked(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnCommit://提交
                // The three checks stop at the first empty field, so each tap shows at most one
                // toast and nothing is uploaded.
                if(TextUtils.isEmpty(tvApplyServices.getText().toString())){
                    ToastUtil.showShortToast(getString(R.string.choose_service_reason));
                    return;
                }
                if(TextUtils.isEmpty(tvafterSaleReason.getText().toString())){
                    ToastUtil.showShortToast(getString(R.string.choose_sale_reason));
                    return;
                }
                if(TextUtils.isEmpty(tvCargoTatus.getText().toString())){
                    ToastUtil.showShortToast(getString(R.string.choose_goods_status));
                    return;
                }
                uploadData();
                break;
            case R.id.reServices:
                popwindowServices.onLayout();
                break;
            case R.id.reafterSaleReason:
                // the reason list is only created once the request has returned
                if (popwindowReason != null) {
                    // onLayout is what opens each AfterSalePopwindow; the services and logistics
                    // popups are called without a null check because initData always builds them.
                    popwindowReason.onLayout();
                }
                break;
            case R.id.recargoTatus:
                popwindowLogistics.onLayout();
                break;
            case R.id.reUploadImage:
                // Storage read and write are requested through the base activity's
                // performRequestPermissions, and the picture popup opens only in
                // onPermissionGranted.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                performRequestPermissions(mContext.getString(R.string.Permission_mag1), permissions, 100, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        popwindow.onLayout();
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtil.showShortToast("您拒绝了权限");
                    }
                });
                break;
        }

    }


    @Override
    public OrderDao onCreateRequestData() {
        return new OrderDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_after_sale_refund;
    }


    /**
     * The dialog is shown once for the whole upload-then-apply chain. The callbacks of uploadImage
     * and afterSalApply are the places that close it.
     */
    private void uploadData() {
        showDialog();

        uploadPicture();
    }

    private void uploadPicture() {
        // With no images, afterSalApply gets pic as it stands, which is the empty string it starts
        // with.
        if(imageDatas.size()>0){
            uploadImage(imageDatas);
        }else {
            afterSalApply(pic);
        }
    }

    private void uploadImage(List<String> imageDatas) {
        loginDao.uploadImage2(mContext, imageDatas, new RxNetCallback<List<ImageBean>>() {
            @Override
            public void onSuccess(List<ImageBean> mList) {
                // pic is reset first, so a repeated submit does not keep earlier URLs. A comma
                // follows every URL, e.g. results a and b give "a,b," with the trailing comma
                // kept. A null or empty list ends here without applying.
                if(mList!=null&&mList.size()>0){
                    closeDialog();
                    pic = "";
                    for (ImageBean mImage:mList) {
                        pic+=mImage.getUrl()+",";
                    }
                    afterSalApply(pic);
                }
            }

            @Override
            public void onFail(String code, String error) {
                closeDialog();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
                closeDialog();
            }
        });
    }


    public void showDialog() {
        // Shows only if not already showing, and closeDialog dismisses only a showing dialog, so
        // calling either one twice does nothing the second time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 启动相机
     */
    private void startCamera() {
        // The result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST, the same
        // code the gallery uses, so one handler serves both. Cropping and compression are on, and
        // the output is PNG.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()) //仅图片
                .previewImage(true)// 是否可预览图片
                .enableCrop(true) //是否裁剪
                .compress(true)//是否压缩
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false) //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false) //是否开启点击声音
                .imageFormat(".png")
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * 启动相机和相册
     */
    private void startCameraAndPhoto() {
        // The gallery opens in SINGLE selection mode with selectList, the previous result, passed
        // back as already chosen. The three-image limit on this screen comes from hiding
        // reUploadImage, not from this picker.
        PictureSelector.create(AfterSaleRefundActivity.this)
                .openGallery(PictureMimeType.ofImage())//仅图片
                .maxSelectNum(3)//最大图片选择数量 int
                .minSelectNum(1)//最小选择数量 int
                .selectionMode(PictureConfig.SINGLE )//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)//是否可预览图片 true or false
                .isCamera(true)//是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)//是否压缩 true or false
                .withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)//是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)//是否圆形裁剪 true or false
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)//是否开启点击声音 true or false
                .selectionMedia(selectList)//已选择的图片集合 List<LocalMedia> list
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST is handled. A cancelled pick or any other code leaves
        // imageDatas unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                   case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                       selectList = PictureSelector.obtainMultipleResult(data);
                       // Each returned item's compressed path is appended, which depends on
                       // compress(true) being set in both picker calls. selectList is replaced by
                       // this result and becomes the preselection next time.
                       for (LocalMedia mlocalMedia:selectList) {
                           imageDatas.add(mlocalMedia.getCompressPath());
                       }
                       photoAdapter.notifyDataSetChanged();
                       // Same rule as onDelete: the add button is hidden once three or more paths
                       // are held.
                       if (imageDatas.size() < 3) {
                           reUploadImage.setVisibility(View.VISIBLE);
                       } else {
                           reUploadImage.setVisibility(View.GONE);
                       }
                        break;
                }
        }
    }
}
