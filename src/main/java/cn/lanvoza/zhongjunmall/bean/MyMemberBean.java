/*
 * Read-only view of a paged member list: it has getters but no setters, so its fields can only be
 * filled by reflection-based parsing or deserialization. pageTotal is an int count of pages, while
 * total is text. The list getter is named getResultArray even though it returns memberArray.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的会员
 */
public class MyMemberBean implements Serializable {

    private int pageTotal;
    private String total;//会员人数
    private String superiorAccount;//推荐人
    private List<MemberArrayBean> memberArray;

    public int getPageTotal() {
        return pageTotal;
    }

    public String getTotal() {
        return total;
    }

    public String getSuperiorAccount() {
        return superiorAccount;
    }

    public List<MemberArrayBean> getResultArray() {
        return memberArray;
    }

    public static class MemberArrayBean implements Serializable {
        private String trueName;
        private String account;

        public String getTrueName() {
            return trueName;
        }

        public String getAccount() {
            return account;
        }
    }
}
