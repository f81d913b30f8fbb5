/*
 * Fetches the account summary for the personal page. It copies the balance, quota and BalaYj
 * values into the shared user info from UserInfoManager, then passes the response to the view if
 * it still exists. On failure it shows an error toast instead.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal;

import android.support.v4.app.Fragment;
import android.util.Log;

import cn.lanvoza.zhongjunmall.bean.response.PersonalFragBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

public class PersonalPresenter extends BasePresenter<PersonalView> {

    //获取个人信息，用户余额，积分
    public void getDatas() {
        // getView() is dereferenced while the callback is built, so getDatas requires an attached
        // view at call time.
        HttpUtil.post("https://api.mall.example/shop-api/account/sendNotice", new HttpCallBackBean<PersonalFragBean>(getView().getBaseActivity(), true) {
            @Override
            public void onSucceed(PersonalFragBean data) {
                //更新用户信息
                Log.i("sye_http", data.getBala()+","+data.getQuota()+","+data.getBalaYj());
                // The cached user info is updated before the isDestory check, so it changes even
                // if the screen has already closed.
                UserInfoManager.getUserInfo().setBala(data.getBala());
                UserInfoManager.getUserInfo().setQuota(data.getQuota());
                UserInfoManager.getUserInfo().setBalaYj(data.getBalaYj());

                if (!isDestory()){
                    getView().showDatas(data);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()){
                    ToastWithIconUtil.error(msg);
                }
            }

            @Override
            public Fragment getFragment() {
                // Returns null rather than throwing once the view has detached, since the callback
                // can outlive it.
                return getView() != null ? getView().getBaseFragment() : null;
            }
        });
    }

}
