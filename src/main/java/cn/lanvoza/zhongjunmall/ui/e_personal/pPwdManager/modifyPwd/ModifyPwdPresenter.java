/*
 * Sends a password-change request and turns the result into view callbacks. modifyPwd posts the
 * old password, the new password and a confirmation to the path chosen by the activity. On success
 * it shows the server message and, depending on pwdType, logs the user out and calls
 * onModifyLoginSuccess, or calls onModifyPaySuccess. On failure it calls onError and shows the
 * message. Both callbacks check isDestory first and do nothing once the view is gone.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {


    /**
     * Only pwdType 1 or 2 reaches a view callback on success; any other value shows only the
     * toast.
     */
    public void modifyPwd(int pwdType, String path, String oldPws, String newPwd){
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", oldPws);
        params.put("newPwd", newPwd);
        // confirmPwd is filled from newPwd because the activity has already compared the two
        // entries.
        params.put("confirmPwd",newPwd);
        HttpUtil.post(path, params,
                new HttpCallBack(getView().getBaseActivity(), true, true) {

                    @Override
                    public void onSucceed(JSONObject response, String msg) {
                        if (!isDestory()){
                            ToastWithIconUtil.success(msg);
                            switch (pwdType){
                                case 1:
                                    // Local user data is cleared before the view moves to the
                                    // login screen.
                                    UserInfoManager.logout();
                                    getView().onModifyLoginSuccess();
                                    break;
                                case 2:
                                    getView().onModifyPaySuccess();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (!isDestory()){
                            // The view is told first and the server message is shown after.
                            getView().onError();
                            ToastWithIconUtil.error(msg);
                        }
                    }
                });
    }
}
