/*
 * Centered dialog for editing a count by typing or with minus and plus buttons. The count is kept
 * in submitCount, clamped to at least 1 and at most maxCount, where a maxCount of 0 means no upper
 * bound. The constructor fills the title and input, then initView adds a watcher that keeps
 * submitCount in step with typed text. Confirm hands submitCount to the listener and closes.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.util.NumberUtil;

public class ModifyCountDefaultMinDialog extends Dialog {

    private Context mContext;
    public String title;
    /**
     * Upper bound for the count; 0 turns the cap off.
     */
    private int maxCount;
    /**
     * Value delivered on confirm; it starts as initCount exactly as passed, without clamping.
     */
    private int submitCount;
    private onModifyInputCount listener;

    public ModifyCountDefaultMinDialog(@NonNull Context context, String title, int maxCount, int initCount, onModifyInputCount listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.title = title;
        this.maxCount = maxCount;
        this.submitCount = initCount;
        this.listener = listener;
        setContentView(R.layout.dialog_modify_count_default_min);
        setCanceledOnTouchOutside(true);

        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Width is 70% of the screen, e.g. 1080 px gives 756.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.7f);
        final Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);

        // The @BindView fields declared below are filled here, so tvTitle and etInput are usable
        // only after this call.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        etInput.setText("" + initCount);
        // Puts the cursor after the last digit.
        etInput.setSelection(etInput.getText().toString().trim().length());
        // The watcher is added after the initial text is set, so initCount is not re-clamped.
        initView();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ib_reduce)
    ImageButton ibReduce;
    @BindView(R.id.ib_plus)
    ImageButton ibPlus;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private void initView() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only submitCount is clamped, not the field text; e.g. with maxCount 5, typing
                // "8" leaves "8" shown but submitCount 5, and a value below 1 becomes 1.
                int inputCount = NumberUtil.parseInt(editable.toString());
                if (inputCount >= 1) {
                    if (inputCount > maxCount && maxCount != 0) {
                        inputCount = maxCount;
                    }
                } else {
                    inputCount = 1;
                }
                submitCount = inputCount;
            }
        });
    }

    @OnClick({R.id.ib_reduce, R.id.ib_plus, R.id.btn_cancle, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_reduce:
                // Floors at 1; rewriting the text runs the watcher, which yields the same value.
                submitCount--;
                if (submitCount < 1) {
                    submitCount = 1;
                }
                etInput.setText("" + submitCount);
                etInput.setSelection(etInput.getText().toString().trim().length());
                break;
            case R.id.ib_plus:
                // With a nonzero maxCount the count is capped with a toast; e.g. max 5 at 5 tries
                // 6 and falls back to 5.
                submitCount++;
                if (maxCount != 0) {
                    if (submitCount > maxCount) {
                        submitCount = maxCount;
                        ToastWithIconUtil.error("超出最大数量");
                    }
                }
                etInput.setText("" + submitCount);
                etInput.setSelection(etInput.getText().toString().trim().length());
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_sure:
                // Sends the clamped submitCount, which can differ from the shown text.
                listener.modifyInputCount(submitCount);
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen count on confirm.
     */
    public interface onModifyInputCount {
        void modifyInputCount(int submitCount);
    }
}
