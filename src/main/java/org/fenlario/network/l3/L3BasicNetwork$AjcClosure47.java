/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody46 call for an
 * APIAttachNetworkServiceToL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.service.APIAttachNetworkServiceToL3NetworkMsg;

public class L3BasicNetwork$AjcClosure47 extends AroundClosure {
    public L3BasicNetwork$AjcClosure47(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads target, message and join point from state slots 0 to 2; run's args are ignored.
        L3BasicNetwork.handle_aroundBody46(
                (L3BasicNetwork) state[0],
                (APIAttachNetworkServiceToL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
