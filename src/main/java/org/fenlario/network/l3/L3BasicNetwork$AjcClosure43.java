/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody42 call for an
 * APIAddDnsToL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIAddDnsToL3NetworkMsg;

public class L3BasicNetwork$AjcClosure43 extends AroundClosure {
    public L3BasicNetwork$AjcClosure43(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments are read from state, not from run's args parameter.
        L3BasicNetwork.handle_aroundBody42(
                (L3BasicNetwork) state[0],
                (APIAddDnsToL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
