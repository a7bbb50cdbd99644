/*
 * An API request to attach an L2 network to one host, forwarded as AttachL2NetworkToHostMsg.
 */
package org.fenlario.header.network.l2;

public class APIAttachL2NetworkToHostMsg extends L2NetworkMessage {
    public String hostUuid;
}
