/*
 * The per-loop callback used by While, holding the errors gathered so far.
 */
package org.fenlario.header.core;

import java.util.*;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class WhileCompletion {
    public final List<ErrorCode> errors = new ArrayList<>();

    public abstract void done();

    public abstract void allDone();

    public void addError(ErrorCode error) {
        errors.add(error);
    }

    /**
     * Adapts the loop to a Completion: success advances to the next item, and failure records the
     * error and ends the loop at once.
     */
    public Completion asCompletion() {
        return new Completion() {
            public void success() {
                done();
            }

            public void fail(ErrorCode error) {
                addError(error);
                allDone();
            }
        };
    }
}
