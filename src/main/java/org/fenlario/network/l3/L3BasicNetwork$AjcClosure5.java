/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody4 call for an
 * L3NetworkDeletionMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.L3NetworkDeletionMsg;

public class L3BasicNetwork$AjcClosure5 extends AroundClosure {
    public L3BasicNetwork$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 target, slot 1 message, slot 2 join point; run's args are unused.
        L3BasicNetwork.handle_aroundBody4(
                (L3BasicNetwork) state[0],
                (L3NetworkDeletionMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
