/*
 * Gson model of getBigTypeList's reply; Gson fills the private fields by matching JSON keys to
 * field names, so renaming a field here silently leaves it null unless @SerializedName keeps the
 * key.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

/**
 * Top-level goods categories.
 */
public class BigTypeBean {

    /**
     * Stays a String: Gson reads a JSON number such as 200 into it as the text "200".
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
         * Null when the reply has no oneTypeList key, not an empty list.
         */
        private List<OneTypeListBean> oneTypeList;

        public List<OneTypeListBean> getOneTypeList() {
            return oneTypeList;
        }

        public void setOneTypeList(List<OneTypeListBean> oneTypeList) {
            this.oneTypeList = oneTypeList;
        }

        public static class OneTypeListBean {

            /**
             * Shares its name with the ctid field getSmallTypeList sends.
             */
            private String ctid;
            private String name;
            private String backurl;

            public String getCtid() {
                return ctid;
            }

            public String getName() {
                return name;
            }

            public String getBackurl() {
                return backurl;
            }

            public void setCtid(String ctid) {
                this.ctid = ctid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBackurl(String backurl) {
                this.backurl = backurl;
            }
        }
    }
}
