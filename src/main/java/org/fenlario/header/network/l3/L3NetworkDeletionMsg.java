/*
 * The deletion request that the L2 delete sends once for each L3 network on that L2 network.
 */
package org.fenlario.header.network.l3;

public class L3NetworkDeletionMsg extends L3NetworkMessage {
}
