/*
 * Lets AspectJ around advice run L3BasicNetwork.access$3_aroundBody64 with an APIDeleteIpRangeMsg
 * and a Completion from stored arguments.
 */
package org.fenlario.network.l3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.APIDeleteIpRangeMsg;

public class L3BasicNetwork$AjcClosure65 extends AroundClosure {
    public L3BasicNetwork$AjcClosure65(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Four slots: target, message, Completion, join point; run's own args are not read.
        L3BasicNetwork.access$3_aroundBody64(
                (L3BasicNetwork) state[0],
                (APIDeleteIpRangeMsg)state[1],
                (Completion)state[2],
                (JoinPoint)state[3]
        );
        return null;
    }
}
