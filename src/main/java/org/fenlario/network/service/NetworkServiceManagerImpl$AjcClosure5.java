/*
 * Keeps the manager, an APIDetachNetworkServiceProviderFromL2NetworkMsg and the join point in an
 * AspectJ AroundClosure, so that advice can resume handle_aroundBody4 through run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.service.APIDetachNetworkServiceProviderFromL2NetworkMsg;

public class NetworkServiceManagerImpl$AjcClosure5 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Reads the three state slots in the fixed order manager, message, JoinPoint, and returns
      // null afterwards.
      NetworkServiceManagerImpl.handle_aroundBody4((NetworkServiceManagerImpl)state[0], (APIDetachNetworkServiceProviderFromL2NetworkMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}
