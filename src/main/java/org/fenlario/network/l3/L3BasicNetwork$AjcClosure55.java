/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody54 call for an
 * APIDeleteL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.APIDeleteL3NetworkMsg;

public class L3BasicNetwork$AjcClosure55 extends AroundClosure {
    public L3BasicNetwork$AjcClosure55(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Target, message and join point come from state slots 0, 1 and 2.
        L3BasicNetwork.handle_aroundBody54(
                (L3BasicNetwork) state[0],
                (APIDeleteL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
