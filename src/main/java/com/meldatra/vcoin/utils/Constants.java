/*
 * Holds app-wide constants as public static finals that other code reads by name. These cover
 * string keys for payment and page values, tags for which screen started a payment, integer codes
 * for uploaded file types, shop item layout types and categories, and integer codes for requests,
 * dialogs and events. The class has no state and no methods. Each value is a compile-time
 * constant, so Java copies it into any code that uses it, and a changed value only reaches that
 * code once it is recompiled.
 */
package com.meldatra.vcoin.utils;

public class Constants {


    public static final String PAY_SOURCE = "SOURCE";   //支付来源

    public static final String PAY_SOURCE_MOBILE = "MOBILE";//点击手机充值的支付按钮
    public static final String PAY_SOURCE_COMMODITY = "COMMODITY"; //点击商品兑换界面的支付按钮
    public static final String PAY_SOURCE_HHTORDER = "HHTORDER";  //我的兑换订单界面点击支付的按钮
    public static final String PAY_SOURCE_HHTORDER_DETA = "HHTORDER_DETA";  //我的兑换订单界面点击支付的按钮

    /**
     * Unlike the int REQUEST_CODE_* values further down, this one is a String holding a negative
     * number, so comparing it needs String equals rather than ==.
     */
    public static final String REQUEST_CODE_10010 = "-10010";//重复提交请求码


    //商品资源区分
    public static final int SHOPP_TYPE_TOP = 0x00;
    /**
     * The hex literals are just 0, 1, 2 and 3, so the four shop types form a dense range starting
     * at zero.
     */
    public static final int SHOPP_TYPE_ITEM = 0x01;
    public static final int SHOPP_TYPE_BOTTOM = 0x02;
    public static final int SHOPP_TYPE_THREE = 0x03;



    public static final String STATUS = "status"; //IM聊天状态


    //上传文件类型：'-1,1头像2身份证正面3身份证反面4驾驶证正面5驾驶证反面6交强险保单7-12 车辆照片'',
    public static final int UPLOAD_FILE_TYPE_AVATAR = 1;
    public static final int UPLOAD_FILE_TYPE_ID_CARD_FRONT = 2;  ///身份证正面
    public static final int UPLOAD_FILE_TYPE_ID_CARD_BACK = 3;  ///身份证反面
    public static final int UPLOAD_FILE_TYPE_FRONT_DRIVEING_LICENSE = 4;  ///行驶证正面
    public static final int UPLOAD_FILE_TYPE_BACK_DRIVEING_LICENSE = 5;  //行驶证反面
    public static final int UPLOAD_FILE_TYPE_COMPULSORY_INSURANCE = 6;  //交强险保单
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE1 = 7;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE2 = 8;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE3 = 9;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE4 = 10;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE5 = 11;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE6 = 12;
    public static final int UPLOAD_FILE_TYPE_FRONT_IDCARD_LICENSE = 13; ///身份证正面（新增）
    public static final int UPLOAD_FILE_TYPE_BACK_IDCARD_LICENSE = 14; ///身份证反面（新增）
    /**
     * These share the numbers 13 to 16 with the ID card and licence types next to them, so the
     * number alone cannot tell such a pair apart, and a Java switch can use only one name of each
     * pair as a case label.
     */
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE13 = 13;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE14 = 14;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE15 = 15;
    public static final int UPLOAD_FILE_TYPE_FRONT_DRIVE_LICENSE = 15;  ///驾驶证正面（新增）
    public static final int UPLOAD_FILE_TYPE_BACK_DRIVE_LICENSE = 16;  ///驾驶证反面（新增）
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE16 = 16;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE17 = 17;
    public static final int UPLOAD_FILE_TYPE_CAR_IMAGE18 = 18;
    /**
     * Category values count from 0, while the upload types above count from 1.
     */
    public static final int CATEGORY_FIRST = 0;
    public static final int CATEGORY_TWO = 1;
    public static final int CATEGORY_THREE = 2;


    /**
     * The key spellings mix lower case ("from", "orderid") with camel case ("prepayId",
     * "orderNo"), so lookups should go through these constants rather than retyped strings.
     */
    public static final String PAY_FROM = "from";
    public static final String PAY_ORDERID = "orderid";
    public static final String PAY_PREPAYID = "prepayId";
    public static final String PAY_ORDERNO = "orderNo";



    public static final String PAY_SOURCE_BUY_VIP = "BUYVIP";   //购买VIP
    public static final String DEVICETOKEN = "deviceToken";


    public static final String H5TITLE = "h5title";

    public static final String PARAM = "param";
    public static final String LOGINMODEL = "loginMode";

    public static final String AST = "Ast";

    /**
     * 0x64 is 100, which lies outside both the 30001 to 30026 range of the request and dialog
     * codes and the 1001 to 1002 event codes.
     */
    public static final int BUY_VIP_CODE = 0x64;

    /**
     * The request and dialog codes below are not in numeric order, so a new code should be chosen
     * by scanning all of them, not by adding one to the last line.
     */
    public static final int REQUEST_CAMERA_ACCESS_PERMISSION = 30018;

    public static final int REQUEST_WRITE_STORAGE_PERMISSION = 30019;

    public static final int REQUEST_CODE_AVATAR = 30010;//修改头像

    public static final int REQUEST_CODE_CROP_PHOTO = 30017;   //裁剪图片

    public static final int REQUEST_CODE_PICK_PHOTO = 30016;   //从相册选取照片

    public static final int REQUEST_CODE_TAKE_PHOTO = 30015;   //拍照

    public static final int REQUEST_CODE_FIXTUREADDR = 30014;   //提车地址

    public static final int REQUEST_CODE_BIRTHDAY = 30013;   //出生日期

    public static final int REQUEST_CODE_MODIFY_NAME = 30012;   //修改名字

    public static final int REQUEST_CODE_SEX = 30011;   //修改性别

    public static final int REQUEST_CODE_MODIFY_WX = 30020;   //修微信号

    public static final int REQUEST_CODE_MODIFY_QQ = 30021;   //修QQ号

    public static final int REQUEST_CODE_MODIFY_EMAIL = 30022;   //修改email

    public static final int REQUEST_CODE_COMMINT_ANWSER = 30025;   //提交答案

    public static final int REQUEST_CODE_PAY = 30024;   //购买付款


    public static final int REQUEST_CODE_PHOTO_BG = 30026;   //背景图片





    /*
     * 对话框点击事件操作
     */

    public static final int DIALOG_REQ_CODE_NO_REAL_NAME_INFO = 30001;   //未实名认证

    /**
     * Dialog codes share the 300xx range with the REQUEST_CODE_* values above.
     */
    public static final int DIALOG_REQ_CODE_UNBIND_CONFIRM = 30002;   //确定解绑

    public static final int DIALOG_REQ_CODE_NO_PAY_PWD = 30003;   //未设置支付密码

    public static final int DIALOG_REQ_CODE_REAL_NAME_INFO_ERROR = 30006;   //实名认证有误

    public static final int DIALOG_REQ_CODE_JOIN_MEMBER = 30008;   //申请加入SUV会员

    public static final int DIALOG_REQ_CODE_TRANSFER = 30009;   //转账对话框

    public static final int DIALOG_REQ_CODE_NO_BIND_CARD = 30025;   //未绑定银行卡



    /**
     * 广播发送entity
     */
    public static final int EVENT_CODE_1001 = 1001;

    public static final int EVENT_CODE_1002 = 1002;
}
