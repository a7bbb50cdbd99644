/*
 * Keeps the manager, an APIAttachNetworkServiceProviderToL2NetworkMsg and the join point in an
 * AspectJ AroundClosure, so that advice can resume handle_aroundBody6 through run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.service.APIAttachNetworkServiceProviderToL2NetworkMsg;

public class NetworkServiceManagerImpl$AjcClosure7 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure7(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Casts slot 1 to the attach message. A detach message placed there throws
      // ClassCastException.
      NetworkServiceManagerImpl.handle_aroundBody6((NetworkServiceManagerImpl)state[0], (APIAttachNetworkServiceProviderToL2NetworkMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}
