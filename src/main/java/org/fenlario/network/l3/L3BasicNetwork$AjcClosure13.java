/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody12 call for an
 * APIDeleteReservedIpRangeMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIDeleteReservedIpRangeMsg;

public class L3BasicNetwork$AjcClosure13 extends AroundClosure {
    public L3BasicNetwork$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads state slots 0 to 2 (target, message, join point) set by the constructor; run's own
        // args are not read.
        L3BasicNetwork.handle_aroundBody12(
                (L3BasicNetwork) state[0],
                (APIDeleteReservedIpRangeMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
