/*
 * Keeps six arguments of an advised call in an AspectJ AroundClosure, so that advice can resume
 * NetworkServiceManagerImpl.disableNetworkService_aroundBody34 through run.
 */
package org.fenlario.network.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.NetworkServiceProviderType;
import org.fenlario.header.network.service.NetworkServiceType;

public class NetworkServiceManagerImpl$AjcClosure35 extends AroundClosure {
   public NetworkServiceManagerImpl$AjcClosure35(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Matches the enable closure but has no List slot. The Completion therefore sits at index 4
      // and the JoinPoint at index 5, and mixing up the two layouts breaks the casts.
      NetworkServiceManagerImpl.disableNetworkService_aroundBody34((NetworkServiceManagerImpl)state[0], (L3NetworkVO)state[1], (NetworkServiceProviderType)state[2], (NetworkServiceType)state[3], (Completion)state[4], (JoinPoint)state[5]);
      return null;
   }
}
