/*
 * Gson model for both login replies: the code and msg envelope plus a DataBean of three strings.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

/**
 * Reply of login and codeLogin. data.register is the string "true" or "false".
 */
public class LoginBean {

    private String code;
    private String msg;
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
         * Once stored, this value is what App.getToken returns and the authorized client sends as
         * the "token" header.
         */
        private String uaid;
        /**
         * Test with "true".equals(getRegister()), which also gives false when the field is null.
         */
        private String register;
        /**
         * Shares its name with register's key field.
         */
        private String key;

        public String getUaid() {
            return uaid;
        }

        public String getRegister() {
            return register;
        }

        public String getKey() {
            return key;
        }

        public void setUaid(String uaid) {
            this.uaid = uaid;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
