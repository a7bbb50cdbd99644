/*
 * A row linking a network service provider to an L2 network; it is deleted along with the L2
 * network.
 */
package org.fenlario.header.network.service;

public class NetworkServiceProviderL2NetworkRefVO {
    public String networkServiceProviderUuid, l2NetworkUuid;
}
