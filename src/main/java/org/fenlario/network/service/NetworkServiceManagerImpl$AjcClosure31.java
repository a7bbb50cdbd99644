/*
 * Keeps the arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * releaseResourceOnAttachingNic_aroundBody30 through run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl$AjcClosure31 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure31(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Slot 3 is cast to NoErrorCompletion, not Completion. Storing a plain Completion there
      // throws ClassCastException.
      NetworkServiceManagerImpl.releaseResourceOnAttachingNic_aroundBody30((NetworkServiceManagerImpl)state[0], (VmInstanceSpec)state[1], (L3NetworkInventory)state[2], (NoErrorCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
