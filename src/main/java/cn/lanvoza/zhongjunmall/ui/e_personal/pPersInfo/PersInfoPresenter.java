/*
 * Sends avatar and nickname changes to the account API. On success it first asks UserInfoManager
 * to refetch the profile, whose listener refreshes the activity, and then, if the view still
 * exists, notifies it and shows the server's message. On failure it shows the server's error text,
 * again only while the view exists.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo;

import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersInfoPresenter extends BasePresenter<PersInfoView> {

    public void uploadPictrue(File file) {
        // A null file is ignored silently; otherwise the multipart form carries only the "avatar"
        // file part and no text fields.
        if (file != null) {
        Map<String, File> fileName = new HashMap<>();
        fileName.put("avatar", file);

        Map<String, String> params = new HashMap<>();
        HttpUtil.postForm("https://api.mall.example/api/account/setAvatar", params, fileName, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                // Runs before the isDestory check, so the cached profile is refreshed even after
                // the screen has closed.
                UserInfoManager.requestUserInfo();//更新个人信息
                if (!isDestory()) {
                    getView().uploadSuccess();
                    ToastWithIconUtil.success(msg);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory()) ToastWithIconUtil.error(errorMsg);
            }
        });
        }

    }

    /**
     * The nickname is sent exactly as entered; the presenter does no trimming or empty check.
     */
    public void submitNickName(String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        HttpUtil.post("https://api.mall.example/api/account/setNickname", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject result, String msg) {
                UserInfoManager.requestUserInfo();//更新个人信息
                if (!isDestory()) {
                    getView().submitNickNameSuccess();
                    ToastWithIconUtil.success(msg);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory()) ToastWithIconUtil.error(errorMsg);
            }
        });
    }

}
