/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody34 call for an
 * APIAddIpv6RangeByNetworkCidrMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIAddIpv6RangeByNetworkCidrMsg;

public class L3BasicNetwork$AjcClosure35 extends AroundClosure {
    public L3BasicNetwork$AjcClosure35(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments come from state slots 0 to 2: target, message, join point.
        L3BasicNetwork.handle_aroundBody34(
                (L3BasicNetwork) state[0],
                (APIAddIpv6RangeByNetworkCidrMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
