/*
 * Sends the address form to the server, either as a new address or as an edit of an existing one,
 * and reports the outcome to the view. Both methods flatten the AddressBean into a map of string
 * form fields and post it through HttpUtil. On success they call the view's onSuccess; on error
 * they show the server's message in a toast. Each callback checks isDestory first, so a reply that
 * arrives after the view is gone is dropped.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress;

import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddOrUpdateAddressPresenter extends BasePresenter<AddOrUpdateAddressView> {
    public void addAddress(AddressBean addressBean) {
        // Fields are sent as strings; a null getter result is stored as a null value, which
        // HashMap permits.
        Map<String, String> map = new HashMap<>();
        map.put("trueName", addressBean.getTrueName());
        map.put("provinceId", addressBean.getProvinceId());
        map.put("cityId", addressBean.getCityId());
        map.put("areaId", addressBean.getAreaId());
        map.put("areaInfo", addressBean.getAreaInfo());
        map.put("address", addressBean.getAddress());
        map.put("mobPhone", addressBean.getMobPhone());
        // Concatenating with "" turns the default flag into text, for example "true".
        map.put("isDefault", addressBean.getIsDefault() + "");
        // getView() is dereferenced when the request starts, so the view must be attached at call
        // time.
        HttpUtil.post("https://api.mall.example/mall-api/account/addaddress ", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String data) {
                if (!isDestory()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorMessage);
                }
            }
        });
    }

    public void editAddress(AddressBean addressBean) {
        Map<String, String> map = new HashMap<>();
        // Only edits send the id, which is taken from the bean the activity received when it
        // opened in update mode.
        map.put("id", addressBean.getId());
        map.put("trueName", addressBean.getTrueName());
        map.put("provinceId", addressBean.getProvinceId());
        map.put("cityId", addressBean.getCityId());
        map.put("areaId", addressBean.getAreaId());
        map.put("areaInfo", addressBean.getAreaInfo());
        map.put("address", addressBean.getAddress());
        map.put("mobPhone", addressBean.getMobPhone());
        map.put("isDefault", addressBean.getIsDefault() + "");
        HttpUtil.post("https://api.mall.example/mall-api/account/editaddress", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String data) {
                if (!isDestory()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // An error leaves the screen open, so the user can correct the form and save
                // again.
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorMessage);
                }
            }
        });
    }
}
