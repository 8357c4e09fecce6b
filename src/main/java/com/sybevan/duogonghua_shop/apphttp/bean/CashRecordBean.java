/*
 * Maps a paged list response with Gson: a boxed count and a list of ReturnListDTO rows, each with
 * eleven String fields bound to JSON keys spelled like the field names. There is no logic beyond
 * getters and setters, and no check that count equals the list size.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashRecordBean {

    /**
     * Boxed Integer, so it stays null when the JSON lacks the key. Assigning getCount() to an int
     * then throws NullPointerException through auto-unboxing.
     */
    @SerializedName("count")
    private Integer count;
    /**
     * Null rather than empty when the key is missing, because Gson leaves absent fields at their
     * Java default.
     */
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

    /**
     * All eleven fields are Strings, including amount, commission, realityamt and the two dates.
     * Any arithmetic, comparison or sorting on them needs parsing by the caller, since as text
     * "10" sorts before "9".
     */
    public static class ReturnListDTO {

        @SerializedName("amount")
        private String amount;
        @SerializedName("cardnum")
        private String cardnum;
        @SerializedName("commission")
        private String commission;
        @SerializedName("credate")
        private String credate;
        @SerializedName("name")
        private String name;
        @SerializedName("realityamt")
        private String realityamt;
        /**
         * status is stored as received text. This class defines no allowed values and accepts any
         * string or null.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("type")
        private String type;
        @SerializedName("upddate")
        private String upddate;
        @SerializedName("waid")
        private String waid;
        @SerializedName("wdid")
        private String wdid;

        public String getAmount() {
            return amount;
        }

        public String getCardnum() {
            return cardnum;
        }

        public String getCommission() {
            return commission;
        }

        public String getCredate() {
            return credate;
        }

        public String getName() {
            return name;
        }

        public String getRealityamt() {
            return realityamt;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUpddate() {
            return upddate;
        }

        public String getWaid() {
            return waid;
        }

        public String getWdid() {
            return wdid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRealityamt(String realityamt) {
            this.realityamt = realityamt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpddate(String upddate) {
            this.upddate = upddate;
        }

        public void setWaid(String waid) {
            this.waid = waid;
        }

        public void setWdid(String wdid) {
            this.wdid = wdid;
        }
    }
}
