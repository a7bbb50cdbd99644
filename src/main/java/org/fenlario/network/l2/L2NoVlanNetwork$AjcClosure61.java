/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.access$3_aroundBody60, replaying the
 * captured AttachL2NetworkToClusterMsg and completion.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l2.AttachL2NetworkToClusterMsg;

public class L2NoVlanNetwork$AjcClosure61 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure61(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the message, the completion and the join point; the
        // result is always null.
        L2NoVlanNetwork.access$3_aroundBody60((L2NoVlanNetwork) state[0], (AttachL2NetworkToClusterMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
