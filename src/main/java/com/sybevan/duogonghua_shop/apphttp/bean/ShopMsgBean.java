/*
 * Holds a shop's address, cover, coordinate string, id, name and phone, each filled by Gson from
 * the key named in its @SerializedName.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import com.google.gson.annotations.SerializedName;

public class ShopMsgBean {

    @SerializedName("address")
    private String address;
    @SerializedName("coverurl")
    private String coverurl;
    /**
     * The JSON key is "isSttled" but the accessors are getSttled and setSttled; as a boxed Boolean
     * it stays null when the key is absent, so callers unboxing it must check first.
     */
    @SerializedName("isSttled")
    private Boolean isSttled;
    /**
     * Latitude arrives as one string and this class does not parse it.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("miid")
    private String miid;
    @SerializedName("mname")
    private String mname;
    @SerializedName("mphone")
    private String mphone;

    public String getAddress() {
        return address;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getMiid() {
        return miid;
    }

    public String getMname() {
        return mname;
    }

    public String getMphone() {
        return mphone;
    }

    public Boolean getSttled() {
        return isSttled;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setMiid(String miid) {
        this.miid = miid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    public void setSttled(Boolean sttled) {
        isSttled = sttled;
    }

}
