/*
 * Keeps the arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * NetworkServiceManagerImpl.applyNetworkServices_aroundBody8 later by calling run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.service.NetworkServiceExtensionPoint;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl$AjcClosure9 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure9(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Uses the same five-slot layout as the change-IP closures: manager, VmInstanceSpec,
      // extension position, Completion, JoinPoint. The state array is read, and run's parameter is
      // ignored.
      NetworkServiceManagerImpl.applyNetworkServices_aroundBody8((NetworkServiceManagerImpl)state[0], (VmInstanceSpec)state[1], (NetworkServiceExtensionPoint.NetworkServiceExtensionPosition)state[2], (Completion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
