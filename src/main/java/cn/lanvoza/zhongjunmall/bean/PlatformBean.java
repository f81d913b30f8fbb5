/*
 * Holds a user's quota figures and the list of platforms the user may be bound to, as plain
 * getters and setters over private fields with no logic between them. Every amount is kept as a
 * String, so any arithmetic or comparison on quota or quotaFroz needs parsing first. The nested
 * QuotaPaltBean describes one platform entry and is Serializable like the outer class, so the
 * whole object, list elements included, can go where Serializable is required.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：认证的平台
 */

public class PlatformBean implements Serializable {

    private String quotaPriority;
    private String quota;//剩余可用额度
    private String ratio;
    private String thirdId;
    private String phone;
    private String quotaFroz;//冻结额度
    /**
     * Null until setQuotaPalt is called, so callers iterating it should check for null first; the
     * getter returns this same list, so changes made through it affect this bean.
     */
    private List<QuotaPaltBean> quotaPalt;//认证的平台

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getQuotaFroz() {
        return quotaFroz;
    }

    public void setQuotaFroz(String quotaFroz) {
        this.quotaFroz = quotaFroz;
    }

    public String getQuotaPriority() {
        return quotaPriority;
    }

    public void setQuotaPriority(String quotaPriority) {
        this.quotaPriority = quotaPriority;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public List<QuotaPaltBean> getQuotaPalt() {
        return quotaPalt;
    }

    public void setQuotaPalt(List<QuotaPaltBean> quotaPalt) {
        this.quotaPalt = quotaPalt;
    }

    public static class QuotaPaltBean implements Serializable{

        /**
         * Defaults to false, so an entry counts as unbound until setBind(true) is called; the
         * accessor pair is isBind/setBind rather than get/set.
         */
        private boolean isBind;
        private String platformID;
        private String platformName;
        private String platformIntro;

        public boolean isBind() {
            return isBind;
        }

        public void setBind(boolean bind) {
            isBind = bind;
        }

        public String getPlatformID() {
            return platformID;
        }

        public void setPlatformID(String platformID) {
            this.platformID = platformID;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformIntro() {
            return platformIntro;
        }

        public void setPlatformIntro(String platformIntro) {
            this.platformIntro = platformIntro;
        }
    }
}
