/*
 * Holds a list reply made of a count and a returnList of order rows. Each row has an amount,
 * product name, price, quantity, ids, date and status, and Gson maps every field through the key
 * named in its @SerializedName.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaitCashBean {

    /**
     * Boxed, so it stays null when the key is missing, and unboxing it straight into an int would
     * throw.
     */
    @SerializedName("count")
    private Integer count;
    /**
     * Null when the reply lacks "returnList", so iterate only after a null check.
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
     * One row; only amount is numeric, while nowprice and quantity stay strings that callers parse
     * before combining them.
     */
    public static class ReturnListDTO {

        /**
         * Primitive double, so a missing "amount" key leaves 0.0, which cannot be told apart from
         * a real zero; OrderDescBean's amount, by contrast, is a boxed Double.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("cname")
        private String cname;
        @SerializedName("credate")
        private String credate;
        @SerializedName("hoid")
        private String hoid;
        @SerializedName("nowprice")
        private String nowprice;
        @SerializedName("quantity")
        private String quantity;
        @SerializedName("soid")
        private String soid;
        @SerializedName("status")
        private String status;

        public double getAmount() {
            return amount;
        }

        public String getCname() {
            return cname;
        }

        public String getCredate() {
            return credate;
        }

        public String getHoid() {
            return hoid;
        }

        public String getNowprice() {
            return nowprice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSoid() {
            return soid;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }

        public void setHoid(String hoid) {
            this.hoid = hoid;
        }

        public void setNowprice(String nowprice) {
            this.nowprice = nowprice;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSoid(String soid) {
            this.soid = soid;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
