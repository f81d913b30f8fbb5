package cn.lanvoza.zhongjunmall.custom.WheelView;

import java.io.Serializable;

/**
 * One entry of a WheelView: key is the id sent to the server, value the text shown.
 */
public class WheelEntity implements Serializable {

    public String key;
    public String value;

    public WheelEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
