/*
 * An API request to delete an L3 network; only the network uuid is set.
 */
package org.fenlario.header.network.l3;

public class APIDeleteL3NetworkMsg extends L3NetworkMessage {
}
