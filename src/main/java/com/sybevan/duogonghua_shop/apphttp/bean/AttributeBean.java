/*
 * Models a response with the same envelope fields as the other envelope beans (body, code, data,
 * msg, result, url) and a DataBean holding a count and a two-level list: each ReturnListBean has
 * an amName, an amid and its own list of AttributeMinorListBean entries. All members are plain
 * fields with getters and setters, so a fresh instance holds nulls, result false and count 0.
 */
package com.sybevan.duogonghua_shop.apphttp.bean;

import java.util.List;

public class AttributeBean {
    private Object body;
    private String code;
    private DataBean data;
    private String msg;
    /**
     * Defaults to false when never set, so an unset flag and an explicit false read the same.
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
        private int count;
        private List<ReturnListBean> returnList;

        public int getCount() {
            return count;
        }

        public List<ReturnListBean> getReturnList() {
            return returnList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setReturnList(List<ReturnListBean> returnList) {
            this.returnList = returnList;
        }

        public static class ReturnListBean {
            private String amName;
            private String amid;
            /**
             * Each group holds its own nested list. The reference is stored and returned as is, so
             * it is null for a group whose list was never set, and callers must check before
             * iterating.
             */
            private List<AttributeMinorListBean> attributeMinorList;

            public String getAmName() {
                return amName;
            }

            public String getAmid() {
                return amid;
            }

            public List<AttributeMinorListBean> getAttributeMinorList() {
                return attributeMinorList;
            }

            public void setAmName(String amName) {
                this.amName = amName;
            }

            public void setAmid(String amid) {
                this.amid = amid;
            }

            public void setAttributeMinorList(List<AttributeMinorListBean> attributeMinorList) {
                this.attributeMinorList = attributeMinorList;
            }

            /**
             * The amid here repeats a field name of the enclosing ReturnListBean. These classes do
             * not tie the two values together, so any match between them depends on the code that
             * fills them.
             */
            public static class AttributeMinorListBean {
                private String aNamew;
                private String aid;
                private String amid;
                /**
                 * isSelect is a String, so a caller testing it compares text. The class neither
                 * checks nor converts it, and it stays null until set.
                 */
                private String isSelect;

                public String getANamew() {
                    return aNamew;
                }

                public String getAid() {
                    return aid;
                }

                public String getAmid() {
                    return amid;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setANamew(String aNamew) {
                    this.aNamew = aNamew;
                }

                public void setAid(String aid) {
                    this.aid = aid;
                }

                public void setAmid(String amid) {
                    this.amid = amid;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }
            }
        }
    }
}
