/*
 * Loads a paged, filterable order list and runs order actions (remind, cancel, pay, confirm
 * receipt) by posting form parameters with HttpUtil and passing the results to an
 * AllOrderFragView. refreshData and loadMore both go through getDatas. The shared pageIndex field
 * holds the last page that loaded, so loadMore asks for the page after it. Every success and error
 * callback checks isDestory() before it touches the view. toPay maps the chosen paymentId to a
 * local payType and sends each type's payload to a different view callback.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.pAllOrderFrag;

import android.support.v4.app.Fragment;
import android.util.ArrayMap;

import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.OrderListShowBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AllOrderFragPresenter extends BasePresenter<AllOrderFragView> {
    /**
     * Last page number that loaded successfully; it starts at 1 and changes only in getDatas'
     * success callback, so after a failed load-more the next loadMore asks for the same page
     * again.
     */
    private int pageIndex=1;

    //下拉刷新
    public void refreshData(int orderType,int orderState){
        // Always restarts from page 1, whatever pageIndex currently holds.
        getDatas(1,orderType,orderState);
    }

    //加载更多
    public void loadMore(int orderType,int orderState){
        // Example: after pages 1 and 2 have loaded, pageIndex is 2, so this requests page 3.
        getDatas(pageIndex+1,orderType,orderState);
    }

    public void getDatas(final int pageNo,int orderType,int orderState){
        final Map<String, String> params = new ArrayMap<String, String>();
        params.put("pageNo", pageNo+"");
        // The page size is fixed at 10 orders; the server's pageTotal decides when paging stops.
        params.put("pageSize","10");
        // -1 means no filter: the key is left out of the request instead of being sent.
        if (orderType != -1) {
            params.put("orderType", "" + orderType);
        }
        if (orderState != -1) {
            params.put("orderState", "" + orderState);
        }
        HttpUtil.post("https://api.mall.example/shop-api/order/orderlistshow", params, new HttpCallBackBean<OrderListShowBean>(getView().getBaseActivity(), true, pageNo==1){
            @Override
            public Fragment getFragment() {
                // Returns null once the view is detached instead of dereferencing it.
                return getView()==null ? null : getView().getBaseFragment();
            }

            @Override
            public void onSucceed(OrderListShowBean orderListShowBean) {
                if(isDestory())return;
                int pageTotal=orderListShowBean.getPageTotal();
                // isRefresh is true only for page 1, and isLastPage is true once pageNo reaches
                // pageTotal: with pageTotal 3, page 2 reports false and page 3 reports true.
                getView().showData(1==pageNo, pageNo < pageTotal ? false : true,orderListShowBean.getOrderArray());
                // Recorded only after the view has received the data, so the next loadMore
                // continues from a page that was actually delivered.
                pageIndex=pageNo;
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestory()) return;
                ToastWithIconUtil.error(msg);
                // The view is told whether the failed load was a refresh (page 1) or a load-more.
                getView().loadError(1==pageNo);
            }
        });
    }

    //提醒发货
    public void remindOrder(String orderNum){
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // Both callbacks only show a toast with the server message; no view state changes.
        HttpUtil.post("https://api.mall.example/shop-api/", params, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public Fragment getFragment() {
                return getView().getBaseFragment();
            }

            @Override
            public void onError(String code, String msg) {
                if(isDestory())return;
                ToastWithIconUtil.error(msg);
            }

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if(isDestory())return;
                ToastWithIconUtil.success(msg);
            }
        });
    }

    //取消订单
    public void cancelOrder(String orderNum){
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // On error only the loading indicator is hidden, without a toast; on success the view's
        // operateSuccess runs.
        HttpUtil.post("https://api.mall.example/shop-api/order/cancelorder", params, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public Fragment getFragment() {
                return getView()==null ? null : getView().getBaseFragment();
            }

            @Override
            public void onError(String code, String msg) {
                if(isDestory())return;
                getView().hideLoading();
            }

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if(isDestory())return;
                getView().operateSuccess();
            }
        });
    }

    //去支付
    public void toPay(String orderNum,final String paymentId,String payPwd){
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("paymentId", paymentId);
        // Only paymentId "22" also sends the pay password; every other id posts just the order
        // number and the id.
        switch (paymentId) {
            case "22":
                params.put("payPwd", payPwd);
                break;
        }
        HttpUtil.post("https://api.mall.example/shop-api/whole/unpaidApply", params, new HttpCallBack(getView().getBaseActivity(),true,true) {
            @Override
            public Fragment getFragment() {
                return getView().getBaseFragment();
            }

            @Override
            public void onError(String code, String msg) {
                if(isDestory())return;
                ToastWithIconUtil.error(msg);
            }

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                switch (paymentId){
                    case "22":
                        // Runs before the isDestory check, so the stored user info is refreshed
                        // even when the view is already gone.
                        UserInfoManager.requestUserInfo();
                        break;
                }
                if(isDestory())return;
                // Translates the string paymentId into a local payType, and unknown ids give -1.
                // Example: "34" becomes 6, and its resultPay is then parsed as a WXhuifuBean.
                int payType = 0;
                switch (paymentId) {
                    case "28":
                        payType = 4;
                        break;
                    case "24":
                        payType = 1;
                        break;
                    case "25":
                        //微信APP
                        payType = 2;
                        break;
                    case "26":
                        payType = 3;
                        break;
                    case "29":
                        payType = 5;
                        break;
                    case "22":
                        payType = 0;
                        break;
                    case "34":
                        //微信APP,汇付天下
                        payType = 6;
                        break;
                    case "35":
                        //支付宝APP,汇付天下
                        payType = 7;
                        break;
                    case "36":
                        //一麻袋
                        payType = 8;
                        break;
                    default:
                        payType = -1;
                        break;
                }
                // payType 1 and -1 have no branch here, so those ids finish without any view
                // callback.
                switch (payType){
                    case 0:
                        getView().operateSuccess();
                        break;
                    case 2:
                        //微信APP
                        WXPayBean mWXPayBean = JSON.parseObject(jsonObject.optString("resultPay"),WXPayBean.class);
                        getView().getWXParamsSuccess(mWXPayBean);
                        break;
                    case 8:
                        //一麻袋
                        YimadaiResultBean mYimadaiResultBean = JSON.parseObject(jsonObject.optString("resultPay"), YimadaiResultBean.class);
                        getView().yimadaiPaySuccess(mYimadaiResultBean);
                        break;
                    case 6:
                        //汇付天下之微信APP
                        WXhuifuBean mWXhuifuBean = JSON.parseObject(jsonObject.optString("resultPay"), WXhuifuBean.class);
                        getView().huifuWXPaySuccess(mWXhuifuBean);
                        break;
                    case 7:
                        //汇付天下之支付宝APP
                        String aliParamsStr = jsonObject.optString("resultPay");
                        getView().huifuAliPaySuccess(paymentId,aliParamsStr);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        //闪德付款
                        String resultHtml = jsonObject.optString("resultHtml");
                        getView().getShandePaySuccess(paymentId,resultHtml);
                        break;
                }
            }
        });
    }

    //确认收货
    public void confirmReceived(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // On success this works like cancelOrder; on error the server message is shown as a toast.
        HttpUtil.post("https://api.mall.example/shop-api/order/confirmReceipt", params, new HttpCallBack(getView().getBaseActivity(), true, true) {
            @Override
            public Fragment getFragment() {
                return getView()==null ? null : getView().getBaseFragment();
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestory()) return;
                ToastWithIconUtil.error(msg);
            }

            @Override
            public void onSucceed(JSONObject jsonObject, String msg) {
                if (isDestory()) return;
                getView().operateSuccess();
            }
        });
    }

}
