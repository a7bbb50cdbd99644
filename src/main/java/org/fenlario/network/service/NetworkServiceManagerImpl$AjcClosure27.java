/*
 * Keeps the arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * NetworkServiceManagerImpl.applyNetworkServiceOnChangeIP_aroundBody26 later by calling run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.service.NetworkServiceExtensionPoint;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl$AjcClosure27 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure27(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Takes arguments from state, the array given to the constructor, not from run's parameter.
      // It expects five slots: manager, VmInstanceSpec, extension position, Completion and
      // JoinPoint. A shorter array throws ArrayIndexOutOfBoundsException.
      NetworkServiceManagerImpl.applyNetworkServiceOnChangeIP_aroundBody26((NetworkServiceManagerImpl)state[0], (VmInstanceSpec)state[1], (NetworkServiceExtensionPoint.NetworkServiceExtensionPosition)state[2], (Completion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
