/*
 * Receives the parsed message-type list on success, or loadError when the request fails.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage;

import cn.lanvoza.zhongjunmall.bean.response.MessageTypeBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface PersMessageTypeView extends BaseView {
    void showDatas(List<MessageTypeBean> list);

    void loadError();
}
