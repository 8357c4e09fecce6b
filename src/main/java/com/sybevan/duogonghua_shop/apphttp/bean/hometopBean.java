/*
 * Plain data holder with string fields mName, mCoverurl, three day-prefixed and three
 * hour-prefixed values and a time, plus a list of notice entries. Every accessor only reads or
 * writes its field, with no parsing, defaults or checks, so any numeric meaning in these strings
 * has to be worked out by whoever reads them. The nested NoticeListBean describes one element of
 * that list and uses the same get/set pattern.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class hometopBean {

    private String mName;
    private String mCoverurl;
    /**
     * The day and hour fields are strings, not numbers, so an unset value reads back as null and
     * any arithmetic needs an explicit parse by the caller.
     */
    private String dayPeople;
    private String dayOrder;
    private String dayAmount;
    private String hourPeople;
    private String hourOrder;
    private String hourAmount;
    private String time;
    /**
     * Null until setNoticeList runs; the getter returns this exact list reference rather than a
     * copy, so callers that modify the list change this bean's contents too.
     */
    private List<NoticeListBean> noticeList;

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMCoverurl() {
        return mCoverurl;
    }

    public void setMCoverurl(String mCoverurl) {
        this.mCoverurl = mCoverurl;
    }

    public String getDayPeople() {
        return dayPeople;
    }

    public void setDayPeople(String dayPeople) {
        this.dayPeople = dayPeople;
    }

    public String getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(String dayOrder) {
        this.dayOrder = dayOrder;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public String getHourPeople() {
        return hourPeople;
    }

    public void setHourPeople(String hourPeople) {
        this.hourPeople = hourPeople;
    }

    public String getHourOrder() {
        return hourOrder;
    }

    public void setHourOrder(String hourOrder) {
        this.hourOrder = hourOrder;
    }

    public String getHourAmount() {
        return hourAmount;
    }

    public void setHourAmount(String hourAmount) {
        this.hourAmount = hourAmount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Static nested type, so instances need no enclosing hometopBean; each one stands for a single
     * element of noticeList.
     */
    public static class NoticeListBean {

        /**
         * isjump and jumpurl are typed Object, so their getters return whatever was set, and
         * readers must check the runtime type before casting.
         */
        private Object isjump;
        private String credate;
        private Object jumpurl;
        private String nid;
        private String status;
        private String type;
        private String content;
        private String upddate;

        public Object getIsjump() {
            return isjump;
        }

        public void setIsjump(Object isjump) {
            this.isjump = isjump;
        }

        public String getCredate() {
            return credate;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }

        public Object getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(Object jumpurl) {
            this.jumpurl = jumpurl;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpddate() {
            return upddate;
        }

        public void setUpddate(String upddate) {
            this.upddate = upddate;
        }
    }
}
