/*
 * Keeps the arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * NetworkServiceManagerImpl.releaseNetworkServiceOnChangeIP_aroundBody24 later by calling run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.service.NetworkServiceExtensionPoint;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl$AjcClosure25 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure25(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Reads the captured state array rather than run's own args: slot 0 is the manager, then the
      // spec, extension position, completion and join point. A slot in another order makes its
      // cast throw ClassCastException.
      NetworkServiceManagerImpl.releaseNetworkServiceOnChangeIP_aroundBody24((NetworkServiceManagerImpl)state[0], (VmInstanceSpec)state[1], (NetworkServiceExtensionPoint.NetworkServiceExtensionPosition)state[2], (Completion)state[3], (JoinPoint)state[4]);
      // Returns null whatever the body does.
      return null;
   }
}
