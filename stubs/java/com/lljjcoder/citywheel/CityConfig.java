// Stand-in for CityPickerView's CityConfig (liji.library.dev:citypickerview, not served).
package com.lljjcoder.citywheel;

public class CityConfig {
    private final Builder builder;

    private CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getDefaultProvinceName() { return builder.province; }

    public String getDefaultCityName() { return builder.city; }

    public String getDefaultDistrict() { return builder.district; }

    public String getConfirmTextColorStr() { return builder.confirmTextColor; }

    public String getCancelTextColorStr() { return builder.cancelTextColor; }

    public static class Builder {
        private String province, city, district, confirmTextColor, cancelTextColor;

        public Builder province(String province) { this.province = province; return this; }

        public Builder city(String city) { this.city = city; return this; }

        public Builder district(String district) { this.district = district; return this; }

        public Builder confirTextColor(String color) { confirmTextColor = color; return this; }

        public Builder cancelTextColor(String color) { cancelTextColor = color; return this; }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
