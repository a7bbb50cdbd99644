/*
 * Lets AspectJ around advice run L3BasicNetwork.doDeleteL3Network_aroundBody52 for a
 * DeleteL3NetworkMsg and a Completion from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.DeleteL3NetworkMsg;

public class L3BasicNetwork$AjcClosure53 extends AroundClosure {
    public L3BasicNetwork$AjcClosure53(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Four slots: target, message, Completion, join point; results reach the caller through
        // the completion, not run's return.
        L3BasicNetwork.doDeleteL3Network_aroundBody52(
                (L3BasicNetwork) state[0],
                (DeleteL3NetworkMsg)state[1],
                (Completion)state[2],
                (JoinPoint)state[3]
        );
        return null;
    }
}
