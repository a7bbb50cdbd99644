/*
 * A callback for an operation that either succeeds or fails with an ErrorCode.
 */
package org.fenlario.header.core;

import java.util.function.Consumer;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class Completion {
    public abstract void success();

    public abstract void fail(ErrorCode error);

    /**
     * Builds a chain of steps: success runs next with this completion and leaves next to finish
     * it, while failure skips next and comes straight here.
     */
    public Completion then(Consumer<Completion> next) {
        Completion outer = this;
        return new Completion() {
            public void success() {
                next.accept(outer);
            }

            public void fail(ErrorCode error) {
                outer.fail(error);
            }
        };
    }
}
