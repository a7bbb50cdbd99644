/*
 * An L3 network message that carries only the network uuid.
 */
package org.fenlario.header.network.l3;

public class APIGetL3NetworkRouterInterfaceIpMsg extends L3NetworkMessage {
}
