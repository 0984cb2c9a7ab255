/*
 * Carries a login result as three fields: personal profile, member record and token string, each
 * with a plain getter and setter.
 */
package com.meldatra.vcoin.net.login.response;

import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.PersonalInfomation;

public class UserBean {
    private PersonalInfomation personalInfomation;//个人资料
    private BussDataBean umsMember;//用户资料
    private String mhToken;//用户令牌

    public PersonalInfomation getPersonalInfomation() {
        return personalInfomation;
    }

    public void setPersonalInfomation(PersonalInfomation personalInfomation) {
        this.personalInfomation = personalInfomation;
    }

    public BussDataBean getUmsMember() {
        return umsMember;
    }

    public void setUmsMember(BussDataBean umsMember) {
        this.umsMember = umsMember;
    }

    public String getMhToken() {
        return mhToken;
    }

    public void setMhToken(String mhToken) {
        this.mhToken = mhToken;
    }


    /**
     * Reads the same umsMember field as getUmsMember, so these two accessors and their setters are
     * interchangeable and overwrite each other.
     */
    public BussDataBean getBussData() {
        return umsMember;
    }

    public void setBussData(BussDataBean umsMember) {
        this.umsMember = umsMember;
    }



}
