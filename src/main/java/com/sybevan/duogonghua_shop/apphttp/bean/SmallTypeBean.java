/*
 * Wraps a server reply in an envelope of code, msg, a result flag, a loosely typed body and url,
 * and a data block holding a count and a returnList of category rows. With no @SerializedName,
 * Gson matches each JSON key to the field of the same name, including those in the nested DataBean
 * and ReturnListBean. Renaming a field therefore silently stops it from being filled.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class SmallTypeBean {

    /**
     * Typed Object, so Gson accepts any JSON shape here and builds maps, lists, strings, doubles
     * or booleans from it; callers must check the runtime type before casting.
     */
    private Object body;
    private String code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so an absent "result" key reads as false, the same as an explicit false.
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
         * Primitive int, so an absent "count" reads as 0; it comes from the server and is not
         * recomputed from returnList, which is null when its key is missing.
         */
        private int count;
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
         * One row of the returned list; all values, including sort, the ids and the dates, are
         * kept as strings exactly as sent.
         */
        public static class ReturnListBean {

            private String backurl;
            private String credate;
            private String ctName;
            private String ctid;
            private String sort;
            private String stName;
            private String status;
            private String stid;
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

            public String getSort() {
                return sort;
            }

            public String getStName() {
                return stName;
            }

            public String getStatus() {
                return status;
            }

            public String getStid() {
                return stid;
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

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStName(String stName) {
                this.stName = stName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }
    }
}
