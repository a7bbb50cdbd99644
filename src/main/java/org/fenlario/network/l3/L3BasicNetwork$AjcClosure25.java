/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody24 call for an
 * APIDetachNetworkServiceFromL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.service.APIDetachNetworkServiceFromL3NetworkMsg;

public class L3BasicNetwork$AjcClosure25 extends AroundClosure {
    public L3BasicNetwork$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads target, message and join point from state slots 0 to 2; run's args are ignored.
        L3BasicNetwork.handle_aroundBody24(
                (L3BasicNetwork) state[0],
                (APIDetachNetworkServiceFromL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
