/*
 * Drives the pickup screen for a wholesale stock item. It reads the item and an operating code
 * from the launching intent, shows the item's price, stock, quota and total, and lets the user
 * pick a count, one value per spec, an address and the agreement before submitting. initData asks
 * the presenter for specs, and getSpeSuccess then requests the address list. The count lives both
 * in pickCount and in tvPickCount's text, and a TextWatcher on that text recomputes quota and
 * total, so every count change goes through setText. Submit results and address picks come back
 * through onActivityResult.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.SpeValueBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.dialog.WholesaleLibraryConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.PersAddressActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress.AddOrUpdateAddressActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.paulyung.laybellayout.LaybelLayout;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我要提货
 */
@Layout(R.layout.activity_wholesale_pickup)
public class WholesalePickupActivity extends BaseActivity<WholesalePickupPresenter> implements WholesalePickupView {

    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_show_address)
    RelativeLayout layoutShowAddress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pick_count)
    TextView tvPickCount;
    @BindView(R.id.tv_produce_quota)
    TextView tvProduceQuota;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;

    /**
     * Upper bound for the pick count; initView replaces this default with the item's stock before
     * any click can read it.
     */
    private int stockCount = 5;
    /**
     * Operating code from the intent; on submit, "1" and "2" choose which out-of-stock message
     * shows, and the code is sent to the presenter unchanged.
     */
    private String operating;
    /**
     * Current count, kept within 1..stockCount by the reduce and plus buttons; the count dialog
     * writes it directly.
     */
    private int pickCount;
    private WholesaleLibraryBean mWholesaleLibraryBean;
    /**
     * Chosen value per spec name; showSpec compares this map's size with the spec map's size to
     * know when every row has a value.
     */
    Map<String, String> specSelections = new HashMap<>();
    /**
     * Variant looked up from the presenter's map; null until every spec row has a value, or the
     * "default" entry when there are no specs. Submit refuses to proceed while it is null.
     */
    private SpeValueBean selectSpeValueBean;
    AddressBean address;
    private double totalQuota;
    /**
     * Total kept as the string form of a double product, e.g. price "12.5" times 3 gives "37.5".
     */
    private String totalPrice;
    /**
     * Arrays handed to the confirm dialog, rebuilt on each submit.
     */
    private String[] contents;
    private String[] proInfos;
    private String[] titles;

    @Override
    public WholesalePickupPresenter initPresenter() {
        return new WholesalePickupPresenter();
    }

    @Override
    public void initView() {
        setTitle2("我要提货", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        tvAgreementName.setText("《提货协议》");

        // Both extras come from the launching screen; the bean must be present, because its stock
        // is read on the next lines.
        operating = getIntent().getStringExtra("operating");
        mWholesaleLibraryBean = (WholesaleLibraryBean) getIntent().getSerializableExtra("WholesaleLibraryBean");
        stockCount = mWholesaleLibraryBean.getStock();
        // Picking starts at the full stock, so the first total is price × stock; e.g. stock 4 at
        // price 10 shows "40.0".
        pickCount = stockCount;
        tvPickCount.setText("" + pickCount);
        tvProName.setText(mWholesaleLibraryBean.getGoodsName());//商品名称
        tvSize.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(PriceShowUtils.priceWithIcon(mWholesaleLibraryBean.getPrice(), "", 18));
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText("×" + mWholesaleLibraryBean.getStock());//原库存
        // An empty image URL falls back to the default drawable so the image view is never left
        // blank.
        if (!TextUtils.isEmpty(mWholesaleLibraryBean.getGoodsImage())) {
            Picasso.get()
                    .load(mWholesaleLibraryBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }

        // The first quota and total are computed by hand because the count text was set above,
        // before the TextWatcher below was attached, so the watcher never saw that first value.
        totalQuota = NumberUtil.parseDouble(mWholesaleLibraryBean.getWholesaleQuota()) * NumberUtil.parseInt(tvPickCount.getText().toString());
        tvProduceQuota.setText(NumberUtil.formatDecimal(totalQuota));
        totalPrice = "" + NumberUtil.parseDouble(mWholesaleLibraryBean.getPrice()) * NumberUtil.parseInt(tvPickCount.getText().toString());
        tvTotalPrice.setText(PriceShowUtils.priceWithIcon(totalPrice, "", 18));
        // Recomputes quota and price whenever the count text changes; this is how the buttons and
        // the count dialog refresh the totals.
        tvPickCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the selected spec's price once a spec is chosen, otherwise the bean's
                // price, matching the total that showSpec shows.
                totalQuota = NumberUtil.parseInt(s.toString()) * NumberUtil.parseDouble(mWholesaleLibraryBean.getWholesaleQuota());
                tvProduceQuota.setText(NumberUtil.formatDecimal(totalQuota));
                totalPrice = "" + NumberUtil.parseInt(s.toString()) * NumberUtil.parseDouble(selectSpeValueBean != null ? selectSpeValueBean.getGoodsPrice() : mWholesaleLibraryBean.getPrice());
                tvTotalPrice.setText(PriceShowUtils.priceWithIcon(totalPrice, "", 18));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // A missing bean ends the screen instead of fetching specs.
        if (mWholesaleLibraryBean == null) {
            finish();
        } else {
            // Requests the item's specs; once getSpeSuccess is called, the address list is
            // requested.
            presenter.getGoodsSpe("" + mWholesaleLibraryBean.getGoodsId());
        }
    }

    @Override
    public void showSpec(final Map<String, String[]> specs) {
        // Clears earlier rows so a repeated reply does not duplicate them.
        layoutSpec.removeAllViews();
        if (specs != null && specs.size() != 0) {
            Set<String> keys = specs.keySet();
            // Each row gets its own listener instance, so the selectedView inside it tracks the
            // choice for that row only.
            for (final String specName : keys) {
                String[] values = specs.get(specName);
                View view = View.inflate(activity, R.layout.content_select_spec, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(specName);
                final LaybelLayout laybel = view.findViewById(R.id.laybel_show);
                laybel.setAdapter(new LaybelLayout.Adapter(values) {
                    @Override
                    public void onDataSet(View child, String data) {
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                });
                laybel.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
                    // Last chosen label in this row; it is re-enabled and recoloured when another
                    // label in the same row is chosen.
                    View selectedView = null;

                    @Override
                    public void onItemClick(int index) {
                        //把上次选中发布项进行恢复
                        if (selectedView != null) {
                            selectedView.setEnabled(true);
                            ((TextView) selectedView).setTextColor(Color.parseColor("#333333"));
                        }
                        //选中当前点击项
                        if (laybel.getChildCount() > index) {
                            selectedView = laybel.getChildAt(index);
                            selectedView.setEnabled(false);
                            ((TextView) selectedView).setTextColor(Color.parseColor("#FB7D34"));
                            // Keyed by spec name, so choosing again in a row replaces that row's
                            // value instead of adding an entry.
                            specSelections.put(specName, ((TextView) selectedView).getText().toString());
                            // A variant is looked up only once every row has a value; after that,
                            // any later change in any row looks it up again.
                            if (specs.size() == specSelections.size()) {
                                // Joins the chosen values in the spec map's key order with "_" and
                                // drops the trailing separator; e.g. values A then B give "A_B",
                                // the key into the presenter's variant map.
                                StringBuilder sb = new StringBuilder();
                                Set keys = specs.keySet();
                                for (Object key : keys) {
                                    sb.append(specSelections.get(key) + "_");
                                }
                                String specValue = sb.toString();
                                if (specValue != null && specValue.length() > 1) {
                                    specValue = specValue.substring(0, specValue.length() - 1);
                                }
                                // If the lookup yields null, showSelectSpec changes nothing and
                                // submit rejects with the spec message.
                                selectSpeValueBean = presenter.getGoodsSpeValue().get(specValue);
                                showSelectSpec();
                            }
                        }
                    }
                });
                layoutSpec.addView(view);
            }
        } else {
            // With no specs, the variant stored under "default" is used, so submit needs no spec
            // choice.
            selectSpeValueBean = presenter.getGoodsSpeValue().get("default");
        }
        //规格尚未选定时不刷新价格和图片
        showSelectSpec();
    }

    /**
     * Addresses are requested only after the spec request has succeeded.
     */
    @Override
    public void getSpeSuccess() {
        //查询地址
        presenter.getAddress();
    }


    @Override
    public void showAddress(List<AddressBean> msg) {
        // Uses the first address in the list; an empty list shows the no-address hint instead.
        if (msg.size() > 0) {
            address = msg.get(0);
            showAddress(address);
        } else {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for all six clickable views wired up by the _ViewBinding class.
     */
    @OnClick({R.id.ibtn_reduce, R.id.ibtn_plus, R.id.tv_pick_count, R.id.layout_choose_address, R.id.tv_agreement_name, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_reduce:
                // Never drops below 1; e.g. at 1, reduce leaves it at 1.
                pickCount -= 1;
                if (pickCount < 1) {
                    pickCount = 1;
                }
                tvPickCount.setText("" + pickCount);
                break;
            case R.id.ibtn_plus:
                pickCount += 1;
                // Capped at the stock with a warning; e.g. with stock 3 and count 3, plus leaves
                // it at 3.
                if (pickCount > stockCount) {
                    pickCount = stockCount;
                    ToastWithIconUtil.error("可提货数量不足");
                }
                tvPickCount.setText("" + pickCount);
                break;
            case R.id.tv_pick_count:
                // The dialog opens with the shown count and stockCount; the count it returns is
                // written straight to pickCount and to the text.
                int oldPickCount = NumberUtil.parseInt(tvPickCount.getText().toString().trim());
                modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(activity, "修改提货数量", stockCount, oldPickCount, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                    @Override
                    public void modifyInputCount(int modifyCount) {
                        pickCount = modifyCount;
                        tvPickCount.setText("" + pickCount);
                    }
                });
                modifyCountDefaultMinDialog.show();
                break;
            case R.id.layout_choose_address:
                // With no saved address the user is sent to add one (request 10001); otherwise to
                // the address list in selection mode.
                if (address == null || TextUtils.isEmpty(address.getId())) {
                    startActivityForResult(new Intent(activity, AddOrUpdateAddressActivity.class).putExtra("flag", "add"), 10001);
                } else {
                    startActivityForResult(new Intent(activity, PersAddressActivity.class).putExtra("flag_select_address", true), ConstantValue.REQUEST_CODE_GET_ADDRESS);
                }
                break;
            case R.id.tv_agreement_name:
                // Agreeing or declining in the dialog sets the checkbox that submit checks.
                dialog = new AgreementDiaolg(activity, "《提货协议》", "", new AgreementDiaolg.onClickAgree() {
                    @Override
                    public void clickNoAgree() {
                        cbAgree.setChecked(false);
                    }

                    @Override
                    public void clickAgree() {
                        cbAgree.setChecked(true);
                    }
                });
                dialog.show();
                break;
            case R.id.btn_submit:
                //先判断库存
                if (mWholesaleLibraryBean.getStock() <= 0) {
                    // Any operating value other than "1" or "2" shows no message but still stops
                    // the submit.
                    switch (operating) {
                        case "1":
                            ToastWithIconUtil.error("可提货数量不足");
                            break;
                        case "2":
                            ToastWithIconUtil.error("可释放价值不足");
                            break;
                    }
                    return;
                }
                if (address == null || TextUtils.isEmpty(address.getId())) {
                    ToastWithIconUtil.error("请选择收货地址");
                    return;
                }
                if (selectSpeValueBean == null) {
                    ToastWithIconUtil.error("请选完所有的规格");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    ToastWithIconUtil.error("请同意提货协议");
                    return;
                }
                // The confirm dialog gets the bean's price, not the chosen variant's, together
                // with the shown count and the computed quota.
                proInfos = new String[]{mWholesaleLibraryBean.getGoodsImage(), mWholesaleLibraryBean.getGoodsName(), mWholesaleLibraryBean.getPrice(), tvPickCount.getText().toString()};
                titles = new String[]{"赠送额度"};
                contents = new String[]{tvProduceQuota.getText().toString().trim()};
                //先弹窗提示是否确认
                wholesaleLibraryConfirmDialog = new WholesaleLibraryConfirmDialog(activity, 2, proInfos, titles, contents, new WholesaleLibraryConfirmDialog.OnButtonClick() {
                    @Override
                    public void onConfirmClick() {
                        // Sends the count as shown plus the variant and address ids; both objects
                        // were checked for null above.
                        presenter.submitPickupDatas(
                                operating,
                                "" + mWholesaleLibraryBean.getGoodsId(),
                                tvPickCount.getText().toString(),
                                "" + selectSpeValueBean.getId(),
                                address.getId());
                    }
                });
                wholesaleLibraryConfirmDialog.show();
                break;
        }
    }

    @Override
    public void submitSuccess(String[] contents) {
        // Request code 400 lets onActivityResult close this screen when the success page returns
        // 100.
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesalePickup").putExtra("showContents", contents), 400);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes result 100 back to this screen's caller before finishing.
        if (requestCode == 400 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == ConstantValue.REQUEST_CODE_GET_ADDRESS && resultCode == ConstantValue.RESPONSE_CODE_GET_ADDRESS) {
            // Only replaces the address when the picker actually returned one.
            if (data.getSerializableExtra("flag_address") != null) {
                address = (AddressBean) data.getSerializableExtra("flag_address");
                showAddress(address);
            }
        } else if (requestCode == 10001 && resultCode == 100) {
            //查询地址
            presenter.getAddress();
        }
    }

    private void showAddress(AddressBean addressBean) {
        if (addressBean == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            layoutShowAddress.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            layoutShowAddress.setVisibility(View.VISIBLE);
            tvName.setText(addressBean.getTrueName());
            // Address and area info are joined with no separator.
            tvAddress.setText(addressBean.getAddress() + addressBean.getAreaInfo());
            tvPhone.setText(addressBean.getMobPhone());
        }
    }

    /**
     * Shows the selected spec's price, image and total, if a spec is selected.
     */
    private void showSelectSpec() {
        if (selectSpeValueBean == null) {
            return;
        }
        // An empty variant price leaves the price already on screen in place.
        if (!TextUtils.isEmpty(selectSpeValueBean.getGoodsPrice()))
            tvPrice.setText(PriceShowUtils.priceWithIcon(selectSpeValueBean.getGoodsPrice(), "", 18));
        if (!TextUtils.isEmpty(selectSpeValueBean.getGoodsImage())) {
            Picasso.get()
                    .load(selectSpeValueBean.getGoodsImage())
                    .placeholder(R.drawable.ic_default_pro)
                    .error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }
        // The total uses the variant's price; e.g. "8.5" at count 2 gives "17.0".
        totalPrice = "" + NumberUtil.parseDouble(selectSpeValueBean.getGoodsPrice()) * NumberUtil.parseInt(tvPickCount.getText().toString());
        tvTotalPrice.setText(PriceShowUtils.priceWithIcon(totalPrice, "", 18));
    }

    /**
     * Dialogs are kept in fields so onDestroy can dismiss any that are still open.
     */
    private AgreementDiaolg dialog;
    private WholesaleLibraryConfirmDialog wholesaleLibraryConfirmDialog;
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialogs from outliving the activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        if (wholesaleLibraryConfirmDialog != null) {
            wholesaleLibraryConfirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
