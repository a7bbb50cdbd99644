/*
 * Lets AspectJ around advice run L3BasicNetwork.lambda$4_aroundBody68 with a map, a network VO, an
 * attach message, a service reference and a WhileCompletion from stored arguments.
 */
package org.fenlario.network.l3;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.NetworkServiceL3NetworkRefVO;

public class L3BasicNetwork$AjcClosure69 extends AroundClosure {
    public L3BasicNetwork$AjcClosure69(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Seven slots in order: target, raw Map, L3NetworkVO, AttachNetworkServiceToL3Msg,
        // NetworkServiceL3NetworkRefVO, WhileCompletion, join point.
        L3BasicNetwork.lambda$4_aroundBody68(
                (L3BasicNetwork) state[0],
                (Map)state[1],
                (L3NetworkVO)state[2],
                (AttachNetworkServiceToL3Msg)state[3],
                (NetworkServiceL3NetworkRefVO)state[4],
                (WhileCompletion)state[5],
                (JoinPoint)state[6]
        );
        return null;
    }
}
