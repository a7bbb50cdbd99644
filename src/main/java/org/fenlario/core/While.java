/*
 * Walks a collection one item at a time, starting each step only when the previous one calls done,
 * so asynchronous steps run strictly in order. Errors the steps record are reported as the first
 * one, once the iterator is exhausted or allDone is called.
 */
package org.fenlario.core;

import java.util.*;
import java.util.function.BiConsumer;

import org.fenlario.header.core.*;

public class While<T> {
    private final Iterator<T> items;
    private BiConsumer<T, WhileCompletion> step;

    public While(Collection<T> items) {
        this.items = items.iterator();
    }

    public While<T> each(BiConsumer<T, WhileCompletion> step) {
        this.step = step;
        return this;
    }

    public void run(Completion completion) {
        new WhileCompletion() {
            public void done() {
                if (items.hasNext()) {
                    // Every step gets this same WhileCompletion, so errors collect in one list; an
                    // empty collection goes straight to success.
                    step.accept(items.next(), this);
                } else {
                    allDone();
                }
            }

            public void allDone() {
                if (errors.isEmpty()) {
                    completion.success();
                } else {
                    completion.fail(errors.get(0));
                }
            }
        }.done();
    }
}
