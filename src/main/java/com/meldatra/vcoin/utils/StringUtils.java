package com.meldatra.vcoin.utils;

import android.content.Context;

/**
 * Input checks and the display texts of status codes.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** A login password: 6 to 16 letters and digits, with at least one of each. */
    public static boolean isLetterDigit(String s) {
        return s != null && s.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}");
    }

    /** A pay password holds digits only. */
    public static boolean isPwd(String s) {
        return s != null && s.matches("\\d+");
    }

    /** A pay password is 6 long. */
    public static boolean isPwd2(String s) {
        return s != null && s.length() == 6;
    }

    /** Drops the spaces a bank card number is typed with. */
    public static String remove(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    private static String pick(String[] texts, String code) {
        try {
            int i = Integer.parseInt(code);
            return i >= 0 && i < texts.length ? texts[i] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Shop order: 0 unpaid, 1 paid, 2 and 3 closed, 4 shipped, 5 done, 6 refunded. */
    public static String getOrderStatus(String status, Context context) {
        return pick(new String[]{"待付款", "待发货", "已取消", "已关闭", "待收货", "已完成", "已退款"}, status);
    }

    /** After-sale request: 1 in progress, 2 approved, 3 returned, 4 rejected, 5 finished. */
    public static String getOrderAfterSaleStatus(String status, Context context) {
        return pick(new String[]{"", "处理中", "已同意", "已退货", "已拒绝", "售后完成"}, status);
    }

    /** Mobile top-up: 3 unpaid, 4 topping up, 5 and 6 done. */
    public static String getMobileOrderStatus(String status, Context context) {
        return pick(new String[]{"", "", "", "待付款", "充值中", "已完成", "已完成"}, status);
    }

    /** Income: 0 pending, 1 paid in, 3 expired. */
    public static String getIncomeStatus(String status, Context context) {
        return pick(new String[]{"待到账", "已到账", "", "已失效"}, status);
    }

    /** Status of a points change that involves money: as a recharge, 1 unpaid to 4 rejected. */
    public static String getPonitStatus(int status) {
        return pick(new String[]{"", "待付款", "待审核", "已完成", "已驳回"}, String.valueOf(status));
    }

    /** Where a points change comes from. */
    public static String getSourceTypeStr(int sourceType) {
        String text = pick(new String[]{"", "购物消费", "购物返利", "订单退款", "赠送", "转出",
                "银行卡充值", "在线充值", "话费充值", "开通会员", "合成麟力"}, String.valueOf(sourceType));
        return text.isEmpty() ? "其他" : text;
    }

    /** How a points change was paid: 1 points, 2 Alipay, 3 WeChat. */
    public static String getPonitPayType(int payType) {
        return pick(new String[]{"", "麟力支付", "支付宝支付", "微信支付"}, String.valueOf(payType));
    }

    /** VIP level: 1 silver diamond, 2 gold diamond, else ordinary. */
    public static String getVIPLevel(String memberLevel) {
        if ("1".equals(memberLevel)) {
            return "银钻会员";
        }
        return "2".equals(memberLevel) ? "金钻会员" : "普通会员";
    }
}
