/*
 * Gson model of the getBankList reply: top-level code and msg, and a data object whose bankList
 * holds one entry per bank with biid, name and logo.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class BankBean {

    /**
     * A String, so compare it with equals, not ==.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when the reply lacks bankList or data is null, so check both before
         * iterating.
         */
        private List<BankListBean> bankList;

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<BankListBean> bankList) {
            this.bankList = bankList;
        }

        public static class BankListBean {

            /**
             * Shares its name with the biid field of saveWithdrawalAccount.
             */
            private String biid;
            private String name;
            /**
             * Kept as the plain string received; nothing here loads it.
             */
            private String logo;

            public String getBiid() {
                return biid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public void setBiid(String biid) {
                this.biid = biid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
