/*
 * Bottom-anchored, full-width confirmation sheet that repeats the order's first product and shows
 * the resell count and total before the user commits. The constructor sets the layout and window
 * style, binds the views, then fills them from the OrderShowBean and ResellBean it was given. The
 * confirm button calls the caller's onButtonClick and then closes the sheet.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.squareup.picasso.Picasso;

public class ResellConfirmDialog extends Dialog {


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
    @BindView(R.id.tv_resell_count)
    TextView tvResellCount;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;

    private Context mContext;
    /**
     * Must not be null, because onClick calls it without a check.
     */
    public onButtonClick listener;
    OrderShowBean orderShowBean;
    ResellBean resellBean;

    public ResellConfirmDialog(Context context, OrderShowBean orderShowBean, ResellBean resellBean, onButtonClick onButtonClick) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.orderShowBean = orderShowBean;
        this.resellBean = resellBean;
        this.listener = onButtonClick;

        // The content view must be set before ButterKnife.bind below, which searches this dialog's
        // views. bind must run before initViews, which writes into the bound fields.
        setContentView(R.layout.dialog_resell_confirm);
        setCanceledOnTouchOutside(true);
        // Makes the window the full screen width, pins it to the bottom, and gives it top-only
        // rounded corners and a slide-from-bottom animation.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = screenWidth;
        Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        // Uses the same display rules as ResellActivity.initView. It needs at least one op entry
        // and a non-null resellBean; ResellActivity ensures the latter by checking mResellBean
        // first.
        if (!TextUtils.isEmpty(orderShowBean.getOpArray().get(0).getGoodsImage())) {
            Picasso.get().load(orderShowBean.getOpArray().get(0).getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        }
        tvProName.setText(orderShowBean.getOpArray().get(0).getGoodsName());
        tvSize.setText(orderShowBean.getOpArray().get(0).getGoodsSpeName());
        if (TextUtils.isEmpty(orderShowBean.getOpArray().get(0).getPriceIntro())) {
            tvPrice.setText(PriceShowUtils.priceWithIcon(orderShowBean.getOpArray().get(0).getGoodsPrice(), "", 15));
        } else {
            tvPrice.setText(PriceShowUtils.linkTwoColorStrTwoSize(orderShowBean.getOpArray().get(0).getPriceIntro(), orderShowBean.getOpArray().get(0).getGoodsPrice(), false, Color.parseColor("#333333"), 15));
        }
        tvCount.setText("×" + orderShowBean.getOpArray().get(0).getGoodsNum());
        tvResellCount.setText(resellBean.getCount());
        tvSumPrice.setText(resellBean.getPrice());
    }


    /**
     * The listener runs before dismiss, so the submit request goes out first. Closing the sheet by
     * touching outside it never calls the listener.
     */
    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                listener.onCliclOk();
                dismiss();
                break;
        }
    }

    public interface onButtonClick {
        void onCliclOk();
    }

}
