/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.deleteHook_aroundBody52 with the
 * captured completion.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class L2NoVlanNetwork$AjcClosure53 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure53(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the completion, then the join point.
        L2NoVlanNetwork.deleteHook_aroundBody52((L2NoVlanNetwork) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
