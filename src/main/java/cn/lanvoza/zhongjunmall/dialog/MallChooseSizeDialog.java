/*
 * Bottom-sheet dialog for picking a goods variant and a purchase quantity. The constructor fills
 * the price lines according to type and builds one row of option chips per spec group in initView.
 * Each chip tap records that group's choice in selectedSpecs; once every group has a choice, the
 * values are joined with "_" and passed to onSpecChooseOver. showSelectDeatil stores the
 * SpeValueBean that the quantity buttons and confirm rely on; until a non-null bean is given,
 * those buttons do nothing or show an error. Confirm sends the bean id and buyCount to
 * onSureClick, and tapping the count opens a ModifyCountDefaultMinDialog for typing it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.paulyung.laybellayout.LaybelLayout;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.util.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class MallChooseSizeDialog extends Dialog {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_quota_balance)
    TextView tvQuotaBalance;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ibtn_cancel)
    ImageButton ibtnCancel;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    private Context mContext;
    private int buyCount = 1;//购买数量
    /**
     * Maps a spec group name to the option text chosen in that group; its size is compared with
     * the group count to detect a complete selection.
     */
    Map<String, String> selectedSpecs;
    private String type;
    private MallDetailProBean mProBean;
    /**
     * Maps a spec group name to its option labels; null or empty means the goods has no specs,
     * which show() reports as "default".
     */
    Map<String, String[]> specValues;
    /**
     * Variant given to showSelectDeatil; its stock bounds buyCount and its id is sent on confirm.
     * Null until then.
     */
    private SpeValueBean selectSpeValueBean;
    private OnButtonClick listener;

    public MallChooseSizeDialog(Context context, String type, MallDetailProBean proBean,
                                Map<String, String[]> specValues, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.type = type;
        this.mProBean = proBean;
        this.specValues = specValues;
        this.listener = listener;
        selectedSpecs = new HashMap<>();
        // Content must be set before ButterKnife.bind below, which looks the bound views up in
        // this window.
        setContentView(R.layout.dialog_mall_choose_size);
        setCanceledOnTouchOutside(true);

        // Stretches the window to the screen width and docks it at the bottom, with rounded top
        // corners and a slide-in animation.
        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        final Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);

        ButterKnife.bind(this);

        // Uses the goods image when present, else the default image; both get rounded corners.
        if (!TextUtils.isEmpty(mProBean.getGoodsImage())) {
            Picasso.get().load(mProBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }
        // Type "1" shows the exchange points, quota and quota-plus-balance lines; "2" sets only
        // the consumption points line; any other value leaves all three lines as the layout
        // defines them.
        switch (type) {
            case "1":
                // Each line of type "1" is shown only when its amount is non-empty and parses
                // above zero; e.g. a balaShop of "0" hides the exchange points line.
                if (!TextUtils.isEmpty(mProBean.getBalaShop()) && NumberUtil.parseDouble(mProBean.getBalaShop()) > 0) {//置换积分
                    tvIntegral.setVisibility(View.VISIBLE);
                    tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("置换积分：", mProBean.getBalaShop(), false, Color.parseColor("#EF4028"), 18));

                } else {
                    tvIntegral.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mProBean.getAllQuota()) && NumberUtil.parseDouble(mProBean.getAllQuota()) > 0) {//额度
                    tvQuota.setVisibility(View.VISIBLE);
                    tvQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("额        度：", mProBean.getAllQuota(), false, Color.parseColor("#EF4028"), 18));

                } else {
                    tvQuota.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mProBean.getQuotaAmount()) && NumberUtil.parseDouble(mProBean.getQuotaAmount()) > 0) {//额度+余额

                    tvQuotaBalance.setVisibility(View.VISIBLE);
                    // The quota amount and cash amount are joined by "+", e.g. "100" and "20" give
                    // "100+20"; only the quota amount is tested.
                    tvQuotaBalance.setText(PriceShowUtils.linkTwoColorStrTwoSize("额度+余额：", mProBean.getQuotaAmount() + "+" + mProBean.getCashAmount(), false, Color.parseColor("#EF4028"), 18));

                } else {
                    tvQuotaBalance.setVisibility(View.GONE);
                }
                break;
            case "2":
                // Unlike type "1", this line needs only a non-empty value, so "0" is still shown.
                if (!TextUtils.isEmpty(mProBean.getBalaPay())) {//消费积分
                    tvIntegral.setVisibility(View.VISIBLE);
                    tvIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("消费积分：", mProBean.getBalaPay(), false, Color.parseColor("#EF4028"), 18));

                } else {
                    tvIntegral.setVisibility(View.GONE);
                }
                break;
        }
        // Set before addListener attaches the watcher, so this initial text does not change
        // btnSure's enabled state.
        tvBuyCount.setText("" + buyCount);
        // Without specs no chip rows are built, and show() reports the choice as already made.
        if (specValues != null && specValues.size() > 0) {
            initView(mContext, specValues);
        }
        addListener();

    }

    @Override
    public void show() {
        super.show();
        // Fires after the dialog is visible, on every show, and only for goods without specs,
        // passing "default" as the spec string.
        if ((specValues == null || specValues.size() == 0) && listener != null) {
            listener.onSpecChooseOver("default");
        }
    }

    private void addListener() {
        tvBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes btnSure on every count change: it is disabled when no variant is
                // selected (stock counts as 0), when stock is 0 or less, or when the count exceeds
                // stock; e.g. stock 5 with "6" disables, "3" enables.
                int canBuyCount;
                if (selectSpeValueBean != null) {
                    canBuyCount = selectSpeValueBean.getStockCount();
                } else {
                    canBuyCount = 0;
                }
                //canBuyCount<=0或购买数量>库存
                if (canBuyCount <= 0 || NumberUtil.parseInt(charSequence.toString()) > canBuyCount) {
                    btnSure.setEnabled(false);
                } else {
                    btnSure.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void initView(Context context, Map<String, String[]> specs) {
        //移除所有已有的视图，重新添加动态视图(规格选择)
        layoutSpec.removeAllViews();
        // Builds one titled row per spec group in the key order of specs, with one chip per option
        // label.
        for (String key : specs.keySet()) {
            String[] values = specs.get(key);
            View view = View.inflate(mContext, R.layout.content_select_spec, null);
            TextView tvProName = view.findViewById(R.id.tv_title);
            tvProName.setText(key);
            final LaybelLayout laybelLayout = view.findViewById(R.id.laybel_show);
            laybelLayout.setAdapter(new LaybelLayout.Adapter(values) {
                @Override
                public void onDataSet(View itemView, String data) {
                    if (itemView instanceof TextView) {
                        ((TextView) itemView).setTextColor(Color.parseColor("#333333"));
                    }
                }
            });
            laybelLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
                // Remembers the chip last chosen in this group only, so each group keeps a single
                // selection.
                View selectedView = null;

                @Override
                public void onItemClick(int position) {
                    // Restores the previous chip to its enabled, grey look before marking the new
                    // one.
                    if (selectedView != null) {
                        selectedView.setEnabled(true);
                        ((TextView) selectedView).setTextColor(Color.parseColor("#333333"));
                    }
                    if (laybelLayout.getChildCount() > position) {
                        selectedView = laybelLayout.getChildAt(position);
                        // The chosen chip is disabled and coloured orange to mark it as selected.
                        selectedView.setEnabled(false);
                        ((TextView) selectedView).setTextColor(Color.parseColor("#FB7D34"));

                        // Choosing again in a group overwrites its entry, so the entry count
                        // reaches specs.size() only once every group has a choice.
                        selectedSpecs.put(key, ((TextView) selectedView).getText().toString());
                        // From then on every chip tap fires the callback again with the updated
                        // combination.
                        if (listener != null && specs.size() == selectedSpecs.size()) {//所有规格都已选择完毕
                            // Joins the chosen values in the same key order used to build the
                            // rows, then drops the trailing "_"; e.g. groups colour then size with
                            // red and M give "red_M".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String specKey : specs.keySet()) {
                                stringBuilder.append(selectedSpecs.get(specKey) + "_");
                            }
                            String s = stringBuilder.toString();
                            if (s != null && s.length() > 1) {
                                s = s.substring(0, s.length() - 1);
                            }
                            listener.onSpecChooseOver(s);
                        }


                    }
                }
            });
            layoutSpec.addView(view);
        }
    }

    @OnClick({R.id.ibtn_cancel, R.id.ibtn_reduce, R.id.ibtn_plus, R.id.btn_sure, R.id.tv_buy_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                // Notifies the listener before closing.
                listener.onCancelClick();
                dismiss();
                break;
            case R.id.ibtn_reduce:
                // Quantity buttons act only after a variant is set; the count never drops below 1,
                // e.g. 1 becomes 0 and is reset to 1.
                if (selectSpeValueBean != null) {
                    buyCount--;
                    if (buyCount < 1) {
                        buyCount = 1;
                    }
                    tvBuyCount.setText("" + buyCount);
                }
                break;
            case R.id.ibtn_plus:
                if (selectSpeValueBean != null) {
                    // Grows only while stock is above 0 and is capped at stock with a toast; e.g.
                    // stock 3 at count 3 tries 4 and falls back to 3.
                    if (selectSpeValueBean.getStockCount() > 0) {
                        buyCount++;
                        if (buyCount > selectSpeValueBean.getStockCount()) {
                            buyCount = selectSpeValueBean.getStockCount();
                            ToastWithIconUtil.error("超出库存数量");
                        }

                        tvBuyCount.setText("" + buyCount);
                    }

                }
                break;
            case R.id.btn_sure:
                // Three outcomes: a count above stock shows an error, a set variant sends its id
                // and count and closes, and no variant asks the user to finish choosing specs.
                if (selectSpeValueBean != null && buyCount > selectSpeValueBean.getStockCount()) {
                    ToastWithIconUtil.error("超出库存数量");
                } else if (selectSpeValueBean != null) {
                    listener.onSureClick(selectSpeValueBean.getId(), buyCount);
                    dismiss();
                } else {
                    ToastWithIconUtil.error("请选完所有的规格");
                }
                break;
            case R.id.tv_buy_count:
                if (selectSpeValueBean != null) {
                    if (selectSpeValueBean.getStockCount() > 0) {
                        // Opens the count editor bounded by stock and starting at the shown count;
                        // it is kept in a field so dismiss() can close it too.
                        modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(mContext,
                                "修改购买数量", selectSpeValueBean.getStockCount(),
                                NumberUtil.parseInt(tvBuyCount.getText().toString().trim()), new ModifyCountDefaultMinDialog.onModifyInputCount() {
                            @Override
                            public void modifyInputCount(int count) {
                                // Writing the text runs the watcher, which updates btnSure for the
                                // new count.
                                buyCount = count;
                                tvBuyCount.setText("" + buyCount);
                            }
                        });
                        modifyCountDefaultMinDialog.show();
                    }
                }
                break;
        }
    }

    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;

    public void showSelectDeatil(SpeValueBean speValueBean) {
        // buyCount and btnSure are not changed here; they update only on the next count change.
        this.selectSpeValueBean = speValueBean;
        if (speValueBean != null) {
            // Shows the variant's own image when present, else the default, both rounded; a null
            // bean shows the default without rounding.
            if (!TextUtils.isEmpty(speValueBean.getGoodsImage())) {
                Picasso.get().load(speValueBean.getGoodsImage())
                        .placeholder(R.drawable.ic_default_pro)
                        .error(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            } else {
                Picasso.get().load(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            }
        } else {
            Picasso.get().load(R.drawable.ic_default_pro).into(ivImg);
        }
    }

    @Override
    public void dismiss() {
        // Closes the open count editor first, so it does not outlive this dialog.
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        super.dismiss();
    }

    /**
     * Callbacks to the host: confirm with the variant id and count, cancel, and a completed spec
     * choice as a joined string.
     */
    public interface OnButtonClick {
        void onSureClick(int specId, int buyCount);

        void onCancelClick();

        void onSpecChooseOver(String specStr);//所有规格都已选择完毕
    }
}
