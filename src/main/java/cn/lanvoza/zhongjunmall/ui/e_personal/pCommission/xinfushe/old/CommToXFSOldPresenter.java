/*
 * Makes the network calls behind the commission screen and reports the results to its view. The
 * calls load commission data, upload two ID card images, and make two transfers of commission: one
 * to XFS and one into the mall balance. Each call builds an anonymous callback that checks
 * isDestory before touching the view, so responses that arrive after the view is gone are dropped.
 * Errors show a toast with the server's message. Both transfers refresh user info on success and
 * hand the caller's tag back through onTurnSuccess.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.old;

import cn.lanvoza.zhongjunmall.bean.CommissionBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述: 佣金提回薪福社
 */

public class CommToXFSOldPresenter extends BasePresenter<CommToXFSOldView> {
    /**
     * 查询佣金信息
     */
    public void getDatas() {
        HttpCallBackBean<CommissionBean> httpCallBack = new HttpCallBackBean<CommissionBean>(getView().getBaseActivity(),
                true, true) {
            @Override
            public void onSucceed(CommissionBean bean) {
                if (!isDestory()) getView().showDatas(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) {
                    // Code "2" also tells the view that the query failed; every other error code
                    // only shows the toast.
                    if ("2".equals(code)) {
                        getView().getDatasError();
                    }
                    ToastWithIconUtil.error(msg);
                }
            }
        };

        //请求接口
        HttpUtil.post("https://api.mall.example/shop-api/getYjWithdraw", httpCallBack);
    }

    /**
     * 上传身份证图片
     */
    public void uploadIdCard(File front, File back) {
        // Sent as a multipart form with no text fields, with the two images under the keys front
        // and back.
        Map<String, File> file = new HashMap<>();
        file.put("front", front);
        file.put("back", back);

        // Built without the activity, unlike the other callbacks in this class.
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject object, String message) {
                if (!isDestory()) getView().uploadIdCardSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) ToastWithIconUtil.error(msg);
            }
        };

        //请求接口
        HttpUtil.postForm("https://api.mall.example/shop-api/xfs/senCardInfo", new HashMap<String, String>(), file, httpCallBack);
    }

    /**
     * 佣金提现至薪福社
     */
    public void xfsConfirmWithdraw(String amount, String payPwd, final String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("payPwd", payPwd);

        HttpCallBack httpCallBack = new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject object, String message) {
                //刷新用户信息
                UserInfoManager.requestUserInfo();

                // User info is refreshed before this check, so the refresh happens even when the
                // view is already destroyed.
                if (!isDestory()) {
                    // The tag is returned untouched, so the view can tell which transfer finished.
                    getView().onTurnSuccess(tag);
                    ToastWithIconUtil.success(message);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isDestory()) ToastWithIconUtil.error(msg);
            }
        };

        //请求接口
        HttpUtil.post("https://api.mall.example/shop-api/yjWithdraw", map, httpCallBack);
    }

    /**
     * 佣金转入商城余额
     */
    public void balanceConfirmWithdraw(String amount, String payPwd, final String tag) {
        Map<String, String> map = new HashMap<>();
        // This endpoint expects the keys yjbala and paypwd, spelled differently from the amount
        // and payPwd keys used by xfsConfirmWithdraw.
        map.put("yjbala", amount);
        map.put("paypwd", payPwd);

        HttpCallBack httpCallBack = new HttpCallBack(getView().getBaseActivity(), true, true) {

            @Override
            public void onSucceed(JSONObject object, String message) {
                //刷新用户信息
                UserInfoManager.requestUserInfo();

                if (!isDestory()) {
                    getView().onTurnSuccess(tag);
                    ToastWithIconUtil.success(message);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Failures only show a toast; the view is not told, so it keeps whatever state it
                // had before the request.
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        };

        //请求接口
        HttpUtil.post("https://api.mall.example/shop-api/deposit/yjtransferbala", map, httpCallBack);
    }
}
