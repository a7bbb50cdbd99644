/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.attachL2NetworkToHost_aroundBody50,
 * replaying the captured message and completion.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l2.AttachL2NetworkToHostMsg;

public class L2NoVlanNetwork$AjcClosure51 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure51(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The four state slots are the target, the message, the completion and the join point; the
        // result is always null.
        L2NoVlanNetwork.attachL2NetworkToHost_aroundBody50((L2NoVlanNetwork) state[0], (AttachL2NetworkToHostMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
