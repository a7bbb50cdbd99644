/*
 * The L3 network view returned to callers. valueOf copies the row's fields through
 * CloudBus.convert, then loads IP ranges, DNS addresses, host routes and network service
 * references, with one query each by the network uuid. DNS rows are reduced to their address
 * strings. Platform.db must be set before valueOf runs.
 */
package org.fenlario.header.network.l3;

import static org.fenlario.core.Platform.db;

import java.util.List;

import org.fenlario.core.CloudBus;
import org.fenlario.header.network.service.NetworkServiceL3NetworkRefVO;

public class L3NetworkInventory {
    public String uuid, name, description, l2NetworkUuid, state, routerInterfaceIp;
    public List<IpRangeVO> ipRanges;
    public List<String> dns;
    public List<L3NetworkHostRouteVO> hostRoutes;
    public List<NetworkServiceL3NetworkRefVO> networkServices;

    public static L3NetworkInventory valueOf(L3NetworkVO vo) {
        L3NetworkInventory inv = CloudBus.convert(vo, L3NetworkInventory.class);
        inv.ipRanges = db.list(IpRangeVO.class, "l3NetworkUuid=?", vo.uuid);
        inv.dns = db.list(L3NetworkDnsVO.class, "l3NetworkUuid=?", vo.uuid).stream().map(d -> d.dns).toList();
        inv.hostRoutes = db.list(L3NetworkHostRouteVO.class, "l3NetworkUuid=?", vo.uuid);
        inv.networkServices = db.list(NetworkServiceL3NetworkRefVO.class, "l3NetworkUuid=?", vo.uuid);
        return inv;
    }
}
