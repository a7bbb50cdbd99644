/*
 * Internal message naming, for each provider UUID, the service types to enable on an L3 network.
 */
package org.fenlario.network.l3;

import java.util.*;

import org.fenlario.header.network.l3.L3NetworkMessage;

public class AttachNetworkServiceToL3Msg extends L3NetworkMessage {
    public Map<String, List<String>> networkServices;
}
