/*
 * Drives the personal withdraw screen's four server calls: loading withdraw data, uploading ID
 * card images, applying for personal verification, and confirming a withdrawal. Each method builds
 * its request and posts it through HttpUtil. In each callback it first returns if isDestory() is
 * true, so no view method runs once the screen is gone. Successes go to the matching
 * PersWithdrawView method, and errors show a toast. Methods that pass getView().getBaseActivity()
 * need the view attached when they start.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw;

import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;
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

public class PersWithdrawPresenter extends BasePresenter<PersWithdrawView>{

    /**
     * desc:获取数据
     * params: []
     */
    public void getDatas(){
        // No form parameters are sent; the callback is typed to PersWithdrawBean, so onSucceed
        // receives that object instead of raw JSON.
        HttpUtil.post("https://api.mall.example/api/withdrawshow", new HttpCallBackBean<PersWithdrawBean>(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(PersWithdrawBean persWithdrawBean) {
                if(isDestory()){
                    return;
                }
                getView().showDatas(persWithdrawBean);
            }

            @Override
            public void onError(String statusCode, String message) {
                if(isDestory()){
                    return;
                }
                // Only status "2" also tells the view the load failed; any other code, for example
                // "500", just shows the toast.
                if("2".equals(statusCode)){
                    getView().getDatasError();
                }
                ToastWithIconUtil.error(message);
            }
        });
    }

    /**
     * desc:上传身份证信息
     * params: [front, back]
     */
    public void uploadIdCard(File front,File back){
        // The keys front and back become the file part names of the form upload; the empty HashMap
        // means no text fields are sent.
        Map<String,File> mapFile=new HashMap<>();
        mapFile.put("front",front);
        mapFile.put("back",back);
        // Unlike the other three calls, this callback is built without the activity or the two
        // flags.
        HttpUtil.postForm("https://api.mall.example/api/xfs/senCardInfo", new HashMap<>(), mapFile, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject object, String message) {
                if(isDestory()){
                    return;
                }
                getView().uploadIdCardSuccess();
            }

            @Override
            public void onError(String statusCode, String message) {
                if(isDestory()){
                    return;
                }
                ToastWithIconUtil.error(message);
            }
        });
    }

    /**
     * desc:申请个人认证
     * params: []
     */
    public void applyPersonal(){
        HttpUtil.post("https://api.mall.example/api/submitReview", new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject object, String message) {
                if(isDestory()){
                    return;
                }
                getView().applySuccess();
            }

            @Override
            public void onError(String statusCode, String message) {
                if(isDestory()){
                    return;
                }
                ToastWithIconUtil.error(message);
            }
        });
    }

    /**
     * desc:确认提现
     * params: [amount, bankId, paymentPW, applyType]
     * amount:提现金额
     * bankId:银行id
     */
    public void confirmWithdraw(String amount,String bankId,String paymentPW,String applyType){
        // All four values are sent exactly as passed; amount is neither parsed nor checked here.
        Map<String,String>map=new HashMap<>();
        map.put("amount",amount);
        map.put("bankId",bankId);
        map.put("paymentPW",paymentPW);
        map.put("applyType",applyType);
        HttpUtil.post("https://api.mall.example/api/confrimWithdraw", map, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public void onSucceed(JSONObject object, String message) {
                //刷新用户信息
                UserInfoManager.requestUserInfo();
                // A withdrawal changes the balance, so user info is re-requested before this check
                // and is refreshed even if the screen has closed.
                if(isDestory()){
                    return;
                }
                getView().onWithdrawSuccess();
                ToastWithIconUtil.success(message);
            }

            @Override
            public void onError(String statusCode, String message) {
                if(isDestory()){
                    return;
                }
                ToastWithIconUtil.error(message);
            }
        });
    }
}
