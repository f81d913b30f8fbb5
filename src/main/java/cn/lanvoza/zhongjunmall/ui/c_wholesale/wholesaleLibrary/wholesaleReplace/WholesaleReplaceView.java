/*
 * Single callback that receives the order number, barter price and quota price after a successful
 * barter.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace;

import com.telmevan.develop.base.BaseView;

public interface WholesaleReplaceView extends BaseView {
    void submitDatasSuccess(String[] contents);
}
