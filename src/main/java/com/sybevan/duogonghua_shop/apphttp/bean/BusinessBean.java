/*
 * Gson model with the same code, msg and data layout as BaseBean but its own fixed DataBean, so it
 * is parsed and checked on its own rather than through BaseBean.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

/**
 * Reply of uploadgoodsimg (business licence): its URL and the fields read from it.
 */
public class BusinessBean {

    private String code;
    private String msg;
    /**
     * Null if the reply has no data object, so check it before reading the licence fields.
     */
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
         * Named like PicBean's purl field.
         */
        private String purl;
        /**
         * name, credit and address share their names with settleInOrder's fields; each is null
         * when the reply omits it.
         */
        private String name;
        private String credit;
        private String address;

        public String getPurl() {
            return purl;
        }

        public String getName() {
            return name;
        }

        public String getCredit() {
            return credit;
        }

        public String getAddress() {
            return address;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
