/*
 * Removes an L2 network's bridges and host references for the listed hosts.
 */
package org.fenlario.header.network.l2;

import java.util.List;

public class BatchL2NetworkDetachFromHostMsg extends L2NetworkMessage {
    public List<String> hostUuids;
}
