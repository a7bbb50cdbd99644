/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody36 call for an
 * APIAddIpv6RangeMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIAddIpv6RangeMsg;

public class L3BasicNetwork$AjcClosure37 extends AroundClosure {
    public L3BasicNetwork$AjcClosure37(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads state set by the constructor; run's args parameter is not used.
        L3BasicNetwork.handle_aroundBody36(
                (L3BasicNetwork) state[0],
                (APIAddIpv6RangeMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
