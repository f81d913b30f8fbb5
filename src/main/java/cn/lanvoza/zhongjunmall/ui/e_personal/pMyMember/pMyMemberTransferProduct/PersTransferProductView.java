/*
 * Contract the presenter uses to hand a loaded product list to the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct;

import cn.lanvoza.zhongjunmall.bean.TransferProBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

/**
 * Function:商品转让
 */
public interface PersTransferProductView extends BaseView {
    void showDatas(List<TransferProBean> datas);
}
