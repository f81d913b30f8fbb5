/*
 * Callbacks the presenter uses to deliver cart rows, load failures and count-update failures to
 * the screen.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart;

import cn.lanvoza.zhongjunmall.bean.ShoppingCartBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface ShoppingCartView extends BaseView {
    public void showDatas(List<ShoppingCartBean> list);

    public void loadError();

    public void modifyCountError();
}
