/*
 * Sends the commission-transfer screen's network requests and reports their results back through
 * CommToXFSView. getDatas loads the screen's data, uploadIdCard and applyPersonal submit identity
 * photos and a review request, and three withdraw methods move commission to different
 * destinations, each with its own parameter names. Every callback checks isDestory before touching
 * the view, so replies that arrive after the screen is gone are dropped. getView must be attached
 * when a request starts, since all calls except uploadIdCard read its activity at that moment.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe;

import cn.lanvoza.zhongjunmall.bean.CommissionBean;
import cn.lanvoza.zhongjunmall.bean.ThiridInfoBean;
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

public class CommToXFSPresenter extends BasePresenter<CommToXFSView> {

    public void getDatas(){
        HttpUtil.post("https://api.mall.example/mall-api/getYjWithdraw", new HttpCallBackBean<CommissionBean>(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(CommissionBean data) {
                if (!isDestory())
                    getView().showDatas(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!isDestory()){
                    // Error code "2" also puts the view into its error state; for any other code
                    // the message is only toasted.
                    if ("2".equals(errCode)){
                        getView().getDatasError();
                    }
                    ToastWithIconUtil.error(msg);

                }
            }
        });
    }

    /**
     * Both images go as file parts named front and back, with no text fields. Unlike the other
     * requests, this callback is built without the activity.
     */
    public void uploadIdCard(File front , File back){
        Map<String, File> files = new HashMap<>();
        files.put("front",front);
        files.put("back",back);

        Map<String, String> params = new HashMap<>();
        HttpUtil.postForm("https://api.mall.example/mall-api/xfs/senCardInfo", params, files,
                new HttpCallBack() {
                    @Override
                    public void onSucceed(JSONObject jsonObject, String msg) {
                        if (!isDestory()){
                            getView().uploadIdCardSuccess();
                        }
                    }

                    @Override
                    public void onError(String errCode, String msg) {
                        if (!isDestory()){
                            ToastWithIconUtil.error(msg);
                        }
                    }
                });
    }

    public void applyPersonal(){
        HttpUtil.post("https://api.mall.example/mall-api/submitReview", new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (!isDestory()){
                    getView().applySuccess();
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!isDestory()){
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * 佣金转出 新复社
     */
    public void xfsConfirmWithdraw(String money, String password, final String withdrawPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", money);
        params.put("payPwd", password);
        // withdrawPosition is sent to the server as applyType and is also handed back to
        // onTurnSuccess, so the view knows which destination succeeded.
        params.put("applyType", withdrawPosition);

        HttpUtil.post("https://api.mall.example/mall-api/yjWithdraw", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String head) {
                // This refresh runs before the isDestory check, so it happens even if the screen
                // has closed.
                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    getView().onTurnSuccess(withdrawPosition);
                    ToastWithIconUtil.success(head);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * 佣金转出 余额
     */
    public void balanceConfirmWithdraw(String money, String password, final String withdrawPosition) {
        Map<String, String> params = new HashMap<>();
        // Only the amount and password are posted here; withdrawPosition is not sent and is only
        // echoed to the view on success.
        params.put("yjbala", money);
        params.put("paypwd", password);

        HttpUtil.post("https://api.mall.example/mall-api/deposit/yjtransferbala", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String head) {

                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    getView().onTurnSuccess(withdrawPosition);
                    ToastWithIconUtil.success(head);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    /**
     * 佣金转出 零售商
     */
    public void retailersConfirmWithdraw(String money, String password, final String withdrawPosition, ThiridInfoBean bean) {

        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("paymentPW", password);
        // bean supplies the receiving retailer's member number, mobile and real name. A null bean
        // throws a NullPointerException before any request is made.
        params.put("memberNo", bean.getMemberNo());
        params.put("mobile", bean.getMobile());
        params.put("trueName", bean.getTrueName());
        params.put("type", "1");

        HttpUtil.post("https://api.mall.example/mall-api/wallet/addTransferComBal", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public void onSucceed(JSONObject data, String head) {
                UserInfoManager.requestUserInfo();
                if (!isDestory()) {
                    getView().onTurnSuccess(withdrawPosition);
                    ToastWithIconUtil.success(head);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!isDestory()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

}
