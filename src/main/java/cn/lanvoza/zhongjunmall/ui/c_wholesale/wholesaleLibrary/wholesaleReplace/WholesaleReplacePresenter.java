/*
 * Posts a wholesale barter request for a goods id and count. On success it refreshes user info and
 * hands the view the order number, barter price and quota price, then shows codeStr as a success
 * toast. Errors only produce a toast.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WholesaleReplacePresenter extends BasePresenter<WholesaleReplaceView> {
    public void submitDatas(String goodsId, String goodsCount) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("goodsCount", goodsCount);
        HttpUtil.post("https://api.shop.example/api/wholeorder/wholeBarter", map, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String codeStr) {
                // Runs before the isDestory() check, so user info is refreshed even if the
                // activity is gone.
                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    // The index order is fixed because the activity forwards this array unchanged
                    // to the success screen as showContents.
                    String[] contents = {"", "", ""};
                    contents[0] = jsonObject.optString("orderNum");
                    contents[1] = jsonObject.optString("barterPrice");
                    contents[2] = jsonObject.optString("quotaPrice");
                    getView().submitDatasSuccess(contents);
                    ToastWithIconUtil.success(codeStr);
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
