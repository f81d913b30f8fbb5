/*
 * Runs the confirmation screen's three network calls: loading the saved addresses, loading the
 * wallet, and submitting the order. Each call posts to the shop API through HttpUtil and passes
 * the parsed result to the MallConfirmView. Every callback checks isDestory before touching the
 * view, so a response that arrives after the presenter is torn down is dropped. Failures show the
 * server's message in an error toast. getView() is called while each request is built, so a view
 * must be attached whenever a method here is invoked.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.custom.RetailSubmitBean;
import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MallConfirmPresenter extends BasePresenter<MallConfirmView> {

    public void getDatas() {
        HttpUtil.post("https://api.mall.example/shop-api/account/showaddress"
                , new HttpCallBack(getView().getBaseActivity(), true, true) {
                    @Override
                    public void onSucceed(JSONObject result, String message) {

                        if (!MallConfirmPresenter.this.isDestory()) {
                            // The address list arrives as a JSON string in the "addresses" field
                            // and is parsed into AddressBean objects before being handed over.
                            List<AddressBean> datas = JSON.parseArray(result.optString("addresses"), AddressBean.class);
                            MallConfirmPresenter.this.getView().showDatas(datas);
                        }
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        if (!MallConfirmPresenter.this.isDestory()) {
                            ToastWithIconUtil.error(message);
                        }
                    }
                });
    }

    public void getWalletDatas() {
        HttpUtil.post("https://api.mall.example/shop-api/wallet/show"
                , new HttpCallBack(getView().getBaseActivity(), true, true) {
                    @Override
                    public void onSucceed(JSONObject result, String message) {

                        if (!MallConfirmPresenter.this.isDestory()) {
                            // The wallet object is read from the "wallet" field of the response.
                            PersWalletBean walletBean = JSON.parseObject(result.optString("wallet"), PersWalletBean.class);
                            MallConfirmPresenter.this.getView().showWalletDatas(walletBean);
                        }
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        if (!MallConfirmPresenter.this.isDestory()) {
                            ToastWithIconUtil.error(message);
                        }
                    }
                });
    }

    /**
     * All request parameters are sent as strings. For example, a payTypeId of 2 becomes "2"
     * through string concatenation.
     */
    public void submitOrder(String addressId, int payTypeId, String payPwd, RetailSubmitBean submitBean) {
        Map<String, String> map = new HashMap<>();
        map.put("addressID", addressId);
        map.put("payTypeId", "" + payTypeId);
        map.put("payPwd", payPwd);
        // The goods id, spec id and quantity are copied from submitBean unchanged, so they are
        // sent in whatever form that bean holds them.
        map.put("goodsId", submitBean.getGoodsID());
        map.put("goodsSpeId", submitBean.getGoodsSpeID());
        map.put("goodsNum", submitBean.getGoodsNum());

        HttpUtil.post("https://api.mall.example/shop-api/goods/submitOrder", map
                , new HttpCallBack(getView().getBaseActivity(), true, true) {
                    @Override
                    public void onSucceed(JSONObject result, String message) {
                        // The user-info refresh runs before the destroy check, so it happens even
                        // when the screen is already gone.
                        UserInfoManager.requestUserInfo();
                        if (!MallConfirmPresenter.this.isDestory()) {
                            String value = result.optString("shopOrderNum");
                            String type = result.optString("payName");
                            String price = result.optString("payValue");
                            // The array's order (order number, pay name, pay value) is the
                            // contract; the view reads these by index.
                            MallConfirmPresenter.this.getView().submitOrderSuccess(new String[]{value, type, price});//shopOrderNum 订单号
                        }
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        if (!MallConfirmPresenter.this.isDestory()) {
                            ToastWithIconUtil.error(message);
                        }
                    }
                });
    }
}
