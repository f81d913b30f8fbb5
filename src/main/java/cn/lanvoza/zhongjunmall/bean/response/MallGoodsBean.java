package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * Describe：购买商品的存储数据
 */

public class MallGoodsBean implements Serializable {
}
