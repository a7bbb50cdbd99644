/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody30 call for an
 * APIUpdateL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIUpdateL3NetworkMsg;

public class L3BasicNetwork$AjcClosure31 extends AroundClosure {
    public L3BasicNetwork$AjcClosure31(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads target, message and join point from state in that order.
        L3BasicNetwork.handle_aroundBody30(
                (L3BasicNetwork) state[0],
                (APIUpdateL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
