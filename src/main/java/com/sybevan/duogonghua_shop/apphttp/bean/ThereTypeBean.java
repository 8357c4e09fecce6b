/*
 * Wraps a server reply in the same envelope as SmallTypeBean: code, msg, a result flag, a loosely
 * typed body and url, and a data block with a count and a returnList. Its rows carry the same
 * fields as SmallTypeBean's rows plus desc, name, range, sales and ttid, so one row holds a name
 * and description alongside the ct- and st- identifiers. Gson fills every field by its own name,
 * as none carry @SerializedName, so a field's name is the JSON key it reads.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class ThereTypeBean {

    /**
     * Typed Object, so any JSON value is accepted; Gson yields a map, list, string, double or
     * boolean, and callers cast only after checking.
     */
    private Object body;
    private String code;
    private DataBean data;
    private String msg;
    /**
     * Defaults to false when the key is absent, so a missing key and an explicit false look the
     * same here.
     */
    private boolean result;
    private Object url;

    public Object getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getUrl() {
        return url;
    }

    public boolean isResult() {
        return result;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public static class DataBean {

        /**
         * Primitive int reporting the server's count; it reads 0 when absent and is kept apart
         * from returnList's size, which this class never checks against it.
         */
        private int count;
        /**
         * Left null when the reply has no returnList key, so callers iterating it check for null
         * first.
         */
        private List<ReturnListBean> returnList;

        public int getCount() {
            return count;
        }

        public List<ReturnListBean> getReturnList() {
            return returnList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setReturnList(List<ReturnListBean> returnList) {
            this.returnList = returnList;
        }

        /**
         * A row whose values are all strings, sales and sort included, so numeric ordering or
         * totals need parsing by the caller; for example, sorting on sort as text puts "10" before
         * "9".
         */
        public static class ReturnListBean {

            private String backurl;
            private String credate;
            private String ctName;
            private String ctid;
            private String desc;
            private String name;
            private String range;
            private String sales;
            private String sort;
            private String status;
            private String stName;
            private String stid;
            private String ttid;
            private String upddate;

            public String getBackurl() {
                return backurl;
            }

            public String getCredate() {
                return credate;
            }

            public String getCtName() {
                return ctName;
            }

            public String getCtid() {
                return ctid;
            }

            public String getDesc() {
                return desc;
            }

            public String getName() {
                return name;
            }

            public String getRange() {
                return range;
            }

            public String getSales() {
                return sales;
            }

            public String getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public String getStName() {
                return stName;
            }

            public String getStid() {
                return stid;
            }

            public String getTtid() {
                return ttid;
            }

            public String getUpddate() {
                return upddate;
            }

            public void setBackurl(String backurl) {
                this.backurl = backurl;
            }

            public void setCredate(String credate) {
                this.credate = credate;
            }

            public void setCtName(String ctName) {
                this.ctName = ctName;
            }

            public void setCtid(String ctid) {
                this.ctid = ctid;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStName(String stName) {
                this.stName = stName;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public void setTtid(String ttid) {
                this.ttid = ttid;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }
    }
}
