/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody28 call for an
 * APIGetFreeIpMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIGetFreeIpMsg;

public class L3BasicNetwork$AjcClosure29 extends AroundClosure {
    public L3BasicNetwork$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments come from state slots 0 to 2, not from run's parameter.
        L3BasicNetwork.handle_aroundBody28(
                (L3BasicNetwork) state[0],
                (APIGetFreeIpMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
