// Stand-in for the shop's API server (stubs/server): endpoints of the area mall home, zones, goods detail, mall orders (G1-G4).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area mall home, zones, goods detail, mall orders (G1-G4).
 *
 * <h3>State</h3>
 * "mallTypes": {id, typeName}. "shopBanners": {banner, link, title}.
 * "mallGoods": goodsID, typeID, showType (501 the swap zone, 502 the consume zone), hot, goodsName,
 * goodsImg, goodsNo, marketPrice, saleCount, goodsUnit, goodsWeight, goodsIntro, viewName, viewValue,
 * the unit prices balaShop (swap points), allQuota (quota), quotaAmount + cashAmount (quota plus
 * balance), balaPay (consume points), and goodsImgs, goodsImgTxt, goodsSpe, goodsSpeValue as in
 * {@link RetailApi}. The member's balaShop, quota, bala and balaPay pay for them.
 * goods/submitOrder makes a paid order in "orders" (603 swap zone, 602 consume zone; see {@link OrderApi}).
 * goodsResale/getStock (spec stock) is in {@link RetailApi}.
 */
class MallApi {

    static void register(final ApiServer s) {
        final Store st = s.store();

        // G1: the member's points, the banners and the hot goods of each zone.
        s.onMember("goods/showShopHome", r -> {
            JsonObject m = r.member();
            JsonObject result = new JsonObject();
            result.addProperty("balaShop", Store.money(Store.num(m, "balaShop")));
            result.addProperty("balaPay", Store.money(Store.num(m, "balaPay")));
            result.add("shopBanners", st.list("shopBanners").deepCopy());
            JsonArray zh = new JsonArray();
            JsonArray xf = new JsonArray();
            for (JsonElement e : st.list("mallGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (Store.bool(g, "hot")) {
                    ("501".equals(Store.str(g, "showType")) ? zh : xf).add(listItem(g));
                }
            }
            result.add("shopZhHots", zh);
            result.add("shopXfHots", xf);
            return result;
        });

        // G2: the categories.
        s.onMember("goods/showGoodsType", r -> {
            JsonObject result = new JsonObject();
            result.add("goodsTypes", st.list("mallTypes").deepCopy());
            return result;
        });

        // G2: the goods of one category in one zone (showType 501 / 502), paged.
        s.onMember("goods/showTypeGoods", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("mallGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (Store.str(g, "typeID").equals(r.pt("typeID")) && Store.str(g, "showType").equals(r.pt("showType"))) {
                    out.add(listItem(g));
                }
            }
            return r.page(out, "goodsList");
        });

        // G3: one mall goods with images, text, specs and spec values; goodsCount is its whole stock.
        s.onMember("goods/showGoodsDetails", r -> {
            JsonObject g = goods(st, r.pt("goodsId"));
            JsonObject d = new JsonObject();
            d.addProperty("goodsId", Store.str(g, "goodsID"));
            d.addProperty("goodsImage", Store.str(g, "goodsImg"));
            for (String k : new String[]{"goodsName", "balaShop", "marketPrice", "goodsNo", "saleCount", "cashAmount",
                    "goodsUnit", "quotaAmount", "allQuota", "goodsIntro", "goodsWeight", "balaPay"}) {
                d.addProperty(k, Store.str(g, k));
            }
            int stock = 0;
            JsonObject values = Store.obj(g, "goodsSpeValue");
            if (values != null) {
                for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                    stock += (int) Store.num(e.getValue().getAsJsonObject(), "stockCount");
                }
            }
            d.addProperty("goodsCount", stock);
            JsonObject result = new JsonObject();
            result.add("goodsDetails", d);
            RetailApi.addImagesAndSpecs(g, result);
            return result;
        });

        // G4: redeems or buys with the pay type's points, quota or balance; the order is paid at once.
        s.onMember("goods/submitOrder", r -> submitOrder(r));
    }

    private static Object submitOrder(Req r) throws ApiError {
        Store st = r.store();
        JsonObject m = r.member();
        JsonObject address = AddressApi.deliveryAddress(st, m, r.pt("addressID"));
        AccountApi.checkPayPwd(m, r.p("payPwd"));
        JsonObject g = goods(st, r.pt("goodsId"));
        JsonObject v = RetailApi.ownSpec(g, r.pt("goodsSpeId"));
        int num = r.pi("goodsNum", 0);
        RetailApi.checkStock(v, num, "库存不足");
        boolean swapZone = "501".equals(Store.str(g, "showType"));
        String payType = r.pt("payTypeId");
        // What the pay type draws on: {member key, unit price key, record type, shortfall text}.
        String[][] draws;
        String payName;
        if (swapZone && "1".equals(payType)) {
            draws = new String[][]{{"balaShop", "balaShop", "405", "置换积分不足"}};
            payName = "置换积分";
        } else if (swapZone && "2".equals(payType)) {
            draws = new String[][]{{"quota", "allQuota", "400", "额度不足"}};
            payName = "额度";
        } else if (swapZone && "3".equals(payType)) {
            draws = new String[][]{{"quota", "quotaAmount", "400", "额度或余额不足"}, {"bala", "cashAmount", "300", "额度或余额不足"}};
            payName = "额度+余额";
        } else if (!swapZone && "4".equals(payType)) {
            draws = new String[][]{{"balaPay", "balaPay", "404", "消费积分不足"}};
            payName = "消费积分";
        } else {
            throw ApiError.fail("请选择支付方式");
        }
        double[] amounts = new double[draws.length];
        for (int i = 0; i < draws.length; i++) {
            double unit = Store.num(g, draws[i][1]);
            if (unit <= 0 && i == 0) {
                throw ApiError.fail("该商品不支持此支付方式");
            }
            amounts[i] = Store.round2(unit * num);
            if (Store.num(m, draws[i][0]) < amounts[i]) {
                throw ApiError.fail(draws[i][3]);
            }
        }

        // All checked: lower the member's points, quota or balance and the stock; make the paid order,
        // its price counted in the pay type's unit (payName).
        StringBuilder payValue = new StringBuilder();
        for (int i = 0; i < draws.length; i++) {
            if ("quota".equals(draws[i][0])) {
                Store.takeQuota(m, amounts[i], false);
            } else {
                Store.add(m, draws[i][0], -amounts[i]);
            }
            st.addRecord(m, draws[i][2], swapZone ? "商城置换" : "商城消费", "-" + Store.money(amounts[i]), "");
            payValue.append(i == 0 ? "" : "+").append(Store.money(amounts[i]));
        }
        v.addProperty("stockCount", (int) Store.num(v, "stockCount") - num);
        g.addProperty("saleCount", String.valueOf((int) Store.num(g, "saleCount") + num));
        double quotaUsed = "2".equals(payType) || "3".equals(payType) ? amounts[0] : 0;
        JsonObject o = OrderApi.newOrder(st, m, "M", swapZone ? 603 : 602, address);
        String orderNum = Store.str(o, "orderNum");
        o.addProperty("goodsPrice", Store.money(amounts[0]));
        o.addProperty("orderAmount", Store.money(amounts[0]));
        o.addProperty("orderquota", (long) quotaUsed);
        o.addProperty("priceIntro", payName);
        OrderApi.addItem(o, g, v, RetailApi.specImage(g, v, "goodsImg"), num, Store.num(v, "goodsPrice"), payName);
        OrderApi.setPaid(o);
        st.addMessage(m, "132", "兑换成功", "订单" + orderNum + "已支付" + payValue + payName);

        JsonObject result = new JsonObject();
        result.addProperty("shopOrderNum", orderNum);
        result.addProperty("payName", payName);
        result.addProperty("payValue", payValue.toString());
        r.message(swapZone ? "置换成功" : "支付成功");
        return result;
    }

    /** A goods as the lists show it (MallBannerBean.HotGoodsBean, MallProListBean). */
    private static JsonObject listItem(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", Store.str(g, "goodsID"));
        o.addProperty("goodsImg", Store.str(g, "goodsImg"));
        o.addProperty("goodsName", Store.str(g, "goodsName"));
        o.addProperty("viewName", Store.str(g, "viewName"));
        o.addProperty("viewValue", Store.str(g, "viewValue"));
        return o;
    }

    private static JsonObject goods(Store st, String goodsId) throws ApiError {
        return RetailApi.goodsIn(st, "mallGoods", goodsId);
    }
}
