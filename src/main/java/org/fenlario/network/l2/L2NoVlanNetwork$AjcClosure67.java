/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.lambda$1_aroundBody66 with a captured
 * map, HostVO and WhileCompletion.
 */
package org.fenlario.network.l2;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.host.HostVO;

public class L2NoVlanNetwork$AjcClosure67 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure67(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The five state slots are the target, the map, the host, the loop completion and the join
        // point, in that order.
        L2NoVlanNetwork.lambda$1_aroundBody66((L2NoVlanNetwork) state[0], (Map) state[1], (HostVO) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
