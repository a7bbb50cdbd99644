/*
 * Lets AspectJ around advice proceed into the L2NoVlanNetwork handler for AttachL2NetworkToHostMsg
 * with the captured arguments.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l2.AttachL2NetworkToHostMsg;

public class L2NoVlanNetwork$AjcClosure45 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure45(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the message, then the join point.
        L2NoVlanNetwork.handle_aroundBody44((L2NoVlanNetwork) state[0], (AttachL2NetworkToHostMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
