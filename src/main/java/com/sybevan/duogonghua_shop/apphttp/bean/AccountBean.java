/*
 * Holds a response in two layers: an outer envelope with a boolean result, a text code and msg,
 * and untyped body and url, plus a DataBean with an int count and a list of ReturnListBean rows
 * whose nine fields are all Strings. Every member is a plain field with a getter and setter. There
 * is no logic and only the default constructor, so a new instance holds null references, result
 * false and count 0 until something fills it. Nothing here checks that count matches the size of
 * returnList.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class AccountBean {


   /**
    * Null until setData is called, so a caller reaching into getData().getReturnList() needs a
    * null check at each step.
    */
   private DataBean data;

    /**
     * Primitive boolean: an instance that never had setResult called reports false from isResult,
     * which cannot be told apart from an explicit false.
     */
    private boolean result;
    /**
     * Typed as Object, so whatever is stored comes back uncast, and callers must check and cast it
     * themselves.
     */
    private Object body;
    private String code;
    private String msg;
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
         * Kept apart from returnList and never derived from it, so a count of 5 with a list of 2
         * rows is accepted as is.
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

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getReturnList.
         */
        public void setReturnList(List<ReturnListBean> returnList) {
            this.returnList = returnList;
        }

        /**
         * One row of the list. isdefault is a String, so testing it is a text comparison rather
         * than a boolean check.
         */
        public static class ReturnListBean {

            private String bankLogo;
            private String bankName;
            private String biid;
            private String branc;
            private String cardnum;
            private String isdefault;
            private String name;
            private String type;
            private String waid;

            public String getBankLogo() {
                return bankLogo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBiid() {
                return biid;
            }

            public String getBranc() {
                return branc;
            }

            public String getCardnum() {
                return cardnum;
            }

            public String getIsdefault() {
                return isdefault;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getWaid() {
                return waid;
            }

            public void setBankLogo(String bankLogo) {
                this.bankLogo = bankLogo;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBiid(String biid) {
                this.biid = biid;
            }

            public void setBranc(String branc) {
                this.branc = branc;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWaid(String waid) {
                this.waid = waid;
            }
        }
    }
}
