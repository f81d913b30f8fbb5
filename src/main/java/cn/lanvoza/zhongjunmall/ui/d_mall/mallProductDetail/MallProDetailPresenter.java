/*
 * Loads one product's details for MallProDetailView and fetches the stock of a chosen spec value.
 * getDatas posts the goods id, parses the banner images, detail bean and image-text content, and
 * builds two insertion-ordered maps that the view reads later through getGoodsSpe and
 * getGoodsSpeValue: spec title to its option array, and spec-value key to SpeValueBean. getStock
 * writes the returned stock into the SpeValueBean it is given and does not notify the view. Each
 * callback returns early when isDestory() is true, before any view call.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail;

import android.text.TextUtils;

import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;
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

public class MallProDetailPresenter extends BasePresenter<MallProDetailView> {

    /**
     * Spec title to option array. Null until a response carries a goodsSpe array; a later response
     * without one leaves the previous map in place.
     */
    Map<String,String[]> goodsSpe = null;
    /**
     * Spec-value key to bean. Null until a response carries a goodsSpeValue object; a response
     * without one keeps the previous map.
     */
    Map<String,SpeValueBean> goodsSpeValue = null;



    public void getDatas(String goodsId){
        Map<String,String> params = new HashMap<>();
        params.put("goodsId",goodsId);
        // The loading indicator is hidden again on both the success path and the error path below.
        getView().showLoading();
        HttpUtil.post("https://api.store.example/store-api/goods/showGoodsDetails",
                params,new HttpCallBack(getView().getBaseActivity(),true,true) {
                    @Override
                    public void onSucceed(JSONObject jsonObject, String msg) {
                        if (isDestory()){
                            return;
                        }
                        getView().hideLoading();
                        MallDetailProBean goodsDetails = JSON.parseObject(jsonObject.optString("goodsDetails"), MallDetailProBean.class);
                        List<RetailDetailContentBean> goodsImgTxt = JSON.parseArray(jsonObject.optString("goodsImgTxt"), RetailDetailContentBean.class);
                        List<RetailDetailBannerBean> goodsImgs = JSON.parseArray(jsonObject.optString("goodsImgs"), RetailDetailBannerBean.class);
                        JSONArray goodsSpes = jsonObject.optJSONArray("goodsSpe");
                        if (goodsSpes!=null) {
                            // A fresh LinkedHashMap keeps the server's order. Entries with an
                            // empty title or spec are skipped, and a repeated title replaces the
                            // value but keeps its first position. Example: title "Color" with spec
                            // ["red","blue"] becomes Color -> {"red","blue"}.
                            goodsSpe = new LinkedHashMap<>();
                            for (int i = 0; i < goodsSpes.length(); i++) {
                                JSONObject object = goodsSpes.optJSONObject(i);
                                String title = object.optString("title");
                                String spec = object.optString("spec");
                                if (!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(spec)){
                                    goodsSpe.put(title,JSON.parseObject(spec,String[].class)) ;
                                }
                            }
                        }

                        JSONObject goodsSpeValueArray = jsonObject.optJSONObject("goodsSpeValue");
                        if (goodsSpeValueArray!=null) {
                            goodsSpeValue = new LinkedHashMap<>();
                            // Each key of the goodsSpeValue object is parsed into its own
                            // SpeValueBean; keys whose value is an empty string are left out.
                            Iterator<String> keys = goodsSpeValueArray.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String json = goodsSpeValueArray.optString(key);
                                if (!TextUtils.isEmpty(json)) {
                                    goodsSpeValue.put(key,JSON.parseObject(json,SpeValueBean.class));
                                }
                            }
                        }

                        // Called only after both maps are rebuilt, so the view can read them from
                        // inside showDatas.
                        getView().showDatas(goodsImgs,goodsDetails,goodsImgTxt);
                    }

                    @Override
                    public void onError(String netErr, String msg) {
                        if (isDestory()){
                            return;
                        }
                        getView().hideLoading();
                        getView().loadError();
                        ToastWithIconUtil.error(msg);
                    }
                });
    }


    public Map<String,String[]> getGoodsSpe(){
        return goodsSpe;
    }

    public Map<String,SpeValueBean> getGoodsSpeValue(){
        return goodsSpeValue;
    }



    /**
     * Posts the bean's id and stores speStock on that same bean; callers read the count from the
     * bean afterwards. A missing speStock stores 0 through optInt. On failure the bean is
     * unchanged and a toast is shown.
     */
    public void getStock(final SpeValueBean speValue) {
        Map<String, String> params = new HashMap<>();
        params.put("id",""+speValue.getId());
        HttpUtil.post("https://api.store.example/store-api/goodsResale/getStock", params, new HttpCallBack(getView().getBaseActivity(), true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (isDestory()) {
                    return;
                }
                speValue.setStockCount(jsonObject.optInt("speStock"));
            }

            @Override
            public void onError(String netErr, String msg) {
                if (isDestory()) {
                    return;
                }
                ToastWithIconUtil.error(msg);
            }
        });
    }

}
