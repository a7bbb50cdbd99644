/*
 * The internal host attach; on success its fields are copied into L2NetworkHostRefVO.
 */
package org.fenlario.header.network.l2;

public class AttachL2NetworkToHostMsg extends L2NetworkMessage {
    public String hostUuid;
}
