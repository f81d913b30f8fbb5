/*
 * Shows a centered pop-up with a title and a scrollable body text that closes from its OK button
 * or from a tap outside. The constructor sizes and styles the window first. ButterKnife.bind then
 * fills tvTitle and tvContent and wires btn_ok to onClick, and only after that can initView write
 * the text, because the views are null until bind runs.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

public class ShowIntroDiaolg extends Dialog {

    private Context mContext;
    public String title;
    public String content;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ShowIntroDiaolg(@NonNull Context context, String title, String content) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        setContentView(R.layout.dialog_show_intro);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Width is 90% of the screen width that ScreenUtils reports, e.g. a 1080 px width gives
        // (int)(1080 * 0.9f) = 972 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9F);//设置宽度
        // Height is set to the full screen width, not a share of the screen height, so a 1080 px
        // wide screen gives a 972 x 1080 px window.
        layoutParams.height = ScreenUtils.getScreenWidth(context);
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);//出入动画
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(title);
        tvContent.setText(content);
        // ScrollingMovementMethod lets the content TextView scroll by touch when its text is
        // longer than the view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // btn_ok is the only id routed to this handler, so a click here just dismisses the
            // dialog.
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

}
