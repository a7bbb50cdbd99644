/*
 * The error carried in failed replies: one of the code constants plus a free-text details string.
 */
package org.fenlario.header.errorcode;

public class ErrorCode {
    public static final String INVALID_ARGUMENT = "INVALID_ARGUMENT", NOT_FOUND = "NOT_FOUND", OPERATION_ERROR = "OPERATION_ERROR", INTERNAL = "INTERNAL";
    public String code, details;

    public ErrorCode(String code, String details) {
        this.code = code;
        this.details = details;
    }
}
