/*
 * Holds one saved delivery address as plain fields, each with a getter and setter. It is
 * Serializable, so a whole address can be passed between screens in an Intent or Bundle. No field
 * is checked or defaulted: every String field starts as null and isDefault as false until set.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 收货地址（account/showaddress 的 addresses）
 */
public class AddressBean implements Serializable {
    private String id;
    private String trueName;
    private String mobPhone;
    private String address;
    /**
     * areaInfo is text kept apart from the three region ids, and nothing here keeps them
     * consistent. An edit that changes provinceId, cityId or areaId must also set areaInfo.
     */
    private String areaInfo;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * A primitive, so a missing value reads as false rather than null.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
