/*
 * Fetches the home screen content with one POST and hands the parsed HomeBean to HomeView, or
 * tells the view the load failed and shows an error toast. Both callbacks check isDestory first,
 * so no view method runs once the presenter has been torn down.
 */
package cn.lanvoza.zhongjunmall.ui.a_home;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.response.HomeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    public void getDatas(){
        Map<String,String> params=new HashMap<>();
        // The same fixed parameters are sent on every call; nothing here varies them.
        params.put("isNewest","true");
        params.put("source","2");
        HttpUtil.post("https://api.mall.example/mall-api/home/homeShowList", params, new HttpCallBackBean<HomeBean>() {
            @Override
            public void onSucceed(HomeBean bean) {
                if(!isDestory()){
                    getView().showDatas(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if(!isDestory()) {
                    getView().loadError();
                    ToastWithIconUtil.error(msg);
                }
            }

            // Returns null when no view is attached.
            @Override
            public Fragment getFragment() {
                return getView()!=null? getView().getBaseFragment():null;
            }
        });
    }

}
