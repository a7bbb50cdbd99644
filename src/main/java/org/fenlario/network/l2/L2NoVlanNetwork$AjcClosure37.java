/*
 * Lets AspectJ around advice proceed into L2NoVlanNetwork.prepareL2NetworkOnHosts_aroundBody36
 * using arguments captured when the closure was built.
 */
package org.fenlario.network.l2;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class L2NoVlanNetwork$AjcClosure37 extends AroundClosure {
    public L2NoVlanNetwork$AjcClosure37(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The five state slots hold the target, host list, string, completion and join point, in
        // that order.
        L2NoVlanNetwork.prepareL2NetworkOnHosts_aroundBody36((L2NoVlanNetwork) state[0], (List) state[1], (String) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
