/*
 * Holds one page of receiving addresses read from a server response: a list of address entries and
 * the total page count. There are no setters, so the fields are only read through the getters; an
 * unfilled list stays null and the page count stays 0. Only the nested entry type is Serializable,
 * so a single address can be serialized apart from its page.
 */
package com.meldatra.vcoin.net.mine.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of receiving addresses.
 */
public class AddressFindPageBean {
    private List<BussDataBean> bussData;
    private int totalPage;

    public List<BussDataBean> getBussData() { return bussData; }
    public int getTotalPage() { return totalPage; }

    /**
     * A receiving address; defaultStatus 1 marks the default one.
     */
    public static class BussDataBean implements Serializable {
        private String id;
        private String name;
        private String phoneNumber;
        private String province;
        private String city;
        private String region;
        private String detailAddress;
        private int defaultStatus;
        public String getId() { return id; }
        public String getName() { return name; }
        public String getPhoneNumber() { return phoneNumber; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getRegion() { return region; }
        public String getDetailAddress() { return detailAddress; }
        public int getDefaultStatus() { return defaultStatus; }
    }
}
