package org.fenlario.header.host;

public class HostInventory {
    public String uuid, name, clusterUuid, hypervisorType;

    public static HostInventory valueOf(HostVO vo) {
        HostInventory inv = new HostInventory();
        inv.uuid = vo.uuid;
        inv.name = vo.name;
        inv.clusterUuid = vo.clusterUuid;
        inv.hypervisorType = vo.hypervisorType;
        return inv;
    }
}
