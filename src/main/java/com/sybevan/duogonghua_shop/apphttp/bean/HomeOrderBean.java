/*
 * Holds five int counters and a list of OrderListBean entries, each of which carries its own list
 * of SonListBean line items. Counters are primitives and read 0 until set, while the list and
 * every String field are null until set. OrderListBean mixes types: amount is a double, category
 * and total are ints, and the rest are Strings. Several accessors overlap: amount has two setters,
 * and each w-prefixed field has two getter/setter pairs, all writing the same field.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class HomeOrderBean {
    /**
     * The five counters are independent ints. Nothing here sums them or checks them against the
     * size of orderList.
     */
    private int sendOut;
    private int putAway;
    private int warehousing;
    private int complete;
    private int confirm;


    /**
     * Assigned by reference in setOrderList, so changes the caller later makes to the list are
     * seen by getOrderList.
     */
    private List<OrderListBean> orderList;

    public int getComplete() {
        return complete;
    }

    public int getConfirm() {
        return confirm;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public int getPutAway() {
        return putAway;
    }

    public int getSendOut() {
        return sendOut;
    }

    public int getWarehousing() {
        return warehousing;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setPutAway(int putAway) {
        this.putAway = putAway;
    }

    public void setSendOut(int sendOut) {
        this.sendOut = sendOut;
    }

    public void setWarehousing(int warehousing) {
        this.warehousing = warehousing;
    }

    public static class OrderListBean {
        private String hoid;
        private String uaid;
        private String nickname;
        private String headurl;
        private String credate;
        /**
         * A double, so fractional amounts are kept but subject to binary floating-point rounding.
         * For example, 0.1 plus 0.2 taken from two orders gives 0.30000000000000004, so sums need
         * rounding when formatted.
         */
        private double amount;
        /**
         * category and total are primitive ints that read 0 when unset, which cannot be told apart
         * from an explicit 0.
         */
        private int category;
        private String status;
        private String time;
        private String phone;
        private String contacts;
        private String articleNum;
        private String wAddress;
        private String wAddrdesc;
        /**
         * wLatitude is kept as a String, and its value is not parsed or range-checked here.
         */
        private String wLatitude;
        private String wName;
        private String applyBill;
        private String adddesc;
        private String address;
        private String isdelivery;
        private String otype;
        private int total;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Overload for int values. The int widens to double on assignment, so setAmount(5) stores
         * 5.0. A literal 5 picks this overload and 5.0 picks the double one; both end in the same
         * field.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getApplyBill() {
            return applyBill;
        }

        public String getIsdelivery() {
            return isdelivery;
        }

        public void setIsdelivery(String isdelivery) {
            this.isdelivery = isdelivery;
        }

        public void setApplyBill(String applyBill) {
            this.applyBill = applyBill;
        }

        public String getAdddesc() {
            return adddesc;
        }

        public void setAdddesc(String adddesc) {
            this.adddesc = adddesc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Declared after several accessors, but it is an ordinary instance field of OrderListBean
         * like the others and defaults to null.
         */
        private List<SonListBean> sonList;

        public String getHoid() {
            return hoid;
        }

        public String getUaid() {
            return uaid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getCredate() {
            return credate;
        }



        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getPhone() {
            return phone;
        }

        public String getContacts() {
            return contacts;
        }

        public String getArticleNum() {
            return articleNum;
        }

        public String getWAddress() {
            return wAddress;
        }

        public String getWAddrdesc() {
            return wAddrdesc;
        }

        public String getWLatitude() {
            return wLatitude;
        }

        public String getWName() {
            return wName;
        }

        /**
         * Second getter for wAddress. This one and the lowercase-w accessors after it read and
         * assign the same fields as the getWAddress family, so a value set through setwName is
         * read back by getWName and the reverse.
         */
        public String getwAddress() {
            return wAddress;
        }

        public String getwAddrdesc() {
            return wAddrdesc;
        }

        public String getwLatitude() {
            return wLatitude;
        }

        public String getwName() {
            return wName;
        }

        public List<SonListBean> getSonList() {
            return sonList;
        }

        public void setHoid(String hoid) {
            this.hoid = hoid;
        }

        public void setUaid(String uaid) {
            this.uaid = uaid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public void setCredate(String credate) {
            this.credate = credate;
        }



        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setArticleNum(String articleNum) {
            this.articleNum = articleNum;
        }

        public void setWAddress(String wAddress) {
            this.wAddress = wAddress;
        }

        public void setWAddrdesc(String wAddrdesc) {
            this.wAddrdesc = wAddrdesc;
        }

        public void setWLatitude(String wLatitude) {
            this.wLatitude = wLatitude;
        }

        public void setWName(String wName) {
            this.wName = wName;
        }

        /**
         * Assigns the same field as setWAddress, so whichever of the two setters runs last decides
         * the value that both getters return.
         */
        public void setwAddress(String wAddress) {
            this.wAddress = wAddress;
        }

        public void setwAddrdesc(String wAddrdesc) {
            this.wAddrdesc = wAddrdesc;
        }

        public void setwLatitude(String wLatitude) {
            this.wLatitude = wLatitude;
        }

        public void setwName(String wName) {
            this.wName = wName;
        }

        public void setSonList(List<SonListBean> sonList) {
            this.sonList = sonList;
        }

        /**
         * Line item inside an order. quantity and cNowprice are Strings, so a line total such as
         * quantity 3 at price 2.50 needs both parsed before multiplying to 7.50.
         */
        public static class SonListBean {
            private String quantity;
            private String cName;
            private String cNowprice;
            /**
             * cCoverurl is stored as received, and no format check is done.
             */
            private String cCoverurl;

            public String getQuantity() {
                return quantity;
            }

            public String getCName() {
                return cName;
            }

            public String getCNowprice() {
                return cNowprice;
            }

            public String getCCoverurl() {
                return cCoverurl;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setCName(String cName) {
                this.cName = cName;
            }

            public void setCNowprice(String cNowprice) {
                this.cNowprice = cNowprice;
            }

            public void setCCoverurl(String cCoverurl) {
                this.cCoverurl = cCoverurl;
            }
        }
    }
}
