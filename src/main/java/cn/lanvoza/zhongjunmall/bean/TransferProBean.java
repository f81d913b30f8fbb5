/*
 * Public-field record of a product offered for transfer: identifier, title, image and price as
 * text, an int transCount and a String transMaxCount.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

public class TransferProBean implements Serializable {

    public String proID;             //产品ID
    public String proTitle;          //产品标题
    public String proImg;            //产品图片
    public String proPrice;          //产品价格
    /**
     * No constructor sets this, so it starts at 0 and changes only by direct assignment.
     */
    public int transCount;          //转卖成功后的数量
    public String transMaxCount;     //该转卖产品，可转卖的最大数量

    public TransferProBean(String proID) { }

    /**
     * Leaves proImg and proID null; the four-argument form below also sets proImg.
     */
    public TransferProBean(String proTitle, String proPrice, String transMaxCount) {
        this.proTitle = proTitle;
        this.proPrice = proPrice;
        this.transMaxCount = transMaxCount;
    }

    public TransferProBean(String proImg, String proTitle, String proPrice, String transMaxCount) {
        this.proImg = proImg;
        this.proTitle = proTitle;
        this.proPrice = proPrice;
        this.transMaxCount = transMaxCount;
    }
}
