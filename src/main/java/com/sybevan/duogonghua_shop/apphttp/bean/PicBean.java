/*
 * Gson model of the pictureUpload reply with the usual code, msg and data layout.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

/**
 * Reply of pictureUpload: data.purl is the stored picture's URL.
 */
public class PicBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data, so getData() needs a check before getPurl().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null if the reply omits it.
         */
        private String purl;

        public String getPurl() {
            return purl;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }
    }
}
