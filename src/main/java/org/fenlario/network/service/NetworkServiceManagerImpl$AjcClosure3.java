/*
 * Keeps the manager, an APIQueryNetworkServiceProviderMsg and the join point in an AspectJ
 * AroundClosure, so that advice can resume handle_aroundBody2 through run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.network.service.APIQueryNetworkServiceProviderMsg;

public class NetworkServiceManagerImpl$AjcClosure3 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Uses only three state slots. The message sits at index 1, between the manager and the
      // JoinPoint.
      NetworkServiceManagerImpl.handle_aroundBody2((NetworkServiceManagerImpl)state[0], (APIQueryNetworkServiceProviderMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}
