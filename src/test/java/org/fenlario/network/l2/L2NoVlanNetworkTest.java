package org.fenlario.network.l2;

import static org.fenlario.core.Platform.db;
import static org.fenlario.header.errorcode.ErrorCode.*;
import static org.fenlario.stub.KvmL2NetworkRealization.bridges;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.fenlario.TestBase;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l2.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class L2NoVlanNetworkTest extends TestBase {
    @BeforeEach
    void l2AndHosts() {
        row(L2NetworkVO.class, "{uuid:'l2',name:'pub',type:'L2NoVlanNetwork',physicalInterface:'eth0',virtualNetworkId:0}");
        row(HostVO.class, "{uuid:'h1',clusterUuid:'c1',hypervisorType:'KVM'}");
        row(HostVO.class, "{uuid:'h2',clusterUuid:'c1',hypervisorType:'KVM'}");
        row(HostVO.class, "{uuid:'h3',clusterUuid:'c2',hypervisorType:'KVM'}");
        row(HostVO.class, "{uuid:'x1',clusterUuid:'c3',hypervisorType:'ESX'}");
    }

    static MessageReply attachCluster(String cluster) {
        return send(APIAttachL2NetworkToClusterMsg.class, "{l2NetworkUuid:'l2',clusterUuid:'" + cluster + "'}");
    }

    static MessageReply attachHost(String host) {
        return send(APIAttachL2NetworkToHostMsg.class, "{l2NetworkUuid:'l2',hostUuid:'" + host + "'}");
    }

    @Test
    void attachToClusterRealizesOnEachHost() {
        assertTrue(attachCluster("c1").success);
        assertEquals(Set.of("br_eth0"), bridges.get("h1"));
        assertEquals(Set.of("br_eth0"), bridges.get("h2"));
        assertEquals(1, db.list(L2NetworkClusterRefVO.class, "clusterUuid='c1'").size());
        assertError(OPERATION_ERROR, attachCluster("c1"));
        assertError(OPERATION_ERROR, attachCluster("c3"));
        assertTrue(db.list(L2NetworkClusterRefVO.class, "clusterUuid='c3'").isEmpty());
        assertTrue(attachCluster("empty").success);
        assertError(NOT_FOUND, send(APIAttachL2NetworkToClusterMsg.class, "{l2NetworkUuid:'nope',clusterUuid:'c1'}"));
    }

    @Test
    void attachToHost() {
        assertTrue(attachHost("h3").success);
        assertEquals(Set.of("br_eth0"), bridges.get("h3"));
        assertEquals(1, db.list(L2NetworkHostRefVO.class, "hostUuid='h3'").size());
        assertError(NOT_FOUND, attachHost("nope"));
        assertError(OPERATION_ERROR, attachHost("h3"));
    }

    @Test
    void detachFromCluster() {
        attachCluster("c1");
        assertTrue(send(DetachL2NetworkFromClusterMsg.class, "{l2NetworkUuid:'l2',clusterUuid:'c1'}").success);
        assertEquals(Set.of(), bridges.get("h1"));
        assertTrue(db.list(L2NetworkClusterRefVO.class, "1=1").isEmpty());
        assertError(OPERATION_ERROR, send(DetachL2NetworkFromClusterMsg.class, "{l2NetworkUuid:'l2',clusterUuid:'c1'}"));
    }

    @Test
    void detachFromHosts() {
        attachHost("h1");
        attachHost("h2");
        assertTrue(send(BatchL2NetworkDetachFromHostMsg.class, "{l2NetworkUuid:'l2',hostUuids:['h1','nope']}").success);
        assertEquals(Set.of(), bridges.get("h1"));
        assertEquals(Set.of("br_eth0"), bridges.get("h2"));
        assertEquals("h2", db.list(L2NetworkHostRefVO.class, "1=1").get(0).hostUuid);
    }

    @Test
    void deleteRemovesBridgesRefsAndNetwork() {
        attachCluster("c1");
        attachHost("h3");
        assertTrue(send(APIDeleteL2NetworkMsg.class, "{l2NetworkUuid:'l2'}").success);
        assertEquals(Set.of(), bridges.get("h2"));
        assertEquals(Set.of(), bridges.get("h3"));
        assertNull(db.find(L2NetworkVO.class, "l2"));
        assertTrue(db.list(L2NetworkClusterRefVO.class, "1=1").isEmpty());
        assertTrue(db.list(L2NetworkHostRefVO.class, "1=1").isEmpty());
    }

    @Test
    void updateVirtualNetworkIdPreparesAgain() {
        attachCluster("c1");
        attachHost("h3");
        assertTrue(send(APIUpdateL2NetworkVirtualNetworkIdMsg.class, "{l2NetworkUuid:'l2',virtualNetworkId:10}").success);
        assertTrue(bridges.get("h1").contains("br_eth0_10"));
        assertTrue(bridges.get("h3").contains("br_eth0_10"));
        assertEquals(10, db.find(L2NetworkVO.class, "l2").virtualNetworkId);
        assertError(INVALID_ARGUMENT, send(APIUpdateL2NetworkVirtualNetworkIdMsg.class, "{l2NetworkUuid:'l2',virtualNetworkId:-1}"));
        assertError(INVALID_ARGUMENT, send(APIUpdateL2NetworkVirtualNetworkIdMsg.class, "{l2NetworkUuid:'l2'}"));
    }
}
