/*
 * Unchecked exception carrying only a message, which callers read through getMessage because the
 * stored msg field has no getter.
 */
package com.sybevan.duogonghua_shop.apphttp.exception;

public class BizException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private final String msg;

    public BizException(String msg) {
        super(msg);
        this.msg = msg;
    }

}
