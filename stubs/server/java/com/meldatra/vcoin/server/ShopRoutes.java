/*
 * Stands in for the backend's shop routes (home, catalogue, flash sales, favourites, cart, coupons, orders,
 * logistics, after-sales); part of the StubServer stand-in.
 */
package com.meldatra.vcoin.server;

import static com.meldatra.vcoin.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.*;

final class ShopRoutes {
    private ShopRoutes() { }

    static void install(StubServer s) {
        Map<String, Object> nav = map(s.seed.get("navigation"));

        // ---- home ----
        s.on("home/q/randomProducts", r -> {
            List<Map<String, Object>> all = new ArrayList<>(s.products.values()), out = new ArrayList<>();
            Collections.shuffle(all, RND);
            for (int i = 0; i < r.i("size", 10); i++) out.add(s.item(all.get(i % all.size())));
            return out;
        });
        s.on("home/advertise/list", r -> m("list", ads(s, r.l("advTypeId", 1))));
        s.on("home/advertise/pop", r -> ads(s, 1).get(0));
        s.on("home/content", r -> ads(s, 1).get(0));
        s.on("home/discount", r -> m("discount", 0));
        s.on("home/q/tokenAndOrders", r -> {
            BigDecimal total = dec(s.config.get("tokenBase"));
            List<Map<String, Object>> news = new ArrayList<>();
            for (User u : s.users.values()) {
                total = total.add(u.tokens);
                for (Map<String, Object> o : u.L("orders"))
                    if (lng(o.get("status")) == 1 || lng(o.get("status")) >= 4)
                        for (Object it : list(o.get("items")))
                            news.add(m("phone", mask(u.mobile), "productName", map(it).get("productName"), "icon", map(it).get("pic"),
                                    "integration", rebate(s.product(lng(map(it).get("productId")))), "time", o.get("payTime")));
            }
            news.sort((a, b) -> str(b.get("time")).compareTo(str(a.get("time"))));
            return m("tokenCount", total, "newOrders", news.subList(0, Math.min(10, news.size())));
        });
        s.on("home/navigation/list", r -> m("list", menu(s, nav.get("menus")), "listsan", menu(s, nav.get("tabs")), "advertiseList", ads(s, 1),
                "flashPromotionSessionId", runningSession(s)));
        s.on("home/navigation/lister", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : menu(s, nav.get("floors"))) {
                List<Map<String, Object>> ps = new ArrayList<>();
                for (Object id : list(f.remove("products"))) ps.add(s.item(s.product(lng(id))));
                f.put("pmsProductList", ps);
                f.put("styleType", 1);
                for (String k : new String[]{"titletwo", "viceTitletwo", "viceTitletwo2", "colorHextwo", "targettwo", "parametertwo", "originalPrice"}) f.putIfAbsent(k, "");
                f.putIfAbsent("typetwo", 0);
                f.put("openAnchor", "0");
                out.add(f);
            }
            return out;
        });
        s.on("home/q/homecoupon", r -> s.config.get("homeMsg"));
        Route more = r -> {
            long type = r.l("typeId", 1);
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : s.products.values())
                if (type == 3 ? points(p) : !points(p) && (type != 2 || "1".equals(s.item(p).get("openAnchor")))) ps.add(p);
            return page(s.items(ps), r);
        };
        s.on("home/more", more);
        s.on("home/indexHead", more);
        s.on("home/indexBody", more);

        // ---- flash sales ----
        s.on("home/more/flashPromotion/getFlashPromotionSessions", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : list(s.seed.get("flashSessions")))
                out.add(m("id", map(o).get("id"), "name", map(o).get("name"), "status", s.sessionStatus(map(o)), "startTime", map(o).get("start"), "endTime", map(o).get("end")));
            return out;
        });
        s.on("home/more/flashPromotion/getFlashPromotionProducts", r -> {
            Map<String, Object> ses = must(find(sessions(s), "id", r.l("sessionId", 0)), "秒杀场次");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : list(ses.get("products"))) {
                Map<String, Object> it = s.item(s.product(lng(map(o).get("id")))), fl = s.flashView(ses, map(o));
                fl.remove("entry");
                if ("NOTITY_ME".equals(fl.get("productFlashPromotionTypeStatus")) && r.user != null && find(r.user.L("reminders"), "sessionId", r.s("sessionId")) != null)
                    fl.put("productFlashPromotionTypeStatus", "NOTITY_EXIT");
                it.put("flashPromotion", fl);
                it.put("promotionPrice", fl.get("flashPromotionPrice"));
                it.put("productMarketType", "FLASH_PROMOTION");
                out.add(it);
            }
            return page(out, r);
        });
        s.on("home/prompting", r -> {
            User u = r.me();
            must(find(sessions(s), "id", r.l("sessionId", 0)), "秒杀场次");
            if (find(u.L("reminders"), "sessionId", r.s("sessionId")) == null) u.L("reminders").add(m("sessionId", r.s("sessionId"), "createTime", now()));
            return "已设置开抢提醒";
        });

        // ---- catalogue ----
        s.on("product/getProductInfo", r -> desc(s, s.product(r.l("productId", 0)), r.user));
        s.on("esProduct/search", r -> {
            String k = r.s("keyword");
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : s.products.values())
                if ((p.get("name") + " " + p.get("sub") + " " + s.cats.get(lng(p.get("cat"))).get("name")).contains(k)) ps.add(p);
            return page(s.items(sorted(ps, r.l("sort", 0))), r);
        });
        Route byCat = r -> {
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : s.products.values()) if (s.inCat(p, r.l("categoryId", 0))) ps.add(p);
            return page(s.items(sorted(ps, r.l("sort", 0))), r);
        };
        for (String p : new String[]{"product/getCategoryProductListHome", "product/getCategoryProductList", "product/getCategoryProductListNew", "productCategory/front/products"})
            s.on(p, byCat);
        Route tree = r -> {
            List<Object> out = new ArrayList<>();
            for (Object c : list(s.seed.get("categories"))) out.add(withChildren(s, map(c)));
            return out;
        };
        s.on("productCategory/list/withChildren", tree);
        s.on("productCategory/list/query", tree);
        s.on("productCategory/front/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Object c : list(s.seed.get("categories"))) {
                boolean vipOnly = r.l("typeId", 1000) == 1, any = false;
                for (Map<String, Object> p : s.products.values()) any |= s.inCat(p, lng(map(c).get("id"))) && s.vipProduct(p);
                if (!vipOnly || any) out.add(front(s, map(c), r.l("typeId", 1000)));
            }
            return out;
        });

        // ---- favourites ----
        s.on("member/collection/addProduct", r -> { r.me().favs.add(lng(s.product(r.l("productId", 0)).get("id"))); return m(); });
        s.on("member/collection/deleteProduct", r -> { r.me().favs.remove(r.l("productId", 0)); return m(); });
        s.on("member/collection/listProduct", r -> {
            List<Map<String, Object>> ps = new ArrayList<>();
            for (long id : r.me().favs) ps.add(s.product(id));
            return page(s.items(ps), r);
        });

        // ---- cart ----
        s.on("cart/add", r -> {
            User u = r.me();
            Map<String, Object> p = s.product(r.l("productId", 0)), sk = skuOf(s, p, r.l("skuId", 0)), line = find(u.L("cart"), "skuId", sk.get("id"));
            long n = Math.max(1, r.l("amount", 1)) + (line == null ? 0 : lng(line.get("quantity")));
            if (n > lng(sk.get("stock"))) throw new Fail(500, "库存不足");
            if (line == null) u.L("cart").add(0, line = m("productId", p.get("id"), "skuId", sk.get("id"), "selected", false));
            line.put("quantity", n);
            return m();
        });
        s.on("cart/subOrAddQuantity", r -> {
            Map<String, Object> line = must(find(r.me().L("cart"), "skuId", r.l("skuId", 0)), "购物车商品");
            long n = r.l("amount", 1);
            if (n < 1) throw new Fail(500, "数量不能小于1");
            if (n > lng(s.sku(lng(line.get("skuId"))).get("stock"))) throw new Fail(500, "库存不足");
            line.put("quantity", n);
            return m();
        });
        s.on("cart/delete", r -> {
            User u = r.me();
            if (r.body != null && r.body.isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray()) u.L("cart").remove(find(u.L("cart"), "skuId", js(e.getAsJsonObject(), "skuId")));
            return m();
        });
        s.on("cart/selectAll", r -> { for (Map<String, Object> l : r.me().L("cart")) l.put("selected", true); return m(); });
        s.on("cart/selectShoppingCartProduct", r -> {
            User u = r.me();
            List<String> sel = Arrays.asList(r.s("skuIdList").split(","));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : u.L("cart"))
                if (!points(s.product(lng(l.get("productId"))))) { l.put("selected", sel.contains(str(l.get("skuId")))); lines.add(l); }
            return settle(s, u, lines, false);
        });
        s.on("cart/selectShoppingCartIntegral", r -> {
            User u = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : u.L("cart")) if (points(s.product(lng(l.get("productId"))))) out.add(line(s, u, l, true));
            return out;
        });
        s.on("cart/cartSettlement", r -> {
            User u = r.me();
            List<String> sel = Arrays.asList(r.s("skuIdList").split(","));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : u.L("cart")) if (sel.contains(str(l.get("skuId")))) lines.add(l);
            if (lines.isEmpty()) throw new Fail(500, "请选择要结算的商品");
            return settle(s, u, lines, true);
        });
        s.on("cart/productSettlement", r -> {
            Map<String, Object> p = s.product(r.l("productId", 0)), sk = skuOf(s, p, r.l("skuId", 0));
            long q = Math.max(1, r.l("quantity", 1));
            if (q > lng(sk.get("stock"))) throw new Fail(500, "库存不足");
            return settle(s, r.me(), Collections.singletonList(m("productId", p.get("id"), "skuId", sk.get("id"), "quantity", q)), true);
        });
        s.on("cart/couponListNew", r -> {
            User u = r.me();
            List<Map<String, Object>> lines = new ArrayList<>();
            JsonObject b = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            if (b.has("cartProductSkuList"))
                for (JsonElement e : b.getAsJsonArray("cartProductSkuList")) {
                    JsonObject l = e.getAsJsonObject();
                    lines.add(m("productId", l.get("productId").getAsLong(), "skuId", l.get("skuId").getAsLong(), "quantity", l.get("quantity").getAsLong()));
                }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mc : u.L("coupons")) if (usable(s, u, mc, lines).signum() > 0) out.add(mine(s, u, mc));
            return out;
        });
        Route catCoupons = r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : list(s.seed.get("coupons"))) {
                Map<String, Object> c = map(o);
                long t = lng(c.get("useType")), cat = r.l("productCategoryId", 0);
                if (t == 0 || t == 1 && lng(c.get("category")) == cat || t == 2 && s.inCat(s.product(lng(c.get("product"))), cat)) out.add(tpl(s, c, r.user));
            }
            return out;
        };
        s.on("cart/getProductCategoryCouponList", catCoupons);
        s.on("cart/getProductCategoryCouponList133", catCoupons);
        s.on("cart/couponList", catCoupons);
        s.on("cart/choiceCoupon", r -> m());

        // ---- coupons ----
        s.on("coupon/category/list", r -> {
            List<Object> out = new ArrayList<>();
            out.add(m("productCategoryId", "", "productCategoryName", "全部", "useType", ""));
            Set<Long> seen = new LinkedHashSet<>();
            for (Object o : list(s.seed.get("coupons"))) if (lng(map(o).get("useType")) == 1) seen.add(lng(map(o).get("category")));
            for (long c : seen) out.add(m("productCategoryId", str(c), "productCategoryName", s.cats.get(c).get("name"), "useType", "1"));
            return out;
        });
        s.on("coupon/listAll", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : list(s.seed.get("coupons"))) {
                Map<String, Object> c = map(o);
                if (r.has("productCategoryId") ? str(c.get("category")).equals(r.s("productCategoryId")) : !r.has("useType") || str(c.get("useType")).equals(r.s("useType")))
                    out.add(tpl(s, c, r.user));
            }
            return page(out, r);
        });
        s.on("coupon/product/list", r -> {
            Map<String, Object> c = must(find(templates(s), "id", r.l("couponId", 0)), "优惠券");
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : s.products.values()) if (s.couponsFor(p).contains(c)) ps.add(p);
            return page(s.items(sorted(ps, r.l("sort", 0))), r);
        });
        s.on("coupon/getProductIdCouponList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.couponsFor(s.product(r.l("id", 0)))) out.add(tpl(s, c, r.user));
            return out;
        });
        s.on("member/coupon/add/*", r -> {
            User u = r.me();
            Map<String, Object> c = must(find(templates(s), "id", r.s("id")), "优惠券"), t = tpl(s, c, u);
            if (lng(c.get("memberLevel")) > 0 && !u.vip()) throw new Fail(500, "该券仅限会员领取");
            if (lng(c.get("count")) <= 0) throw new Fail(500, "优惠券已领完");
            if (lng(t.get("perLimitStatus")) == 1 || lng(t.get("perDayLimitStatus")) == 1) throw new Fail(500, "已达到领取上限");
            long id = s.next(), day = 86400000L;
            u.L("coupons").add(0, m("id", id, "couponId", c.get("id"), "createTime", now(), "startTime", now(), "endTime", now() + lng(c.get("termDay")) * day,
                    "useStatus", 0, "orderSn", "", "useTime", 0L));
            c.put("count", lng(c.get("count")) - 1);
            c.put("received", lng(c.get("received")) + 1);
            return tpl(s, c, u);
        });
        s.on("member/coupon/list", r -> {
            User u = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mc : u.L("coupons")) {
                Map<String, Object> v = mine(s, u, mc);
                if (!r.has("useStatus") || str(v.get("useStatus")).equals(r.s("useStatus"))) out.add(v);
            }
            return page(out, r);
        });

        // ---- orders ----
        s.on("order/createOrder", r -> {
            User u = r.me();
            JsonObject b = body(r);
            return detail(s, Collections.singletonList(create(s, u, b, b.getAsJsonArray("productItemParams"), 0, r.l("isDirectOrder", 1) == 1)));
        });
        s.on("order/addOrder", r -> {
            User u = r.me();
            JsonObject b = body(r);
            List<Map<String, Object>> made = new ArrayList<>();
            if (!b.has("productCategoryList")) throw new Fail(500, "请选择商品");
            try {
                for (JsonElement g : b.getAsJsonArray("productCategoryList")) {
                    JsonObject go = g.getAsJsonObject();
                    made.add(create(s, u, b, go.getAsJsonArray("productItemParams"), lng(js(go, "couponId")), false));
                }
            } catch (Fail f) {
                for (Map<String, Object> o : made) { cancel(s, u, o); u.L("orders").remove(o); }
                throw f;
            }
            if (made.isEmpty()) throw new Fail(500, "请选择商品");
            if (r.l("isDirectOrder", 1) == 1)
                for (Map<String, Object> o : made) for (Object x : list(o.get("items"))) u.L("cart").remove(find(u.L("cart"), "skuId", map(x).get("skuId")));
            return detail(s, made);
        });
        s.on("order/list/merge", r -> {
            User u = r.me();
            sweep(s, u);
            String st = r.s("orderStatusStr");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> o : u.L("orders")) if (st.isEmpty() || str(o.get("status")).equals(st)) all.add(listItem(s, o));
            if (st.isEmpty() || st.equals("0")) {
                for (Map<String, Object> o : u.L("mobileOrders"))
                    if (st.isEmpty() || lng(o.get("status")) == 3)
                        all.add(base(o, 1, "mobileRechargeStatus", o.get("status"), "amount", o.get("amount"), "faceAmount", o.get("faceAmount"), "mobile", o.get("mobile"), "ispType", o.get("ispType")));
                for (String[] k : new String[][]{{"online", "2", "integrationOnlineRechargeStatus"}, {"recharges", "3", "integrationRechargeStatus"}})
                    for (Map<String, Object> o : u.L(k[0]))
                        if (st.isEmpty() || lng(o.get("status")) == 1)
                            all.add(base(o, Integer.parseInt(k[1]), k[2], o.get("status"), "amount", o.get("amount"), "integration", o.get("integration"), "payTime", o.get("payTime")));
            }
            all.sort((a, b) -> Long.compare(lng(b.get("createTime")), lng(a.get("createTime"))));
            for (Map<String, Object> e : all) e.put("createTime", fmt(lng(e.get("createTime"))));
            return page(all, r);
        });
        s.on("order/list", r -> {
            User u = r.me();
            sweep(s, u);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> o : u.L("orders")) if (!r.has("orderStatus") || str(o.get("status")).equals(r.s("orderStatus"))) all.add(listItem(s, o));
            Map<String, Object> pg = page(all, r);
            pg.put("bussData", pg.get("list"));
            return pg;
        });
        s.on("order/info", r -> detail(s, Collections.singletonList(order(s, r.me(), r.s("orderId")))));
        s.on("order/cancel", r -> {
            User u = r.me();
            for (String id : (r.has("orderIds") ? r.s("orderIds") : r.s("orderId")).split(",")) {
                Map<String, Object> o = order(s, u, id.trim());
                if (lng(o.get("status")) != 0) throw new Fail(500, "订单状态已变更，无法取消");
                cancel(s, u, o);
            }
            return m();
        });
        s.on("order/confirmReceive", r -> {
            Map<String, Object> o = order(s, r.me(), r.s("orderId"));
            if (lng(o.get("status")) != 4) throw new Fail(500, "订单未发货，无法确认收货");
            o.put("status", 5);
            o.put("dealTime", str(now()));
            return m();
        });
        s.on("order/payOrder", r -> {
            User u = r.me();
            JsonObject b = body(r);
            List<Map<String, Object>> os = new ArrayList<>();
            long pts = 0;
            BigDecimal money = BigDecimal.ZERO;
            if (b.has("orderIds")) for (JsonElement e : b.getAsJsonArray("orderIds")) {
                Map<String, Object> o = order(s, u, e.getAsString());
                if (lng(o.get("status")) != 0) throw new Fail(500, "订单状态已变更，无法支付");
                os.add(o);
                pts += lng(o.get("integration"));
                money = money.add(dec(o.get("totalMoney")));
            }
            if (os.isEmpty()) throw new Fail(500, "请选择要支付的订单");
            String way = r.s("payWay"), no = sn("PAY", s.next());
            if (!way.equals("Integration")) return m("sign", paySign(way, no, money), "orderNo", no);
            checkPay(u, r.s("password"));
            for (Map<String, Object> o : os) if (lng(o.get("orderPayType")) != 3) throw new Fail(500, "该订单不支持积分支付");
            if (u.points < pts) throw new Fail(500, "积分不足");
            for (Map<String, Object> o : os) {
                s.ledger(u, lng(o.get("integration")), true, str(map(list(o.get("items")).get(0)).get("productName")), 1, 3, str(o.get("orderSn")));
                o.put("status", 1);
                o.put("payTime", str(now()));
                o.put("serialNumber", no);
            }
            return m("sign", "积分支付成功", "orderNo", no);
        });
        Route unconfirmed = r -> { throw new Fail(500, "支付结果未确认，订单仍为待支付"); };
        s.on("order/aliPay/Confirm", unconfirmed);
        s.on("order/wxPay/Confirm", unconfirmed);
        s.on("logistics/queryLogisticsInfo", r -> {
            Map<String, Object> o = order(s, r.me(), r.s("orderId"));
            if (str(o.get("shipTime")).isEmpty()) return null;
            long ship = lng(o.get("shipTime")), last = ship;
            List<Map<String, Object>> d = new ArrayList<>();
            d.add(m("datetime", fmt(ship), "id", 1, "logisticsId", 1, "remark", "商家已发货，" + o.get("deliveryCompany") + "已揽收", "zone", ""));
            if (now() > ship + 7200000L) d.add(0, m("datetime", fmt(last = ship + 7200000L), "id", 2, "logisticsId", 1, "remark", "快件已到达转运中心，正在发往目的地", "zone", ""));
            if (lng(o.get("status")) == 5) d.add(0, m("datetime", fmt(last = lng(o.get("dealTime"))), "id", 3, "logisticsId", 1, "remark", "快件已签收，感谢使用", "zone", ""));
            return m("companycode", "SF", "companyname", o.get("deliveryCompany"), "no", o.get("deliverySn"), "orderSn", o.get("orderSn"), "id", 1,
                    "status", lng(o.get("status")) == 5 ? 3 : 2, "statusDetail", lng(o.get("status")) == 5 ? "已签收" : "运输中", "lastUpdateTime", last, "details", d);
        });

        // ---- after-sales ----
        s.on("order/afterSales/getReasons", r -> {
            List<Object> out = new ArrayList<>(), rs = list(s.config.get("afterSaleReasons"));
            for (int i = 0; i < rs.size(); i++) out.add(m("id", i + 1, "name", rs.get(i)));
            return out;
        });
        s.on("order/afterSales/apply", r -> {
            User u = r.me();
            Map<String, Object> o = order(s, u, r.s("orderId"));
            long st = lng(o.get("status"));
            if (st != 1 && st != 4 && st != 5) throw new Fail(500, "该订单暂不能申请售后");
            Map<String, Object> it = null;
            for (Object x : list(o.get("items"))) if (str(map(x).get("skuId")).equals(r.s("skuId")) || !r.has("skuId") && str(map(x).get("productId")).equals(r.s("productId"))) it = map(x);
            must(it, "订单商品");
            if ("1".equals(it.get("isAfterSales"))) throw new Fail(500, "该商品已申请售后");
            if (r.s("reason").isEmpty()) throw new Fail(500, "请选择售后原因");
            String id = str(s.next());
            Map<String, Object> a = m("id", id, "orderId", o.get("id"), "orderSn", o.get("orderSn"), "type", r.s("type"), "status", "1", "productId", it.get("productId"),
                    "skuId", it.get("skuId"), "productPic", it.get("pic"), "productname", it.get("productName"), "productPrice", it.get("productPrice"), "price", it.get("productPrice"),
                    "integration", it.get("integration"), "sp1", it.get("attr"), "quantity", str(it.get("amount")), "reason", r.s("reason"), "isReceive", r.s("isReceive"),
                    "detailReason", r.s("detailReason"), "pic", r.s("pic"), "deliveryCompany", r.s("deliveryCompany"), "deliverySn", r.s("deliverySn"),
                    "isThresholdProduct", "0", "isVipProduct", it.get("isVipProduct"), "vipDiscountAmount", it.get("vipDiscountAmount"), "createTime", now());
            u.L("afterSales").add(0, a);
            it.put("isAfterSales", "1");
            it.put("afterSalesId", id);
            return a;
        });
        s.on("order/afterSales/info", r -> must(find(r.me().L("afterSales"), "id", r.s("afterSalesId")), "售后单"));
        s.on("order/afterSales/orders", r -> {
            Map<String, Object> pg = page(r.me().L("afterSales"), r);
            pg.put("bussData", pg.get("list"));
            return pg;
        });
        s.on("order/afterSales/addDelivery", r -> {
            Map<String, Object> a = must(find(r.me().L("afterSales"), "id", r.s("afterSalesId")), "售后单");
            if (!"1".equals(a.get("status")) && !"2".equals(a.get("status"))) throw new Fail(500, "售后单已关闭");
            if (!r.has("deliveryCompany") || !r.has("deliverySn")) throw new Fail(500, "请填写退货物流信息");
            a.put("deliveryCompany", r.s("deliveryCompany"));
            a.put("deliverySn", r.s("deliverySn"));
            a.put("status", "3");
            return m();
        });
    }

    // ---- catalogue helpers ----

    static List<Map<String, Object>> ads(StubServer s, long type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(s.seed.get("adverts")))
            if (lng(map(o).get("advTypeId")) == type) {
                Map<String, Object> a = new LinkedHashMap<>(map(o));
                a.put("pic", "@HOST/img/ad" + a.get("id") + ".png");
                a.put("url", "6".equals(a.get("skipType")) ? a.get("skipParam") : "");
                out.add(a);
            }
        return out;
    }

    static List<Map<String, Object>> menu(StubServer s, Object items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(items)) {
            Map<String, Object> e = new LinkedHashMap<>(map(o));
            e.put("icon", "@HOST/img/nav" + e.get("id") + ".png");
            e.put("parameter", str(e.get("parameter")));
            for (String k : new String[]{"colorHex", "note", "pmsProductList", "target", "viceTitle", "viceTitle2", "styleType"}) e.putIfAbsent(k, "");
            for (String k : new String[]{"region", "sort", "startTime", "endTime"}) e.putIfAbsent(k, 0);
            e.put("status", 1);
            e.put("flashPromotionSessionId", runningSession(s));
            out.add(e);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sessions(StubServer s) { return (List<Map<String, Object>>) (List<?>) list(s.seed.get("flashSessions")); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> templates(StubServer s) { return (List<Map<String, Object>>) (List<?>) list(s.seed.get("coupons")); }

    static long runningSession(StubServer s) {
        long id = 0;
        for (Map<String, Object> x : sessions(s)) if (!"NOTITY_ME".equals(s.sessionStatus(x))) id = lng(x.get("id"));
        return id;
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> ps, long sort) {
        if (sort == 5) ps.sort((a, b) -> Long.compare(lng(b.get("sale")), lng(a.get("sale"))));
        else if (sort == 4) ps.sort((a, b) -> dec(a.get("price")).compareTo(dec(b.get("price"))));
        else if (sort == 3) ps.sort((a, b) -> dec(b.get("price")).compareTo(dec(a.get("price"))));
        return ps;
    }

    static Map<String, Object> withChildren(StubServer s, Map<String, Object> c) {
        List<Object> ch = new ArrayList<>();
        for (Object x : list(c.get("children"))) ch.add(withChildren(s, map(x)));
        long n = 0;
        for (Map<String, Object> p : s.products.values()) if (s.inCat(p, lng(c.get("id")))) n++;
        return m("id", c.get("id"), "name", c.get("name"), "icon", "@HOST/img/c" + c.get("id") + ".png", "parentId", str(c.get("parentId")), "level", str(c.get("level")),
                "description", "", "keywords", str(c.get("name")), "navStatus", "1", "productCount", str(n), "productUnit", "件", "showStatus", "1", "sort", "0", "children", ch);
    }

    static Map<String, Object> front(StubServer s, Map<String, Object> c, long typeId) {
        List<Object> ch = new ArrayList<>();
        for (Object x : list(c.get("children"))) ch.add(front(s, map(x), typeId));
        List<Long> path = s.catPath(lng(c.get("id")));
        return m("id", c.get("id"), "name", c.get("name"), "icon", "@HOST/img/c" + c.get("id") + ".png", "description", "", "currLevel", lng(c.get("level")) + 1,
                "nodeType", c.containsKey("nodeType") ? c.get("nodeType") : 1, "parameter", str(c.get("parameter")), "parentId", c.get("parentId"),
                "pointType", c.containsKey("pointType") ? c.get("pointType") : 1, "secLevelId", path.size() > 1 ? path.get(path.size() - 2) : 0, "showStatus", 1, "sort", 0,
                "themeType", str(c.get("themeType")), "topLevelId", path.get(path.size() - 1), "typeId", typeId, "isSelect", false, "children", ch);
    }

    static Map<String, Object> desc(StubServer s, Map<String, Object> p, User u) {
        Map<String, Object> o = s.item(p);
        List<Object> labels = new ArrayList<>(), sk = new ArrayList<>();
        BigDecimal best = BigDecimal.ZERO;
        for (Map<String, Object> c : s.couponsFor(p)) {
            labels.add(m("amount", str(c.get("amount")), "minPoint", str(c.get("minPoint"))));
            best = best.max(dec(c.get("amount")));
        }
        for (Object x : list(p.get("skus"))) {
            Map<String, Object> k = map(x);
            List<Object> attrs = new ArrayList<>();
            for (Map.Entry<String, Object> e : map(k.get("spec")).entrySet()) attrs.add(m("key", e.getKey(), "value", e.getValue()));
            sk.add(m("id", k.get("id"), "productId", p.get("id"), "price", str(s.unitPrice(p, k)), "stock", str(k.get("stock")), "lockStock", 0, "pic", pic(p.get("id"), ""),
                    "sp1", spec(k), "vipDiscount", s.vipDiscount(p).toPlainString(), "selfBuyReturnAmount", rebate(p), "attributes", attrs));
        }
        BigDecimal reb = dec(rebate(p));
        o.putAll(m("stock", str(o.get("stock")), "publishStatus", "1", "payType", str(o.get("payType")), "productType", str(o.get("productType")),
                "isCollection", u != null && u.favs.contains(lng(p.get("id"))) ? "1" : "0", "couponPrice", best.toPlainString(), "smsCouponLabelList", labels,
                "totalCoupon", str(labels.size()), "products", new ArrayList<>(), "isThresholdProduct", 0, "shareReturnAmount", reb.toPlainString(),
                "rebateOff", 0, "level0RebateOff", 0, "level1RebateOff", 0, "level2RebateOff", 0, "normalIncome", shareIncome(p, 0).toPlainString(),
                "silverIncome", shareIncome(p, 1).toPlainString(), "goldIncome", shareIncome(p, 2).toPlainString(),
                "memberLevel", u == null ? "0" : str(u.level), "skuStockList", sk,
                "detailMobileHtml", "<p>" + p.get("name") + "：" + p.get("sub") + "</p><img src='" + pic(p.get("id"), "d") + "' width='100%'/>",
                "rebateMap", m("defaultFriendSelfBuyRebate", "0", "defaultSelfBuyRebate", reb.toPlainString(), "level01FriendSelfBuyRebate", "0", "level01SelfBuyRebate", "0",
                        "level02FriendBuySysRebate", "0", "level02FriendSelfBuyRebate", "0", "level02SelfBuyRebate", "0", "tip", "分享好友购买可获得返利")));
        return o;
    }

    static Map<String, Object> skuOf(StubServer s, Map<String, Object> p, long skuId) {
        Map<String, Object> k = s.sku(skuId);
        if (lng(k.get("productId")) != lng(p.get("id"))) throw new Fail(500, "商品规格不存在");
        return k;
    }

    // ---- cart and coupon helpers ----

    /** A cart or checkout line as ShoppItemBean. */
    static Map<String, Object> line(StubServer s, User u, Map<String, Object> l, boolean selected) {
        Map<String, Object> p = s.product(lng(l.get("productId"))), k = s.sku(lng(l.get("skuId"))), root = s.rootCat(p);
        BigDecimal price = s.unitPrice(p, k);
        return m("productId", p.get("id"), "skuId", k.get("id"), "productName", p.get("name"), "icon", pic(p.get("id"), ""), "attr", spec(k), "price", price,
                "vipPrice", money(price.multiply(s.vipDiscount(p))).toPlainString(), "vipproduct", s.vipProduct(p), "vipDiscount", s.vipDiscount(p).toPlainString(),
                "quantity", lng(l.get("quantity")), "stock", lng(k.get("stock")), "isSelection", selected ? 1 : 0, "publishStatus", 1, "productType", lng(p.get("type")),
                "productCategoryId", root.get("id"), "categoryId", root.get("id"), "remark", "");
    }

    /** Groups lines by first-level category with totals (ShoppRmbBaseBean); at checkout the best owned coupon is applied. */
    static Map<String, Object> settle(StubServer s, User u, List<Map<String, Object>> lines, boolean checkout) {
        Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) groups.computeIfAbsent(s.rootCat(s.product(lng(l.get("productId")))).get("id"), k -> new ArrayList<>()).add(l);
        List<Object> out = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, coupons = BigDecimal.ZERO, vips = BigDecimal.ZERO;
        Set<Object> used = new HashSet<>();
        for (Map.Entry<Object, List<Map<String, Object>>> g : groups.entrySet()) {
            List<Object> items = new ArrayList<>();
            BigDecimal sub = BigDecimal.ZERO, vip = BigDecimal.ZERO;
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> l : g.getValue()) {
                boolean sel = checkout || Boolean.TRUE.equals(l.get("selected"));
                Map<String, Object> it = line(s, u, l, sel);
                items.add(it);
                if (!sel) continue;
                chosen.add(l);
                BigDecimal q = dec(it.get("quantity"));
                sub = sub.add(dec(it.get("price")).multiply(q));
                if (u.vip() && Boolean.TRUE.equals(it.get("vipproduct"))) vip = vip.add(dec(it.get("price")).subtract(dec(it.get("vipPrice"))).multiply(q));
            }
            Map<String, Object> dto = null, best = null;
            BigDecimal off = BigDecimal.ZERO;
            String type = "0";
            for (Map<String, Object> mc : u.L("coupons")) {
                BigDecimal a = used.contains(mc.get("id")) ? BigDecimal.ZERO : usable(s, u, mc, chosen);
                if (a.compareTo(off) > 0) { off = a; best = mc; }
            }
            if (best != null) { dto = mine(s, u, best); type = checkout ? "3" : "1"; used.add(best.get("id")); }
            else if (!checkout)
                for (Map<String, Object> c : templates(s)) {
                    Map<String, Object> t = tpl(s, c, u);
                    if (lng(t.get("perLimitStatus")) == 0 && lng(t.get("perDayLimitStatus")) == 0 && lng(c.get("count")) > 0 && lng(c.get("memberLevel")) == 0 && applies(s, c, chosen)) { dto = t; type = "2"; break; }
                }
            if (!checkout) off = BigDecimal.ZERO;
            Map<String, Object> grp = m("categoryId", g.getKey(), "categoryName", s.cats.get(lng(g.getKey())).get("name"), "cartProductSkuList", items,
                    "subtotalAmount", money(sub), "couponAmountVIP", money(vip), "couponTotalAmount", money(off.add(vip)), "couponType", type);
            if (dto != null) grp.put("couponDto", dto);
            out.add(grp);
            total = total.add(sub);
            coupons = coupons.add(off);
            vips = vips.add(vip);
        }
        return m("productTotalAmount", money(total), "couponAmount", money(coupons), "couponAmountVIP", money(vips), "couponTotalAmount", money(coupons.add(vips)),
                "totalAmount", money(total.subtract(coupons).subtract(vips).max(BigDecimal.ZERO)), "couponNumber", 0, "productCategoryList", out);
    }

    static boolean applies(StubServer s, Map<String, Object> c, List<Map<String, Object>> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> l : lines) {
            Map<String, Object> p = s.product(lng(l.get("productId")));
            if (s.couponsFor(p).contains(c)) sum = sum.add(s.unitPrice(p, s.sku(lng(l.get("skuId")))).multiply(dec(l.get("quantity"))));
        }
        return sum.signum() > 0 && sum.compareTo(dec(c.get("minPoint"))) >= 0;
    }

    /** The discount a member coupon gives on these lines, or 0 when it can't be used. */
    static BigDecimal usable(StubServer s, User u, Map<String, Object> mc, List<Map<String, Object>> lines) {
        Map<String, Object> c = find(templates(s), "id", mc.get("couponId"));
        if (c == null || lng(mine(s, u, mc).get("useStatus")) != 0 || !applies(s, c, lines)) return BigDecimal.ZERO;
        return dec(c.get("amount"));
    }

    /** A coupon template as CouponItemBean, with this user's claim flags. */
    static Map<String, Object> tpl(StubServer s, Map<String, Object> c, User u) {
        long mine = 0, today = 0, day = 86400000L, start = now() / day * day;
        if (u != null) for (Map<String, Object> mc : u.L("coupons")) if (str(mc.get("couponId")).equals(str(c.get("id")))) { mine++; if (lng(mc.get("createTime")) >= start) today++; }
        long per = lng(c.get("perStatus")), limit = lng(c.get("perLimit")), cat = lng(c.get("category"));
        Map<String, Object> o = m("id", c.get("id"), "couponId", c.get("id"), "name", c.get("name"), "title", c.get("name"), "amount", str(c.get("amount")),
                "minPoint", str(c.get("minPoint")), "note", c.get("note"), "code", "C" + c.get("id"), "count", lng(c.get("count")), "receiveCount", lng(c.get("received")),
                "publishCount", lng(c.get("count")) + lng(c.get("received")), "useCount", 0, "perLimit", limit, "perDayLimit", limit, "perStatus", per, "perLimitType", per,
                "perLimitStatus", per == 2 && mine >= limit ? 1 : 0, "perDayLimitStatus", per == 1 && today >= limit ? 1 : 0, "useType", lng(c.get("useType")),
                "productCategoryId", cat, "productCategoryName", cat > 0 ? s.cats.get(cat).get("name") : c.containsKey("product") ? "指定商品" : "全场通用", "productCategoryTwoName", "", "productCategoryThreeName", "",
                "memberLevel", lng(c.get("memberLevel")), "platform", 0, "type", 0, "status", 1, "sort", 0, "termType", 1, "termDay", lng(c.get("termDay")), "termHour", 0,
                "startTime", now(), "endTime", now() + lng(c.get("termDay")) * day, "enableTime", now(), "createTime", now(), "discountLarge", 0, "useStatus", 0,
                "useStatus0", "", "useStatus1", "", "useStatus2", "", "useSupplierType", 0, "getType", 0, "memberId", u == null ? 0 : u.id,
                "memberNickname", u == null ? "" : u.nick, "couponCode", "", "orderId", "", "orderSn", "", "useTime", "");
        if (c.containsKey("product")) o.put("pmsProduct", s.item(s.product(lng(c.get("product")))));
        return o;
    }

    /** A member's coupon as CouponItemBean (id = the member coupon, couponId = the template). */
    static Map<String, Object> mine(StubServer s, User u, Map<String, Object> mc) {
        Map<String, Object> o = tpl(s, find(templates(s), "id", mc.get("couponId")), u);
        o.putAll(mc);
        if (lng(mc.get("useStatus")) == 0 && lng(mc.get("endTime")) < now()) o.put("useStatus", 2);
        return o;
    }

    // ---- order helpers ----

    static JsonObject body(Req r) {
        if (r.body == null || !r.body.isJsonObject()) throw new Fail(500, "请求参数错误");
        return r.body.getAsJsonObject();
    }

    static String js(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    /** Creates one unpaid order from the item params: checks address, stock and coupon; reserves stock. */
    static Map<String, Object> create(StubServer s, User u, JsonObject b, JsonArray params, long couponId, boolean fromCart) {
        Map<String, Object> addr = find(u.L("addresses"), "id", js(b, "receiveAddressId"));
        if (addr == null) throw new Fail(500, "请选择收货地址");
        if (params == null || params.size() == 0) throw new Fail(500, "请选择商品");
        List<Map<String, Object>> items = new ArrayList<>(), lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, vip = BigDecimal.ZERO;
        long pts = 0;
        boolean allPoints = true;
        for (JsonElement e : params) {
            JsonObject it = e.getAsJsonObject();
            Map<String, Object> p = s.product(lng(js(it, "productId"))), k = skuOf(s, p, lng(js(it, "skuId")));
            long q = Math.max(1, lng(js(it, "amount")));
            if (q > lng(k.get("stock"))) throw new Fail(500, p.get("name") + "库存不足");
            if (lng(p.get("type")) == 2 && (js(b, "abroadName").isEmpty() || js(b, "abroadCode").isEmpty())) throw new Fail(500, "跨境商品请填写真实姓名和身份证号");
            BigDecimal price = s.unitPrice(p, k), unitVip = BigDecimal.ZERO;
            boolean useVip = u.vip() && s.vipProduct(p) && !"1".equals(js(it, "isUseVIP")) && !"1".equals(js(it, "useVIP"));
            if (useVip) unitVip = price.subtract(money(price.multiply(s.vipDiscount(p))));
            if (points(p)) pts += price.longValue() * q;
            else { total = total.add(price.multiply(BigDecimal.valueOf(q))); allPoints = false; }
            vip = vip.add(unitVip.multiply(BigDecimal.valueOf(q)));
            lines.add(m("productId", p.get("id"), "skuId", k.get("id"), "quantity", q));
            items.add(m("productId", str(p.get("id")), "skuId", str(k.get("id")), "productName", p.get("name"), "productPrice", price.toPlainString(), "pic", pic(p.get("id"), ""),
                    "attr", spec(k), "sp1", spec(k), "amount", q, "integration", points(p) ? str(price.longValue() * q) : "0", "productType", lng(p.get("type")),
                    "afterSalesId", "", "isAfterSales", "0", "isThresholdProduct", "0", "isVipProduct", useVip ? "1" : "0", "vipProduct", useVip ? "1" : "0",
                    "vipDiscountPrice", money(price.subtract(unitVip)).toPlainString(), "vipDiscountAmount", money(unitVip.multiply(BigDecimal.valueOf(q))).toPlainString(),
                    "couponTotalAmount", "0", "discountAmount", "0", "note", js(it, "note")));
        }
        BigDecimal off = BigDecimal.ZERO;
        Map<String, Object> mc = null;
        if (couponId > 0) {
            mc = must(find(u.L("coupons"), "id", couponId), "优惠券");
            off = usable(s, u, mc, lines);
            if (off.signum() == 0) throw new Fail(500, "优惠券不可用");
        }
        long id = s.next();
        String orderSn = sn("SO", id);
        for (Map<String, Object> l : lines) {
            Map<String, Object> k = s.sku(lng(l.get("skuId"))), fl = s.flash(s.product(lng(l.get("productId"))));
            k.put("stock", lng(k.get("stock")) - lng(l.get("quantity")));
            if (fl != null) map(fl.get("entry")).put("left", Math.max(0, lng(map(fl.get("entry")).get("left")) - lng(l.get("quantity"))));
            if (fromCart) u.L("cart").remove(find(u.L("cart"), "skuId", l.get("skuId")));
        }
        if (mc != null) { mc.put("useStatus", 1); mc.put("orderSn", orderSn); mc.put("useTime", now()); }
        Map<String, Object> o = m("id", id, "orderSn", orderSn, "status", 0, "orderPayType", allPoints ? 3 : 1, "createTime", now(), "items", items, "address", new LinkedHashMap<>(addr),
                "integration", pts, "productTotalMoney", money(total), "vipDiscountAmount", money(vip), "couponAmount", money(off), "couponId", couponId,
                "totalMoney", money(total.subtract(vip).subtract(off).max(BigDecimal.ZERO)), "orderNote", js(b, "orderNote").isEmpty() ? js(b, "note") : js(b, "orderNote"),
                "abroadName", js(b, "abroadName"), "abroadCode", js(b, "abroadCode"), "payTime", "", "dealTime", "", "shipTime", "", "deliveryCompany", "", "deliverySn", "", "serialNumber", "");
        u.L("orders").add(0, o);
        return o;
    }

    static Map<String, Object> order(StubServer s, User u, String id) {
        sweep(s, u);
        return must(find(u.L("orders"), "id", id), "订单");
    }

    /** Unpaid orders past their time limit are cancelled. */
    static void sweep(StubServer s, User u) {
        long limit = lng(s.config.get("unpaidMinutes")) * 60000L;
        for (Map<String, Object> o : u.L("orders")) if (lng(o.get("status")) == 0 && now() > lng(o.get("createTime")) + limit) cancel(s, u, o);
    }

    static void cancel(StubServer s, User u, Map<String, Object> o) {
        o.put("status", 3);
        for (Object x : list(o.get("items"))) {
            Map<String, Object> k = s.sku(lng(map(x).get("skuId")));
            k.put("stock", lng(k.get("stock")) + lng(map(x).get("amount")));
        }
        Map<String, Object> mc = find(u.L("coupons"), "id", o.get("couponId"));
        if (mc != null) { mc.put("useStatus", 0); mc.put("orderSn", ""); }
    }

    static Map<String, Object> record(Map<String, Object> o) {
        boolean after = false;
        for (Object x : list(o.get("items"))) after |= "1".equals(map(x).get("isAfterSales"));
        return m("id", str(o.get("id")), "orderSn", o.get("orderSn"), "status", o.get("status"), "orderPayType", o.get("orderPayType"), "payType", o.get("orderPayType"),
                "createTime", o.get("createTime"), "integration", str(o.get("integration")), "totalMoney", o.get("totalMoney"), "productTotalMoney", str(o.get("productTotalMoney")),
                "vipDiscountAmount", str(o.get("vipDiscountAmount")), "couponAmount", str(o.get("couponAmount")), "discountAmount", str(o.get("couponAmount")),
                "totalVipDiscountPrice", str(o.get("vipDiscountAmount")), "vipDiscountPrice", str(o.get("vipDiscountAmount")), "isThresholdProduct", "0",
                "isAfterSales", after ? "1" : "0", "orderNote", o.get("orderNote"), "abroadName", o.get("abroadName"), "abroadCode", o.get("abroadCode"), "productItem", o.get("items"));
    }

    /** OrderDetailBean for one or more orders made together. */
    static Map<String, Object> detail(StubServer s, List<Map<String, Object>> os) {
        Map<String, Object> o = os.get(0);
        List<Object> rs = new ArrayList<>();
        for (Map<String, Object> x : os) rs.add(record(x));
        long left = lng(o.get("status")) == 0 ? Math.max(0, lng(o.get("createTime")) + lng(s.config.get("unpaidMinutes")) * 60000L - now()) / 1000 : 0;
        return m("receiveAddress", o.get("address"), "countdown", left, "orders", rs, "orderInfo", m("payTime", o.get("payTime"), "dealTime", o.get("dealTime"),
                "shipTime", o.get("shipTime"), "deliveryCompany", o.get("deliveryCompany"), "deliverySn", o.get("deliverySn"), "serialNumber", o.get("serialNumber")));
    }

    /** An entry of the merged order list (OrderItemNewBean); type 0 shop, 1 top-up, 2 online recharge, 3 bank recharge. */
    static Map<String, Object> base(Map<String, Object> o, int type, Object... kv) {
        Map<String, Object> e = m("amount", "", "approver", "", "approverId", 0, "approverTime", "", "bankcardId", 0, "createTime", str(o.get("createTime")), "faceAmount", "",
                "id", o.get("id"), "integration", 0, "integrationOnlineRechargeStatus", 0, "integrationRechargeStatus", 0, "ispType", 0, "itemId", "", "memberId", 0, "mobile", "",
                "mobileRechargeStatus", 0, "orderId", o.get("id"), "orderItemList", new ArrayList<>(), "orderSn", str(o.containsKey("orderSn") ? o.get("orderSn") : o.get("rechargeOrderNo")),
                "payAmount", "", "payOrderNo", str(o.get("payOrderNo")), "payTime", "", "payType", 0, "status", 0, "totalAmount", "", "type", type, "updateTime", "", "useIntegration", 0);
        e.putAll(m(kv));
        return e;
    }

    static Map<String, Object> listItem(StubServer s, Map<String, Object> o) {
        List<Object> its = new ArrayList<>();
        for (Object x : list(o.get("items"))) {
            Map<String, Object> i = map(x);
            its.add(m("productId", i.get("productId"), "skuId", i.get("skuId"), "productPic", i.get("pic"), "productName", i.get("productName"),
                    "productPrice", i.get("productPrice"), "productQuantity", i.get("amount"), "productAttr", i.get("attr"), "sp1", i.get("attr"),
                    "integration", i.get("integration"), "integrationAmount", i.get("integration"), "isAfterSales", i.get("isAfterSales"), "afterSalesId", i.get("afterSalesId"),
                    "isThresholdProduct", "0", "discountAmount", "0", "isVipProduct", i.get("isVipProduct"), "vipProduct", i.get("vipProduct"),
                    "vipDiscountAmount", i.get("vipDiscountAmount"), "note", i.get("note")));
        }
        return base(o, 0, "status", o.get("status"), "payType", o.get("orderPayType"), "payAmount", str(o.get("totalMoney")), "totalAmount", str(o.get("totalMoney")),
                "useIntegration", o.get("integration"), "integration", o.get("integration"), "orderItemList", its, "payTime", o.get("payTime"));
    }

    static boolean ship(StubServer s, String orderId) {
        for (User u : s.users.values()) {
            Map<String, Object> o = find(u.L("orders"), "id", orderId);
            if (o == null) o = find(u.L("orders"), "orderSn", orderId);
            if (o != null && lng(o.get("status")) == 1) {
                o.put("status", 4);
                o.put("shipTime", str(now()));
                o.put("deliveryCompany", s.config.get("logisticsCompany"));
                o.put("deliverySn", "SF" + (1000000000L + s.next()));
                UserRoutes.notice(s, u, "订单已发货", "您的订单" + o.get("orderSn") + "已发货，请留意物流信息。", "1", o.get("id"));
                return true;
            }
        }
        return false;
    }

    static boolean approve(StubServer s, String afterSalesId) {
        for (User u : s.users.values()) {
            Map<String, Object> a = find(u.L("afterSales"), "id", afterSalesId);
            if (a != null && "1".equals(a.get("status"))) {
                a.put("status", "2");
                UserRoutes.notice(s, u, "售后申请已同意", "您的订单" + a.get("orderSn") + "的售后申请已同意。", "3", a.get("id"));
                return true;
            }
        }
        return false;
    }

    /** What the pay SDK is given: an Alipay order string, or for WeChat the WxSign JSON. No payment is made here. */
    static String paySign(String way, String orderNo, BigDecimal amount) {
        if ("WeiXinPay".equals(way))
            return GSON.toJson(m("appid", "wx_stub_app", "partnerid", "1900000000", "prepayid", "wx" + orderNo, "noncestr", Long.toHexString(RND.nextLong()),
                    "timestamp", String.valueOf(now() / 1000), "packages", "Sign=WXPay", "package", "Sign=WXPay", "sign", md5(orderNo)));
        if (!"AliPay".equals(way) && !"HuaBei".equals(way) && !"Integration".equals(way)) throw new Fail(500, "不支持的支付方式");
        return "app_id=stub&method=alipay.trade.app.pay&biz_content=" + GSON.toJson(m("out_trade_no", orderNo, "total_amount", money(amount).toPlainString(), "subject", "麟力商城订单"))
                + "&sign=" + md5(orderNo);
    }
}
