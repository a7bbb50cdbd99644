/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody16 call for an
 * APICheckIpAvailabilityMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APICheckIpAvailabilityMsg;

public class L3BasicNetwork$AjcClosure17 extends AroundClosure {
    public L3BasicNetwork$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments come from the state array passed to the constructor, not from run's args
        // parameter.
        L3BasicNetwork.handle_aroundBody16(
                (L3BasicNetwork) state[0],
                (APICheckIpAvailabilityMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
