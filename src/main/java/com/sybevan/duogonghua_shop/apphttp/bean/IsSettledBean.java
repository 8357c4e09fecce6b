/*
 * Carries five String fields with plain accessors and no logic.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

public class IsSettledBean {

    /**
     * amount is text, and no numeric parsing happens here.
     */
    private String amount;
    private String isOrder;
    private String isPay;
    private String isSettled;
    private String soid;

    public String getAmount() {
        return amount;
    }

    public String getSoid() {
        return soid;
    }

    /**
     * Despite the is prefix, this getter and the next two return the stored String, not a boolean,
     * so callers compare text and must allow for null.
     */
    public String isIsOrder() {
        return isOrder;
    }

    public String isIsPay() {
        return isPay;
    }

    public String isIsSettled() {
        return isSettled;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setIsSettled(String isSettled) {
        this.isSettled = isSettled;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }
}
