/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody2 call for an
 * IpRangeDeletionMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.IpRangeDeletionMsg;

public class L3BasicNetwork$AjcClosure3 extends AroundClosure {
    public L3BasicNetwork$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 target, slot 1 message, slot 2 join point; run's args are unused.
        L3BasicNetwork.handle_aroundBody2(
                (L3BasicNetwork) state[0],
                (IpRangeDeletionMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
