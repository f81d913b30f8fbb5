/*
 * Fetches the spec options for a wholesale pickup and the user's saved addresses, and submits the
 * pickup order, each through an HTTP post whose callback reports to the WholesalePickupView.
 * getGoodsSpe(goodsId) fills the two shared maps and then tells the view, after which the view can
 * read them through the getter pair; until a first successful response that carries them, both
 * getters return null. Every callback checks isDestory() before touching the view, and errors only
 * produce a toast.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup;

import android.text.TextUtils;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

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

public class WholesalePickupPresenter extends BasePresenter<WholesalePickupView> {

    /**
     * Spec title to its option values, in response order; replaced by a new map on each response
     * that carries goodsSpe, otherwise left as it was.
     */
    Map<String, String[]> goodsSpecs = null;
    /**
     * Key from the goodsSpeValue object to its parsed SpeValueBean; replaced only when a response
     * carries goodsSpeValue, the same rule as goodsSpecs.
     */
    Map<String, SpeValueBean> goodsSpecValues = null;

    public void getGoodsSpe(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        HttpUtil.post("https://api.shop.example/api/wholeorder/wholePick", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String codeStr) {
                if (!isDestory()) {
                    JSONArray goodsSpec = jsonObject.optJSONArray("goodsSpe");
                    if (goodsSpec != null) {
                        // A LinkedHashMap keeps titles in the order the response lists them; a
                        // repeated title overwrites the earlier value but keeps its first
                        // position.
                        goodsSpecs = new LinkedHashMap<>();
                        for (int i = 0; i < goodsSpec.length(); i++) {
                            JSONObject specObject = goodsSpec.optJSONObject(i);
                            String title = specObject.optString("title");
                            String spec = specObject.optString("spec");
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(spec)) {
                                // The spec field is itself a JSON array held as a string, so a
                                // string holding ["S","M"] becomes a two-element String[]; entries
                                // with an empty title or spec are skipped.
                                goodsSpecs.put(title, JSON.parseObject(spec, String[].class));
                            }
                        }
                    }
                    JSONObject goodsSpeValue = jsonObject.optJSONObject("goodsSpeValue");
                    if (goodsSpeValue != null) {
                        goodsSpecValues = new LinkedHashMap<>();
                        Iterator<String> iterator = goodsSpeValue.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = goodsSpeValue.optString(key);
                            if (!TextUtils.isEmpty(value)) {
                                // Each value is a JSON string parsed into a SpeValueBean; keys
                                // whose value is empty are dropped.
                                goodsSpecValues.put(key, JSON.parseObject(value, SpeValueBean.class));
                            }
                        }
                    }
                    // showSpec runs before getSpeSuccess, so the spec layout is in place when the
                    // view hears of success; goodsSpecs can still be null here if no response has
                    // carried goodsSpe.
                    getView().showSpec(goodsSpecs);
                    getView().getSpeSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }

    public void getAddress() {
        HttpUtil.post("https://api.shop.example/api/account/showaddress", new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String codeStr) {
                if (!isDestory()) {
                    // The addresses field is read as a string and parsed by fastjson into a list
                    // of AddressBean before it reaches the view.
                    List<AddressBean> addressBeens = JSON.parseArray(jsonObject.optString("addresses"), AddressBean.class);
                    getView().showAddress(addressBeens);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }

    /**
     * Returns the stored map itself, so a caller sees a later replacement only by calling again.
     */
    public Map<String, String[]> getGoodsSpe() {
        return goodsSpecs;
    }

    public Map<String, SpeValueBean> getGoodsSpeValue() {
        return goodsSpecValues;
    }

    /**
     * Posts the chosen operation, goods, count, spec id and address; the address id is sent under
     * the areaId key.
     */
    public void submitPickupDatas(String operating, String goodsId, String goodsCount, String goodsSpeId, String addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("operating", operating);
        map.put("goodsId", goodsId);
        map.put("goodsCount", goodsCount);
        map.put("goodsSpeId", goodsSpeId);
        map.put("areaId", addressId);
        HttpUtil.post("https://api.shop.example/api/wholeorder/pickOrder", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String codeStr) {
                // Runs before the isDestory() check, so user info is refreshed even when the view
                // is already gone.
                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    String orderNum = jsonObject.optString("orderNum");
                    String takeQuota = jsonObject.optString("takeQuota");
                    // The view receives a two-element array: the order number first, then
                    // takeQuota.
                    String[] contents = {orderNum, takeQuota};
                    getView().submitSuccess(contents);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }
}
