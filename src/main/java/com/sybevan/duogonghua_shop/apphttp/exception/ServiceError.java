/*
 * Unchecked exception pairing a message with an Integer code; the code is boxed, so getCode
 * returns null when built with null.
 */
package com.sybevan.duogonghua_shop.apphttp.exception;

public class ServiceError extends RuntimeException {

    private final Integer code;
    private final String msg;

    public ServiceError(Integer code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

}
