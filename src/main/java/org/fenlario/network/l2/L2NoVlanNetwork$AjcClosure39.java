/*
 * Lets AspectJ around advice proceed into the L2NoVlanNetwork handler for
 * APIAttachL2NetworkToClusterMsg with the captured arguments.
 */
package org.fenlario.network.l2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.l2.APIAttachL2NetworkToClusterMsg;

public class L2NoVlanNetwork$AjcClosure39 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure39(Object[] args) {
        super(args);
    }

    /**
     * The run parameter is unused; the call reads the captured state instead and returns null.
     */
    public Object run(Object[] args) {
        L2NoVlanNetwork.handle_aroundBody38((L2NoVlanNetwork) state[0], (APIAttachL2NetworkToClusterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
