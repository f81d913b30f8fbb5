/*
 * Loads the address list ten entries at a time and deletes addresses, reporting results to
 * PersAddressView. refreshData asks for page 1, and loadMore asks for the page after the last one
 * that loaded. getDatas tells the view whether the result replaces or extends the list and whether
 * it is the last page. A successful delete reloads from page 1. Every callback checks isDestory
 * before it touches the view.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersAddressPresenter extends BasePresenter<PersAddressView> {

    /**
     * The last page that loaded, 1-based. It changes only on success, so a failed load-more asks
     * for the same page again next time.
     */
    private int pageIndex = 1;

    //刷新数据
    public void refreshData() {
        getDatas(1);
    }

    //加载更多数据
    public void loadMore() {
        getDatas(pageIndex + 1);
    }

    //获取数据
    public void getDatas(final int index) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", index + "");
        params.put("pageSize", "10");

        // The loading state shown here is hidden in both callbacks, as long as the presenter has
        // not been destroyed.
        getView().showLoading();
        HttpUtil.post("https://api.mall.example/shop-api/account/showaddress", params, new HttpCallBack(getView().getBaseActivity(), true, index == 1) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                if (!isDestory()) {
                    getView().hideLoading();

                    int pageTotal = data.optInt("pageTotal");
                    List<AddressBean> addressList = JSON.parseArray(data.optString("addresses"),AddressBean.class);

                    // With pageTotal 3, index 3 counts as the last page and index 2 does not; if
                    // pageTotal is absent, optInt gives 0, so any page counts as the last.
                    getView().showDatas(1 == index, index >= pageTotal, addressList);
                    // Recorded only after the view has accepted the data, so loadMore continues
                    // from this page.
                    pageIndex = index;
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    getView().hideLoading();
                    getView().loadError(1 == index);
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    //删除地址
    public void deleteAddress(String addressId){
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);

        HttpUtil.post("https://api.mall.example/shop-api/account/deleteaddress", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {

                if (!isDestory()) {
                    ToastWithIconUtil.success(msg);
                    // Reloads from page 1 so the deleted row disappears and pageIndex resets.
                    refreshData();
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
