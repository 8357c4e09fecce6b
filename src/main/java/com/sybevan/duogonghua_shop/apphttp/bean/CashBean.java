/*
 * Maps a flat set of String fields, each bound by Gson's SerializedName to a JSON key of the same
 * spelling. It adds one computed getter that wraps kyamt in a fixed Chinese sentence.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

public class CashBean {


    
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("cardnum")
    private String cardnum;
    @SerializedName("isdefault")
    private String isdefault;
    @SerializedName("kyamt")
    private String kyamt;
    @SerializedName("kyamtv")
    private String kyamtv;
    @SerializedName("rate")
    private String rate;
    @SerializedName("type")
    private String type;
    @SerializedName("waid")
    private String waid;

    /**
     * Builds its result from kyamt on every call rather than from the kyamtv field. For kyamt
     * "12.50" it returns 当前可提现余额12.50元, and for a null kyamt Java string concatenation yields
     * 当前可提现余额null元.
     */
    public String getKyamtv() {
        return "当前可提现余额"+kyamt+"元";
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getKyamt() {
        return kyamt;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public String getWaid() {
        return waid;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setKyamt(String kyamt) {
        this.kyamt = kyamt;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaid(String waid) {
        this.waid = waid;
    }
}
