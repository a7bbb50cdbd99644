/*
 * An L3 network message carrying a state event for the network.
 */
package org.fenlario.header.network.l3;

public class APIChangeL3NetworkStateMsg extends L3NetworkMessage {
    public String stateEvent;
}
