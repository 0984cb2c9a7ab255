package com.meldatra.vcoin.server;

import static com.meldatra.vcoin.server.StubServer.find;
import static com.meldatra.vcoin.server.StubServer.lng;
import static com.meldatra.vcoin.server.StubServer.now;
import static com.meldatra.vcoin.server.StubServer.str;

import java.util.Map;

/**
 * For tests only: what a payment service would confirm, which the stand-in never does by itself.
 */
public final class Payments {

    private Payments() {
    }

    /** Confirms a recharge order (bank or online, by id or order number) and credits its points. */
    public static boolean confirmRecharge(StubServer s, String orderId) {
        synchronized (s) {
            for (StubServer.User u : s.users.values())
                for (String k : new String[]{"recharges", "online"}) {
                    Map<String, Object> o = find(u.L(k), "id", orderId);
                    if (o == null) o = find(u.L(k), "rechargeOrderNo", orderId);
                    if (o != null && (lng(o.get("status")) == 1 || k.equals("recharges") && lng(o.get("status")) == 2)) {
                        o.put("status", k.equals("recharges") ? 3 : 2);
                        o.put("payTime", str(now()));
                        o.put("payOrderNo", o.get("rechargeOrderNo"));
                        s.ledger(u, lng(o.get("integration")), false, "积分充值", k.equals("recharges") ? 6 : 7, 3, str(o.get("rechargeOrderNo")));
                        return true;
                    }
                }
            return false;
        }
    }

    /** Confirms the cash payment of an unpaid shop order, as the Alipay or WeChat service would. */
    public static boolean payOrder(StubServer s, String orderId) {
        synchronized (s) {
            for (StubServer.User u : s.users.values()) {
                Map<String, Object> o = find(u.L("orders"), "id", orderId);
                if (o != null && lng(o.get("status")) == 0) {
                    o.put("status", 1);
                    o.put("payTime", str(now()));
                    return true;
                }
            }
            return false;
        }
    }

    /** Tops up a user's points: an online recharge order made through its route, then confirmed. */
    public static boolean topUp(StubServer s, String mobile, int points) {
        String order = s.get(mobile, "recharge/onLine/add?integration=" + points + "&payType=1");
        return confirmRecharge(s, order.replaceAll(".*\"id\":(\\d+).*", "$1"));
    }

    /** Makes a user a member of the given level for a year, as a paid VIP purchase would. */
    public static void grantLevel(StubServer s, String mobile, int level) {
        synchronized (s) {
            StubServer.User u = s.byMobile(mobile);
            u.level = level;
            u.expire = String.valueOf(now() + 365L * 86400000L);
        }
    }
}
