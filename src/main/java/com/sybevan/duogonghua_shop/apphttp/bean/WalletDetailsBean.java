/*
 * Holds a wallet-detail list reply: a count plus rows whose amount, date, wallet id, notes, otype,
 * status, type and wdid are all strings. Gson matches each field through its @SerializedName key.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletDetailsBean {

    /**
     * Boxed, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("count")
    private Integer count;
    @SerializedName("returnList")
    private List<ReturnListDTO> returnList;

    public Integer getCount() {
        return count;
    }

    public List<ReturnListDTO> getReturnList() {
        return returnList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setReturnList(List<ReturnListDTO> returnList) {
        this.returnList = returnList;
    }

    public static class ReturnListDTO {

        /**
         * Amount is a string here, unlike WaitCashBean's double, so sums need parsing first, e.g.
         * Double.parseDouble("5.00") gives 5.0.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("credate")
        private String credate;
        @SerializedName("mwid")
        private String mwid;
        @SerializedName("notes")
        private String notes;
        /**
         * The otype and type fields come from separate keys and are each kept verbatim; nothing
         * here relates one to the other.
         */
        @SerializedName("otype")
        private String otype;
        @SerializedName("status")
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCredate() {
            return credate;
        }

        public String getMwid() {
            return mwid;
        }

        public String getNotes() {
            return notes;
        }

        public String getOtype() {
            return otype;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getWdid() {
            return wdid;
        }

        /**
         * Declared after the getters; Gson matches keys by name, so this placement does not change
         * which JSON value lands here.
         */
        @SerializedName("type")
        private String type;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }

        public void setMwid(String mwid) {
            this.mwid = mwid;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWdid(String wdid) {
            this.wdid = wdid;
        }

        /**
         * Like type, declared late; it is read from the "wdid" key and exposed through getWdid and
         * setWdid.
         */
        @SerializedName("wdid")

        private String wdid;
    }
}
