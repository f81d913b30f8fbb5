/*
 * Shows a paged list of wholesale orders in a pull-to-refresh RecyclerView, with per-row cancel
 * and pay actions. The presenter delivers pages through showDatas and loadError, and the refresh
 * layout's callbacks ask it for a fresh first page or for more. Tapping pay opens a payment-type
 * dialog, and the chosen id goes to presenter.toPay. The success callbacks then start WeChat app
 * pay, an HTML pay page, a WeChat mini program, AdaPay or a separate pay activity. Payment
 * outcomes come back through EventBus events, onActivityResult or onResume, and each one
 * re-requests the first page; the isClickHuifuWX and isHuifuWXCallBack flags track the
 * mini-program path.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleList;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleListBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.eventbus.SmallProgressEvent;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail.WholesaleMarketOrderDetailActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;
import cn.lanvoza.zhongjunmall.ui.payments.yimadai.YimadaiActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.lanvoza.zhongjunmall.wxapi.WXPayEntryActivity;

import com.chinapnr.android.adapay.AdaPay;
import com.chinapnr.android.adapay.PayCallback;
import com.chinapnr.android.adapay.bean.PayResult;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BasePageFragment;
import com.telmevan.develop.util.Layout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批发单列表
 */
@Layout(R.layout.frag_wholesale_list)
public class WholesaleListFrag extends BasePageFragment<WholesaleListPresenter>  implements WholesaleListView, OnRefreshLoadMoreListener {
    /**
     * Appended to log messages so log lines show which screen wrote them.
     */
    public static String TAG = "WholesaleListFrag";
    /**
     * Backing list handed by reference to mAdapter, so it must be changed in place (clear/addAll),
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<WholesaleListBean> mDatas = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The dialogs are kept as fields only so onDestroyView can dismiss whichever ones were
     * created.
     */
    private ChoosePaymentTypeDialog choosePaymentTypeDialog;
    private DeleteDialog deleteDialog;
    private InputPwdDialog inputPwdDialog;
    /**
     * Overwritten on every cancel click, before the dialog that shows it is built.
     */
    private String dialogTitle="";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // adapter没有数据的时候会显示一个空布局
    private EmptyWrapper mEmptyWrapper;
    //RecyclerView适配器声明
    private CommonAdapter<WholesaleListBean> mAdapter;

    @Override
    public WholesaleListPresenter initPresenter() {
        return new WholesaleListPresenter();
    }

    @Override
    public boolean prepareFetchData() {
        // Lazy loading: nothing happens until the fragment is both visible and its activity is
        // created. The one-time setup is guarded by isDataFetched, so it runs only on the first
        // such call. The first page is re-requested on every call, and the return value tells the
        // base class whether a fetch was started.
        if (userVisible && isActivityCreated) {
            if (!isDataFetched) {
                init();
                isDataFetched = true;
            }
            presenter.refreshData();

            return true;
        }
        return false;
    }

