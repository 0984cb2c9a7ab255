/*
 * Holds shared constants used in place of enums: auth types, user review states, order and charge
 * status codes, transfer directions and paging values. Two source-only @StringDef annotations let
 * lint limit String parameters to listed constants, and a small enum maps transfer-record type
 * codes to display labels.
 */
package com.meldatra.vcoin.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImitateEnumType {

    public static final int REQUEST_CODE_LOGIN=3000;

    /**
     * Source retention means this exists only for lint at compile time. A String annotated with it
     * draws a warning when given anything but these seven auth-type constants; at runtime it is a
     * plain String.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AUTH_TYPE_ID_CARD, AUTH_TYPE_DRIVER_BACK, AUTH_TYPE_CERTIFIED, AUTH_TYPE_DRIVER_JUST, AUTH_TYPE_UN, AUTH_TYPE_DRIVER_BACK_Q, AUTH_TYPE_DRIVER_JUST_Q})
    public @interface AuthTypeDef {
    }

    /**
     * Same lint-only restriction, here for the three user review states declared just below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({USER_PASS, USER_REVIEW, USER_REFUSED})
    public @interface UserAuthTypeDef {
    }

    public static final String USER_PASS = "pass";
    public static final String USER_REVIEW = "review";
    public static final String USER_REFUSED = "refused";

    public static final String INTENT_KEY_AUTH_TYPE = "intent_key_rv_type";
    public static final String AUTH_TYPE_ID_CARD = "auth_type_id_card";
    public static final String AUTH_TYPE_DRIVER_BACK = "auth_type_driver_back";
    public static final String AUTH_TYPE_DRIVER_BACK_Q = "auth_type_driver_back_q";
    public static final String AUTH_TYPE_DRIVER_JUST = "auth_type_driver_just";
    public static final String AUTH_TYPE_DRIVER_JUST_Q = "auth_type_driver_just_q";
    public static final String AUTH_TYPE_CERTIFIED = "auth_type_certified";
    public static final String AUTH_TYPE_UN = "auth_type_un";
    /**
     * Order status codes are kept as strings, and several share a value ("2", "3", "5", "6"), so
     * the String alone cannot tell which constant produced it.
     */
    public static final String ORDER_INIT = "1";//待支付
    public static final String ORDER_PAID = "4";//已支付
    public static final String ORDER_FINISH = "5";//已完成
    /**
     * Joins the ORDER_FINISH and ORDER_END values with a comma into one string rather than holding
     * a single code.
     */
    public static final String ORDER_ERROR = "5,6";//异常订单
    public static final String ORDER_LOST = "3";

    public static final String ORDER_CLOSE = "2";//已关闭

    /**
     * These audit codes reuse the values of ORDER_CLOSE and ORDER_LOST and are not listed in
     * OrderTypeDef.
     */
    public static final String ORDER_AUDIT_APPROVAL = "2";//审核成功
    public static final String ORDER_AUDIT_APPROVAL_NO = "3";//审核失败
    public static final String ORDER_ALL = "";
    public static final String ORDER_UNPAID = "0";
    public static final String Mobile_ORDER_END="6";//移动端已结束
    public static final String ORDER_TYPE = "order_type";
    public static final String CHARGE_TYPE = "charge_type";
    public static final String CHARGE_EXMINE = "2";//审核中
    public static final String CHARGE_UNPAID = "1";//待审核
    public static final String CHARGE_FINISH="3";//审核通过
    public static final String OCHARGE_NO_PASS = "4";//审核失败
    public static final String CHARGE_ALL = "";

    public static final String ORDER_END = "6";
    public static final String ORDER_AFTERSALEING="1";
    public static final String ORDER_CANCEL="3";
    public static final String ORDER_AFTERSALE_FINISH="5";
    public static final String ORDER_AFTERSALE_TERM="4";

    public static final String TANSFER_TYPE = "transfer_type";
    public static final String TANSFER_IN = "in";
    public static final String TANSFER_OU = "out";


    /**
     * Maps the integer type of a transfer record to its display label; each constant carries both
     * the code and the label.
     */
    public enum TANSTYPE {
        COMPONE(0, "合成"),
        TRANS_IN(1, "转入"),
        TRANS_OUT(2, "转出"),
        RESEIVER(3, "获赠"),
        GIVE(4, "赠送")
        ;
		
        private int value;
        private String tag;

        TANSTYPE(int value, String tag) {
            this.value = value;
            this.tag = tag;
        }

        public int getValue() {
            return value;
        }

        /**
         * Package-private, so code outside this package reads labels only through getTagByValue.
         */
        String getTag() {
            return tag;
        }
        /**
         * Scans values() in declaration order and returns the tag of the first constant whose
         * value matches. An unmatched value, e.g. 5 or -1, falls through to the fixed fallback
         * label below, so it never returns null.
         */
        public static String getTagByValue(int value){
            for (TANSTYPE type:TANSTYPE.values()){
                if (type.getValue() == value){
                    return type.getTag();
                }
            }
            return "系统赠送";
        }
    }
    //圣域金额
    public static String QILIN_AMOUNT = "qilin";
    //麟力积分金额
    public static String LINLI_AMOUNT = "linli";
    //赠送积分金额
    public static String GIVE_AMOUNT = "give";
   public static String RECEIVE_AMOUNT = "receive";
    public static final String AUTO="AUTO";
    public static String TOKE_SMS_CODE="UzhieTransferTokenValidate";
    public static final int PAGE_SEZE = 10;

    public static final String PWD_HELLO = "YOUR_PASSWORD";


    public static final String SECRET = "YOUR_APP_SECRET";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final int PAGE_NUM = 1;
    public static final int STATE_0=0;
    public static final int STATE_1=1;
    public static final int STATE_2=2;
    public static final int STATE_3=3;

    /**
     * Lint-only check for order status strings. It covers the after-sale codes but not the audit
     * or charge codes, and values shared by two constants, such as ORDER_FINISH and
     * ORDER_AFTERSALE_FINISH, pass for either one.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ORDER_ALL, ORDER_INIT, ORDER_PAID,Mobile_ORDER_END, ORDER_FINISH, ORDER_ERROR, ORDER_LOST, ORDER_CLOSE,  ORDER_CANCEL,ORDER_AFTERSALEING,ORDER_END,ORDER_UNPAID,ORDER_AFTERSALE_FINISH,ORDER_AFTERSALE_TERM})
    public @interface OrderTypeDef {
    }
}
