/*
 * A provider query with no fields, handled by the network service manager.
 */
package org.fenlario.header.network.service;

import org.fenlario.header.message.Message;

public class APIQueryNetworkServiceProviderMsg extends Message {
}
