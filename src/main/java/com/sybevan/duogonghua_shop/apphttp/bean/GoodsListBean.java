/*
 * Describes a list response: the usual envelope of body, code, data, msg, result and url around a
 * DataBean with an int count and a list of ReturnListBean rows. Every row field, including the
 * prices, sales and stock, is a String. The classes hold only fields with getters and setters, so
 * a new instance has null references, result false and count 0.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class GoodsListBean {

    /**
     * body and url are typed as Object, so whatever a mapper places there comes back as a generic
     * value that callers must inspect and cast.
     */
    private Object body;
    private String code;
    private DataBean data;
    private String msg;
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
         * Primitive int: it reads 0 both when unset and when explicitly zero. It is not derived
         * from returnList, so it may differ from the list size.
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

        public static class ReturnListBean {

            private String ciid;
            private String coverurl;
            private String desc;
            private String miid;
            private String name;
            /**
             * nowprice and oldprice are text, so comparing them needs parsing first, since as
             * strings "100" sorts before "99".
             */
            private String nowprice;
            private String oldprice;
            private String sales;
            /**
             * stock and sales are text too, so a numeric check on them must parse first.
             * Integer.parseInt throws NumberFormatException for null or non-numeric text.
             */
            private String stock;

            public String getCiid() {
                return ciid;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getDesc() {
                return desc;
            }

            public String getMiid() {
                return miid;
            }

            public String getName() {
                return name;
            }

            public String getNowprice() {
                return nowprice;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getSales() {
                return sales;
            }

            public String getStock() {
                return stock;
            }

            public void setCiid(String ciid) {
                this.ciid = ciid;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMiid(String miid) {
                this.miid = miid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNowprice(String nowprice) {
                this.nowprice = nowprice;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
