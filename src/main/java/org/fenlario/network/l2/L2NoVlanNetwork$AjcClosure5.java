/*
 * Lets AspectJ around advice proceed into the L2NoVlanNetwork handler for
 * BatchL2NetworkDetachFromHostMsg with the captured arguments.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l2.BatchL2NetworkDetachFromHostMsg;

public class L2NoVlanNetwork$AjcClosure5 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The run parameter is unused; the captured state supplies the target, message and join
        // point.
        L2NoVlanNetwork.handle_aroundBody4((L2NoVlanNetwork) state[0], (BatchL2NetworkDetachFromHostMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
