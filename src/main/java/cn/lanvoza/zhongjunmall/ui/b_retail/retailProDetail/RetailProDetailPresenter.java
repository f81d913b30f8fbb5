/*
 * Loads one resale product's detail from the server, hands the parsed banners, product, image-text
 * content and sale flags to the view, and keeps the spec data in two presenter fields. The screen
 * reads those fields through the getters, so they hold data only after a successful getData
 * response that carried them. addToCart and getStock are separate requests driven by later user
 * actions. getStock writes its result into the SpeValueBean it is given rather than calling the
 * view.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail;

import android.text.TextUtils;

import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetailProDetailPresenter extends BasePresenter<RetailProDetailView> {
    /**
     * Spec title mapped to its list of options, in server order. It stays null until a response
     * contains a "goodsSpe" array.
     */
    Map<String, String[]> goodsSpe = null;
    /**
     * Spec-value beans keyed by the server's key strings, in server order. It stays null until a
     * response contains a "goodsSpeValue" object.
     */
    Map<String, SpeValueBean> goodsSpeValue = null;

    /**
     * Shows the loading state before posting. Both callbacks hide it again unless the presenter
     * has been destroyed.
     */
    public void getData(final String goodsID) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsID", goodsID);
        getView().showLoading();
        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/resaleDetail", map, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                // Once the presenter is destroyed, the response is dropped without touching the
                // view.
                if (!isDestory()) {
                    getView().hideLoading();
                    // Missing keys fall back to false and to the empty string.
                    boolean isSales = object.optBoolean("isSales");
                    String showQuota = object.optString("showQuota");
                    String goodsUnit = object.optString("goodsUnit");
                    RetailDetailProBean retailDetailProBean = JSON.parseObject(object.optString("goodsResaleDetail"), RetailDetailProBean.class);
                    List<RetailDetailContentBean> contentBeans = JSON.parseArray(object.optString("goodsImgTxt"), RetailDetailContentBean.class);
                    List<RetailDetailBannerBean> bannerBeans = JSON.parseArray(object.optString("goodsImgs"), RetailDetailBannerBean.class);
                    JSONArray goodsSpeArray = object.optJSONArray("goodsSpe");
                    // If the response has no "goodsSpe" array, the field keeps whatever an earlier
                    // response stored.
                    if (goodsSpeArray != null) {
                        // A fresh map for each response, so that options from a previous load do
                        // not linger.
                        goodsSpe = new LinkedHashMap<>();
                        for (int i = 0; i < goodsSpeArray.length(); i++) {
                            JSONObject jsonObject = goodsSpeArray.optJSONObject(i);
                            String title = jsonObject.optString("title");
                            String spec = jsonObject.optString("spec");
                            // Entries with an empty title or spec are skipped. A repeated title
                            // replaces the earlier options but keeps the earlier position, because
                            // the map is a LinkedHashMap. Example: title "size" with spec
                            // ["S","M"] becomes "size" -> {"S","M"}.
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(spec)) {
                                goodsSpe.put(title, JSON.parseObject(spec, String[].class));
                            }
                        }
                    }
                    JSONObject goodsSpeValueObj = object.optJSONObject("goodsSpeValue");
                    if (goodsSpeValueObj != null) {
                        goodsSpeValue = new LinkedHashMap<>();
                        // Walks every key of the object. Each value's JSON text is parsed into a
                        // SpeValueBean.
                        Iterator<String> speValueJsonObject = goodsSpeValueObj.keys();
                        while (speValueJsonObject.hasNext()) {
                            String key = speValueJsonObject.next();
                            String jsonValueString = goodsSpeValueObj.optString(key);
                            // Keys whose value is missing or empty are left out of the map.
                            if (TextUtils.isEmpty(jsonValueString)) {
                                continue;
                            }
                            SpeValueBean valueBean = JSON.parseObject(jsonValueString, SpeValueBean.class);
                            goodsSpeValue.put(key, valueBean);
                        }
                    }
                    // Runs after both spec maps are built, so the view can already read them
                    // through the getters while it renders.
                    getView().showDatas(isSales, showQuota, goodsUnit, bannerBeans, retailDetailProBean, contentBeans);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    getView().hideLoading();
                    getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    public Map<String, String[]> getGoodsSpe() {
        return goodsSpe;
    }

    public Map<String, SpeValueBean> getGoodsSpeValue() {
        return goodsSpeValue;
    }

    /**
     * The ids are sent as decimal strings. For example, speValueId 12 and count 3 become "12" and
     * "3".
     */
    public void addToCart(String goodsID, int speValueId, int count) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsID", goodsID);
        map.put("id", speValueId + "");
        map.put("goodsCount", count + "");
        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/addShoppingCart", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()) {
                    // Success only shows a toast. The view is not told to update.
                    ToastWithIconUtil.success("添加成功，我在购物车等亲哦~");
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * Posts only the spec id. The stock count lands in the given bean, so callers must read it
     * back from that bean after the request completes.
     */
    public void getStock(final SpeValueBean speValue) {
        Map<String, String> map = new HashMap<>();
        map.put("id", speValue.getId() + "");
        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/getStock", map, new HttpCallBack(getView().getBaseActivity(), true) {
            @Override
            public void onSucceed(JSONObject object, String msg) {
                if (!isDestory()) {
                    // Uses 0 if "speStock" is missing.
                    speValue.setStockCount(object.optInt("speStock"));
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
