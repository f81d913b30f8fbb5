/*
 * Carries out the cart's three network requests: loading the list, deleting the checked rows and
 * updating one row's count. Each callback first checks isDestory so nothing reaches the view after
 * teardown. A successful delete calls getDatas again, which sends the new list through showDatas.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart;

import cn.lanvoza.zhongjunmall.bean.ShoppingCartBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView> {
    public void getDatas() {
        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/shoppingCartList", new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
                if (!isDestory()) {
                    // The "shoppingCartList" field of the response is parsed into beans with
                    // fastjson and handed to the view in full.
                    List<ShoppingCartBean> list = JSON.parseArray(jsonObject.optString("shoppingCartList"), ShoppingCartBean.class);
                    getView().showDatas(list);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    // loadError ends the refresh spinner, so a failed load does not leave it
                    // running.
                    getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    public void deleteDatas(List<ShoppingCartBean> list) {
        // Each row becomes a goodsID and id pair; LinkedHashMap keeps goodsID first in the
        // serialized JSON.
        List<Map<String, String>> listMaps = new ArrayList<>();
        for (ShoppingCartBean bean : list) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("goodsID", bean.getGoodsID());
            map.put("id", bean.getId());
            listMaps.add(map);
        }

        Map<String, String> map = new HashMap<>();
        // The whole list goes as one JSON string under "goodsArray", for example two rows become
        // an array of two objects, each with goodsID and id.
        map.put("goodsArray", new Gson().toJson(listMaps));

        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/editShoppingCart", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
                if (!isDestory()) {
                    // Reloading on success makes the screen show the list as the server now has
                    // it, rather than removing rows locally.
                    getDatas();
                    ToastWithIconUtil.success(message);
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

    public void editSelectCount(ShoppingCartBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsID", bean.getGoodsID());
        map.put("id", bean.getId());
        // The count is sent as a decimal string because every form value in this map is a String.
        map.put("goodsCount", bean.getGoodsCount() + "");

        HttpUtil.post("https://api.mall.example/mall-api/goodsResale/addDiffShopCart", map, new HttpCallBack(getView().getBaseActivity(), true, false) {
            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    getView().modifyCountError();
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }
}
