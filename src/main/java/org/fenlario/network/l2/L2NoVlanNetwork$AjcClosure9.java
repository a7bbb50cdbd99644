/*
 * Lets AspectJ around advice proceed into the L2NoVlanNetwork handler for
 * DetachL2NetworkFromClusterMsg with the captured arguments.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l2.DetachL2NetworkFromClusterMsg;

public class L2NoVlanNetwork$AjcClosure9 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the message, then the join point.
        L2NoVlanNetwork.handle_aroundBody8((L2NoVlanNetwork) state[0], (DetachL2NetworkFromClusterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
