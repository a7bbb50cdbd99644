/*
 * Keeps seven arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * NetworkServiceManagerImpl.enableNetworkService_aroundBody32 through run.
 */
package org.fenlario.network.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.NetworkServiceProviderType;
import org.fenlario.header.network.service.NetworkServiceType;

public class NetworkServiceManagerImpl$AjcClosure33 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure33(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Slot 4 is cast to a raw List, which checks only that the object is a List. Its elements
      // are not type-checked here. The Completion is at index 5 and the JoinPoint at index 6.
      NetworkServiceManagerImpl.enableNetworkService_aroundBody32((NetworkServiceManagerImpl)state[0], (L3NetworkVO)state[1], (NetworkServiceProviderType)state[2], (NetworkServiceType)state[3], (List)state[4], (Completion)state[5], (JoinPoint)state[6]);
      return null;
   }
}
