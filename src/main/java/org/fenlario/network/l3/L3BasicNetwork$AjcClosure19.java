/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody18 call for an
 * APIGetL3NetworkRouterInterfaceIpMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIGetL3NetworkRouterInterfaceIpMsg;

public class L3BasicNetwork$AjcClosure19 extends AroundClosure {
    public L3BasicNetwork$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 is the L3BasicNetwork instance, 1 the message and 2 the join point.
        L3BasicNetwork.handle_aroundBody18(
                (L3BasicNetwork) state[0],
                (APIGetL3NetworkRouterInterfaceIpMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
