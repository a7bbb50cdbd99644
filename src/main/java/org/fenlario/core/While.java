package org.fenlario.core;

import java.util.Collection;
import java.util.Iterator;

import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;

public class While<T> {
    public interface Step<T> {
        void run(T item, WhileCompletion completion);
    }

    private final Iterator<T> items;
    private Step<T> step;

    public While(Collection<T> items) {
        this.items = items.iterator();
    }

    public While<T> each(Step<T> step) {
        this.step = step;
        return this;
    }

    public void run(Completion completion) {
        new WhileCompletion() {
            boolean over;

            public void done() {
                if (over) {
                    return;
                }
                if (items.hasNext()) {
                    step.run(items.next(), this);
                } else {
                    allDone();
                }
            }

            public void allDone() {
                if (over) {
                    return;
                }
                over = true;
                if (errors.isEmpty()) {
                    completion.success();
                } else {
                    completion.fail(errors.get(0));
                }
            }
        }.done();
    }
}
