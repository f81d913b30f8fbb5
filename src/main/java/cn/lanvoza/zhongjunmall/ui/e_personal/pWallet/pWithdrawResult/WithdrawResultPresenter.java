/*
 * Fetches the progress entries of one withdrawal by posting its detailId. It parses the "array"
 * field of the reply into WithdrawResultBean objects and hands them to the view; on failure it
 * shows the error text as a toast.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult;

import cn.lanvoza.zhongjunmall.bean.response.WithdrawResultBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WithdrawResultPresenter extends BasePresenter<WithdrawResultView> {


    public void getDatas(String detailId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("detailId", detailId);
        HttpUtil.post("https://api.mall.example/mall-api/wallet/withdrawProcess", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(final JSONObject data, String isAll) {
                // Both callbacks check isDestory first, so no result reaches a view that has gone
                // away.
                if (!isDestory()) {
                    // The entries arrive as one string field and are parsed separately with
                    // fastjson.
                    String dataStr=data.optString("array");
                    List<WithdrawResultBean> dataList = JSON.parseArray(dataStr, WithdrawResultBean.class);
                    getView().showDatas(dataList);
                }
            }

            @Override
            public void onError(String returnCode, String errorStr) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(errorStr);
                }
            }
        });
    }
}
