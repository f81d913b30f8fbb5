/*
 * Carries one entry of the user's wholesale stock list: quantities, prices, what may be done with
 * the goods, and the rate for each use. Being Serializable, an entry can be put whole into an
 * Intent extra or a Bundle to pass it to another screen. Only getters and setters are present, so
 * any total or remaining amount is worked out by callers.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 我的批发库列表数据
 */

public class WholesaleLibraryBean implements Serializable {

    /**
     * "wholesaleQuota": 1000公司库存
     * "id": 1, 批发主键Id
     * "goodsId": 1, 商品Id
     * "goodsImage": "头像地址",商品图片
     * "price": 1.00,批发单价
     * "stock":1   总数量
     * "count": 1,   已抵用
     * "sumAmount": 1.00, 总金额
     * "goodsName": "商品名称",商品名
     * "isSale":true,是否可售卖
     * "isTake":true, 是否可自提
     * "isConvert":true,是否可兑换
     * "isBarter":true, 是否可置换[包销]
     * "resalePrice":"0.00",转售价格
     * "barterMultiple":"2.0", 置换倍率
     * "quotaMultiple":"0.0", 商城抵用倍率
     * "convertMultiple":"2.0", 兑换倍率
     */
    private int count; //已抵用
    /**
     * The company stock is text while this entry's own stock is an int, so comparing them needs a
     * parse first.
     */
    private String wholesaleQuota; // 公司库存
    private int id;
    private int goodsId;
    private int stock; // 总数量
    private String goodsImage;
    /**
     * Unit price and total amount are Strings, so a mismatch such as price "1.00" times stock 5
     * not equalling sumAmount "5.00" is never checked here.
     */
    private String price;
    private String sumAmount;
    private String goodsName;
    /**
     * These four permissions decide which actions apply to the entry; each is false unless the
     * data sets it.
     */
    private boolean isSale;
    private boolean isTake;
    private boolean isBarter;
    private boolean isConvert;
    /**
     * Resale price and the three rates stay text, e.g. "2.0", so a caller converting goods by a
     * rate must parse it and cope with null when the key is absent.
     */
    private String resalePrice;
    private String barterMultiple;
    private String quotaMultiple;
    private String convertMultiple;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getWholesaleQuota() {
        return wholesaleQuota;
    }

    public void setWholesaleQuota(String wholesaleQuota) {
        this.wholesaleQuota = wholesaleQuota;
    }

    public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(String sumAmount) {
		this.sumAmount = sumAmount;
	}

	public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Getter and setter share the prefix "IsSale", so both map to the same JavaBeans property,
     * unlike the boolean accessors in UserInfoBean.
     */
    public boolean isIsSale() {
        return isSale;
    }

    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }

    public boolean isIsTake() {
        return isTake;
    }

    public void setIsTake(boolean isTake) {
        this.isTake = isTake;
    }

    public boolean isIsBarter() {
        return isBarter;
    }

    public void setIsBarter(boolean isBarter) {
        this.isBarter = isBarter;
    }

    public boolean isIsConvert() {
        return isConvert;
    }

    public void setIsConvert(boolean isConvert) {
        this.isConvert = isConvert;
    }

    public String getResalePrice() {
        return resalePrice;
    }

    public void setResalePrice(String resalePrice) {
        this.resalePrice = resalePrice;
    }

    public String getBarterMultiple() {
        return barterMultiple;
    }

    public void setBarterMultiple(String barterMultiple) {
        this.barterMultiple = barterMultiple;
    }

    public String getQuotaMultiple() {
        return quotaMultiple;
    }

    public void setQuotaMultiple(String quotaMultiple) {
        this.quotaMultiple = quotaMultiple;
    }

    public String getConvertMultiple() {
        return convertMultiple;
    }

    public void setConvertMultiple(String convertMultiple) {
        this.convertMultiple = convertMultiple;
    }
}
