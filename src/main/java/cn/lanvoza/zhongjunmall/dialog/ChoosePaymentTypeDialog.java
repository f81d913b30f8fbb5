/*
 * Shows a bottom dialog that lists payment methods for an amount and reports the one the user
 * picks. The constructor styles the window, binds the views, shows the price, requests the method
 * list for type, and sets balanceEnough by comparing the price with the user's balance. When the
 * list arrives, the success handler builds the adapter and installs the item click listener. If
 * the balance covers the price, it also preselects the entry with pay id 22. onClick hands the
 * selected bean to OnButtonClick.onPayNowClick, but refuses pay id 22 while balanceEnough is
 * false.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.PaymentAdapter;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChoosePaymentTypeDialog extends Dialog{

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//总金额（需要支付的金额)
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;//选中的支付方式
    @BindView(R.id.lv_for_scrollview)
    ListViewForScrollView lvForScrollview;

    private OnButtonClick listener;
    private Context mContext;
    private String totalPrice;//需要付款的总金额
    private PaymentAdapter mAdapter;
    /**
     * Sent as the "type" parameter of the payment list request.
     */
    private int type;
    private List<PersRechargeBean> mPayList = new ArrayList<>();
    private boolean balanceEnough;//余额是否足够支付


    public ChoosePaymentTypeDialog(Context context,String price,int type, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.totalPrice = price;
        this.type = type;
        this.listener = listener;
        setContentView(R.layout.dialog_choose_payment_type);
        setCanceledOnTouchOutside(true);//设置触摸对话框意外的地方取消对话框
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width, so with bottom gravity the dialog spans the bottom edge.
        params.width = ScreenUtils.getScreenWidth(context);
        final Window window = getWindow();
        window.setAttributes(params);
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);

        // Views must be bound before tvTotalPrice is used on the next line, or the fields are
        // still null.
        ButterKnife.bind(this);

        tvTotalPrice.setText(PriceShowUtils.priceWithIcon(totalPrice,"",22));
        // The success handler of this request reads balanceEnough, which is assigned just below.
        getPaymentList(type);

        //判断余额是否足够支付
        if (NumberUtil.parseDouble(totalPrice) <= NumberUtil.parseDouble(UserInfoManager.getUserInfo().getBala())){
            balanceEnough = true;
        }else {
            balanceEnough = false;
        }

    }

    /**
     * 支付列表
     */
    public void getPaymentList(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("isNewest", "true");
        params.put("type", "" + type);
        // mContext must be a BaseActivity. The casts here and in both callbacks throw
        // ClassCastException otherwise.
        HttpUtil.post("https://api.shop.example/api/deposit/paymentlist", params, new HttpCallBack((BaseActivity) mContext, true, true) {
            @Override
            public void onSucceed(JSONObject data, String sMsg) {
                // If the activity is already destroyed when the response arrives, the views are
                // left untouched.
                if (((BaseActivity) mContext).isDestroyed()) {
                    return;
                }
                List<PersRechargeBean> paymentList = JSON.parseArray(data.optString("paymentlist"), PersRechargeBean.class);
                // Clearing first means a repeated call replaces the entries instead of appending
                // to them.
                mPayList.clear();
                mPayList.addAll(paymentList);
                // A new adapter is built on each success and given balanceEnough as it stands at
                // that moment.
                mAdapter = new PaymentAdapter(mContext, mPayList, balanceEnough);
                lvForScrollview.setAdapter(mAdapter);
                lvForScrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mAdapter != null){
                            // The adapter records the selection first, so getSelectBean on the
                            // next line returns the tapped entry.
                            mAdapter.setSelect(position);
                            tvPaymentType.setText(mAdapter.getSelectBean().getPayName());
                        }
                    }
                });

                // The click listener must be installed before this loop, because performItemClick
                // goes through it to select the row and fill tvPaymentType. Only the first entry
                // with pay id 22 is picked. When the balance is short, nothing is preselected.
                if (balanceEnough){//选中余额支付
                    for (int i = 0; i < mPayList.size(); i++) {
                        if (mPayList.get(i).getPayId() == 22){
                            lvForScrollview.performItemClick(null,i,i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String sCode, String sMsg) {
                if (((BaseActivity) mContext).isDestroyed()) {
                    return;
                }

                ToastWithIconUtil.error(sMsg);
            }
        });
    }

    @OnClick({R.id.ibtn_cancel, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // No adapter (list not loaded or request failed) and no selection both end in the
                // "choose a payment method" toast.
                if (mAdapter != null && mAdapter.getSelectBean() != null){
                    // Pay id 22 also needs balanceEnough. For example, a price of 120 against a
                    // balance of 80 shows the insufficient-balance toast and keeps the dialog
                    // open.
                    if (mAdapter.getSelectBean().getPayId() == 22){//balance
                        if (balanceEnough) {
                            listener.onPayNowClick(mAdapter.getSelectBean());
                            dismiss();
                        }else {
                            ToastWithIconUtil.error("余额不足，请选择其他支付方式");
                        }
                    }else {
                        listener.onPayNowClick(mAdapter.getSelectBean());
                        dismiss();
                    }
                }else {
                    ToastWithIconUtil.error("请选择一种支付方式");
                }
                break;
            case R.id.ibtn_cancel:
                // Cancel only dismisses the dialog and calls no listener method.
                dismiss();
                break;
        }
    }

    /**
     * Supplied by the caller. onPayNowClick receives the selected bean just before the dialog
     * dismisses.
     */
    public interface OnButtonClick{
        void onPayNowClick(PersRechargeBean bean);

        void onCancelClick();
    }
}
