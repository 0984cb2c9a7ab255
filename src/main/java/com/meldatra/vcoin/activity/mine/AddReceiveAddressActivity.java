/*
 * Form for adding a delivery address or editing one passed in, with the mode chosen by the "isAdd"
 * intent extra. In edit mode, the fields, the area line and the default checkbox are filled from
 * the "address" extra. The province, city and region names are kept in fields that the area picker
 * both starts from and overwrites. Submitting validates the recipient name, an 11-character phone,
 * the area and a detail address. It then calls addAddress or editAddress on AddressDao with the
 * same values. On success it toasts, posts RefershAddressEvent and finishes.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.event.RefershAddressEvent;
import com.meldatra.vcoin.net.mine.AddressDao;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import org.greenrobot.eventbus.EventBus;

public class AddReceiveAddressActivity extends RvBaseActivity {

    @Override
    public int setLayoutResID() {
        return R.layout.activity_add_receive_address;
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.et_recevie_name)
    EditText et_recevie_name;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Stays false unless the intent carries "isAdd" as true, so a missing extra opens the screen
     * in edit mode.
     */
    private boolean isAdd;

    /**
     * The address being edited. It stays null in add mode and when no "address" extra is given.
     */
    private AddressFindPageBean.BussDataBean bussDataBean = null;

    private String avatarUrl;
    private CityPickerView mPicker = new CityPickerView();

    /**
     * An empty value means no area has been chosen yet, and the picker then starts from the
     * default resource strings. Edit-mode loading and onSelected fill these fields, and both
     * submit paths send them as they stand.
     */
    private String provinceName = "";
    private String cityName = "";
    private String regionName = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // This screen only posts events, so any existing subscription is removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A boolean extra is stored boxed, so a non-null Serializable lookup shows that the key
        // was supplied before it is read.
        if ((getIntent().getSerializableExtra("isAdd") != null)) {
            isAdd = getIntent().getBooleanExtra("isAdd", false);
        }

        if (isAdd){
            titleBar.setCenterText(getString(R.string.add_recevie_address));
        }else {
            titleBar.setCenterText(getString(R.string.edit_recevie_address));
            if ((getIntent().getSerializableExtra("address") != null)) {
                bussDataBean = (AddressFindPageBean.BussDataBean) getIntent().getSerializableExtra("address");
            }

            // If there is no address, edit mode leaves the form empty.
            if (bussDataBean != null){
                et_recevie_name.setText(bussDataBean.getName());
                Utils.setEditTextFocus(et_recevie_name);

                et_contact_name.setText(bussDataBean.getPhoneNumber());
                // The three parts are joined with two spaces, the same format onSelected writes.
                tv_area.setText(bussDataBean.getProvince() + "  " + bussDataBean.getCity() + "  "
                + bussDataBean.getRegion());

                provinceName = bussDataBean.getProvince();
                cityName = bussDataBean.getCity();
                regionName = bussDataBean.getRegion();

                et_detail_address.setText(bussDataBean.getDetailAddress());
                // Only a defaultStatus of exactly 1 ticks the box. Any other value, 0 included,
                // leaves it unchecked.
                if ((1 == bussDataBean.getDefaultStatus())){
                    checkbox.setChecked(true);
                }else {
                    checkbox.setChecked(false);
                }
            }
        }
        // The picker is initialised once here. Each reArea click only reconfigures it and shows
        // it.
        mPicker.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        avatarUrl = AppUserData.getInstance().getUserBean().getIcon();
    }


    @Override
    public void initListener() {
    }

    @Override
    public AddressDao onCreateRequestData() {
        return new AddressDao();
    }

    @OnClick({R.id.btn_address, R.id.reArea})
    public void onViewClicked(View v) {
        Bundle b;
        b = new Bundle();
        switch (v.getId()) {
            case R.id.btn_address:
                // The name must be 2 to 15 characters inclusive. A two-character name passes,
                // while a single character or a 16-character name gets the same prompt as an empty
                // field.
                String al = et_recevie_name.getText().toString();
                if (TextUtils.isEmpty(al)) {
                    ToastUtil.showShortToast(getString(R.string.input_recevie_name));
                    return;
                }
                int len = al.length();
                if (len < 2 || (len > 15)){
                    ToastUtil.showShortToast(getString(R.string.input_recevie_name));
                    return;
                }

                String contactPhone = et_contact_name.getText().toString();
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.showShortToast(getString(R.string.input_contact_name));
                    return;
                }
                // The phone must be exactly 11 characters. Only its length is checked, not whether
                // it holds digits.
                if (contactPhone.length() != 11){
                    ToastUtil.showShortToast(getString(R.string.input_hint_account2));
                    return;
                }
                if (TextUtils.isEmpty(et_recevie_name.getText())) {
                    ToastUtil.showShortToast(getString(R.string.input_recevie_name));
                    return;
                }
                // The area label is empty until edit-mode loading or a picker selection sets it,
                // so this blocks a submit without an area.
                if (TextUtils.isEmpty(tv_area.getText())) {
                    ToastUtil.showShortToast(getString(R.string.choose_area));
                    return;
                }
                String detailAdd = et_detail_address.getText().toString();
                if (TextUtils.isEmpty(detailAdd)) {
                    ToastUtil.showShortToast(getString(R.string.input_detail_address));
                    return;
                }
                // The detail address must be 2 to 60 characters inclusive. For example, 61
                // characters are rejected with the same prompt as an empty field.
                int len2 = detailAdd.length();
                if (len2 < 2 || len2 > 60){
                    ToastUtil.showShortToast(getString(R.string.input_detail_address));
                    return;
                }

                // Only this point reaches the network. Every failed check has already returned
                // with a toast.
                if (isAdd) {
                    addAddress();
                }else {
                    editAddress();
                }

                break;
            case R.id.reArea:
                // The picker opens at the last chosen or loaded names. Any part that is still
                // empty falls back to its default resource string.
                CityConfig cityConfig = new CityConfig.Builder()
                        .province(TextUtils.isEmpty(provinceName)?getString(R.string.default_provice):provinceName)
                        .city(TextUtils.isEmpty(cityName)?getString(R.string.default_city):cityName)
                        .district(TextUtils.isEmpty(regionName)?getString(R.string.default_region):regionName)
                        .confirTextColor("#000000")
                        .cancelTextColor("#000000").build();
                mPicker.setConfig(cityConfig);
                // The listener is set again on each open and writes into the same fields that
                // submit reads.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // An incomplete selection is ignored, which leaves the stored names and
                        // the label as they were.
                        if (province == null || city == null || district == null) {
                            return;
                        }
                        // The names come from each bean's toString. They are stored so that both
                        // the next submit and the next picker open use them.
                        provinceName = province.toString();
                        cityName = city.toString();
                        regionName = district.toString();
                        tv_area.setText(province.toString() + "  " + city.toString() + "  "
                                + district.toString());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                mPicker.showCityPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a new address with the user's member level, the form values and the picker's names.
     * Two string arguments are passed empty: the one before memberLevel and the one after
     * isDefault.
     */
    private void addAddress() {
        String memberLevel = AppUserData.getInstance().getUserBean().getMemberLevelId();

        String name = et_recevie_name.getText().toString();
        String contactPhone = et_contact_name.getText().toString();
        // The checkbox maps to "1" when ticked and to "0" otherwise.
        String isDefault = "0";
        if (checkbox.isChecked()){
            isDefault = "1";
        }else {
            isDefault = "0";
        }
        String detailAddress = et_detail_address.getText().toString();

        ((AddressDao) createRequestData).addAddress(AddReceiveAddressActivity.this, "", memberLevel,
                name, contactPhone, isDefault, "", provinceName, cityName, regionName, detailAddress,
                new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean entity) {

                ToastUtil.showShortToast(AddReceiveAddressActivity.this.getString(R.string.add_address_success));
                EventBus.getDefault().post(new RefershAddressEvent());
                AddReceiveAddressActivity.this.finish();
            }

            @Override
            public void onError(ApiException e) {
                // The error message is toasted and the form stays open for another try.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {

            }
        });
    }

    /**
     * Takes the id from the address loaded in initData, so it needs edit mode to have received an
     * address. Apart from that id, it sends the same values as addAddress.
     */
    private void editAddress(){
        String addressId = "" + bussDataBean.getId();

        String memberLevel = AppUserData.getInstance().getUserBean().getMemberLevelId();

        String name = et_recevie_name.getText().toString();
        String contactPhone = et_contact_name.getText().toString();
        String isDefault = "0";
        if (checkbox.isChecked()){
            isDefault = "1";
        }else {
            isDefault = "0";
        }
        String detailAddress = et_detail_address.getText().toString();

        ((AddressDao) createRequestData).editAddress(AddReceiveAddressActivity.this, addressId, memberLevel,
                name, contactPhone, isDefault, "", provinceName, cityName, regionName, detailAddress,
                new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean entity) {

                ToastUtil.showShortToast(AddReceiveAddressActivity.this.getString(R.string.edit_address_success));
                // RefershAddressEvent is posted before finish so that subscribers reload the
                // edited address.
                EventBus.getDefault().post(new RefershAddressEvent());
                AddReceiveAddressActivity.this.finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {

            }
        });
    }

}
