/*
 * Drives the personal-center tab: it shows the user's name, phone, avatar and balance, quota and
 * commission figures, opens order, account and info screens from two grids and a set of click
 * targets, and can host a web panel and a share dialog. Data arrives two ways:
 * presenter.getDatas() leads to showDatas with a PersonalFragBean, and the UserInfoManager
 * listener pushes a UserInfoBean into showUserInfo. Both write the same three amount views, so
 * whichever runs last decides what is shown. initView sets up views once, initData loads or first
 * sends the user to log in, and onActivityResult repeats the load after a successful relogin. The
 * listener is registered in onCreate and removed in onDestroy.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.PersGridInfoAdapter;
import cn.lanvoza.zhongjunmall.adapter.PersGridOrderAdapter;
import cn.lanvoza.zhongjunmall.bean.response.PersonalFragBean;
import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.GridViewForScrollView;
import cn.lanvoza.zhongjunmall.custom.MyWebViewClient;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.SharedDialog;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.a_home.homeNews.NewsListActivity;
import cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail.RetailProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail.WholesaleMarketDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.MallProListActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.PersAddressActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.PersAllOrderActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo.PersBankInfoActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.CommToXFSActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.PersMessageTypeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.PersMyMemberActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder.ObjectOrderActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota.TransferQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo.PersInfoActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pSetting.PersSettingActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.PersWalletActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.PersQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderMallConsumeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderMallReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailExchangeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailPickupActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderRetailReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.OrderWholesalePickupActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleConsign.OrderWholesaleConsignActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleList.OrderWholesaleListActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal_order_list.orderWholesaleReplace.OrderWholesaleReplaceActivity;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.LoginAndRegsterActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.BitmapUtil;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.HashMap;

@Layout(R.layout.frag_personal)
public class PersonalFrag extends BaseFragment<PersonalPresenter> implements PersonalView {

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_my_wallet)
    LinearLayout layoutMyWallet;
    @BindView(R.id.layout_my_order)
    LinearLayout layoutMyOrder;
    @BindView(R.id.tv_my_order_tip)
    TextView tvMyOrderTip;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.gv_personal_order)
    GridViewForScrollView gvPersonalOrder;
    @BindView(R.id.gv_personal_info)
    GridViewForScrollView gvPersonalInfo;
    @BindView(R.id.layout_wallet_show)
    LinearLayout layoutWalletShow;
    @BindView(R.id.web_view)
    WebViewForScrollView webView;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_commission)
    TextView tvCommission;

    /**
     * Holds the most recently built share dialog, so onDestroyView can dismiss it; each share tap
     * replaces it.
     */
    private SharedDialog sharedDialog;

    /**
     * At most one authentication prompt is kept here; the wallet and balance handlers dismiss and
     * drop the old one before building a new one, and onDestroyView dismisses whatever remains.
     */
    private DeleteDialog deleteDialog;

    /**
     * Latest server response passed to showDatas; replaced on every call.
     */
    private PersonalFragBean mPersonalFragBean;


    /**
     * Keeps the header and amount views in step with UserInfoManager; showUserInfo moves the work
     * onto the UI thread itself, so it doesn't matter which thread fires this callback.
     */
    private UserInfoManager.onUserInfoChangeListener userInfoChangeListener = new UserInfoManager.onUserInfoChangeListener() {
        @Override
        public void onUserInfoChange(UserInfoBean userInfo) {
            showUserInfo(userInfo);
        }
    };

    /**
     * Supplies the presenter instance that initData and onActivityResult later call getDatas on.
     */
    @Override
    public PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void initView() {
        // The status bar strip is tinted the same orange used for the pending-order tip in
        // showDatas, and the base title bar is hidden because the layout carries its own header
        // (cl_head, iv_setting, iv_msg).
        setStatusSpace(true, Color.parseColor("#FB7D34"));
        hideTitleBar();

        // The web panel is optional: only a non-empty stored "personalUrl" configures and loads
        // it. With the key missing the "" default makes TextUtils.isEmpty true, so initWebview is
        // never called and the WebView stays blank.
        String personalUrl = SharedPrefrencesUtils.getShardPreferenceValue("personalUrl","");
        if(!TextUtils.isEmpty(personalUrl)){
            initWebview();
            loadUrl(personalUrl);
        }
        // The switch statements below assume the adapters list their items in this fixed order; a
        // position with no matching case (e.g. 9 here, or 3 in the info grid) does nothing.
        gvPersonalOrder.setAdapter(new PersGridOrderAdapter(activity));
        gvPersonalInfo.setAdapter(new PersGridInfoAdapter(activity));

        // Every case follows one rule: a logged-in user goes to that order list, anyone else to
        // the login screen. This login launch uses plain startActivity, so unlike initData no
        // result comes back to refresh this screen.
        gvPersonalOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://零售待提货
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderRetailPickupActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 1://零售待调换
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderRetailReplaceActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 2://零售待兑换
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderRetailExchangeActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 3://批发待提货
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderWholesalePickupActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 4://批发待调换
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderWholesaleReplaceActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 5://批发待寄售
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderWholesaleListActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 6://置换订单
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderMallReplaceActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 7://线上商城(消费商城)
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderMallConsumeActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    // Position 8 has no label but opens the wholesale consignment list, gated on
                    // login like the others.
                    case 8:
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, OrderWholesaleConsignActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                }
            }
        });

        // Account-info grid; only position 0 adds a second check beyond login.
        gvPersonalInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://我的银行账户
                        if (UserInfoManager.isLogin()) {
                            // Bank accounts require real-name status; without it the user is sent
                            // to authentication with from="add" instead of the bank screen.
                            if (UserInfoManager.isRealName()){
                                startActivity(new Intent(activity, PersBankInfoActivity.class));
                            }else {
                                startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from","add"));
                            }
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 1://收货地址
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, PersAddressActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;
                    case 2://我的会员
                        if (UserInfoManager.isLogin()) {
                            startActivity(new Intent(activity, PersMyMemberActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                        }
                        break;

                }
            }
        });


    }

    /**
     * On first load an anonymous user is sent to login for a result with flag_relogin set, and
     * nothing is fetched or shown yet; onActivityResult fills the screen once the login reports
     * success. A logged-in user gets a fetch plus an immediate fill from the cached user info, so
     * the header shows before the network reply.
     */
    @Override
    public void initData() {
        if (!UserInfoManager.isLogin()) {
            startActivityForResult(new Intent(activity, LoginAndRegsterActivity.class).putExtra("flag_relogin",true), ConstantValue.REQUEST_CODE_RELOGIN);
        } else {
            presenter.getDatas();
            showUserInfo(UserInfoManager.getUserInfo());
        }
    }

    /**
     * Fills the order tip, message icon and amounts from the server response.
     */
    @Override
    public void showDatas(PersonalFragBean personalFragBean) {
        mPersonalFragBean = personalFragBean;
        // A non-empty pending-payment count is shown in orange as the tip; an empty or null one
        // falls back to the grey "view all orders" prompt.
        if(!TextUtils.isEmpty(mPersonalFragBean.getOrderPayCount())){
            tvMyOrderTip.setText(mPersonalFragBean.getOrderPayCount());
            tvMyOrderTip.setTextColor(Color.parseColor("#FB7D34"));
        }else{
            tvMyOrderTip.setText("查看全部订单");
            tvMyOrderTip.setTextColor(Color.parseColor("#999999"));
        }
        // Only the exact string "0" shows the plain message icon; any other value, null included
        // (since "0".equals(null) is false), shows the icon with the unread dot.
        if("0".equals(mPersonalFragBean.getSmsNotice())){
            ivMsg.setImageResource(R.drawable.ic_pers_msg);
        }else{
            ivMsg.setImageResource(R.drawable.ic_pers_msg_dot);
        }

        // These overwrite the amounts showUserInfo may have written from cached user info, so
        // after a fresh fetch the server figures win until the next user-info change.
        tvBalance.setText(NumberUtil.formatShow(mPersonalFragBean.getBala()));
        tvQuota.setText(NumberUtil.formatShow(mPersonalFragBean.getQuota()));
        tvCommission.setText(NumberUtil.formatShow(mPersonalFragBean.getBalaYj()));

    }


    /**
     * One click handler for the header, settings, wallet, order, amount, message, share and
     * new-retail targets; nearly every branch checks login first and sends anonymous users to the
     * login screen.
     */
    @OnClick({R.id.civ_head, R.id.cl_head, R.id.iv_setting, R.id.layout_my_wallet, R.id.layout_my_order,R.id.layout_balance,R.id.layout_quota,R.id.layout_commission, R.id.iv_msg,R.id.iv_shared,R.id.tv_transfer_quota,R.id.tv_object_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_head://个人信息
                if (UserInfoManager.isLogin()) {
                    startActivity(new Intent(activity, PersInfoActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.iv_setting://系统设置
                if (UserInfoManager.isLogin()) {
                    startActivity(new Intent(activity, PersSettingActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            // The wallet needs both real-name authentication and a bound bank card; if either is
            // missing a prompt is shown instead of the wallet.
            case R.id.layout_my_wallet://我的账户
                if (UserInfoManager.isLogin()) {
                    if (UserInfoManager.getUserInfo().isRealNameAuth() && UserInfoManager.getUserInfo().isIsBindBank()) {
                        startActivity(new Intent(activity, PersWalletActivity.class));
                    } else {
                        // Dismissing and clearing the previous prompt first keeps repeated taps
                        // from stacking dialogs or losing the reference to one still on screen.
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                        // The confirm callback (clickDelete) opens authentication with from="add";
                        // clickCancel is left empty, so cancelling just closes the prompt.
                        deleteDialog = new DeleteDialog(activity, "立即去实名认证绑卡", "", "好的", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                activity.startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from","add"));
                            }

                            @Override
                            public void clickCancel() {
                            }
                        });
                        deleteDialog.show();
                    }
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.layout_my_order://订单
                if (UserInfoManager.isLogin()) {
                    startActivity(new Intent(activity, PersAllOrderActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;

            // Tapping the balance figure applies the same real-name plus bank-card rule as the
            // wallet entry and opens the same wallet screen.
            case R.id.layout_balance:
                if (UserInfoManager.isLogin()) {
                    if (UserInfoManager.getUserInfo().isRealNameAuth() && UserInfoManager.getUserInfo().isIsBindBank()) {
                        startActivity(new Intent(activity, PersWalletActivity.class));
                    } else {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                        deleteDialog = new DeleteDialog(activity, "立即去实名认证绑卡", "", "好的", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                activity.startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from","add"));
                            }

                            @Override
                            public void clickCancel() {
                            }
                        });
                        deleteDialog.show();
                    }
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.layout_quota:
                if (UserInfoManager.isLogin()) {
                    // The "from" extra tells the quota screen it was opened from this fragment.
                    startActivity(new Intent(activity, PersQuotaActivity.class).putExtra("from", "PersonalFrag"));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.layout_commission:
                if (UserInfoManager.isLogin()) {
                    startActivity(new Intent(activity, CommToXFSActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.tv_transfer_quota:
                if (UserInfoManager.isLogin()) {
                    // Quota transfer is offered only when the user info flag isIsPresence is true;
                    // otherwise an error toast is shown and nothing opens.
                    if (UserInfoManager.getUserInfo().isIsPresence()) {
                        startActivity(new Intent(activity, TransferQuotaActivity.class));
                    } else {
                        ToastWithIconUtil.error("暂无数据");
                    }
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.tv_object_order:
                if (UserInfoManager.isLogin()) {
                    // Same pattern as transfer quota, but gated on the isWorth flag.
                    if (UserInfoManager.getUserInfo().isWorth()) {
                        startActivity(new Intent(activity, ObjectOrderActivity.class));
                    } else {
                        ToastWithIconUtil.error("暂无数据");
                    }
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            case R.id.iv_msg://消息
                if (UserInfoManager.isLogin()) {
                    startActivity(new Intent(activity, PersMessageTypeActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
            // The three log lines only record whether the share clients are usable; their results
            // don't change what follows.
            case R.id.iv_shared://分享
                Log.i("sye_share","微信有效isClientValid："+ JShareInterface.isClientValid(Wechat.Name));
                Log.i("sye_share","微信授权isSupportAuthorize："+ JShareInterface.isSupportAuthorize(Wechat.Name));
                Log.i("sye_share","朋友圈有效isClientValid："+ JShareInterface.isClientValid(WechatMoments.Name));
                if (UserInfoManager.isLogin()) {
                        // Storage permissions are requested and the dialog is built in the same
                        // pass; the outcome of the request is not consulted here.
                        ActivityCompat.requestPermissions(activity, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 0x08c);
                        // Each tap builds a new dialog; the four callbacks differ only in target
                        // platform and in how the image is given.
                        sharedDialog = new SharedDialog(activity, new SharedDialog.OnButtonClick() {
                            @Override
                            public void onSharedWechat() {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                shareParams.setTitle("欢迎使用悦购商城");
                                shareParams.setText("全新设计只为更好的你。");
                                // The two WeChat targets send the image as a bitmap decoded from a
                                // local drawable, while the QQ and QZone targets below pass a
                                // remote image address instead.
                                shareParams.setImageData(BitmapUtil.getBitmapFormResources(activity,R.drawable.fxlogo_round));
                                shareParams.setUrl("https://cdn.store.example/html/share.html");
                                JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                            }

                            @Override
                            public void onSharedWechatCircle() {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                shareParams.setTitle("欢迎使用悦购商城");
                                shareParams.setText("全新设计只为更好的你。");
                                shareParams.setImageData(BitmapUtil.getBitmapFormResources(activity,R.drawable.fxlogo_round));
                                shareParams.setUrl("https://cdn.store.example/html/share.html");
                                JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                            }

                            @Override
                            public void onSharedQQ() {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                shareParams.setTitle("欢迎使用悦购商城");
                                shareParams.setText("全新设计只为更好的你。");
                                shareParams.setImageUrl("https://cdn.store.example/app/smallApp/img/fxlogo.png");
                                shareParams.setUrl("https://cdn.store.example/html/share.html");
                                JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                            }

                            @Override
                            public void onSharedQZone() {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                shareParams.setTitle("欢迎使用悦购商城");
                                shareParams.setText("全新设计只为更好的你。");
                                shareParams.setImageUrl("https://cdn.store.example/app/smallApp/img/fxlogo.png");
                                shareParams.setUrl("https://cdn.store.example/html/share.html");
                                JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                            }
                        });
                        sharedDialog.show();
                     } else {
                    startActivity(new Intent(activity, LoginAndRegsterActivity.class));
                }
                break;
        }
    }

    /**
     * Registering here and removing in onDestroy ties the listener to the fragment's whole
     * lifetime, so UserInfoManager stops calling it once the fragment is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoManager.registerOnPreferenceChangeListener(userInfoChangeListener);
    }

    @Override
    public void onDestroy() {
        UserInfoManager.removeOnPreferenceChangeListener(userInfoChangeListener);
        super.onDestroy();
    }

    /**
     * Returns early when the fragment is detached or the bound views aren't available, since the
     * listener can fire at any time.
     */
    private void showUserInfo(final UserInfoBean userInfo) {
        if(isDetached() || tvNickName == null) return;
        // View updates are posted to the UI thread because the caller's thread isn't fixed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty nickname shows a "set nickname" prompt in its place.
                if (!TextUtils.isEmpty(userInfo.getNickName())) {
                    tvNickName.setText(userInfo.getNickName());
                } else {
                    tvNickName.setText("设置昵称");
                }

                tvPhone.setText(userInfo.getAccount());

                // With an avatar address Picasso loads it and falls back to the default head
                // picture both while loading and on failure; with none the default is loaded
                // directly.
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    Picasso.get()
                            .load(userInfo.getAvatar())
                            .placeholder(R.drawable.default_headpic)
                            .error(R.drawable.default_headpic)
                            .into(civHead);
                } else {
                    Picasso.get()
                            .load(R.drawable.default_headpic).into(civHead);
                }

                // These same three views are also written by showDatas, so whichever of the two
                // ran last is what the user sees.
                tvBalance.setText(NumberUtil.formatShow(userInfo.getBala()));
                tvQuota.setText(NumberUtil.formatShow(userInfo.getQuota()));
                tvCommission.setText(NumberUtil.formatShow(userInfo.getBalaYj()));
            }
        });

    }

    /**
     * Only the relogin request started in initData, returning the relogin-success code, triggers
     * the fetch and header fill; if the user backs out of login the screen stays unfilled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas();
            showUserInfo(UserInfoManager.getUserInfo());
        }
    }

    /**
     * Moves share outcomes from the share callbacks onto this handler's thread before showing a
     * toast. Only the exact success string posted by onComplete gives a success toast; the failure
     * and cancel strings both give error toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            if ("分享成功".equals(msgStr)) {
                ToastWithIconUtil.success(msgStr);
            } else {
                ToastWithIconUtil.error(msgStr);
            }
        }
    };


    /**
     * Shared by all four share targets; each callback sends a message to handler rather than
     * touching the UI directly.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> data) {
            Log.i("sye_http", "onComplete" + platform);
            if (handler != null&&!platform.equals(Wechat.Name)&&!platform.equals(WechatMoments.Name)) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode,
                            Throwable error) {
            // Only the error's message is logged; the user sees a generic failure toast regardless
            // of errorCode.
            Log.i("sye_http", "onError-" + error.getMessage());
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享失败";
                handler.sendMessage(message);
            }

        }

        @Override
        public void onCancel(Platform platform, int action) {
            // A cancel produces an error-style toast, not a neutral one, because handler treats
            // every non-success string the same.
            Log.i("sye_http", "onCancel");
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };


    /**
     * Configures the web panel; called only from initView, and only when a personalUrl is stored.
     */
    public void initWebview() {
        WebSettings webSettings = webView.getSettings();
        // DOM storage and JavaScript are turned on because the page calls back through the bridge
        // registered below.
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // With LOAD_NO_CACHE the page is fetched fresh on each load rather than served from the
        // WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default
        // mixed-content setting and only 22 and up get compatibility mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A transparent background lets the page sit on the fragment's own background inside the
        // scroll view.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new MyWebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // On a certificate error the load is cancelled, leaving the panel without that
                // page.
                sslErrorHandler.cancel();
            }

            // Every navigation is reloaded through loadUrl in this same WebView; returning true
            // means the WebView does not handle the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(url);
                return true;
            }

        });

        // Exposes these methods to page scripts as window.Android. Bridge calls arrive on a
        // WebView background thread, so each one posts its work to the UI thread before starting
        // activities or switching tabs.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void toDisplace() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(activity, MallProListActivity.class).putExtra("type","1"));
                    }
                });
            }

            @JavascriptInterface
            public void toSale() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(activity, MallProListActivity.class).putExtra("type","2"));
                    }
                });
            }

            @JavascriptInterface
            public void toRetail() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rather than opening a new screen, this switches the host's tab, and only
                        // when the fragment sits inside MainActivity; otherwise the call does
                        // nothing.
                        if(getActivity()!= null && getActivity() instanceof MainActivity){
                            MainActivity myActivity = (MainActivity) getActivity();
                            myActivity.toPage(ConstantValue.PAGE_RETAIL);
                        }
                    }
                });
            }
            @JavascriptInterface
            public void toWholesale() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity()!= null && getActivity() instanceof MainActivity){
                            MainActivity myActivity = (MainActivity) getActivity();
                            myActivity.toPage(ConstantValue.PAGE_WHOLESALE);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void toProDetail(String type, String id) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (type){
                            case "retail":
                                startActivity(new Intent(activity,RetailProDetailActivity.class).putExtra("goodsId",id));
                                break;
                            case "wholesale":
                                startActivity(new Intent(activity, WholesaleMarketDetailActivity.class).putExtra("goodsId",id));
                                break;
                            case "displace":
                                startActivity(new Intent(activity, MallProDetailActivity.class).putExtra("type","1").putExtra("goodsId",id));
                                break;
                            case "consume":
                                startActivity(new Intent(activity, MallProDetailActivity.class).putExtra("type","2").putExtra("goodsId",id));
                                break;
                        }
                    }
                });
            }

            @JavascriptInterface
            public void toNewsList() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(activity, NewsListActivity.class));
                    }
                });
            }

            @JavascriptInterface
            public void toNewsDetail(String title,String url) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(activity, HtmlActivity.class).putExtra("title",title).putExtra("url",url));
                    }
                });
            }

        }, "Android");

    }

    /**
     * Single entry point for the initial personal URL and every navigation intercepted above,
     * logging each address before loading it.
     */
    private void loadUrl(String url) {
        Log.i("Sye_http", "个人中心wevview加载地址：" + url);
        webView.loadUrl(url);
    }

    /**
     * Both dialogs are dismissed so they don't stay attached to the window after the fragment's
     * views are destroyed.
     */
    @Override
    public void onDestroyView() {
        if(deleteDialog!= null){
            deleteDialog.dismiss();
        }
        if(sharedDialog!= null){
            sharedDialog.dismiss();
        }
        super.onDestroyView();
    }

}
