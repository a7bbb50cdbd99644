/*
 * A kind of OperationFailureException whose only state is the ErrorCode handed to the superclass
 * constructor.
 */
package org.fenlario.network.service;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;

public class SkipApplyDecentralizedDnsException extends OperationFailureException {
    public SkipApplyDecentralizedDnsException(ErrorCode errorCode) {
        super(errorCode);
    }
}
