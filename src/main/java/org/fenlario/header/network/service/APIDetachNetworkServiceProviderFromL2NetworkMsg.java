/*
 * A message naming a provider and an L2 network to detach; the network service manager handles it.
 */
package org.fenlario.header.network.service;

import org.fenlario.header.message.Message;

public class APIDetachNetworkServiceProviderFromL2NetworkMsg extends Message {
    public String networkServiceProviderUuid, l2NetworkUuid;
}
