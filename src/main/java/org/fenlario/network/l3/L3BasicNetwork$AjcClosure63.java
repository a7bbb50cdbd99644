/*
 * Lets AspectJ around advice run L3BasicNetwork.access$2_aroundBody62 with a network VO, a list
 * and a Completion from stored arguments.
 */
package org.fenlario.network.l3;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkVO;

public class L3BasicNetwork$AjcClosure63 extends AroundClosure {
    public L3BasicNetwork$AjcClosure63(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Five slots in order: target, L3NetworkVO, raw List, Completion, join point; run returns
        // null, so any result goes through the completion.
        L3BasicNetwork.access$2_aroundBody62(
                (L3BasicNetwork) state[0],
                (L3NetworkVO)state[1],
                (List)state[2],
                (Completion)state[3],
                (JoinPoint)state[4]
        );
        return null;
    }
}
