/*
 * An exception carrying an ErrorCode, which ExceptionSafeAspect reports unchanged.
 */
package org.fenlario.header.errorcode;

public class OperationFailureException extends RuntimeException {
    public final ErrorCode errorCode;

    public OperationFailureException(ErrorCode errorCode) {
        super(errorCode.code + ": " + errorCode.details);
        this.errorCode = errorCode;
    }

    /**
     * Throws when ok is false: check(false, NOT_FOUND, "no host h1") fails with the message
     * "NOT_FOUND: no host h1".
     */
    public static void check(boolean ok, String code, String details) {
        if (!ok) {
            throw new OperationFailureException(new ErrorCode(code, details));
        }
    }
}