    @Override
    public void init() {
        hideTitleBar();

        //RecyclerView列表
        rvList.setLayoutManager(new LinearLayoutManager(activity));

        // 刷新设置
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //创建RecyclerView适配器
        initAdapter();
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showDatas(boolean refresh, boolean noMoreData, List<WholesaleListBean> list) {
        // Any list delivery ends mini-program tracking, so a later onResume will not trigger
        // another refresh for that payment.
        isClickHuifuWX=false;
        // A refresh replaces the list and a load-more appends to it, e.g. a first page of 10
        // followed by a next page of 10 leaves 20 rows.
        if (refresh) mDatas.clear();
        mDatas.addAll(list);
        // The wrapper is notified rather than mAdapter so it can switch between the empty layout
        // and the rows.
        mEmptyWrapper.notifyDataSetChanged();
        if (refresh) {
            refreshLayout.finishRefresh();
        }
        // On the last page the footer is locked so further pull-ups no longer call onLoadMore.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean refresh) {
        // Passing false ends the matching spinner in its failed state; mDatas is left untouched.
        if (refresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Must run after rvList is bound, because it installs the wrapped adapter on it; it is called
     * from init.
     */
    public void initAdapter() {
        //创建RecyclerView适配器
        mAdapter = new CommonAdapter<WholesaleListBean>(activity, R.layout.item_wholesale_wholesale_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, WholesaleListBean item, int position) {
                // The pay button is shown only for unpaid orders, while the cancel button is
                // always bound.
                holder.setVisible(R.id.btn_pay, !item.isPayState());
                holder.setVisible(R.id.tv_first, item.isFirst());
                holder.setText(R.id.tv_time , item.getCreateTime());
                holder.setText(R.id.tv_state , item.getIsQueue());
                holder.setText(R.id.tv_pro_name, item.getGoodsName());
                TextView tvPrice = holder.getView(R.id.tv_price);
                // The price is turned into a string and styled with a size of 15.
                tvPrice.setText(PriceShowUtils.priceWithIcon(item.getPrice() + "", "", 15));
                holder.setText(R.id.tv_size, item.getCountMsg());
                holder.setText(R.id.tv_total_count, item.getSumMs());
                //合计
                TextView tvTotalPrice = holder.getView(R.id.tv_total_price);
                // Builds the total line from the fixed label and payAmount, with a dark color and
                // a size of 16.
                tvTotalPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize("合计：", item.getPayAmount() + "", true, Color.parseColor("#333333"), 16));

                ImageView imageView = holder.getView(R.id.iv_img);
                // An empty image URL skips the network load, and both branches apply the same
                // rounded transformation with a value of 10.
                if (!TextUtils.isEmpty(item.getGoodsImage())) {
                    Picasso.get().load(item.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL)).into(imageView);
                } else {
                    Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(imageView, 10, CircleTransformation.HalfType.ALL)).into(imageView);
                }

                // The whole row opens the detail screen, with the order id passed under the
                // "orderNum" key.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WholesaleListFrag.this.startActivity(new Intent(mContext, WholesaleMarketOrderDetailActivity.class).putExtra("orderNum",item.getId()));
                    }
                });
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First-priority orders get a warning text instead of the plain
                        // confirmation.
                        if(item.isFirst()){
                            dialogTitle="优先额度批发单，撤单后将放弃本次优先权益";
                        }else{
                            dialogTitle="确定取消批发单吗？";
                        }
                        deleteDialog = new DeleteDialog(mContext, dialogTitle, "", "确定", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                // Only the confirm button cancels the order; the cancel button
                                // just closes the dialog.
                                presenter.cancelOneList(item.getId());
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        deleteDialog.show();
                    }
                });
                holder.setOnClickListener(R.id.btn_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount is passed as a string, and 315 is given to the dialog as is.
                        choosePaymentTypeDialog = new ChoosePaymentTypeDialog(mContext, item.getPayAmount() + "", 315, new ChoosePaymentTypeDialog.OnButtonClick() {
                            @Override
                            public void onPayNowClick(PersRechargeBean persRechargeBean) {
                                // Stored in a field rather than a local because the password
                                // callback reads it later; choosing again overwrites it.
                                paymentId = persRechargeBean.getPayId() + "";

                                // Id "34" is the only choice that starts mini-program tracking: it
                                // arms isClickHuifuWX and clears any earlier callback mark, and
                                // every other id disarms it.
                                if("34".equals(paymentId)){//汇付天下微信
                                    isClickHuifuWX=true;
                                    isHuifuWXCallBack=false;
                                }else{
                                    isClickHuifuWX=false;
                                }

                                // Id "22" needs a payment password: a user without one is sent to
                                // set it up, and nothing is paid. Id "24" only shows an error
                                // toast. The listed ids go straight to toPay with an empty
                                // password, and any other id does nothing but close the dialog.
                                switch (paymentId) {
                                    case "22":
                                        if (UserInfoManager.getUserInfo().isPayPwd()) {
                                            inputPwdDialog = new InputPwdDialog(mContext, new InputPwdDialog.OnPayAfter() {
                                                @Override
                                                public void onPaySucess(String pwdShow) {

                                                    // The entered password goes to the presenter
                                                    // together with the order id and the current
                                                    // paymentId field.
                                                    presenter.toPay(item.getId(),paymentId,pwdShow);
                                                }

                                                @Override
                                                public void onPayError() {

                                                }
                                            });
                                            inputPwdDialog.show();
                                        } else {
                                            startActivity(new Intent(mContext, SetPayPwdActivity.class));
                                        }
                                        break;
                                    case "24":
                                        ToastWithIconUtil.error("支付宝");
                                        break;
                                    case "25":
                                    case "26":
                                    case "28":
                                    case "29":
                                    case "34":
                                    case "35":
                                    case "36":
                                        presenter.toPay(item.getId(),paymentId,"");
                                        break;
                                }

                                // Runs for every id, including ones the switch ignores.
                                choosePaymentTypeDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        choosePaymentTypeDialog.show();
                    }
                });
            }

        };
        // 列表没有数据时显示R.layout.empty_msg空布局
        mEmptyWrapper= new EmptyWrapper<>(mAdapter);
        // The empty view is shown by the wrapper whenever mDatas is empty, including after a
        // refresh that returns no rows.
        mEmptyWrapper.setEmptyView(R.layout.empty_msg);
        //将适配器装配到RecyclerView中
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void getWXParamsSuccess(WXPayBean bean) {
        // Without a prepay id nothing is sent and no error is shown.
        if (!TextUtils.isEmpty(bean.getPrepay_id())) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            //将应用的appid注册到微信
            api.registerApp("YOUR_WX_APP_ID");
            try {
                PayReq request = new PayReq();
                //微信分配的应用ID
                request.appId = "YOUR_WX_APP_ID";
                request.packageValue = "Sign=WXPay";
                //签名
                request.sign = bean.getPaySign();
                //填微信分配的商户号码
                request.partnerId = bean.getPartnerid();
                // The prepay id is saved here and in WXPayEntryActivity so the later
                // WXPayResultEvent can be matched to this payment.
                currPayWXId = bean.getPrepay_id();
                WXPayEntryActivity.prepayId = bean.getPrepay_id();
                //预支付ID，后台获得
                request.prepayId = bean.getPrepay_id();
                //随机字符串
                request.nonceStr = bean.getNonceStr();
                //时间戳
                request.timeStamp = bean.getTimeStamp();
                api.sendReq(request);
            } catch (Exception e) {
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error( "异常：" + e.getMessage());
            }

        }
    }

    /**
     * 环迅、杉德支付，打开支付页面
     *
     * @param payType
     * @param url
     */
    @Override
    public void getShandePaySuccess(String payType, String url) {
        // Types "26", "28" and "29" open the same web page activity with different titles, and any
        // other type is ignored.
        switch (payType) {
            case "26"://环迅快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "环迅快捷支付").putExtra("url", url));
                break;
            case "28"://杉德快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德快捷支付").putExtra("url", url));
                break;
            case "29"://杉德收银台
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德收银台支付").putExtra("url", url));
                break;
        }
    }

    /**
     * currPayWXId holds the last WeChat prepay id sent; paymentId holds the last chosen payment
     * type; mWXhuifuBean is kept so the mini-program result handler can log it.
     */
    private String currPayWXId;
    private String paymentId;
    private WXhuifuBean mWXhuifuBean;


    @Override
    public void huifuWXPaySuccess(WXhuifuBean bean) {
        mWXhuifuBean = bean;
        // If applyId is null or empty the path stays empty and is sent that way.
        String path = "";

        if (mWXhuifuBean.getApplyId() != null && !TextUtils.isEmpty(mWXhuifuBean.getApplyId())) {
            // For example, applyId "A1" and payPrice 10 give
            // "/pages/pay/main?applyId=A1&payPrice=10&isDebug=0&token=" followed by the stored
            // sessionId.
            path = "/pages/pay/main?applyId=" + mWXhuifuBean.getApplyId() + "&payPrice=" + mWXhuifuBean.getPayPrice() + "&isDebug=0&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }

        // 日志中隐藏token
        Log.i("sye_http", "========小程序请求地址path：" + path.replaceAll("token=[^&]*", "token=***"));
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //页面是否处于前台
    private boolean isResume = false;
    //是否点击了汇付微信快捷支付的小程序
    private boolean isClickHuifuWX = false;
    //汇付微信快捷支付是否有返回结果
    private boolean isHuifuWXCallBack = false;

    /**
     * 获取微信小程序的支付回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent event) {
        // Events are ignored unless a bean is present and the mini-program payment was chosen
        // here. Any handled event first counts as a callback, so an unknown status leaves
        // isHuifuWXCallBack true with no toast.
        if (event.bean != null&&isClickHuifuWX) {
            isHuifuWXCallBack=true;
            switch (event.bean.getStatus()) {
                // On success the tracking flag stays armed, but showDatas clears it once the
                // refreshed page arrives.
                case "1":
                    Log.i("sye_http", "========小程序支付成功："+new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuifuWXCallBack=true;
                    ToastWithIconUtil.success("交易成功");
                    presenter.refreshData();
                    break;
                // On failure both flags are cleared, so returning to the screen does not trigger
                // the onResume refresh.
                case "0":
                    Log.i("sye_http", "========小程序支付失败："+new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuifuWXCallBack=false;
                    isClickHuifuWX=false;
                    ToastWithIconUtil.error("交易失败");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume=true;
        // Covers leaving the mini program with no result event: if that payment was started and no
        // callback came, the list is reloaded to show the server's state. isResume is always true
        // at this check.
        if(isResume&&isClickHuifuWX&&!isHuifuWXCallBack){
            Log.i("sye_http", "onResume（）点了系统返回：isResume--"+isResume+"点了小程序--"+isClickHuifuWX+"小程序有回调"+isHuifuWXCallBack);
            presenter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared when the fragment leaves the foreground.
        isResume=false;
    }

    @Override
    public void huifuAliPaySuccess(String payType,String payInfo) {
        Log.i("sye_http", "即将调起支付宝回调");
        // Result code "0000" counts as success and reloads the list; any other code shows the
        // SDK's message and clears mini-program tracking.
        AdaPay.doPay(activity, payInfo, new PayCallback() {
            @Override
            public void onPayment(PayResult result) {
                Log.i("sye_http", new Gson().toJson(result));
                switch (result.getResultCode()){
                    case "0000":
                        ToastWithIconUtil.success(result.getResultMsg());
                        presenter.refreshData();
                        break;
                    default:
                        isClickHuifuWX=false;
                        ToastWithIconUtil.error(result.getResultMsg());
                        break;
                }
            }
        });
    }

    /**
     * yimadai支付参数获取成功，打开支付页面
     */
    @Override
    public void yimadaiPaySuccess(YimadaiResultBean bean) {
        // Request code 200 pairs with the check in onActivityResult, where result code 100
        // triggers a refresh.
        startActivityForResult(new Intent(activity, YimadaiActivity.class).putExtra("yimadaiResultBean", bean), 200);
    }

    @Override
    public void onDestroyView() {
        // Each dialog is dismissed before the view goes away so none stays attached to a destroyed
        // window.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        if (choosePaymentTypeDialog != null) {
            choosePaymentTypeDialog.dismiss();
        }
        if(inputPwdDialog!=null){
            inputPwdDialog.dismiss();
        }

        super.onDestroyView();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down always asks the presenter for the first page, which comes back through
        // showDatas with refresh set.
        presenter.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up asks for the next page, which is appended in showDatas.
        presenter.loadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful re-login and a finished yimadai payment, given request code 200 and result
        // code 100, both reload the first page; other results are ignored.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.refreshData();
        } else if (requestCode == 200 && resultCode == 100) {
            presenter.refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Only a successful result whose prepay id matches the last one sent from this screen
        // refreshes, so results for other payments are ignored.
        if (!TextUtils.isEmpty(event.prepayId)) {
            if (event.prepayId.equals(currPayWXId) && event.result) {
                presenter.refreshData();
            }
        }
    }
}
