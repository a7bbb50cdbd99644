/*
 * An L3 network message carrying a new name and description.
 */
package org.fenlario.header.network.l3;

public class APIUpdateL3NetworkMsg extends L3NetworkMessage {
    public String name, description;
}
