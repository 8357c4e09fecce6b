/*
 * Holds a single trade_state string, exposed through a plain getter and setter.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

public class PayStatusBean {

    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }
}
