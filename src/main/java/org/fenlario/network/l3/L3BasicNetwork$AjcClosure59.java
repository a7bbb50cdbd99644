/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody58 call for an
 * APIAddHostRouteToL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIAddHostRouteToL3NetworkMsg;

public class L3BasicNetwork$AjcClosure59 extends AroundClosure {
    public L3BasicNetwork$AjcClosure59(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order target, message, join point must match the constructor's array.
        L3BasicNetwork.handle_aroundBody58(
                (L3BasicNetwork) state[0],
                (APIAddHostRouteToL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
