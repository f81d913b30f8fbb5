/*
 * Posts a logout request. On success it clears local user info and, if the view is still alive,
 * shows the message and calls logoutSuccess. On failure it only shows the message.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pSetting;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import org.json.JSONObject;

public class PersSettingPresenter extends BasePresenter<PersSettingView> {

  public void  logOut(){
      HttpUtil.post("https://api.mall.example/shop-api/logout", new HttpCallBack(getView().getBaseActivity(),true,true) {
          @Override
          public void onSucceed(JSONObject response, String msg) {
              // Runs before the isDestory check, so local user data is cleared even if the screen
              // is already gone.
              UserInfoManager.logout();
              if (!isDestory()){
                  ToastWithIconUtil.success(msg);
                  getView().logoutSuccess();
              }
          }

          @Override
          public void onError(String code, String msg) {
              // On failure the session stays and the screen remains open.
              if (!isDestory()){
                  ToastWithIconUtil.error(msg);
              }

          }
      });
  }
}
