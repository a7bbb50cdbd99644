/*
 * Lets AspectJ around advice run L3BasicNetwork.lambda$3_aroundBody66 with a map, a network VO, a
 * service reference and a WhileCompletion from stored arguments.
 */
package org.fenlario.network.l3;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.NetworkServiceL3NetworkRefVO;

public class L3BasicNetwork$AjcClosure67 extends AroundClosure {
    public L3BasicNetwork$AjcClosure67(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Six slots in order: target, raw Map, L3NetworkVO, NetworkServiceL3NetworkRefVO,
        // WhileCompletion, join point; reordering the constructor array breaks the casts.
        L3BasicNetwork.lambda$3_aroundBody66(
                (L3BasicNetwork) state[0],
                (Map)state[1],
                (L3NetworkVO)state[2],
                (NetworkServiceL3NetworkRefVO)state[3],
                (WhileCompletion)state[4],
                (JoinPoint)state[5]
        );
        return null;
    }
}
