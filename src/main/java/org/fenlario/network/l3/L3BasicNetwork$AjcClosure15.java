/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody14 call for an
 * APIDeleteIpAddressMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIDeleteIpAddressMsg;

public class L3BasicNetwork$AjcClosure15 extends AroundClosure {
    public L3BasicNetwork$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order must stay target, message, join point; a wrong type in any slot throws
        // ClassCastException.
        L3BasicNetwork.handle_aroundBody14(
                (L3BasicNetwork) state[0],
                (APIDeleteIpAddressMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
