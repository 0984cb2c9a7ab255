/*
 * Stands in for the backend's account routes (login, register, profile, notices, settings, addresses, bank cards,
 * points recharge and ledger, transfers, phone top-up, token wallet, VIP, sharing and profit); part of the StubServer stand-in.
 */
package com.meldatra.vcoin.server;

import static com.meldatra.vcoin.server.ShopRoutes.paySign;
import static com.meldatra.vcoin.server.StubServer.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;

final class UserRoutes {
    private UserRoutes() { }

    static void install(StubServer s) {
        Map<String, Object> cfg = s.config;
        BigDecimal rate = dec(cfg.get("rate"));
        Route unconfirmed = r -> { throw new Fail(500, "支付结果未确认，订单仍为待支付"); };

        // ---- accounts ----
        s.on("sso/getAuthCode", r -> {
            String tel = r.s("telephone"), type = r.s("smsType");
            if (!tel.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
            if (type.equals("Register") && s.users.containsKey(tel)) throw new Fail(500, "该手机号已注册");
            if (!type.equals("Register") && !s.users.containsKey(tel)) throw new Fail(500, "该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            s.codes.put(tel + "|" + type, code);
            System.out.println("短信验证码 " + tel + " " + type + "：" + code);
            return new ArrayList<>();
        });
        s.on("sso/register", r -> {
            String mobile = r.s("mobile");
            if (s.users.containsKey(mobile)) throw new Fail(500, "该手机号已注册");
            if (r.s("password").isEmpty()) throw new Fail(500, "请输入密码");
            s.checkCode(mobile, "Register", r.s("smsCode"));
            User inviter = null;
            for (User x : s.users.values()) if (x.code.equals(r.s("commendCode"))) inviter = x;
            if (inviter == null && r.has("commendCode")) throw new Fail(500, "邀请码不存在");
            s.newUser(mobile, loginHash(r.s("password")), inviter);
            if (inviter != null) {
                inviter.growth += lng(cfg.get("inviteGrowth"));
                inviter.L("growth").add(0, m("id", s.next(), "memberId", str(inviter.id), "changeCount", str(cfg.get("inviteGrowth")), "changeType", "0",
                        "createTime", now(), "operateMan", "系统", "operateNote", "邀请好友" + mask(mobile) + "注册", "sourceType", "1"));
            }
            return m();
        });
        s.on("sso/login", r -> {
            User u = s.users.get(r.s("mobile"));
            if (u == null) throw new Fail(500, "该手机号未注册");
            if (!u.pwd.equals(loginHash(r.s("password")))) throw new Fail(500, "密码错误");
            u.device = r.s("deviceTokens");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, u);
            if (r.ex != null) r.ex.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/; HttpOnly");
            return m("personalInfomation", info(s, u), "umsMember", member(s, u), "mhToken", token);
        });
        Route third = r -> { throw new Fail(500, "暂不支持第三方登录"); };
        s.on("sso/threeLogin", third);
        s.on("sso/threeUserIsExist", third);
        s.on("api/app/usercore/checkRegister", r -> {
            if (s.users.containsKey(r.s("mobile"))) throw new Fail(500, "该手机号已注册");
            return m();
        });
        s.on("sso/updatePassword", r -> {
            User u = s.byMobile(r.s("telephone"));
            if (r.s("password").isEmpty()) throw new Fail(500, "请输入新密码");
            s.checkCode(u.mobile, "UpdatePassword", r.s("authCode"));
            u.pwd = loginHash(r.s("password"));
            return m();
        });
        s.on("sso/updatePayPassword", r -> {
            User u = s.byMobile(r.s("telephone"));
            if (r.s("payPassword").length() < 6) throw new Fail(500, "支付密码至少6位");
            s.checkCode(u.mobile, "UpdatePayPassword", r.s("authCode"));
            u.payPwd = payHash(r.s("payPassword"));
            return m();
        });
        s.on("sso/updateMemberInfo", r -> {
            User u = r.me();
            if (r.has("nickName")) u.nick = r.s("nickName");
            if (r.has("icon")) u.icon = r.s("icon");
            return m();
        });
        s.on("sso/updateToNewPhone", r -> {
            User u = r.me();
            String phone = r.s("newPhone");
            if (s.users.containsKey(phone)) throw new Fail(500, "该手机号已注册");
            s.checkCode(phone, "Register", r.s("validateCode"));
            s.users.remove(u.mobile);
            u.mobile = phone;
            s.users.put(phone, u);
            s.sessions.values().removeIf(x -> x == u);
            return "手机号已更换，请重新登录";
        });
        s.on("sso/queryByGrouthDesc", r -> {
            List<User> all = new ArrayList<>(s.users.values());
            all.sort((a, b) -> Long.compare(b.growth, a.growth));
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(all.size(), r.i("limitCount", 10)); i++)
                out.add(m("phone", mask(all.get(i).mobile), "growth", all.get(i).growth, "myRanking", r.user == null ? 0 : all.indexOf(r.user) + 1));
            return out;
        });
        s.on("personal", r -> member(s, r.me()));
        s.on("oss/upload", r -> {
            r.me();
            if (r.files.isEmpty()) throw new Fail(500, "请选择图片");
            List<Object> out = new ArrayList<>();
            for (byte[] f : r.files) {
                String name = "up/" + s.next();
                s.files.put(name, f);
                out.add(m("url", "@HOST/img/" + name));
            }
            return out;
        });

        // ---- notices and settings ----
        s.on("notice/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : notices(s, r.user)) {
                if (!r.has("types") || r.s("types").equals(n.get("types")))
                    out.add(m("id", str(n.get("id")), "title", n.get("title"), "content", n.get("content"), "imgSrc", "@HOST/img/n" + n.get("id") + ".png",
                            "createTime", str(n.containsKey("createTime") ? n.get("createTime") : s.started - lng(n.get("id")) * 3600000L),
                            "status", r.user != null && r.user.read.contains(str(n.get("id"))) ? "2" : "1",
                            "subType", n.get("subType"), "param", n.get("param"), "orderNo", str(n.get("orderNo")), "types", n.get("types")));
            }
            return page(out, r);
        });
        s.on("notice/mark", r -> { r.me().read.add(r.s("id")); return ""; });
        s.on("notice/queryPushConfig", r -> {
            User u = r.me();
            return m("createTime", u.created, "deviceAlias", "", "deviceTokens", u.device, "deviceType", 1, "id", u.id, "memberId", u.id,
                    "serviceNoticeStatus", u.serviceNotice, "sysNoticeStatus", u.sysNotice, "updateTime", now());
        });
        s.on("notice/switchOnOrOff", r -> {
            User u = r.me();
            u.sysNotice = r.i("sysNoticeStatus", u.sysNotice);
            u.serviceNotice = r.i("serviceNoticeStatus", u.serviceNotice);
            return "";
        });
        s.on("home/appIsUpdate", r -> m("isUpdate", false, "update", false, "downloadUrl", "", "describe", "当前已是最新版本", "isForceUpdate", false,
                "forceUpdate", false, "moto", cfg.get("moto"), "versionNumber", r.s("appVersion")));
        s.on("home/agreement", r -> cfg.get("agreement"));
        s.on("appconfig/queryTransferCircuitConfig", r -> m("circuit", "1"));
        s.on("appconfig/queryInvestCircuitConfig", r -> m("circuit", "1"));
        s.on("home/q/transferSkipOnOff", r -> m("onOff", "1", "url", "@HOST/cc"));
        s.on("cc", r -> new Raw("text/html;charset=UTF-8", "<html><body><h3>数字资产转换专区</h3></body></html>"));
        s.on("h5/vip", r -> new Raw("text/html;charset=UTF-8", "<html><body><h3>会员权益说明</h3><p>白银会员享会员价与专享券，黄金会员享更高返利。</p></body></html>"));
        s.on("mobile/nouser/v2/verifyUser", r -> {
            Map<String, Object> b = m("code", "200", "msg", "账户已验证", "obj", null, "success", r.user != null);
            Map<String, Object> all = m("code", 200, "message", "账户已验证", "data", b);
            all.putAll(b);
            all.put("code", 200);
            return new Raw("application/json;charset=UTF-8", GSON.toJson(all));
        });
        s.on("order/member/upgrade/Tips", r -> "0");

        // ---- addresses ----
        s.on("member/address/list", r -> {
            Map<String, Object> pg = page(r.me().L("addresses"), r);
            pg.put("bussData", pg.get("list"));
            return pg;
        });
        s.on("member/address/add", r -> address(s, r.me(), r, m("id", s.next(), "memberId", r.me().id)));
        s.on("member/address/update", r -> address(s, r.me(), r, must(find(r.me().L("addresses"), "id", r.s("id")), "收货地址")));
        s.on("member/address/delete/*", r -> {
            List<Map<String, Object>> l = r.me().L("addresses");
            Map<String, Object> a = must(find(l, "id", r.s("id")), "收货地址");
            l.remove(a);
            if (lng(a.get("defaultStatus")) == 1 && !l.isEmpty()) l.get(0).put("defaultStatus", 1);
            return m();
        });
        s.on("member/address/setDefault/*", r -> {
            User u = r.me();
            Map<String, Object> a = must(find(u.L("addresses"), "id", r.s("id")), "收货地址");
            for (Map<String, Object> x : u.L("addresses")) x.put("defaultStatus", x == a ? 1 : 0);
            return m();
        });
        s.on("member/address/getDefault", r -> find(r.me().L("addresses"), "defaultStatus", 1));
        s.on("member/address/*", r -> must(find(r.me().L("addresses"), "id", r.s("id")), "收货地址"));

        // ---- bank cards ----
        s.on("bankCard/queryList", r -> {
            List<Map<String, Object>> l = r.me().L("cards");
            return m("bussData", l, "bankList", l, "list", l, "rate", rate.toPlainString());
        });
        s.on("bankCard/add", r -> {
            User u = r.me();
            String no = r.s("bankNo").replace(" ", "");
            if (!r.has("bankName") || !r.has("branch") || !r.has("fullName") || !no.matches("\\d{12,19}")) throw new Fail(500, "请填写正确的银行卡信息");
            if (find(u.L("cards"), "bankNo", no) != null) throw new Fail(500, "该银行卡已添加");
            u.L("cards").add(m("id", s.next(), "bankNo", no, "bankName", r.s("bankName"), "branch", r.s("branch"), "fullName", r.s("fullName")));
            return m();
        });
        s.on("bankCard/delete", r -> {
            User u = r.me();
            u.L("cards").remove(must(find(u.L("cards"), "id", r.s("id")), "银行卡"));
            return m();
        });

        // ---- points: recharge, ledger, transfer-out ----
        s.on("recharge/add", r -> {
            User u = r.me();
            long n = r.l("integration", 0);
            if (n <= 0) throw new Fail(500, "请输入充值数量");
            Map<String, Object> card = must(find(u.L("cards"), "id", r.s("bankcardId")), "银行卡"), o = recharge(s, n, rate);
            o.putAll(m("bankcardId", card.get("id"), "bankNo", card.get("bankNo"), "bankName", card.get("bankName"), "payType", r.s("payType")));
            o.putAll(map(cfg.get("bank")));
            u.L("recharges").add(0, o);
            return o;
        });
        s.on("recharge/donePay", r -> {
            Map<String, Object> o = must(find(r.me().L("recharges"), "id", r.s("orderId")), "充值订单");
            if (lng(o.get("status")) != 1) throw new Fail(500, "订单状态已变更");
            o.put("status", 2);
            return "已提交，等待审核";
        });
        s.on("recharge/query", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : r.me().L("recharges")) if (!r.has("status") || str(o.get("status")).equals(r.s("status"))) out.add(o);
            return out;
        });
        s.on("recharge/queryDetail", r -> must(find(r.me().L("recharges"), "id", r.s("orderId")), "充值订单"));
        s.on("recharge/onLine/switch", r -> "1");
        s.on("recharge/onLine/add", r -> {
            long n = r.l("integration", 0);
            if (n <= 0) throw new Fail(500, "请输入充值数量");
            Map<String, Object> o = recharge(s, n, rate);
            o.putAll(m("payType", r.s("payType"), "memberId", str(r.me().id), "approver", "", "approverId", "", "approverTime", "", "bankcardId", "", "remark", "", "updateTime", ""));
            r.me().L("online").add(0, o);
            return o;
        });
        s.on("recharge/onLine/donePay", r -> {
            Map<String, Object> o = must(find(r.me().L("online"), "id", r.s("orderId")), "充值订单");
            if (lng(o.get("status")) != 1) throw new Fail(500, "订单状态已变更");
            return m("sign", paySign("1".equals(r.s("payType")) ? "AliPay" : "WeiXinPay", str(o.get("rechargeOrderNo")), dec(o.get("amount"))), "orderNo", o.get("rechargeOrderNo"));
        });
        s.on("recharge/aliPayConfirm", unconfirmed);
        s.on("recharge/wxPayConfirm", unconfirmed);
        s.on("recharge/onLine/query", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : r.me().L("online")) if (r.l("status", 0) == 0 || lng(o.get("status")) == r.l("status", 0)) out.add(o);
            return page(out, r);
        });
        s.on("recharge/onLine/queryDetail", r -> must(find(r.me().L("online"), "id", r.s("orderId")), "充值订单"));
        s.on("recharge/onLine/cancelOrder", r -> {
            Map<String, Object> o = must(find(r.me().L("online"), "id", r.s("orderId")), "充值订单");
            if (lng(o.get("status")) != 1) throw new Fail(500, "订单状态已变更");
            o.put("status", 3);
            return "订单已取消";
        });
        s.on("integration/list", r -> page(r.me().L("ledger"), r));
        s.on("personal/integration/history/list", r -> {
            List<Object> out = new ArrayList<>();
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            for (Map<String, Object> e : r.me().L("ledger")) {
                String day = d.format(new Date(lng(e.get("createTime"))));
                if ((!r.has("startTime") || day.compareTo(r.s("startTime")) >= 0) && (!r.has("endTime") || day.compareTo(r.s("endTime")) <= 0)) out.add(e);
            }
            return page(out, r);
        });
        s.on("HHTCPCT/transfer", r -> {
            User u = r.me();
            long n = r.l("num", 0);
            if (!r.has("mobile")) throw new Fail(500, "请输入转入账号");
            if (n <= 0) throw new Fail(500, "请输入划转数量");
            s.checkCode(r.s("mobile"), "HHTMobileValidate", r.s("validateCode"));
            if (u.points < n) throw new Fail(500, "积分不足");
            String no = sn("HZ", s.next());
            s.ledger(u, n, true, "积分划转", 5, 2, no);
            u.L("transfers").add(0, m("orderId", no, "createTime", now(), "numMoney", str(n), "realNumMoney", str(n), "coinType", "积分", "fromUser", u.mobile,
                    "toUser", r.s("mobile"), "status", 0));
            return "划转申请已提交";
        });
        s.on("HHTCPCT/transfer/list", r -> {
            if (r.l("transferType", 1) == 1) return page(r.me().L("transfers"), r);
            List<Map<String, Object>> in = new ArrayList<>();
            for (User x : s.users.values()) for (Map<String, Object> o : x.L("transfers")) if (r.me().mobile.equals(o.get("toUser"))) in.add(o);
            in.sort((a, b) -> Long.compare(lng(b.get("createTime")), lng(a.get("createTime"))));
            return page(in, r);
        });

        // ---- phone top-up ----
        s.on("mobile/recharge/list", r -> m("onOff", 1, "items", s.seed.get("mobileItems")));
        s.on("mobile_tel_segment.htm", r -> {
            String tel = r.s("tel"), name = new String[]{"", "中国移动", "中国联通", "中国电信"}[isp(tel)];
            return new Raw("text/plain;charset=UTF-8", "__GetZoneResult_ = " + GSON.toJson(m("mts", tel.length() >= 7 ? tel.substring(0, 7) : tel, "province", "",
                    "catName", name, "telString", tel, "areaVid", "", "ispVid", str(isp(tel)), "carrier", name)));
        });
        s.on("mobile/recharge/pay", r -> {
            User u = r.me();
            com.google.gson.JsonObject pay = ShopRoutes.body(r).getAsJsonObject("payOrderParam");
            String tel = r.s("mobile"), way = pay == null ? r.s("payWay") : ShopRoutes.js(pay, "payWay");
            if (!tel.matches("1\\d{10}") || isp(tel) == 0) throw new Fail(500, "请输入正确的手机号");
            Map<String, Object> item = null;
            for (Object o : list(s.seed.get("mobileItems"))) if (dec(map(o).get("price")).compareTo(r.d("itemPrice")) == 0) item = map(o);
            must(item, "充值面额");
            long id = s.next();
            String no = sn("HF", id);
            u.L("mobileOrders").add(0, m("id", id, "rechargeOrderNo", no, "orderSn", no, "mobile", tel, "amount", str(item.get("price")), "faceAmount", str(item.get("facePrice")),
                    "ispType", isp(tel), "itemId", str(item.get("facePrice")), "memberId", u.id, "remark", "", "status", 3, "createTime", now(), "updateTime", now(), "payOrderNo", ""));
            return m("sign", paySign(way, no, dec(item.get("price"))), "orderNo", no);
        });
        s.on("mobile/recharge/confirm", r -> {
            Map<String, Object> o = must(find(r.me().L("mobileOrders"), "rechargeOrderNo", r.s("orderNo")), "充值订单");
            if (lng(o.get("status")) == 3) throw new Fail(500, "支付未完成，订单仍为待支付");
            return "支付已确认";
        });
        s.on("mobile/order/list", r -> {
            List<Object> out = new ArrayList<>();
            List<String> st = Arrays.asList(r.s("type").split(","));
            for (Map<String, Object> o : r.me().L("mobileOrders")) if (!r.has("type") || st.contains(str(o.get("status")))) out.add(o);
            return page(out, r);
        });

        // ---- token wallet ----
        s.on("personal/assets", r -> assets(s, r.me()));
        s.on("uzhie/hht/compose", r -> {
            User u = r.me();
            long n = r.l("num", 0);
            if (!running(s, u).isEmpty()) throw new Fail(500, "已有合成任务进行中");
            if (n <= 0) throw new Fail(500, "请输入合成数量");
            if (u.points < n) throw new Fail(500, "积分不足");
            long id = s.next();
            s.ledger(u, n, true, "合成麟力", 10, 3, "HC" + id);
            BigDecimal cr = dec(cfg.get("composeRate"));
            u.L("composes").add(0, m("id", id, "createTime", now(), "updateTime", now(), "memberId", u.id, "hhtAmount", n, "amount", cr.multiply(BigDecimal.valueOf(n)),
                    "exchangeRate", cr, "currency", "麟力", "reversed", 0, "completeTime", now() + lng(cfg.get("composeHours")) * 3600000L, "state", 0,
                    "useAccelerateCard", 0, "accelerateCardId", 0, "description", "合成中"));
            return assets(s, u);
        });
        s.on("uzhie/hht/composIng", r -> running(s, r.me()));
        s.on("uzhie/hht/composeCoupons", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : list(s.seed.get("composeCoupons"))) out.add(m("id", map(o).get("id"), "createTime", s.started, "price", dec(map(o).get("price")),
                    "day", map(o).get("day"), "description", map(o).get("description")));
            return out;
        });
        s.on("uzhie/order/composeCoupon/pay", r -> {
            User u = r.me();
            must(find(running(s, u), "id", r.s("composeId")), "合成任务");
            Map<String, Object> t = must(find(tickets(s), "id", r.s("couponId")), "加速券");
            String no = sn("JS", s.next());
            u.L("quicken").add(0, m("orderNo", no, "composeId", r.s("composeId"), "couponId", r.s("couponId"), "payWay", r.s("payWay"), "status", 0, "createTime", now()));
            return m("orderNo", no, "sign", paySign(r.s("payWay"), no, dec(t.get("price"))));
        });
        s.on("uzhie/order/confirm", unconfirmed);
        s.on("uzhie/hht/transfer", r -> {
            User u = r.me();
            BigDecimal amt = r.d("amount");
            assets(s, u);
            if (amt.signum() <= 0) throw new Fail(500, "请输入数量");
            checkPay(u, r.s("payPassword"));
            s.checkCode(u.mobile, "UzhieTransferTokenValidate", r.s("smsValidateCode"));
            if (amt.compareTo(u.tokens) > 0) throw new Fail(500, "麟力余额不足");
            if (r.l("type", 1) == 1) {
                User to = s.users.get(r.s("destination"));
                if (to == null) throw new Fail(500, "对方账号不存在");
                if (to == u) throw new Fail(500, "不能转赠给自己");
                to.tokens = to.tokens.add(amt);
                history(to, amt, 3, u.mobile);
                history(u, amt, 4, to.mobile);
            } else history(u, amt, 2, r.s("destination"));
            u.tokens = u.tokens.subtract(amt);
            return m();
        });
        s.on("uzhie/hht/history", r -> { assets(s, r.me()); return page(r.me().L("tokens"), r); });
        s.on("uzhie/hht/historyGiven", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : r.me().L("tokens")) if (!r.has("type") || str(h.get("type")).equals(r.s("type"))) out.add(h);
            return page(out, r);
        });
        s.on("uzhie/hht/givenSum", r -> {
            BigDecimal given = BigDecimal.ZERO, got = BigDecimal.ZERO;
            for (Map<String, Object> h : r.me().L("tokens")) {
                if (lng(h.get("type")) == 4) given = given.add(dec(h.get("amount")));
                if (lng(h.get("type")) == 3) got = got.add(dec(h.get("amount")));
            }
            return m("4", given.toPlainString(), "3", got.toPlainString());
        });

        // ---- VIP ----
        s.on("product/memberAreaHome", r -> {
            List<Object> cs = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> c : ShopRoutes.templates(s)) if (lng(c.get("memberLevel")) > 0) { cs.add(ShopRoutes.tpl(s, c, r.user)); sum = sum.add(dec(c.get("amount"))); }
            return m("coupons", cs, "couponAmount", sum.toPlainString(), "expireTime", r.user == null ? "" : r.user.expire, "memberLevel", r.user == null ? "0" : str(r.user.level),
                    "vipProductMiniMumDiscount", minDiscount(s).toPlainString());
        });
        s.on("product/getVIPProductList", r -> page(s.items(vipProducts(s, r.l("categoryId", 0), "")), r));
        s.on("product/getVIPProductSearch", r -> page(s.items(vipProducts(s, 0, r.s("keyword"))), r));
        s.on("product/getThresholdProductList", r -> {
            // VIPMineProBean takes the coupon label and the flash sale as plain strings.
            List<Map<String, Object>> ps = s.items(vipProducts(s, 0, ""));
            for (Map<String, Object> p : ps) { p.put("couponLabelDto", ""); p.put("flashPromotion", ""); }
            return page(ps, r);
        });
        s.on("product/memberEquityHome", r -> {
            User u = r.user;
            return m("countAmount", u == null ? "0" : vipSaved(u).toPlainString(), "couponAmount", vipCoupons(s), "effectiveDate", u == null ? "" : date(u.expire),
                    "memberLevel", u == null ? "0" : str(u.level), "memberNeedMinPoint", "0", "needAmount", str(cfg.get("vipPrice")), "needHht", "0", "needHhtOff", 0,
                    "needMinPoint", "0", "vipDiscount", minDiscount(s).doubleValue(), "yearSaveAmount", str(cfg.get("vipYearSave")),
                    "vipSilverCopywriting2", "开通白银会员，尊享会员价与专享券", "products", s.items(vipProducts(s, 0, "")));
        });
        s.on("product/kimMemberEquityHome", r -> {
            User u = r.me();
            Map<String, Object> task = map(cfg.get("vipTask"));
            return m("countAmount", vipSaved(u).toPlainString(), "couponAmount", vipCoupons(s), "effectiveDate", date(u.expire), "isSilverVIP", u.vip() ? "1" : "0",
                    "memberLevel", u.level, "memberShoppingAmount", teamAmount(s, u).toPlainString(), "memberSilverVIPNum", str(teamVip(s, u)),
                    "needShoppingAmount", str(task.get("lowerLevelShoppingAmount")), "needSilverVIPNum", str(task.get("lowerLevelNum")),
                    "vipKimCopywriting1", "成为白银会员", "vipKimCopywriting2", "邀请好友开通会员", "vipKimCopywriting3", "好友累计消费达标",
                    "vipKimCopywriting4", "即可升级黄金会员", "vipKimCopywriting6", "黄金会员享更高返利", "vipKimMission1", "开通白银会员");
        });
        s.on("order/member/level/pay", r -> {
            User u = r.me();
            String no = sn("VIP", s.next());
            u.L("vipOrders").add(0, m("orderNo", no, "amount", str(cfg.get("vipPrice")), "payWay", r.s("payWay"), "status", 0, "createTime", now()));
            return m("sign", paySign(r.s("payWay"), no, dec(cfg.get("vipPrice"))), "orderNo", no);
        });
        s.on("order/member/level/confirm", r -> {
            must(find(r.me().L("vipOrders"), "orderNo", r.s("orderNo")), "会员订单");
            if (r.has("tradeNo") || r.has("prepayId")) throw new Fail(500, "支付结果未确认，订单仍为待支付");
            return "订单待支付";
        });
        s.on("personal/getLevelTask", r -> task(s, r.me()));
        s.on("personal/levelUpgrade", r -> {
            User u = r.me();
            Map<String, Object> t = task(s, u);
            if (lng(t.get("nextLevel")) == 0 || lng(t.get("currentLowerLevelNum")) < lng(t.get("lowerLevelNum"))
                    || dec(t.get("currentLowerLevelShoppingAmount")).compareTo(dec(t.get("lowerLevelShoppingAmount"))) < 0) throw new Fail(500, "升级条件未达成");
            u.level = (int) lng(t.get("nextLevel"));
            return task(s, u);
        });

        // ---- sharing, invites, growth, profit ----
        s.on("share/getProInfoUrl", r -> m("url", "@HOST/share/product", "referralCode", r.user == null ? "" : r.user.code));
        s.on("share/getInvite", r -> m("inviteCount", str(team(s, r.me()).size()), "code", r.me().code, "inviteLink", "@HOST/share/invite?code=" + r.me().code));
        s.on("share/getInviteList", r -> {
            List<Object> out = new ArrayList<>();
            for (User x : team(s, r.me())) out.add(m("phone", mask(x.mobile), "createTime", x.created));
            return page(out, r);
        });
        s.on("share/getInviteUrlAndGrowth", r -> {
            User u = r.me();
            return m("code", u.code, "growthCount", str(u.growth), "inviteCount", str(team(s, u).size()), "inviteLink", "@HOST/share/invite?code=" + u.code,
                    "memberId", u.id, "singleReward", str(cfg.get("inviteGrowth")), "todayRewardMax", str(cfg.get("todayRewardMax")));
        });
        s.on("member/growth/list", r -> page(r.me().L("growth"), r));
        s.on("member/signIn/repeaterCount", r -> r.me().L("signIns").size());
        s.on("member/signIn/sign", r -> {
            User u = r.me();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (find(u.L("signIns"), "day", today) != null) throw new Fail(500, "今日已签到");
            u.L("signIns").add(m("day", today));
            u.growth++;
            u.L("growth").add(0, m("id", s.next(), "memberId", str(u.id), "changeCount", "1", "changeType", "0", "createTime", now(), "operateMan", "系统",
                    "operateNote", "每日签到", "sourceType", "2"));
            return m();
        });
        s.on("personal/sharing/pageinfo", r -> {
            User u = r.me();
            return m("normalFriendsCount", str(team(s, u).size() - teamVip(s, u)), "qrcode", "@HOST/share/invite", "referralCode", u.code,
                    "rulesContent", cfg.get("inviteRules"), "vipFriendsCount", str(teamVip(s, u)));
        });
        s.on("personal/sharing/inviterules", r -> m("rules", cfg.get("inviteRules"), "totalCoupon", vipCoupons(s)));
        Route shareList = r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : s.products.values())
                if (!points(p)) out.add(m("income", rebate(p), "pic", pic(p.get("id"), ""), "price", str(p.get("price")), "productId", p.get("id"),
                        "skuId", map(list(p.get("skus")).get(0)).get("id"), "payType", lng(p.get("payType"))));
            return out;
        };
        s.on("personal/sharing/product", shareList);
        s.on("personal/sharing/product/normal", shareList);
        s.on("personal/sharing/product/share", r -> {
            Map<String, Object> d = ShopRoutes.desc(s, s.product(r.l("productId", 0)), r.user);
            return m("goldIncome", d.get("goldIncome"), "normalIncome", d.get("normalIncome"), "silverIncome", d.get("silverIncome"), "totalCoupon", d.get("totalCoupon"),
                    "qrCode", "@HOST/share/product?productId=" + d.get("id"), "referralCode", r.user == null ? "" : r.user.code, "noramlOnOff", 1, "goldOnOff", 1, "silverOnOff", 1,
                    "pmsProductDetailDto", d);
        });
        s.on("profit/myProfit", r -> {
            User u = r.me();
            List<Map<String, Object>> orders = incomes(s, u, "0"), invites = incomes(s, u, "2"), today = new ArrayList<>(), joined = new ArrayList<>();
            String day = date(str(now()));
            orders.addAll(incomes(s, u, "1"));
            for (Map<String, Object> e : orders) if (!"3".equals(e.get("status")) && date(str(e.get("createTime"))).equals(day)) today.add(e);
            for (Map<String, Object> e : invites) if (date(str(e.get("createTime"))).equals(day)) joined.add(e);
            BigDecimal arrived = total(orders, "1", null), pending = total(orders, "0", null), team = total(orders, "01", "1");
            return m("keYongShouYi", str(arrived), "zongShouYi", str(arrived.add(pending)), "yiDaoZhangShouYi", str(arrived), "weiDaoZhangShouYi", str(pending),
                    "xjfyptjlJinRiShouYi", str(total(today, "01", "1")), "xjfyptjlJiDingDanShu", str(count(today, "1")), "xjfyptjlBangDingHaoYouShu", str(invites.size()),
                    "zgflJinRiFanLi", str(total(today, "01", "0")), "zgflJinRiDingDanShu", str(count(today, "0")), "tjjlJinRiJiangLi", str(total(joined, "1", null)),
                    "tjjlJinRiChengGongRenShu", str(joined.size()), "ptjlLeiJiShouYi", "0.00", "tjjlLLeiJiShouYi", str(total(invites, "1", null)), "xjfyLeiJiShouYi", str(team),
                    "xjfyptjlLeiJiShouYi", str(team), "zgflLeiJiShouYi", str(total(orders, "01", "0")));
        });
        s.on("profit/tjjlProfit", r -> {
            List<Map<String, Object>> l = listed(s, r, "2");
            return m("tjjlProfitDto", page(l, r), "tjjlProfitTotal", str(total(l, "013", null)));
        });
        s.on("profit/zgflProfit", r -> {
            List<Map<String, Object>> l = listed(s, r, "0");
            return m("zgflProfitDto", page(l, r), "zgflProfitTotal", str(total(l, "013", null)));
        });
        s.on("profit/xjfyptjlProfit", r -> {
            List<Map<String, Object>> l = listed(s, r, "1");
            return m("xjfyptjlProfitDto", page(l, r), "xjfyProfitTotal", str(total(l, "013", null)), "ptjlProfitTotal", "0.00", "xjfyptjlProfitTotal", str(total(l, "013", null)));
        });
        s.on("profit/subordinateConsumptionReport", r -> {
            Map<String, Map<String, Object>> days = new TreeMap<>(Collections.reverseOrder());
            long count = 0, points = 0;
            BigDecimal total = BigDecimal.ZERO, returned = new BigDecimal("0.00");
            for (User x : team(s, r.me()))
                for (Map<String, Object> o : paid(x)) {
                    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lng(o.get("createTime"))));
                    if (!within(r, day)) continue;
                    Map<String, Object> d = days.computeIfAbsent(day, k -> m("createTime", k, "countOrder", "0", "totalAmount", "0", "returnMoneySum", "0.00", "changeCountSum", "0"));
                    BigDecimal back = total(entries(s, r.me(), x, o, "1"), "01", null);
                    d.put("countOrder", str(lng(d.get("countOrder")) + 1));
                    d.put("totalAmount", dec(d.get("totalAmount")).add(dec(o.get("totalMoney"))).toPlainString());
                    d.put("returnMoneySum", dec(d.get("returnMoneySum")).add(back).toPlainString());
                    d.put("changeCountSum", str(lng(d.get("changeCountSum")) + lng(o.get("integration"))));
                    count++;
                    points += lng(o.get("integration"));
                    total = total.add(dec(o.get("totalMoney")));
                    returned = returned.add(back);
                }
            return m("changeCountSum", str(points), "countOrder", str(count), "returnMoneySum", returned.toPlainString(), "totalAmount", total.toPlainString(),
                    "commonPage", page(new ArrayList<>(days.values()), r));
        });
        s.on("profit/subordinateConsumptionRanking", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User x : team(s, r.me())) {
                BigDecimal t = BigDecimal.ZERO, back = new BigDecimal("0.00");
                long points = 0;
                for (Map<String, Object> o : paid(x)) {
                    t = t.add(dec(o.get("totalMoney")));
                    back = back.add(total(entries(s, r.me(), x, o, "1"), "01", null));
                    points += lng(o.get("integration"));
                }
                rows.add(m("changeCountSum", str(points), "countOrder", str(paid(x).size()), "memberLevelName", str(list(cfg.get("levels")).get(x.level)), "nickname", x.nick,
                        "phone", mask(x.mobile), "returnMoneySum", back.toPlainString(), "totalAmount", t.toPlainString(), "username", mask(x.mobile)));
            }
            rows.sort((a, b) -> dec(b.get("totalAmount")).compareTo(dec(a.get("totalAmount"))));
            return m("numberOfSubordinates", str(rows.size()), "subordinateConsumptionRanking", page(rows, r));
        });
    }

    // ---- helpers ----

    /** The user's own notices, newest first, then the seed's. */
    static List<Map<String, Object>> notices(StubServer s, User u) {
        List<Map<String, Object>> all = new ArrayList<>(u == null ? new ArrayList<>() : u.L("notices"));
        for (Object n : list(s.seed.get("notices"))) all.add(map(n));
        return all;
    }

    /** Adds a system notice (types 1) whose orderNo SystemNoticeAct opens: subType 1 an order, 3 an after-sale. */
    static void notice(StubServer s, User u, String title, String content, String subType, Object orderNo) {
        u.L("notices").add(0, m("id", str(s.next()), "types", "1", "title", title, "content", content, "subType", subType, "param", "",
                "orderNo", orderNo, "createTime", now()));
    }

    /** Member detail (GET personal, BussDataBean). */
    static Map<String, Object> member(StubServer s, User u) {
        ShopRoutes.sweep(s, u);
        int[] st = new int[7];
        for (Map<String, Object> o : u.L("orders")) st[(int) lng(o.get("status"))]++;
        long unread = 0, coupons = 0, total = 0;
        for (Map<String, Object> n : notices(s, u)) if ("1".equals(n.get("types")) && !u.read.contains(str(n.get("id")))) unread++;
        for (Map<String, Object> mc : u.L("coupons")) if (lng(ShopRoutes.mine(s, u, mc).get("useStatus")) == 0) coupons++;
        for (Map<String, Object> e : u.L("ledger")) if (lng(e.get("changeType")) == 0) total += lng(e.get("changeCount"));
        Map<String, Object> level = m("id", u.level, "name", list(s.config.get("levels")).get(u.level), "defaultStatus", u.level == 0 ? 1 : 0, "effectiveDate", date(u.expire),
                "needAmount", str(s.config.get("vipPrice")), "note", "");
        for (String k : new String[]{"commentGrowthPoint", "freeFreightPoint", "growthPoint", "needHht", "needHhtOff", "needMinPoint", "priviledgeBirthday", "priviledgeComment",
                "priviledgeFreeFreight", "priviledgeMemberPrice", "priviledgePromotion", "priviledgeSignIn", "sendCouponOff"}) level.put(k, "0");
        return m("id", u.id, "userName", u.mobile, "phone", u.mobile, "mobile", u.mobile, "nickName", u.nick, "nickname", u.nick, "icon", u.icon,
                "memberLevelId", str(u.level), "memberLevel", level, "expireTime", u.expire, "pendingPayment", str(st[0]),
                "pendingShipped", str(st[1]), "merchantShipped", str(st[4]), "sysCounter", unread,
                "higherLevelName", u.inviter == null ? "" : u.inviter.nick.isEmpty() ? mask(u.inviter.mobile) : u.inviter.nick,
                "integration", str(u.points), "totalIntegration", str(total), "growth", u.growth, "coupon", str(coupons), "needHht", "0",
                "useTransfer", false, "isUseTransfer", false, "settingPayPassword", !u.payPwd.isEmpty(), "isSettingPayPassword", !u.payPwd.isEmpty(),
                "referralCode", u.code, "createTime", u.created);
    }

    static Map<String, Object> info(StubServer s, User u) {
        Map<String, Object> b = member(s, u);
        int[] st = new int[7];
        for (Map<String, Object> o : u.L("orders")) st[(int) lng(o.get("status"))]++;
        return m("userName", u.mobile, "nickName", u.nick, "integration", u.points, "growth", u.growth, "coupon", lng(b.get("coupon")), "icon", u.icon,
                "pendingPayment", st[0], "pendingShipped", st[1], "merchantShipped", st[4], "complete", st[5], "closed", st[3], "voided", st[6], "noteNum", 0,
                "referralCode", u.code, "commentCode", "", "payPassword", u.payPwd, "settingPayPassword", !u.payPwd.isEmpty());
    }

    static Map<String, Object> address(StubServer s, User u, Req r, Map<String, Object> a) {
        for (String k : new String[]{"name", "phoneNumber", "province", "city", "region", "detailAddress"}) if (!r.has(k)) throw new Fail(500, "请完善收货地址信息");
        for (String k : new String[]{"name", "phoneNumber", "postCode", "province", "city", "region", "detailAddress"}) a.put(k, r.s(k));
        List<Map<String, Object>> l = u.L("addresses");
        if (find(l, "id", a.get("id")) == null) l.add(a);
        boolean def = "1".equals(r.s("defaultStatus")) || l.size() == 1;
        if (def) for (Map<String, Object> x : l) x.put("defaultStatus", 0);
        a.put("defaultStatus", def ? 1 : 0);
        return m();
    }

    static Map<String, Object> recharge(StubServer s, long n, BigDecimal rate) {
        long id = s.next();
        return m("id", id, "rechargeOrderNo", sn("CZ", id), "integration", n, "amount", money(rate.multiply(BigDecimal.valueOf(n))), "status", 1,
                "createTime", now(), "createTimeStr", fmt(now()), "payTime", "", "payOrderNo", "", "bankNo", "", "receiveBankName", "", "receiveBankAccount", "",
                "reciveName", "", "reciveBrankBranch", "");
    }

    static int isp(String tel) {
        if (tel.length() != 11) return 0;
        String p = tel.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) return 1;
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) return 2;
        return "133 149 153 173 174 177 180 181 189 190 191 193 199".contains(p) ? 3 : 0;
    }

    /** Balances; finished compose jobs are credited first. */
    static Map<String, Object> assets(StubServer s, User u) {
        for (Map<String, Object> j : u.L("composes"))
            if (lng(j.get("state")) == 0 && lng(j.get("completeTime")) <= now()) {
                j.put("state", 1);
                j.put("description", "已完成");
                u.tokens = u.tokens.add(dec(j.get("amount")));
                history(u, dec(j.get("amount")), 0, "");
            }
        return m("hhtAssets", u.points, "tokenAssets", u.tokens);
    }

    static List<Map<String, Object>> running(StubServer s, User u) {
        assets(s, u);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : u.L("composes")) if (lng(j.get("state")) == 0) out.add(j);
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tickets(StubServer s) { return (List<Map<String, Object>>) (List<?>) list(s.seed.get("composeCoupons")); }

    static void history(User u, BigDecimal amount, int type, String party) {
        u.L("tokens").add(0, m("amount", amount, "createTime", fmt(now()), "type", type, "party", party));
    }

    static List<Map<String, Object>> vipProducts(StubServer s, long cat, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.products.values()) if (s.vipProduct(p) && s.inCat(p, cat) && str(p.get("name")).contains(keyword)) out.add(p);
        return out;
    }

    static BigDecimal minDiscount(StubServer s) {
        BigDecimal min = BigDecimal.ONE;
        for (Map<String, Object> p : vipProducts(s, 0, "")) min = min.min(s.vipDiscount(p));
        return min.multiply(BigDecimal.TEN).setScale(1, RoundingMode.HALF_UP);
    }

    static String vipCoupons(StubServer s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> c : ShopRoutes.templates(s)) if (lng(c.get("memberLevel")) > 0) sum = sum.add(dec(c.get("amount")));
        return sum.toPlainString();
    }

    static BigDecimal vipSaved(User u) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> o : paid(u)) t = t.add(dec(o.get("vipDiscountAmount")));
        return t;
    }

    static String date(String ms) { return ms.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(lng(ms))); }

    static List<Map<String, Object>> paid(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : u.L("orders")) if (lng(o.get("status")) == 1 || lng(o.get("status")) >= 4) out.add(o);
        return out;
    }

    /**
     * The user's income entries, newest first: source "0" rebates on the user's own paid orders, "1" commission on the
     * paid orders of the user's invitees, "2" the reward for each invitee; status "0" pending, "1" arrived, "3" refunded.
     */
    static List<Map<String, Object>> incomes(StubServer s, User u, String source) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (source.equals("2")) {
            String reward = money(dec(s.config.get("inviteReward"))).toPlainString();
            for (User x : team(s, u)) out.add(m("sourceType", "2", "status", "1", "createTime", str(x.created), "phone", mask(x.mobile), "changeCountSum", reward, "revenueValue", reward));
        } else {
            for (User x : source.equals("0") ? Collections.singletonList(u) : team(s, u)) for (Map<String, Object> o : paid(x)) out.addAll(entries(s, u, x, o, source));
        }
        out.sort((a, b) -> Long.compare(lng(b.get("createTime")), lng(a.get("createTime"))));
        return out;
    }

    /** The income that one paid order of the buyer gives the user, one entry per item: the product's own-purchase rebate, or its share income for the user's level. */
    static List<Map<String, Object>> entries(StubServer s, User u, User buyer, Map<String, Object> o, String source) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object i : list(o.get("items"))) {
            Map<String, Object> it = map(i), p = s.product(lng(it.get("productId"))), a = find(buyer.L("afterSales"), "id", it.get("afterSalesId"));
            BigDecimal q = BigDecimal.valueOf(lng(it.get("amount"))), pay = money(dec(it.get("productPrice")).multiply(q));
            String value = money((source.equals("0") ? dec(rebate(p)) : shareIncome(p, u.level)).multiply(q)).toPlainString();
            boolean refunded = a != null && "235".contains(str(a.get("status")));
            out.add(m("sourceType", source, "status", refunded ? "3" : lng(o.get("status")) == 5 ? "1" : "0", "createTime", str(o.get("createTime")), "orderSn", o.get("orderSn"),
                    "phone", mask(buyer.mobile), "changeCountSum", str(it.get("integration")), "numberOfProducts", str(it.get("amount")), "orderAmount", str(o.get("totalMoney")),
                    "orderTitle", it.get("productName"), "payAmount", pay.toPlainString(), "payType", str(o.get("orderPayType")), "refundAmount", refunded ? pay.toPlainString() : "0.00",
                    "revenueValue", value, "xjfyRevenueValue", value, "ptjlRevenueValue", "0.00"));
        }
        return out;
    }

    /** The entries of a profit list that the request's status tab and date range keep. */
    static List<Map<String, Object>> listed(StubServer s, Req r, String source) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : incomes(s, r.me(), source))
            if ((!r.has("status") || r.s("status").equals(e.get("status"))) && within(r, date(str(e.get("createTime"))))) out.add(e);
        return out;
    }

    /** Whether the day ("yyyy-MM-dd") lies within the request's createTimeStart and createTimeEnd, either of which may be unset. */
    static boolean within(Req r, String day) {
        return !(r.has("createTimeStart") && day.compareTo(r.s("createTimeStart")) < 0 || r.has("createTimeEnd") && day.compareTo(r.s("createTimeEnd")) > 0);
    }

    /** The sum of the entries' income whose status is one of the given ones, of one source or (null) of any. */
    static BigDecimal total(List<Map<String, Object>> es, String statuses, String source) {
        BigDecimal t = new BigDecimal("0.00");
        for (Map<String, Object> e : es) if (statuses.contains(str(e.get("status"))) && (source == null || source.equals(e.get("sourceType")))) t = t.add(dec(e.get("revenueValue")));
        return t;
    }

    /** How many orders of one source the entries come from. */
    static long count(List<Map<String, Object>> es, String source) {
        Set<Object> sns = new HashSet<>();
        for (Map<String, Object> e : es) if (source.equals(e.get("sourceType"))) sns.add(e.get("orderSn"));
        return sns.size();
    }

    static List<User> team(StubServer s, User u) {
        List<User> out = new ArrayList<>();
        for (User x : s.users.values()) if (x.inviter == u) out.add(x);
        return out;
    }

    static int teamVip(StubServer s, User u) {
        int n = 0;
        for (User x : team(s, u)) if (x.vip()) n++;
        return n;
    }

    static BigDecimal teamAmount(StubServer s, User u) {
        BigDecimal t = BigDecimal.ZERO;
        for (User x : team(s, u)) for (Map<String, Object> o : paid(x)) t = t.add(dec(o.get("totalMoney")));
        return t;
    }

    static Map<String, Object> task(StubServer s, User u) {
        Map<String, Object> t = map(s.config.get("vipTask"));
        return m("currentLowerLevelShoppingAmount", teamAmount(s, u), "currentLowerLevelNum", teamVip(s, u), "lowerLevelShoppingAmount", dec(t.get("lowerLevelShoppingAmount")),
                "lowerLevelNum", lng(t.get("lowerLevelNum")), "nextLevel", u.level == 1 && u.vip() ? 2 : 0);
    }
}
