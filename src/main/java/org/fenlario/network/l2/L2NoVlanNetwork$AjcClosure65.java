/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.lambda$0_aroundBody64 for one
 * HostInventory with its WhileCompletion.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.host.HostInventory;

public class L2NoVlanNetwork$AjcClosure65 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure65(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the host, the loop completion and the join point; null
        // is returned.
        L2NoVlanNetwork.lambda$0_aroundBody64((L2NoVlanNetwork) state[0], (HostInventory) state[1], (WhileCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
