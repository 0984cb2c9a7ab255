// Stand-in for Qiyu customer service's YSFUserInfo (com.qiyukf.unicorn:unicorn, not served).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
