/*
 * Runs a closure and turns any throwable into a failure, reported to the first completion or
 * message found in the closure's state. An OperationFailureException keeps its own error code;
 * anything else becomes INTERNAL with the throwable's text. If the state holds none of these, the
 * throwable is rethrown, wrapped when it is not a RuntimeException.
 */
package org.fenlario.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.*;
import org.fenlario.header.errorcode.*;
import org.fenlario.header.message.*;

public class ExceptionSafeAspect {
    public static Object around(AroundClosure closure) {
        try {
            return closure.run(null);
        } catch (Throwable t) {
            ErrorCode error = t instanceof OperationFailureException e ? e.errorCode : new ErrorCode(ErrorCode.INTERNAL, t.toString());
            // Completion types are checked before messages, so a call holding both fails its
            // completion and does not also reply. A WhileCompletion records the error and then
            // moves on to the next item, while a NoErrorCompletion just finishes and drops the
            // error.
            for (Object o : closure.getState()) {
                if (o instanceof Completion c) {
                    c.fail(error);
                    return null;
                } else if (o instanceof NoErrorCompletion c) {
                    c.done();
                    return null;
                } else if (o instanceof WhileCompletion c) {
                    c.addError(error);
                    c.done();
                    return null;
                }
            }
            for (Object o : closure.getState()) {
                if (o instanceof Message m) {
                    Platform.bus.reply(m, MessageReply.fail(error));
                    return null;
                }
            }
            throw t instanceof RuntimeException e ? e : new RuntimeException(t);
        }
    }
}
