/*
 * A provider-specific backend that turns a service type on or off for one L3 network; it is found
 * by its provider type and reports through the completion.
 */
package org.fenlario.header.network.service;

import java.util.List;

import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkVO;

public interface NetworkServiceProviderBackend {
    NetworkServiceProviderType getProviderType();

    void enableNetworkService(L3NetworkVO l3, NetworkServiceType type, List<String> serviceTypesOfThatProvider, Completion completion);

    void disableNetworkService(L3NetworkVO l3, NetworkServiceType type, Completion completion);
}
