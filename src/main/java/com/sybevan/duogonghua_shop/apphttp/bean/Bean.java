package com.sybevan.duogonghua_shop.apphttp.bean;

/**
 * Order tab built on the client: label name, count value and status key.
 */
public class Bean {

    private String name;
    private String value;
    private String key;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
