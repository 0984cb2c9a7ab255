// Stand-in for CityPickerView's CityPickerView (liji.library.dev:citypickerview, not served): a dialog with
// three linked NumberPickers over the small data file com/lljjcoder/city_stub.json on the class path.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain AlertDialog of three NumberPickers rather than the library's wheel view, and
 * offers only the provinces, cities and districts listed in city_stub.json, so a place not in that
 * file cannot be picked.
 */
public class CityPickerView {
    private static List<ProvinceBean> provinces;
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        if (provinces == null) {
            provinces = load();
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Of the config, only the three default names and the two button colours are read here; any
     * other setting on it has no effect.
     */
    public void showCityPicker() {
        NumberPicker provincePicker = new NumberPicker(context);
        NumberPicker cityPicker = new NumberPicker(context);
        NumberPicker districtPicker = new NumberPicker(context);
        LinearLayout layout = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(provincePicker, provinces, config.getDefaultProvinceName());
        fill(cityPicker, province(provincePicker).getCityList(), config.getDefaultCityName());
        fill(districtPicker, city(provincePicker, cityPicker).getDistrictList(), config.getDefaultDistrict());
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityPicker, province(provincePicker).getCityList(), null);
            fill(districtPicker, city(provincePicker, cityPicker).getDistrictList(), null);
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(districtPicker, city(provincePicker, cityPicker).getDistrictList(), null));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onSelected(province(provincePicker),
                        city(provincePicker, cityPicker),
                        city(provincePicker, cityPicker).getDistrictList().get(districtPicker.getValue())))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
        color(dialog, DialogInterface.BUTTON_POSITIVE, config.getConfirmTextColorStr());
        color(dialog, DialogInterface.BUTTON_NEGATIVE, config.getCancelTextColorStr());
    }

    private static ProvinceBean province(NumberPicker provincePicker) {
        return provinces.get(provincePicker.getValue());
    }

    private static CityBean city(NumberPicker provincePicker, NumberPicker cityPicker) {
        return province(provincePicker).getCityList().get(cityPicker.getValue());
    }

    private static void fill(NumberPicker picker, List<?> items, String selected) {
        String[] names = new String[items.size()];
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (names[i].equals(selected)) {
                index = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
    }

    private static void color(AlertDialog dialog, int button, String color) {
        if (!TextUtils.isEmpty(color)) {
            dialog.getButton(button).setTextColor(Color.parseColor(color));
        }
    }

    private static List<ProvinceBean> load() {
        try (InputStream in = CityPickerView.class.getResourceAsStream("/com/lljjcoder/city_stub.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            List<ProvinceBean> result = new ArrayList<>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("city");
                List<CityBean> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONArray areaArray = cityArray.getJSONObject(c).getJSONArray("area");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (int d = 0; d < areaArray.length(); d++) {
                        districts.add(new DistrictBean(areaArray.getString(d)));
                    }
                    cities.add(new CityBean(cityArray.getJSONObject(c).getString("name"), districts));
                }
                result.add(new ProvinceBean(province.getString("name"), cities));
            }
            return result;
        } catch (Exception e) {
            throw new IllegalStateException("city_stub.json unreadable", e);
        }
    }
}
