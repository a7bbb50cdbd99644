/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody60 call for an
 * APIRemoveHostRouteFromL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIRemoveHostRouteFromL3NetworkMsg;

public class L3BasicNetwork$AjcClosure61 extends AroundClosure {
    public L3BasicNetwork$AjcClosure61(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // A wrong type in any of state slots 0 to 2 throws ClassCastException.
        L3BasicNetwork.handle_aroundBody60(
                (L3BasicNetwork) state[0],
                (APIRemoveHostRouteFromL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
