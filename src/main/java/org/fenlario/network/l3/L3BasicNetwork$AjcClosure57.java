/*
 * Lets AspectJ around advice run the L3BasicNetwork.handle_aroundBody56 call for a
 * DeleteL3NetworkMsg from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l3.DeleteL3NetworkMsg;

public class L3BasicNetwork$AjcClosure57 extends AroundClosure {
    public L3BasicNetwork$AjcClosure57(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads state set by the constructor; run's args parameter is not used.
        L3BasicNetwork.handle_aroundBody56(
                (L3BasicNetwork) state[0],
                (DeleteL3NetworkMsg)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
