/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody50 call for an
 * APIDeleteIpRangeMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIDeleteIpRangeMsg;

public class L3BasicNetwork$AjcClosure51 extends AroundClosure {
    public L3BasicNetwork$AjcClosure51(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments come from state slots 0 to 2 set by the constructor.
        L3BasicNetwork.handle_aroundBody50(
                (L3BasicNetwork) state[0],
                (APIDeleteIpRangeMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
