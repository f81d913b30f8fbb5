/*
 * Shows the first product of an order passed in the intent and lets the user resell it. initView
 * reads the OrderShowBean extra and fills in the product views. initData uses that same bean to
 * ask ResellPresenter for resell totals, so initView must run first. The totals arrive in
 * showDatas and are kept in mResellBean. The sell button opens ResellConfirmDialog only after they
 * exist; its confirm calls submitDatas, and submitSuccess closes the screen.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;

@Layout(R.layout.activity_resell)
public class ResellActivity extends BaseActivity<ResellPresenter> implements ResellView {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_sell)
    Button btnSell;

    private ResellBean mResellBean;
    private OrderShowBean orderShowBean;
    private ResellConfirmDialog resellConfirmDialog;

    @Override
    public ResellPresenter initPresenter() {
        return new ResellPresenter();
    }

    @Override
    public void initView() {
        setTitle2("商品转卖", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        // The "orderShowBean" extra must be present and its getOpArray() must have at least one
        // entry, or the get(0) calls below throw.
        orderShowBean = (OrderShowBean) getIntent().getSerializableExtra("orderShowBean");
        // When there is no image URL, the default drawable is loaded directly, with the same
        // CircleTransformation, instead of attempting an empty load.
        if (!TextUtils.isEmpty(orderShowBean.getOpArray().get(0).getGoodsImage())) {
            Picasso.get().load(orderShowBean.getOpArray().get(0).getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        }
        tvProName.setText(orderShowBean.getOpArray().get(0).getGoodsName());
        tvSize.setText(orderShowBean.getOpArray().get(0).getGoodsSpeName());

        // With no price intro, the plain price is shown with an icon at size 15. Otherwise the
        // intro and the price are joined in two colours.
        if (TextUtils.isEmpty(orderShowBean.getOpArray().get(0).getPriceIntro())) {
            tvPrice.setText(PriceShowUtils.priceWithIcon(orderShowBean.getOpArray().get(0).getGoodsPrice(), "", 15));
        } else {
            tvPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize(orderShowBean.getOpArray().get(0).getPriceIntro(), orderShowBean.getOpArray().get(0).getGoodsPrice(), false, Color.parseColor("#333333"), 15));
        }
        // The quantity is prefixed with a multiplication sign, so a goods number of 2 shows as
        // "×2".
        tvCount.setText("×" + orderShowBean.getOpArray().get(0).getGoodsNum());
    }

    @Override
    public void initData() {
        presenter.getDatas(orderShowBean.getOrderId());
    }

    @Override
    public void showDatas(ResellBean bean) {
        mResellBean = bean;
        if (mResellBean != null) {
            tvTotalCount.setText(mResellBean.getCount());
            tvTotalPrice.setText(mResellBean.getPrice());
        }
    }


    @OnClick(R.id.btn_sell)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sell:
                // resell data not loaded yet
                if (mResellBean == null) {
                    break;
                }
                // Each click builds a new dialog and replaces the reference, so onDestroy can
                // dismiss only the most recent one. Confirming submits the productId from the
                // resell data, not the order id.
                resellConfirmDialog = new ResellConfirmDialog(activity, orderShowBean, mResellBean, new ResellConfirmDialog.onButtonClick() {
                    @Override
                    public void onCliclOk() {
                        presenter.submitDatas(mResellBean.getProductId());
                    }
                });
                resellConfirmDialog.show();
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // Hands result code 100 back to the launching activity before finishing.
        setResult(100);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it is not left attached to the window of a destroyed
        // activity.
        if (resellConfirmDialog != null) {
            resellConfirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
