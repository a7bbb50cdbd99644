/*
 * The internal cluster attach; on success its fields are copied into L2NetworkClusterRefVO.
 */
package org.fenlario.header.network.l2;

public class AttachL2NetworkToClusterMsg extends L2NetworkMessage {
    public String clusterUuid;
}
