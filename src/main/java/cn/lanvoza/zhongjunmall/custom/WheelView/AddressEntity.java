package cn.lanvoza.zhongjunmall.custom.WheelView;

import java.io.Serializable;

/**
 * One area of address/findarelist or address/findkmap (a province, city or district).
 */
public class AddressEntity implements Serializable {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
