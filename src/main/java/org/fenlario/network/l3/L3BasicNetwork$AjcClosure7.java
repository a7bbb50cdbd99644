/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody6 call for a ReturnIpMsg from
 * stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.ReturnIpMsg;

public class L3BasicNetwork$AjcClosure7 extends AroundClosure {
    public L3BasicNetwork$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 0 to 2 hold target, message and join point; run's args are ignored.
        L3BasicNetwork.handle_aroundBody6(
                (L3BasicNetwork) state[0],
                (ReturnIpMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
