/*
 * Screen showing the user's bound bank card, with a menu to change or delete it. initData asks the
 * presenter for the card, and showDatas fills the views and keeps the card id that a delete needs.
 * Changing opens the authentication screen for a result and reloads the card when it returns with
 * code 100. Deleting confirms in a dialog, asks the presenter to remove the card and closes the
 * screen. Both dialogs are kept in fields so onDestroy can dismiss them.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pBankInfo;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.BankInfoBean;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.UnbindBankDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_pers_bank_info)
public class PersBankInfoActivity extends BaseActivity<PersBankInfoPresenter> implements PersBankInfoView {
    @BindView(R.id.iv_bank)
    CircleImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Holds whichever confirmation dialog was built last, change or delete; each menu choice
     * replaces it.
     */
    private DeleteDialog dialog;
    private UnbindBankDialog unbindBankDialog;
    /**
     * Card id from the last showDatas. It stays null until the card has loaded, which blocks the
     * delete path.
     */
    private String id;
    private BankInfoBean mBankInfoBean;

    @Override
    public PersBankInfoPresenter initPresenter() {
        return new PersBankInfoPresenter();
    }

    @Override
    public void initView() {
        setTitle2("认证绑卡", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        setRightIcon(R.drawable.ic_right_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindBankDialog = new UnbindBankDialog(activity, new UnbindBankDialog.OnClickButton() {
                    @Override
                    public void clickChange() {
                        dialog = new DeleteDialog(activity, "确认要更换绑定银行卡？", "", "更换", new DeleteDialog.onBtnDelete() {
                            @Override
                            public void clickDelete() {
                                // Request code 100 ties the result back to onActivityResult, and
                                // from=change is passed to the authentication screen.
                                startActivityForResult(new Intent(activity, PersAuthenticationActivity.class).putExtra("from", "change"), 100);
                            }

                            @Override
                            public void clickCancel() {
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void clickUnbind() {
                        // Delete is offered only after showDatas has supplied a non-empty id.
                        // Before the card loads, the user gets an error toast instead.
                        if (id != null && !TextUtils.isEmpty(id)) {
                            dialog = new DeleteDialog(activity, "确认要删除绑定银行卡？", "", "删除", new DeleteDialog.onBtnDelete() {
                                @Override
                                public void clickDelete() {
                                    // The screen closes as soon as the request is sent, and the
                                    // presenter's isDestory checks keep the late response from
                                    // touching the view.
                                    presenter.deleteBankBind(id);
                                    finish();
                                }

                                @Override
                                public void clickCancel() {
                                }
                            });
                            dialog.show();
                        } else {
                            ToastWithIconUtil.error("银行卡不存在");
                        }
                    }
                });
                unbindBankDialog.show();
            }
        });
        StatusBarUtils.setDarkStatusBarText(this, true);
    }

    @Override
    public void initData() {
        presenter.getDatas();
    }

    /**
     * 显示获取到的银行卡信息
     */
    @Override
    public void showDatas(BankInfoBean mBankInfoBean) {
        this.mBankInfoBean = mBankInfoBean;
        // A null bean leaves the views and the id unchanged.
        if (this.mBankInfoBean != null) {
            id = this.mBankInfoBean.getId();
            // Without an image URL the default bank logo is loaded directly. With one, the same
            // logo stands in while the image loads and if it fails.
            if (!TextUtils.isEmpty(this.mBankInfoBean.getBankImg()))
                Picasso.get().load(this.mBankInfoBean.getBankImg()).placeholder(R.drawable.ic_default_bank_logo).error(R.drawable.ic_default_bank_logo).into(ivBank);
            else
                Picasso.get().load(R.drawable.ic_default_bank_logo).into(ivBank);
            tvBankName.setText(this.mBankInfoBean.getAccountBankName());
            tvCardNum.setText(this.mBankInfoBean.getBankNoNew());
            tvName.setText(this.mBankInfoBean.getTrueName());
            tvPhone.setText(this.mBankInfoBean.getPhone());
            tvIdcard.setText(this.mBankInfoBean.getIdCardNoNew());
        }
    }

    @Override
    public void deleteBankBindSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs here keeps either window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (unbindBankDialog != null) {
            unbindBankDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with result code 100 to request 100 reloads the card, for example after a
        // successful change. Any other result leaves the shown data as it is.
        if (requestCode == 100 && resultCode == 100) {
            // 获取用户最新的银行信息
            presenter.getDatas();
        }
    }
}
