/*
 * A callback that only signals that an operation has finished, never an error.
 */
package org.fenlario.header.core;

public abstract class NoErrorCompletion {
    public abstract void done();
}
