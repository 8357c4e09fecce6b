/*
 * Holds one order's details as Gson maps them from JSON: order-level amounts, times, buyer and
 * address strings, plus a sonList of line items, each a SonListDTO with a cover, name, current
 * price, quantity and id. Gson writes the fields directly, so the @SerializedName keys decide
 * which JSON keys are read, not the accessors. The logistics and status fields carry no annotation
 * and are matched by their own names. Three getters do more than return a field: getLogistics
 * prefixes a label, and getAmount and getTotal turn the boxed numbers into text, so callers of
 * those three always get strings.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDescBean {

    @SerializedName("amount")
    public Double amount;
    @SerializedName("articleNum")
    public String articleNum;
    @SerializedName("backtime")
    public String backtime;
    @SerializedName("category")
    public Integer category;
    @SerializedName("credate")
    public String credate;
    @SerializedName("hoid")
    public String hoid;
    public String logistics;
    @SerializedName("serviceTime")
    public String serviceTime;
    /**
     * Left null when the JSON has no sonList key; otherwise Gson builds one SonListDTO per array
     * element.
     */
    @SerializedName("sonList")
    public List<SonListDTO> sonList;
    public String status;
    @SerializedName("time")
    public String time;
    @SerializedName("total")
    public Integer total;
    @SerializedName("uHeadurl")
    public String uHeadurl;
    @SerializedName("uName")
    public String uName;
    @SerializedName("wAddrdesc")
    public String wAddrdesc;
    @SerializedName("wAddress")
    public String wAddress;
    @SerializedName("wLatitude")
    public String wLatitude;
    @SerializedName("wName")
    public String wName;

    /**
     * Prepends the fixed label "物流单号" (logistics number) and two spaces to the raw value; a null
     * logistics yields the label followed by "null".
     */
    public String getLogistics() {
        return "物流单号  "+ logistics;
    }

    /**
     * Unboxes amount and formats it with Double.toString, e.g. 12.5 gives "12.5" and 30.0 gives
     * "30.0"; a null amount throws NullPointerException during unboxing.
     */
    public String getAmount() {
        return Double.toString(amount);
    }

    /**
     * Unboxes total and formats it in decimal, e.g. 3 gives "3"; a null total throws
     * NullPointerException.
     */
    public String getTotal() {
        return Integer.toString(total);
    }

    public String getArticleNum() {
        return articleNum;
    }

    public String getBacktime() {
        return backtime;
    }

    public Integer getCategory() {
        return category;
    }

    public String getCredate() {
        return credate;
    }

    public String getHoid() {
        return hoid;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public List<SonListDTO> getSonList() {
        return sonList;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * The accessors for the u- and w-prefixed fields keep the lowercase letter after get, as in
     * getuName; they only return the field and play no part in Gson's mapping.
     */
    public String getuHeadurl() {
        return uHeadurl;
    }

    public String getuName() {
        return uName;
    }

    public String getwAddrdesc() {
        return wAddrdesc;
    }

    public String getwAddress() {
        return wAddress;
    }

    public String getwLatitude() {
        return wLatitude;
    }

    public String getwName() {
        return wName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }

    public void setBacktime(String backtime) {
        this.backtime = backtime;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCredate(String credate) {
        this.credate = credate;
    }

    public void setHoid(String hoid) {
        this.hoid = hoid;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setSonList(List<SonListDTO> sonList) {
        this.sonList = sonList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setuHeadurl(String uHeadurl) {
        this.uHeadurl = uHeadurl;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public void setwAddrdesc(String wAddrdesc) {
        this.wAddrdesc = wAddrdesc;
    }

    public void setwAddress(String wAddress) {
        this.wAddress = wAddress;
    }

    public void setwLatitude(String wLatitude) {
        this.wLatitude = wLatitude;
    }

    public void setwName(String wName) {
        this.wName = wName;
    }


    /**
     * One line item inside sonList; every value, including price and quantity, arrives as a
     * string, so callers parse them before any arithmetic.
     */
    public static class SonListDTO {

        @SerializedName("cCoverurl")
        public String cCoverurl;
        @SerializedName("cName")
        public String cName;
        @SerializedName("cNowprice")
        public String cNowprice;
        @SerializedName("quantity")
        public String quantity;
        @SerializedName("soid")
        public String soid;

        public String getQuantity() {
            return quantity;
        }

        public String getSoid() {
            return soid;
        }

        public String getcCoverurl() {
            return cCoverurl;
        }

        public String getcName() {
            return cName;
        }

        public String getcNowprice() {
            return cNowprice;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;

        }

        public void setSoid(String soid) {
            this.soid = soid;
        }

        public void setcCoverurl(String cCoverurl) {
            this.cCoverurl = cCoverurl;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public void setcNowprice(String cNowprice) {
            this.cNowprice = cNowprice;
        }
    }
}
