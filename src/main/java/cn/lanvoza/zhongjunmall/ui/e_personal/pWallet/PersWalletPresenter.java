/*
 * Loads the wallet for PersWalletActivity. getDatas posts to the wallet endpoint, parses the
 * reply's "wallet" member into a PersWalletBean with fastjson, and hands it to the view through
 * showDatas; a failure is shown as an error toast instead.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet;

import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import org.json.JSONObject;

public class PersWalletPresenter  extends BasePresenter<PersWalletView>{
    /**
     *  用户获取我的钱包数据
     */
    public void getDatas() {
        HttpUtil.post("https://api.mall.example/mall-api/wallet/show", new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject content, String desc) {
                // Both callbacks first check isDestory, so a reply arriving after the presenter
                // reports itself destroyed does not reach the view.
                if (!PersWalletPresenter.this.isDestory()) {
                    // optString returns an empty string when "wallet" is absent, fastjson parses
                    // that to null, and showDatas then leaves the views untouched.
                    PersWalletBean persWalletBean = JSON.parseObject(content.optString("wallet"), PersWalletBean.class);
                    PersWalletPresenter.this.getView().showDatas(persWalletBean);
                }

            }

            @Override
            public void onError(String code, String error) {
                if (!PersWalletPresenter.this.isDestory()) {
                    ToastWithIconUtil.error(error);
                }
            }
        });
    }
}
