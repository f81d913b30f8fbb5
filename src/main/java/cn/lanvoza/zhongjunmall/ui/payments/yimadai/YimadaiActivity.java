/*
 * Collects bank card, holder and phone details for an online card payment, requests an SMS code
 * and submits the order through YimadaiPresenter. The order comes in as a serialized
 * YimadaiResultBean extra. initData asks the presenter for saved cards, and showDatas pre-fills
 * the form from the first one. The presenter reports back through the YimadaiView methods:
 * bank-name lookups, the start or failure of the code request, which drives a 60-second countdown
 * on the code button, and the final result, which closes the screen with result code 100. The
 * selected card bean is shared state written by both the popup picker and the code request.
 */
package cn.lanvoza.zhongjunmall.ui.payments.yimadai;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.YimadaiBankBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.BankNameBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.utils.StringUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇潮线上支付
 *
 */
@Layout(R.layout.activity_yimadai)
public class YimadaiActivity extends BaseActivity<YimadaiPresenter> implements YimadaiView {
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.et_bank_card)
    ClearEditText etBankCard;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btn_getCode)
    CheckEditTextEmptyButton btnGetCode;
    @BindView(R.id.btn_submit_and_pay)
    CheckEditTextEmptyButton btnSubmitAndPay;
    @BindView(R.id.layout_bank_name_null)
    LinearLayout layoutBankNameNull;
    @BindView(R.id.tv_bank_choose)
    TextView tvBankChoose;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.view_bank_name_null)
    View viewBankNameNull;


    /**
     * Backs the picker adapter; the same instance is cleared and refilled, so the adapter always
     * sees the current cards.
     */
    private List<YimadaiBankBean> mYimadaiBankBeanList = new ArrayList<>();
    /**
     * Card the form currently represents; null until the list arrives or a code is requested.
     */
    private YimadaiBankBean mYimadaiBankBean;
    /**
     * Order details from the Intent; initView dereferences it, so the extra is required.
     */
    private YimadaiResultBean mYimadaiResultBean;
    private CommonAdapter<YimadaiBankBean> mAdapter;
    private BankNameBean mBankNameBean;
    /**
     * Built on the first picker open and reused afterwards.
     */
    private PopupWindow popupWindow;
    private Animation animation;

    /**
     * At most one confirmation dialog is kept; a new submit click dismisses the old one first.
     */
    private DeleteDialog deleteDialog;

    @Override
    public YimadaiPresenter initPresenter() {
        return new YimadaiPresenter();
    }

    @Override
    public void initView() {
        setTitle2("汇潮线上支付",18,Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));

        setLeftIcon(R.drawable.ic_left_square);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The code button is tied to the card and personal fields; the submit button's set adds
        // the code field.
        btnGetCode.setEditText(etBankCard,tvBankName,etName,etIdcard,etPhone);
        btnSubmitAndPay.setEditText(etBankCard,tvBankName,etName,etIdcard,etPhone,etCode);
        mYimadaiResultBean = (YimadaiResultBean) getIntent().getSerializableExtra("yimadaiResultBean");
        // Formats the order amount and appends " 元" with a size argument of 14.
        tvPayPrice.setText(StringUtil.linkSameColorStrTwoSize(NumberUtil.formatDealAmount(mYimadaiResultBean.getPayGenAmount()), " 元",14 ));
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the card number also clears the bank name and restores the placeholder,
                // since the name belonged to the old number.
                if (s.length() == 0) {
                    tvBankName.setText("");
                    tvBankName.setHint("未选择");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
        // The saved card list arrives later through showDatas.
        presenter.getBankList();
    }

    @Override
    public void showDatas(List<YimadaiBankBean> yimadaiBankBeans) {
        // Refills the existing list rather than replacing it, keeping the adapter's reference
        // valid.
        mYimadaiBankBeanList.clear();
        mYimadaiBankBeanList.addAll(yimadaiBankBeans);
        // An empty list leaves the form and mYimadaiBankBean unchanged.
        if (mYimadaiBankBeanList.size() > 0) {
            mYimadaiBankBean = mYimadaiBankBeanList.get(0);
            fillDatas(mYimadaiBankBean);
        }
    }

    /**
     * Copies one card into the form, moves each cursor after its text and closes the picker;
     * called from showDatas and from picker row taps.
     */
    private void fillDatas(YimadaiBankBean yimadaiBankBean){
        etBankCard.setText(yimadaiBankBean.getBankNo());
        tvBankName.setText(yimadaiBankBean.getBankName());
        etName.setText(yimadaiBankBean.getTrueName());
        etIdcard.setText(yimadaiBankBean.getIdCardNo());
        etPhone.setText(yimadaiBankBean.getPhone());
        etBankCard.setSelection(etBankCard.getText().toString().trim().length());
        etName.setSelection(etName.getText().toString().trim().length());
        etIdcard.setSelection(etIdcard.getText().toString().trim().length());
        etPhone.setSelection(etPhone.getText().toString().trim().length());
        // Closing here makes a row tap both fill the form and dismiss the picker.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }


    /**
     * Builds the picker only once; later calls reuse the existing popup.
     */
    private void initPopWindow() {
        if (popupWindow == null) {
            View view = View.inflate(activity, R.layout.pop_yimadai_choose_bank, null);
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new CommonAdapter<YimadaiBankBean>(activity, R.layout.item_yimadai_bank, mYimadaiBankBeanList) {
                @Override
                protected void convert(ViewHolder holder, final YimadaiBankBean yimadaiBankBean, int position) {
                    holder.setText(R.id.tv_bank_name, yimadaiBankBean.getBankName());
                    holder.setText(R.id.tv_bank_no, yimadaiBankBean.getBankNo());
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keeps the list element itself, so values later written by the code
                            // request change that element.
                            mYimadaiBankBean = yimadaiBankBean;
                            fillDatas(mYimadaiBankBean);
                        }
                    });
                }
            };
            rvList.setAdapter(mAdapter);
            // Width is taken from the card field at first open and kept for later opens.
            popupWindow = new PopupWindow(view, etBankCard.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            //设置可获取焦点
            popupWindow.setFocusable(true);
        }
    }

    @OnClick({R.id.btn_getCode, R.id.btn_submit_and_pay,R.id.layout_bank_name_null,R.id.tv_bank_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                // Requires exactly 11 characters after trimming; e.g. "138 0000 0000" has length
                // 13 and is rejected.
                if (!(etPhone.getText().toString().trim().length() == 11)) {
                    ToastWithIconUtil.error("请输入有效的电话号码");
                    return;
                }
                // The edited form values are written into the selected bean. When that bean is an
                // element of the list, its popup entry changes too.
                if (mYimadaiBankBean == null) {
                    // Creates a bean when no saved card exists, so the request always carries the
                    // form values.
                    mYimadaiBankBean = new YimadaiBankBean();
                }
                mYimadaiBankBean.setBankNo(etBankCard.getText().toString().trim());
                mYimadaiBankBean.setBankName(tvBankName.getText().toString().trim());
                mYimadaiBankBean.setTrueName(etName.getText().toString().trim());
                mYimadaiBankBean.setIdCardNo(etIdcard.getText().toString().trim());
                mYimadaiBankBean.setPhone(etPhone.getText().toString().trim());

                // Order number, amount and pay type come from the Intent bean, card details from
                // the form; the countdown starts only when onGetMsgCodeBegin is called.
                presenter.getMsgCode(mYimadaiResultBean.getPayOrderNo(),mYimadaiResultBean.getPayGenAmount(),mYimadaiResultBean.getPayType(),mYimadaiBankBean);

                break;
            case R.id.btn_submit_and_pay:
                // Dismisses any earlier dialog so repeated clicks do not stack dialogs.
                if (deleteDialog != null){
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确认提交本次付款？", "", "确定", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickCancel() {

                    }

                    @Override
                    public void clickDelete() {
                        // The code is read when the confirmation is pressed, not when the dialog
                        // opened.
                        presenter.submitYimadaiOrder(mYimadaiResultBean,etCode.getText().toString().trim());
                    }
                });
                deleteDialog.show();

                break;
            case R.id.layout_bank_name_null:
                // The lookup needs a card number; its result arrives via onBankNameSuccess or
                // onBankNameFail.
                if (TextUtils.isEmpty(etBankCard.getText().toString().trim())) {
                    ToastWithIconUtil.error("请输入银行卡号");
                    return;
                }
                presenter.getBankName(etBankCard.getText().toString().trim());
                break;
            case R.id.tv_bank_choose:
                // fillAfter keeps the arrow in its end state after the animation.
                animation = AnimationUtils.loadAnimation(activity, R.anim.iv_down_triangle_out);
                animation.setFillAfter(true);
                tvBankChoose.startAnimation(animation);
                // Built before the empty check; with no cards the arrow animates back and no popup
                // is shown.
                initPopWindow();
                if (mYimadaiBankBeanList == null || mYimadaiBankBeanList.size() <= 0) {
                    closeAnimal();
                    ToastWithIconUtil.error("暂无可选择银行卡信息");
                    return;
                }
                // Drops the picker 30 pixels below the card field.
                popupWindow.showAsDropDown(etBankCard, 0, 30);
                // Re-set on each open; any dismissal plays the reverse arrow animation.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        closeAnimal();
                    }
                });
                break;
        }

    }

    private void closeAnimal() {
        animation = AnimationUtils.loadAnimation(activity, R.anim.iv_down_triangle_back);
        animation.setFillAfter(true);
        tvBankChoose.startAnimation(animation);
    }

    @Override
    public void onBankNameSuccess(BankNameBean bankNameBean) {
        mBankNameBean = bankNameBean;
        // An empty name from the lookup leaves the current bank name in place.
        if (!TextUtils.isEmpty(mBankNameBean.getBankName())){
            tvBankName.setText(mBankNameBean.getBankName());
        }
    }

    @Override
    public void onBankNameFail() {
        tvBankName.setText("");
        tvBankName.setHint("未选择");
    }

    @Override
    public void yimadaiPayResult() {
        // Result code 100 reports the finished payment to the caller.
        setResult(100);
        finish();
    }

    @Override
    public void onGetMsgCodeBegin() {
        countDownTimer.start();
    }

    @Override
    public void onGetMsgCodeError() {
        // Calling onFinish directly restores the label and clickability at once; cancel then stops
        // the pending ticks.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }


    /**
     * Runs 60000 ms with 1000 ms ticks; a tick with 59987 ms left shows "59(S)" through integer
     * division.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long l) {
            btnGetCode.setText((l / 1000) + "(S)");
            // The button stays unclickable for as long as ticks keep arriving.
            btnGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Dialog and popup are dismissed so no window outlives the activity.
        if (deleteDialog != null){
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the button after destruction.
        countDownTimer.cancel();
    }
}
