/*
 * Describes one withdrawal request as shown in a history list. The amounts are Strings, while the
 * status is an int so callers can branch on it. The three amounts sit side by side with no
 * derivation here; any relation between applyAmount, taxAmount and actualAmount comes from the
 * source, not from this class.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 提现申请记录（withdrawList 的 resultTaxs[]）
 */
public class CommissionRecordBean implements Serializable {
    private String taxId;//申请id
    private String taxMsg;//状态说明
    private String createTime;//申请时间
    private String taxName;//提现类型名称
    private String applyAmount;//申请金额
    private String taxAmount;//服务费
    private String actualAmount;//实际到账
    private String applyType;//提现类型
    /**
     * The only int field, and any value other than 0 has no meaning defined here. A missing status
     * also reads as 0, so an absent field looks the same as a request still under review.
     */
    private int taxStutas;//申请状态 0审核中

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxMsg() {
        return taxMsg;
    }

    public void setTaxMsg(String taxMsg) {
        this.taxMsg = taxMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public int getTaxStutas() {
        return taxStutas;
    }

    public void setTaxStutas(int taxStutas) {
        this.taxStutas = taxStutas;
    }
}
