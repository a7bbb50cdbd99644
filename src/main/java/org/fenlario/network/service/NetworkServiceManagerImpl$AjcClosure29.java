/*
 * Keeps the arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * instantiateResourceOnAttachingNic_aroundBody28 by calling run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl$AjcClosure29 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure29(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Reads five slots from state by position: the manager, the VmInstanceSpec, the
      // L3NetworkInventory being attached, the Completion and the JoinPoint. A wrong type in any
      // slot throws ClassCastException.
      NetworkServiceManagerImpl.instantiateResourceOnAttachingNic_aroundBody28((NetworkServiceManagerImpl)state[0], (VmInstanceSpec)state[1], (L3NetworkInventory)state[2], (Completion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
