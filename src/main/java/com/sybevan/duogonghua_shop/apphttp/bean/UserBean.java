/*
 * Wraps the user reply in the common envelope of code, msg, result, body and url. Its data block
 * gathers a status, a balance and three nested records: an enterprise profile, a wallet and an app
 * account. Gson fills all of them by field name since none carry @SerializedName, setting private
 * and public fields alike directly and bypassing the setters. Three wallet getters build display
 * text instead of returning stored values, so the text from getAll, getTxamt and getUpddate is not
 * the raw value; getTotalamt does return the raw total.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

public class UserBean {

    /**
     * Typed Object so any JSON value fits; Gson gives a map, list, string, double or boolean,
     * which callers check before casting.
     */
    private Object body;
    private String code;
    private DataBean data;
    private String msg;
    /**
     * Reads false whenever the "result" key is absent, exactly as for an explicit false.
     */
    private boolean result;
    private Object url;

    public Object getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getUrl() {
        return url;
    }

    public boolean isResult() {
        return result;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public static class DataBean {

        private String status;
        /**
         * Public unlike its siblings, so callers may read it directly as well as through
         * getBalance; both see the same string.
         */
        public String balance;
        private FlowerEnterpriseInfoBean flowerEnterpriseInfo;
        private FlowerMyWalletBean flowerMyWallet;
        private FlowerUserAppBean flowerUserApp;

        public String getStatus() {
            return status;
        }

        public String getBalance() {
            return balance;
        }

        public FlowerEnterpriseInfoBean getFlowerEnterpriseInfo() {
            return flowerEnterpriseInfo;
        }

        public FlowerMyWalletBean getFlowerMyWallet() {
            return flowerMyWallet;
        }

        public FlowerUserAppBean getFlowerUserApp() {
            return flowerUserApp;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setFlowerEnterpriseInfo(FlowerEnterpriseInfoBean flowerEnterpriseInfo) {
            this.flowerEnterpriseInfo = flowerEnterpriseInfo;
        }

        public void setFlowerMyWallet(FlowerMyWalletBean flowerMyWallet) {
            this.flowerMyWallet = flowerMyWallet;
        }

        public void setFlowerUserApp(FlowerUserAppBean flowerUserApp) {
            this.flowerUserApp = flowerUserApp;
        }

        /**
         * The enterprise profile record; every field is a plain string with a matching getter and
         * setter, dates included, kept in whatever format the server sends.
         */
        public static class FlowerEnterpriseInfoBean {

            private String mobile;
            private String address;
            private String eiid;
            private String credate;
            private String name;
            private String phone;
            private String desc;
            private String coverurl;
            private String upddate;

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getEiid() {
                return eiid;
            }

            public String getCredate() {
                return credate;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDesc() {
                return desc;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getUpddate() {
                return upddate;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setEiid(String eiid) {
                this.eiid = eiid;
            }

            public void setCredate(String credate) {
                this.credate = credate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }

        /**
         * Wallet amounts arrive as strings, so any arithmetic on djamt, kyamt, settamt or totalamt
         * needs parsing first; only getAll parses, and only totalamt.
         */
        public static class FlowerMyWalletBean {
            /**
             * Capitalised, so Gson fills it only from a JSON key spelled "All"; getAll does not
             * read it.
             */
            private String All;
            private String credate;
            private String djamt;
            private String kyamt;
            private String mwid;
            private String settamt;
            private String totalamt;
            /**
             * Public like DataBean.balance; the two balances are separate fields filled from
             * different levels of the reply.
             */
            public String balance;
            private String txamt;
            private String uaid;
            private String upddate;

            /**
             * Builds text from totalamt, not from All, by parsing it with Double.valueOf and
             * appending the result to the label "累计收益：" (cumulative earnings). For example, "100"
             * becomes "累计收益：100.0" and "12.50" becomes "累计收益：12.5". A null totalamt throws
             * NullPointerException and non-numeric text throws NumberFormatException, so call it
             * only once totalamt holds a number.
             */
            public String getAll() {
                return "累计收益："+Double.valueOf(totalamt);
            }

            /**
             * Appends the raw txamt text to the label "已提现：" (withdrawn) without parsing, so "8"
             * stays "已提现：8" and a null value prints as "null".
             */
            public String getTxamt() {
                return "已提现："+txamt;
            }

            /**
             * Appends upddate to "最新提现" (latest withdrawal) with no separator, so a date string
             * follows the label directly; no getter returns the unprefixed upddate.
             */
            public String getUpddate() {

                return "最新提现"+upddate;
            }


            public String getCredate() {
                return credate;
            }

            public String getDjamt() {
                return djamt;
            }

            public String getKyamt() {
                return kyamt;
            }

            public String getMwid() {
                return mwid;
            }

            public String getSettamt() {
                return settamt;
            }

            /**
             * Returns totalamt unformatted, the only way to get the raw figure that getAll parses.
             */
            public String getTotalamt() {
                return totalamt;
            }

            public String getBalance() {
                return balance;
            }


            public String getUaid() {
                return uaid;
            }

            public void setAll(String all) {
                All = all;
            }

            public void setCredate(String credate) {
                this.credate = credate;
            }

            public void setDjamt(String djamt) {
                this.djamt = djamt;
            }

            public void setKyamt(String kyamt) {
                this.kyamt = kyamt;
            }

            public void setMwid(String mwid) {
                this.mwid = mwid;
            }

            public void setSettamt(String settamt) {
                this.settamt = settamt;
            }

            public void setTotalamt(String totalamt) {
                this.totalamt = totalamt;
            }

            public void setTxamt(String txamt) {
                this.txamt = txamt;
            }

            public void setUaid(String uaid) {
                this.uaid = uaid;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }

        /**
         * Holds the user's account record: nickname, phone, head picture, status, type, tjcode and
         * other values as strings, plus three loosely typed fields.
         */
        public static class FlowerUserAppBean {

            /**
             * The fields codeurl, lower and senior are typed Object, so Gson accepts any JSON
             * shape for them and produces maps, lists, strings, doubles or booleans; callers check
             * the type before using them.
             */
            private Object codeurl;
            private String credate;
            private String headurl;
            private Object lower;
            private String nickname;
            private String password;
            private String phone;
            private Object senior;
            private String status;
            private String tjcode;
            private String type;
            private String uaid;
            private String upddate;

            public Object getCodeurl() {
                return codeurl;
            }

            public String getCredate() {
                return credate;
            }

            public String getHeadurl() {
                return headurl;
            }

            public Object getLower() {
                return lower;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPassword() {
                return password;
            }

            public String getPhone() {
                return phone;
            }

            public Object getSenior() {
                return senior;
            }

            public String getStatus() {
                return status;
            }

            public String getTjcode() {
                return tjcode;
            }

            public String getType() {
                return type;
            }

            public String getUaid() {
                return uaid;
            }

            public String getUpddate() {
                return upddate;
            }

            public void setCodeurl(Object codeurl) {
                this.codeurl = codeurl;
            }

            public void setCredate(String credate) {
                this.credate = credate;
            }

            public void setHeadurl(String headurl) {
                this.headurl = headurl;
            }

            public void setLower(Object lower) {
                this.lower = lower;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSenior(Object senior) {
                this.senior = senior;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTjcode(String tjcode) {
                this.tjcode = tjcode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUaid(String uaid) {
                this.uaid = uaid;
            }

            public void setUpddate(String upddate) {
                this.upddate = upddate;
            }
        }
    }
}
