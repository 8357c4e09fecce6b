/*
 * Holds a list of ReturnListBean entries, each with four String fields and its own list of
 * MarginEquityListBean items of eight String fields. Each class is just fields plus getters and
 * setters, so a new instance has only null references. The nested lists must be null-checked
 * before iteration.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class MarginBean {

    /**
     * The sole field of the outer class, with no count alongside it, so the list's size is the
     * only measure of how many entries there are.
     */
    private List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    public static class ReturnListBean {

        /**
         * amount and limit are both text, so checking one against the other needs both parsed,
         * since as strings "500" compares greater than "1000".
         */
        private String amount;
        private String limit;
        private String mid;
        private String type;
        /**
         * Stored by reference and returned as is, so an entry whose list was never set yields null
         * rather than an empty list.
         */
        private List<MarginEquityListBean> marginEquityList;

        public String getAmount() {
            return amount;
        }

        public String getLimit() {
            return limit;
        }

        public List<MarginEquityListBean> getMarginEquityList() {
            return marginEquityList;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setMarginEquityList(List<MarginEquityListBean> marginEquityList) {
            this.marginEquityList = marginEquityList;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class MarginEquityListBean {

            /**
             * credate and upddate are kept as strings, so ordering items by date needs parsing
             * unless the text format already sorts correctly.
             */
            private String credate;
            private String desc;
            private String iconurl;
            private String meid;
            /**
             * Repeats the mid field name of ReturnListBean. Nothing in these classes links a
             * child's mid to its parent's, so any match depends on the code that fills them.
             */
            private String mid;
            private String status;
            private String title;
            private String upddate;

            public String getCredate() {
                return credate;
            }

            public String getDesc() {
                return desc;
            }

            public String getIconurl() {
                return iconurl;
            }

            public String getMeid() {
                return meid;
            }

            public String getMid() {
                return mid;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getUpddate() {
                return upddate;
            }

            public void setCredate(String credate) {
                this.credate = credate;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public void setMeid(String meid) {
                this.meid = meid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }
    }
}
