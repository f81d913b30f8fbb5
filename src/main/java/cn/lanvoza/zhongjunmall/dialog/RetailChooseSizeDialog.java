/*
 * Bottom-sheet dialog where the user picks a retail product's spec values and a purchase count
 * before confirming. The constructor binds the views, shows the product's image, price and quota,
 * and builds one row of values for each spec name in specMap. When every row has a pick, the
 * joined spec code goes to the listener's onSpecChooseOver. showSelectDeatil takes a SpeValueBean
 * as the current selection, which supplies the stock, price and image. The plus, minus and
 * count-edit controls keep buyCount within that bean's stock, and confirm passes the bean's id and
 * buyCount to onSureClick.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;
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

public class RetailChooseSizeDialog extends Dialog {

    private RetailDetailProBean mProBean;
    /**
     * Current selection. It stays null until showSelectDeatil receives a bean; while it is null
     * the count controls do nothing and confirm only shows an error toast.
     */
    private SpeValueBean selectSpeValueBean;
    private Context mContext;
    private OnButtonClick listener;
    /**
     * Maps spec name to chosen value, one entry per row. A later click in the same row overwrites
     * that row's entry, so the map's size reaches specMap.size() only after every row has a pick.
     */
    Map<String, String> selectedSpecs;
    /**
     * Maps spec name to its selectable values. One row is built per key, and the key order also
     * sets the order of values in the reported spec code.
     */
    Map<String, String[]> specMap;
    /**
     * Quantity shown in tvBuyCount. It starts at 1, the minus button never takes it below 1, and
     * plus and showSelectDeatil clamp it to the selected stock.
     */
    private int buyCount = 1;
    /**
     * Kept so that dismiss can also close the count-edit dialog if it is still open.
     */
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;

    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ibtn_cancel)
    ImageButton ibtnCancel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_max2_value)
    TextView tvMax2Value;


    public RetailChooseSizeDialog(Context context, RetailDetailProBean mProBean, Map<String, String[]> specMap, final OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.mProBean = mProBean;
        this.specMap = specMap;
        this.listener = listener;
        selectedSpecs = new HashMap<>();
        setContentView(R.layout.dialog_retail_choose_size);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full screen width together with bottom gravity makes the dialog sit as a sheet along the
        // bottom edge.
        lp.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated; every view field is null before this line.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(this.mProBean.getGoodsImage())) {
            Picasso.get().load(this.mProBean.getGoodsImage()).placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }else{
            Picasso.get().load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }
        tvPrice.setText(PriceShowUtils.priceWithIcon(mProBean.getGoodsPrice(), "", 18));
        tvBuyCount.setText("" + buyCount);
        // Starts as the formatted quota multiple, which is the value for a count of 1; later
        // counts replace it with the raw product computed in the text watcher.
        tvMax2Value.setText(NumberUtil.formatDecimal(this.mProBean.getQuotaMultiple()));
        // With no specs, no rows are built, and show reports "default" instead.
        if (specMap != null && specMap.size() > 0) {
            initView(mContext, specMap);
        }
        // The watcher is added after the initial count text is set, so it does not run for the
        // starting value of 1.
        addListener();
    }
    @Override
    public void show() {
        super.show();
        // With a missing or empty spec map no row can ever complete a selection, so the code
        // "default" is reported as soon as the dialog appears.
        if((specMap==null||specMap.size()==0)&&listener!=null){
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
                // Shows the quota multiple times the count; for a multiple of 2.5 and text "3"
                // this shows 7.5.
                tvMax2Value.setText("" + (NumberUtil.parseDouble(mProBean.getQuotaMultiple()) * NumberUtil.parseInt(charSequence.toString())));

                // Stock counts as 0 while nothing is selected, which keeps confirm disabled.
                int stockCount = 0;
                if (selectSpeValueBean != null) {
                    stockCount = selectSpeValueBean.getStockCount();
                }
                // Confirm is enabled only when the count is within stock; with stock 5, the text
                // "5" enables it and "6" disables it.
                if (stockCount > 0 && NumberUtil.parseInt(charSequence.toString()) <= stockCount) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void initView(Context context, final Map<String, String[]> specMap) {
        // Clears any earlier rows so that calling this again does not stack duplicates.
        layoutSpec.removeAllViews();
        for (final String specName : specMap.keySet()) {
            final String[] specValues = specMap.get(specName);
            View view = View.inflate(mContext, R.layout.content_select_spec, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(specName);
            final LaybelLayout laybelLayout = view.findViewById(R.id.laybel_show);
            laybelLayout.setAdapter(new LaybelLayout.Adapter(specValues) {
                @Override
                public void onDataSet(View itemView, String data) {
                    if (itemView instanceof TextView) {
                        ((TextView) itemView).setTextColor(Color.parseColor("#333333"));
                    }
                }
            });
            laybelLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
                // Each row gets its own listener, so this holds the one picked child of that row
                // only.
                View selectedView = null;

                @Override
                public void onItemClick(int position) {
                    // Restores the row's previous pick so that only one value per row stays
                    // highlighted.
                    if (selectedView != null) {
                        selectedView.setEnabled(true);
                        ((TextView) selectedView).setTextColor(Color.parseColor("#333333"));
                    }
                    // Ignores a click position that has no matching child view.
                    if (laybelLayout.getChildCount() > position) {
                        selectedView = laybelLayout.getChildAt(position);
                        // Disabling the picked child marks it as chosen, and it stays disabled
                        // until another value in the same row is picked.
                        selectedView.setEnabled(false);
                        ((TextView) selectedView).setTextColor(Color.parseColor("#FB7D34"));
                        selectedSpecs.put(specName, ((TextView) selectedView).getText().toString());
                        // Reports once every spec name has an entry, and again on each later pick,
                        // because the two sizes stay equal from then on.
                        if (listener != null && specMap.size() == selectedSpecs.size()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins the values with "_" in specMap key order; for colour red and
                            // size L this builds "red_L_", and the trim below gives "red_L".
                            for (String k : specMap.keySet()) {
                                stringBuilder.append(selectedSpecs.get(k) + "_");
                            }
                            String spce = stringBuilder.toString();
                            // Drops the trailing separator; a string of one character or less is
                            // left as it is.
                            if (spce != null && spce.length() > 1) {
                                spce = spce.substring(0, spce.length() - 1);
                            }
                            listener.onSpecChooseOver(spce);
                        }
                    }
                }
            });
            layoutSpec.addView(view);
        }
    }

    @OnClick({R.id.ibtn_cancel, R.id.btn_sure, R.id.ibtn_reduce, R.id.ibtn_plus, R.id.tv_buy_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                listener.onCancelClick();
                dismiss();
                break;
            case R.id.btn_sure:
                // Confirm needs a selection from showSelectDeatil; the count passed is buyCount,
                // which the controls keep within stock.
                if (selectSpeValueBean != null) {
                    listener.onSureClick(selectSpeValueBean.getId(), buyCount);
                    dismiss();
                } else {
                    ToastWithIconUtil.error("请选完所有的规格");
                }

                break;
            case R.id.ibtn_plus:
                // Plus does nothing until a bean with stock is selected. With stock 3 and count 3
                // it steps to 4, is clamped back to 3 and shows the over-stock toast.
                if (selectSpeValueBean != null && selectSpeValueBean.getStockCount() > 0) {
                    buyCount++;
                    if (buyCount > selectSpeValueBean.getStockCount()) {
                        buyCount = selectSpeValueBean.getStockCount();
                        ToastWithIconUtil.error("超出库存数量");
                    }
                    tvBuyCount.setText("" + buyCount);
                }
                break;
            case R.id.ibtn_reduce:
                // Minus stops at 1, so a count of 1 stays 1.
                if (selectSpeValueBean != null) {
                    buyCount--;
                    if (buyCount < 1) {
                        buyCount = 1;
                    }
                    tvBuyCount.setText("" + buyCount);
                }
                break;
            case R.id.tv_buy_count:
                // Opens the count-edit dialog with the stock as its maximum and the displayed
                // count as its starting value. Its result replaces buyCount, and the new text runs
                // the watcher.
                if (selectSpeValueBean!=null&& selectSpeValueBean.getStockCount()>0) {
                    modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(mContext, "修改购买数量", selectSpeValueBean.getStockCount(), NumberUtil.parseInt(tvBuyCount.getText().toString().trim()),
                            new ModifyCountDefaultMinDialog.onModifyInputCount() {
                                @Override
                                public void modifyInputCount(int count) {
                                    buyCount = count;
                                    tvBuyCount.setText("" + buyCount);
                                }
                            });
                    modifyCountDefaultMinDialog.show();
                }
                break;
        }
    }

    /**
     * Makes the given bean the current selection and refreshes the count, price and image from it;
     * null clears the selection.
     */
    public void showSelectDeatil(SpeValueBean speValueBean) {
        selectSpeValueBean = speValueBean;
        // Clamps a count that exceeds stock; a count of 8 with stock 5 becomes 5. A stock of 0
        // leaves the count unchanged.
        if (speValueBean != null && speValueBean.getStockCount() > 0 && buyCount > speValueBean.getStockCount()) {
            buyCount = speValueBean.getStockCount();
        }
        // Setting the text runs the watcher, so the quota and confirm state follow the new stock.
        tvBuyCount.setText("" + buyCount);
        if (speValueBean!=null) {
            //商品价格
            tvPrice.setText(PriceShowUtils.priceWithIcon(speValueBean.getGoodsPrice(),"",18));
            if (!TextUtils.isEmpty(speValueBean.getGoodsImage())) {
                Picasso.get().load(speValueBean.getGoodsImage()).placeholder(R.drawable.ic_default_pro)
                        .error(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            }else{
                Picasso.get().load(R.drawable.ic_default_pro)
                        .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                        .into(ivImg);
            }
        }else{
            // With no selection the price is blanked and the placeholder is shown without the
            // transform used elsewhere.
            tvPrice.setText("");
            Picasso.get().load(R.drawable.ic_default_pro).into(ivImg);
        }
    }

    @Override
    public void dismiss() {
        // Closes the count-edit dialog as well, so it does not stay open after this one.
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        super.dismiss();
    }


    /**
     * Callbacks for confirm, cancel and completed spec choices. onSureClick gets the bean id and
     * count; onSpecChooseOver gets the joined value code or "default".
     */
    public interface OnButtonClick {
        void onSureClick(int id, int count);

        void onCancelClick();

        void onSpecChooseOver(String specCode);
    }
}
