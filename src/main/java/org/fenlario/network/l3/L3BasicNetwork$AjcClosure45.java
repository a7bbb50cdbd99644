/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody44 call for an
 * AttachNetworkServiceToL3Msg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class L3BasicNetwork$AjcClosure45 extends AroundClosure {
    public L3BasicNetwork$AjcClosure45(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 0 to 2 hold target, message, join point.
        L3BasicNetwork.handle_aroundBody44(
                (L3BasicNetwork) state[0],
                (AttachNetworkServiceToL3Msg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
