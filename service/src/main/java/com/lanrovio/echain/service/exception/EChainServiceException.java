/*
 * Unchecked exception for the service layer: extending RuntimeException lets it pass through
 * methods without throws clauses, and each constructor hands its message and cause unchanged to
 * the superclass.
 */
package com.lanrovio.echain.service.exception;

/**
 * 核心业务服务接口异常
 */
public class EChainServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EChainServiceException() {
        super();
    }

    public EChainServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public EChainServiceException(String message) {
        super(message);
    }

    public EChainServiceException(Throwable cause) {
        super(cause);
    }

}
