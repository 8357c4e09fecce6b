/*
 * Plain data holder of ten fields with one getter and one setter each and no other logic. Four
 * fields are String and six are Object, and nothing is parsed or validated on the way in or out.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

public class settleInBean {

    /**
     * amount is kept as text, so any sum or comparison must parse it first; null means it was
     * never set.
     */
    private String amount;
    /**
     * Object-typed fields such as status accept any value, so code reading them has to test the
     * type before casting, or a wrong cast fails with ClassCastException.
     */
    private Object status;
    private String uaid;
    private Object backtime;
    private Object payid;
    private Object credate;
    private String payway;
    private Object stream;
    private String soid;
    private Object upddate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getUaid() {
        return uaid;
    }

    public void setUaid(String uaid) {
        this.uaid = uaid;
    }

    public Object getBacktime() {
        return backtime;
    }

    public void setBacktime(Object backtime) {
        this.backtime = backtime;
    }

    public Object getPayid() {
        return payid;
    }

    public void setPayid(Object payid) {
        this.payid = payid;
    }

    public Object getCredate() {
        return credate;
    }

    public void setCredate(Object credate) {
        this.credate = credate;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public Object getStream() {
        return stream;
    }

    public void setStream(Object stream) {
        this.stream = stream;
    }

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public Object getUpddate() {
        return upddate;
    }

    public void setUpddate(Object upddate) {
        this.upddate = upddate;
    }
}
