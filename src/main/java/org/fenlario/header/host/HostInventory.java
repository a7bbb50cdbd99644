/*
 * The host view returned to callers, copied field by field from a HostVO through CloudBus.convert.
 */
package org.fenlario.header.host;

import org.fenlario.core.CloudBus;

public class HostInventory {
    public String uuid, name, clusterUuid, hypervisorType;

    public static HostInventory valueOf(HostVO vo) {
        return CloudBus.convert(vo, HostInventory.class);
    }
}
