/*
 * A row recording that a provider serves one service type on an L3 network.
 */
package org.fenlario.header.network.service;

public class NetworkServiceL3NetworkRefVO {
    public String l3NetworkUuid, networkServiceProviderUuid, networkServiceType;
}
