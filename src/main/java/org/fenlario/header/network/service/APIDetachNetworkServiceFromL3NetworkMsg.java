/*
 * An L3 network message carrying a map from string keys to lists of service names to detach; it
 * goes to the L3 handler.
 */
package org.fenlario.header.network.service;

import java.util.*;
import org.fenlario.header.network.l3.L3NetworkMessage;

public class APIDetachNetworkServiceFromL3NetworkMsg extends L3NetworkMessage {
    public Map<String, List<String>> networkServices;
}
