/*
 * Shows the intro pop-up without a dimmed backdrop and with a transparent window background, and
 * hides the title row when no title is given. A tap outside does not close it, so the OK button is
 * the way out. As with the plain variant, the window is configured first, ButterKnife.bind then
 * fills the views, and initView must run after it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

/**
 * Title:说明
 */
public class ShowIntroDiaolgBlack extends Dialog {

    private Context mContext;
    public String title;
    public String content;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ShowIntroDiaolgBlack(@NonNull Context context, String title, String content) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        setContentView(R.layout.dialog_show_intro_black);
        setCanceledOnTouchOutside(false);
        // Only the width changes, to 90% of the screen width (720 px gives 648 px), and the height
        // keeps whatever value the window attributes already held.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9F);//设置宽度
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        // The transparent background lets the layout's own shape show, and a dim amount of 0
        // leaves the screen behind the dialog undarkened.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0f);//设置灰度 0-1
        window.setWindowAnimations(R.style.alert_dialog_anim_style);//出入动画
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title with
        // GONE, which also removes its space from the layout.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // Content is set even when it is null or empty, because only the title row is hidden.
        tvContent.setText(content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

}
