/*
 * Wraps a single list of SonListBean entries, each holding ten String fields and a list of
 * AttrListBean items that carry one attribute string apiece. The classes contain only fields with
 * getters and setters. Reading an entry's attributes means walking sonList and then each attrList,
 * checking both for null.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class HomeTicketBean {

    /**
     * The only field of the outer class. It is null until setSonList runs, and the setter keeps
     * the caller's list rather than a copy.
     */
    private List<SonListBean> sonList;

    public List<SonListBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<SonListBean> sonList) {
        this.sonList = sonList;
    }

    public static class SonListBean {
        /**
         * quantity is text, so any count arithmetic on it needs parsing by the caller.
         */
        private String quantity;
        private String purl;
        private String credate;
        private String cName;
        private String mName;
        private String pName;
        private String cType;
        /**
         * container and containerDetails are two separate strings, and the class keeps no link
         * between them.
         */
        private String container;
        private String containerDetails;
        private String soid;
        /**
         * Attributes are objects with one field rather than plain strings, so collecting them as
         * text means mapping each AttrListBean through getAttribute. For items "red" and "L" that
         * gives the two strings in list order.
         */
        private List<AttrListBean> attrList;

        public String getQuantity() {
            return quantity;
        }

        public String getPurl() {
            return purl;
        }

        public String getCredate() {
            return credate;
        }

        public String getCName() {
            return cName;
        }

        public String getMName() {
            return mName;
        }

        public String getPName() {
            return pName;
        }

        public String getCType() {
            return cType;
        }

        public String getContainer() {
            return container;
        }

        public String getContainerDetails() {
            return containerDetails;
        }

        public String getSoid() {
            return soid;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public void setCType(String cType) {
            this.cType = cType;
        }

        public void setContainer(String container) {
            this.container = container;
        }

        public void setContainerDetails(String containerDetails) {
            this.containerDetails = containerDetails;
        }

        public void setSoid(String soid) {
            this.soid = soid;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public static class AttrListBean {

            private String attribute;

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }
        }
    }
}
