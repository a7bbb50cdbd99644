/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.deleteL2Bridge_aroundBody54 with the
 * captured list and completion.
 */
package org.fenlario.network.l2;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class L2NoVlanNetwork$AjcClosure55 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure55(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots are the target, the list, the completion and the join point; null is
        // returned.
        L2NoVlanNetwork.deleteL2Bridge_aroundBody54((L2NoVlanNetwork) state[0], (List) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
