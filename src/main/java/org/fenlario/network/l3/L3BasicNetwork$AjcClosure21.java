/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody20 call for an
 * APISetL3NetworkRouterInterfaceIpMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APISetL3NetworkRouterInterfaceIpMsg;

public class L3BasicNetwork$AjcClosure21 extends AroundClosure {
    public L3BasicNetwork$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 0 to 2 of state hold target, message and join point, in that order.
        L3BasicNetwork.handle_aroundBody20(
                (L3BasicNetwork) state[0],
                (APISetL3NetworkRouterInterfaceIpMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
