/*
 * Callbacks through which the message presenter hands a page of messages, or a failure, back to
 * the screen, with isRefresh marking page one.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent;

import cn.lanvoza.zhongjunmall.bean.MessageBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface PersMessageView extends BaseView {
    void showDatas(boolean isRefresh, boolean noMoreData, List<MessageBean> list);

    void loadError(boolean isRefresh);
}
