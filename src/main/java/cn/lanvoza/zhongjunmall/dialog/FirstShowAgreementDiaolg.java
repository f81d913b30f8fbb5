/*
 * Shows a consent dialog that cannot be dismissed by touching outside it. It holds a header image,
 * a notice containing two clickable agreement titles, and refuse and agree buttons. The
 * constructor stores the texts and listener, sizes the window to 80% of screen width and 70% of
 * height, binds the views, and builds the content in initView. Taps on either title or either
 * button are forwarded to onClickAgree when a listener is set. Only the agree button also
 * dismisses the dialog.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.squareup.picasso.Picasso;

public class FirstShowAgreementDiaolg extends Dialog {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;

    public onClickAgree listener;
    public String title;
    public String webUrl;
    public String leftBtn;
    public String rightBtn;
    private Context mContext;

    public FirstShowAgreementDiaolg(@NonNull Context context, String title, String webUrl, String leftButton, String rightButton, onClickAgree listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.title = title;
        this.webUrl = webUrl;
        this.leftBtn = leftButton;
        this.rightBtn = rightButton;
        this.listener = listener;

        setContentView(R.layout.dialog_first_show_agreement);
        setCanceledOnTouchOutside(false);//触摸对话框以外的地方不取消对话框
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080 x 1920 screen gives an 864 x 1344 dialog.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.7f);
        final Window window = getWindow();
        window.setAttributes(params);
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);

        // initView touches ivTop, the buttons and tvContent, so binding must come first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The header drawable is loaded through Picasso and passed through CircleTransformation,
        // built with the view, 20 and HalfType.TOP, before it is shown.
        Picasso.get().load(R.drawable.ic_a_top).transform(new CircleTransformation(ivTop,20, CircleTransformation.HalfType.TOP))
                .into(ivTop);
        btnCancle.setText(leftBtn);
        btnOk.setText(rightBtn);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.clickAgContent1();
                }
            }
        };
        SpannableString spannableString1 = new SpannableString("《会员服务协议》");
        // The span covers the whole string, brackets included, so any part of the title is
        // tappable.
        spannableString1.setSpan(clickableSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span uses the same range as the clickable span, so exactly the tappable text
        // is coloured.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#66B5FF")),0,"《会员服务协议》".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.clickAgContent2();
                }
            }
        };

        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#66B5FF")),0,"《隐私政策》".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The plain sentence is set first and the titles are appended after it. Appending a
        // SpannableString keeps its spans, so both titles stay clickable.
        tvContent.setText("继续使用代表您将同意以上内容及示例商城");
        tvContent.append(spannableString1);
        tvContent.append("和");
        tvContent.append(spannableString2);

        tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));//去掉点击后的背景底色

    }

    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // Refusing leaves the dialog showing, so whatever happens next is up to the
                // listener.
                if (listener!=null)
                    listener.clickNoAgree();
                break;
            case R.id.btn_ok:
                if (listener!=null)
                    listener.clickAgree();
                // Agreeing dismisses the dialog even when no listener is set.
                dismiss();
                break;
        }
    }

    public interface onClickAgree{
        void clickNoAgree();
        void clickAgree();
        void clickAgContent1();
        void clickAgContent2();
    }
}
