package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * One tracking step of a parcel: what happened (context) and when (ftime).
 */
public class LogisticsInfoBean implements Serializable {

    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
