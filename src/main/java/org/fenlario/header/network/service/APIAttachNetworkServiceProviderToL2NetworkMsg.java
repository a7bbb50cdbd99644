/*
 * A message naming a provider and an L2 network; CloudBus hands it to the network service manager.
 */
package org.fenlario.header.network.service;

import org.fenlario.header.message.Message;

public class APIAttachNetworkServiceProviderToL2NetworkMsg extends Message {
    public String networkServiceProviderUuid, l2NetworkUuid;
}
