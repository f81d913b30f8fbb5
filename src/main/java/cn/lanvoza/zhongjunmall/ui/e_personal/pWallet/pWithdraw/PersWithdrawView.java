package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw;

import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;

import com.telmevan.develop.base.BaseView;

/**
 * desc:个人提现接口
 */
public interface PersWithdrawView extends BaseView{

    //展示数据
    void showDatas(PersWithdrawBean persWithdrawBean);
    //获取数据失败
    void getDatasError();
    //上传身份证成功
    void uploadIdCardSuccess();
    //申请个人认证成功
    void applySuccess();
    //提现成功
    void onWithdrawSuccess();
    //提现失败
    void onWithdrawError();
}
