/*
 * Maps four String fields to JSON keys of the same spelling through Gson's SerializedName, with
 * plain getters and setters and no logic.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

public class MarginAmountBean {

    @SerializedName("amount")
    private String amount;
    /**
     * payStatus and settleStatus are kept as received text. The class defines no allowed values,
     * and Gson leaves them null when their keys are absent.
     */
    @SerializedName("payStatus")
    private String payStatus;
    @SerializedName("settleStatus")
    private String settleStatus;
    @SerializedName("uaid")
    private String uaid;

    public String getAmount() {
        return amount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getUaid() {
        return uaid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setUaid(String uaid) {
        this.uaid = uaid;
    }
}
