/*
 * Handles messages for one L2 network row, realizing or removing the network on hosts through the
 * per-hypervisor L2NetworkRealizationExtensionPoint. CloudBus builds one instance per message, and
 * dispatch calls the matching handle method. API messages are forwarded as internal ones, which do
 * the work and reply through a replier Completion that returns the row. Hosts are processed one at
 * a time with While, and reference rows are written or deleted only after every host step
 * succeeds. Each entry point passes its arguments to ExceptionSafeAspect.around, so a failed check
 * fails the Completion or WhileCompletion among them, or else replies to the message.
 */
package org.fenlario.network.l2;

import static org.fenlario.core.CloudBus.convert;
import static org.fenlario.core.ExceptionSafeAspect.around;
import static org.fenlario.core.Platform.bus;
import static org.fenlario.core.Platform.db;
import static org.fenlario.header.errorcode.ErrorCode.*;
import static org.fenlario.header.errorcode.OperationFailureException.check;

import java.util.*;
import java.util.stream.*;

import org.aspectj.lang.JoinPoint;
import org.fenlario.core.*;
import org.fenlario.header.core.*;
import org.fenlario.header.host.*;
import org.fenlario.header.message.Message;
import org.fenlario.header.network.l2.*;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.network.service.NetworkServiceProviderL2NetworkRefVO;

public class L2NoVlanNetwork {
    protected final L2NetworkVO self;

    public L2NoVlanNetwork(L2NetworkVO self) {
        this.self = self;
    }

    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    /**
     * Extensions are looked up on every call; toMap throws if two extensions claim the same
     * hypervisor type.
     */
    private static Map<String, L2NetworkRealizationExtensionPoint> exts() {
        return Platform.getExtensionList(L2NetworkRealizationExtensionPoint.class).stream().collect(Collectors.toMap(e -> e.getSupportedHypervisorType(), e -> e));
    }

    /**
     * A null or unknown type throws OPERATION_ERROR, which around turns into a failure of the
     * surrounding completion.
     */
    private static L2NetworkRealizationExtensionPoint ext(Map<String, L2NetworkRealizationExtensionPoint> exts, String hypervisorType) {
        var ext = exts.get(hypervisorType);
        check(ext != null, OPERATION_ERROR, "no L2 realization for " + hypervisorType);
        return ext;
    }

    private static List<HostVO> hosts(Stream<String> hostUuids) {
        // Host uuids that have no HostVO row are dropped.
        return hostUuids.map(u -> db.find(HostVO.class, u)).filter(Objects::nonNull).toList();
    }

    private List<HostVO> attachedHosts() {
        // Returns the hosts attached directly through L2NetworkHostRefVO rows, skipping references
        // whose host row is gone.
        return hosts(db.list(L2NetworkHostRefVO.class, "l2NetworkUuid=?", self.uuid).stream().map(r -> r.hostUuid));
    }

    private List<String> clusterUuids() {
        return db.list(L2NetworkClusterRefVO.class, "l2NetworkUuid=?", self.uuid).stream().map(r -> r.clusterUuid).toList();
    }

    private static List<HostVO> clusterHosts(List<String> clusterUuids) {
        // Returns every host whose clusterUuid matches one of the given clusters, cluster by
        // cluster.
        return clusterUuids.stream().flatMap(c -> db.list(HostVO.class, "clusterUuid=?", c).stream()).toList();
    }

    private boolean attachedToCluster(String clusterUuid) {
        return !db.list(L2NetworkClusterRefVO.class, "l2NetworkUuid=? AND clusterUuid=?", self.uuid, clusterUuid).isEmpty();
    }

    private void prepare(List<HostVO> hosts, Completion completion) {
        // Only the first host's hypervisor type is passed, for the up-front check; an empty list
        // passes null, which skips that check.
        prepareL2NetworkOnHosts(hosts.stream().map(HostInventory::valueOf).toList(), hosts.isEmpty() ? null : hosts.get(0).hypervisorType, completion);
    }

    void prepareL2NetworkOnHosts(List<HostInventory> hosts, String hypervisorType, Completion completion) {
        // The arguments travel in the closure's state array, which around scans for the Completion
        // if the body throws.
        around(new L2NoVlanNetwork$AjcClosure37(new Object[]{this, hosts, hypervisorType, completion, null}));
    }

    static void prepareL2NetworkOnHosts_aroundBody36(L2NoVlanNetwork ajc$this, List<HostInventory> hosts, String hypervisorType, Completion completion, JoinPoint jp) {
        // Checking the first host's type first means no host is touched when that type has no
        // extension.
        if (hypervisorType != null) {
            ext(exts(), hypervisorType);
        }
        // With hosts h1 and h2, h1 is realized, its success calls done, h2 is realized, and then
        // completion.success runs; if h1 fails, h2 is never tried and the completion fails with
        // h1's error.
        new While<>(hosts).each(ajc$this::lambda$0).run(completion);
    }

    void lambda$0(HostInventory host, WhileCompletion whileCompletion) {
        // If ext throws because this host's type has no extension, around finds the
        // WhileCompletion, records the error and moves on, so the loop still ends in failure with
        // the first error.
        around(new L2NoVlanNetwork$AjcClosure65(new Object[]{this, host, whileCompletion, null}));
    }

    static void lambda$0_aroundBody64(L2NoVlanNetwork ajc$this, HostInventory host, WhileCompletion whileCompletion, JoinPoint jp) {
        // Each host uses its own hypervisor type, and asCompletion ends the loop at the first
        // realization failure.
        ext(exts(), host.hypervisorType).realize(ajc$this.self, host.uuid, whileCompletion.asCompletion());
    }

    void handle(APIAttachL2NetworkToClusterMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure39(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody38(L2NoVlanNetwork ajc$this, APIAttachL2NetworkToClusterMsg msg, JoinPoint jp) {
        // The internal message is dispatched to a fresh instance, and its reply is relayed to this
        // API message.
        bus.forward(msg, AttachL2NetworkToClusterMsg.class);
    }

    void handle(AttachL2NetworkToClusterMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure41(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody40(L2NoVlanNetwork ajc$this, AttachL2NetworkToClusterMsg msg, JoinPoint jp) {
        // The replier returns the row itself as the inventory once the attach succeeds.
        access$3(ajc$this, msg, bus.replier(msg, () -> ajc$this.self));
    }

    static void access$3(L2NoVlanNetwork network, AttachL2NetworkToClusterMsg msg, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure61(new Object[]{network, msg, completion, null}));
    }

    static void access$3_aroundBody60(L2NoVlanNetwork ajc$this, AttachL2NetworkToClusterMsg msg, Completion completion, JoinPoint jp) {
        ajc$this.attachL2NetworkToCluster(msg, completion);
    }

    void attachL2NetworkToCluster(AttachL2NetworkToClusterMsg msg, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure49(new Object[]{this, msg, completion, null}));
    }

    static void attachL2NetworkToCluster_aroundBody48(L2NoVlanNetwork ajc$this, AttachL2NetworkToClusterMsg msg, Completion completion, JoinPoint jp) {
        // An existing cluster reference fails with OPERATION_ERROR before any host is touched.
        check(!ajc$this.attachedToCluster(msg.clusterUuid), OPERATION_ERROR, "already attached to cluster " + msg.clusterUuid);
        // The reference row is persisted only after every host of the cluster is prepared; convert
        // copies l2NetworkUuid and clusterUuid from the message. A cluster with no hosts goes
        // straight to persisting.
        ajc$this.prepare(clusterHosts(List.of(msg.clusterUuid)), completion.then(c -> {
            db.persist(convert(msg, L2NetworkClusterRefVO.class));
            c.success();
        }));
    }

    void handle(APIAttachL2NetworkToHostMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure43(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody42(L2NoVlanNetwork ajc$this, APIAttachL2NetworkToHostMsg msg, JoinPoint jp) {
        bus.forward(msg, AttachL2NetworkToHostMsg.class);
    }

    void handle(AttachL2NetworkToHostMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure45(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody44(L2NoVlanNetwork ajc$this, AttachL2NetworkToHostMsg msg, JoinPoint jp) {
        access$4(ajc$this, msg, bus.replier(msg, () -> ajc$this.self));
    }

    static void access$4(L2NoVlanNetwork network, AttachL2NetworkToHostMsg msg, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure63(new Object[]{network, msg, completion, null}));
    }

    static void access$4_aroundBody62(L2NoVlanNetwork ajc$this, AttachL2NetworkToHostMsg msg, Completion completion, JoinPoint jp) {
        ajc$this.attachL2NetworkToHost(msg, completion);
    }

    void attachL2NetworkToHost(AttachL2NetworkToHostMsg msg, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure51(new Object[]{this, msg, completion, null}));
    }

    static void attachL2NetworkToHost_aroundBody50(L2NoVlanNetwork ajc$this, AttachL2NetworkToHostMsg msg, Completion completion, JoinPoint jp) {
        HostVO host = db.find(HostVO.class, msg.hostUuid);
        // A missing host fails with NOT_FOUND, and an existing reference for this pair fails with
        // OPERATION_ERROR.
        check(host != null, NOT_FOUND, "no host " + msg.hostUuid);
        check(db.list(L2NetworkHostRefVO.class, "l2NetworkUuid=? AND hostUuid=?", ajc$this.self.uuid, msg.hostUuid).isEmpty(), OPERATION_ERROR, "already attached to host " + msg.hostUuid);
        // As with clusters, the reference row is written only after the host is prepared.
        ajc$this.prepare(List.of(host), completion.then(c -> {
            db.persist(convert(msg, L2NetworkHostRefVO.class));
            c.success();
        }));
    }

    void handle(DetachL2NetworkFromClusterMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure9(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody8(L2NoVlanNetwork ajc$this, DetachL2NetworkFromClusterMsg msg, JoinPoint jp) {
        // Only an attached cluster can be detached; bridges are removed from its hosts before the
        // reference row is deleted, so a failure leaves the reference in place.
        check(ajc$this.attachedToCluster(msg.clusterUuid), OPERATION_ERROR, "not attached to cluster " + msg.clusterUuid);
        ajc$this.deleteL2Bridge(List.of(msg.clusterUuid), bus.replier(msg, () -> ajc$this.self).then(c -> {
            db.delete(L2NetworkClusterRefVO.class, "l2NetworkUuid=? AND clusterUuid=?", ajc$this.self.uuid, msg.clusterUuid);
            c.success();
        }));
    }

    void handle(BatchL2NetworkDetachFromHostMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure5(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody4(L2NoVlanNetwork ajc$this, BatchL2NetworkDetachFromHostMsg msg, JoinPoint jp) {
        // Bridges are removed only from hosts that still have rows, but once every removal
        // succeeds, reference rows are deleted for every listed uuid.
        ajc$this.deleteL2BridgeFromHosts(hosts(msg.hostUuids.stream()), bus.replier(msg, () -> ajc$this.self).then(c -> {
            for (String hostUuid : msg.hostUuids) {
                db.delete(L2NetworkHostRefVO.class, "l2NetworkUuid=? AND hostUuid=?", ajc$this.self.uuid, hostUuid);
            }
            c.success();
        }));
    }

    void deleteL2Bridge(List<String> clusterUuids, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure55(new Object[]{this, clusterUuids, completion, null}));
    }

    static void deleteL2Bridge_aroundBody54(L2NoVlanNetwork ajc$this, List<String> clusterUuids, Completion completion, JoinPoint jp) {
        ajc$this.deleteL2BridgeFromHosts(clusterHosts(clusterUuids), completion);
    }

    void deleteL2BridgeFromHosts(List<HostVO> hosts, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure57(new Object[]{this, hosts, completion, null}));
    }

    static void deleteL2BridgeFromHosts_aroundBody56(L2NoVlanNetwork ajc$this, List<HostVO> hosts, Completion completion, JoinPoint jp) {
        // Extensions are resolved once for the whole loop instead of once per host.
        Map<String, L2NetworkRealizationExtensionPoint> extensionsByHypervisorType = exts();
        new While<>(hosts).each((host, w) -> ajc$this.lambda$1(extensionsByHypervisorType, host, w)).run(completion);
    }

    void lambda$1(Map<String, L2NetworkRealizationExtensionPoint> extensionsByHypervisorType, HostVO host, WhileCompletion whileCompletion) {
        around(new L2NoVlanNetwork$AjcClosure67(new Object[]{this, extensionsByHypervisorType, host, whileCompletion, null}));
    }

    static void lambda$1_aroundBody66(L2NoVlanNetwork ajc$this, Map<String, L2NetworkRealizationExtensionPoint> extensionsByHypervisorType, HostVO host, WhileCompletion whileCompletion, JoinPoint jp) {
        // A host whose type has no extension throws inside around, which records the error and
        // continues with the next host.
        ext(extensionsByHypervisorType, host.hypervisorType).delete(ajc$this.self, host.uuid, whileCompletion.asCompletion());
    }

    void handle(APIDeleteL2NetworkMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure47(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody46(L2NoVlanNetwork ajc$this, APIDeleteL2NetworkMsg msg, JoinPoint jp) {
        bus.forward(msg, DeleteL2NetworkMsg.class);
    }

    void handle(DeleteL2NetworkMsg msg) {
        around(new L2NoVlanNetwork$AjcClosure7(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody6(L2NoVlanNetwork ajc$this, DeleteL2NetworkMsg msg, JoinPoint jp) {
        String uuid = ajc$this.self.uuid;
        // L3 networks on this L2 network are deleted one at a time by L3NetworkDeletionMsg. The
        // first failed reply records its error and ends the loop, so the remaining L3 networks and
        // this L2 network stay.
        new While<>(db.list(L3NetworkVO.class, "l2NetworkUuid=?", uuid)).each((l3, w) -> {
            L3NetworkDeletionMsg m = new L3NetworkDeletionMsg();
            m.l3NetworkUuid = l3.uuid;
            bus.send(m, r -> {
                if (r.success) {
                    w.done();
                } else {
                    w.addError(r.error);
                    w.allDone();
                }
            });
        }).run(bus.replier(msg, () -> null).then(done -> ajc$this.deleteHook(done.then(c -> {
            for (Class<?> ref : List.of(L2NetworkClusterRefVO.class, L2NetworkHostRefVO.class, NetworkServiceProviderL2NetworkRefVO.class)) {
                db.delete(ref, "l2NetworkUuid=?", uuid);
            }
            db.delete(L2NetworkVO.class, "uuid=?", uuid);
            c.success();
        }))));
    }

    void deleteHook(Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure53(new Object[]{this, completion, null}));
    }

    static void deleteHook_aroundBody52(L2NoVlanNetwork ajc$this, Completion completion, JoinPoint jp) {
        // The directly attached hosts are read before any bridge is removed; bridges come off the
        // cluster hosts first, then off these hosts.
        List<HostVO> hosts = ajc$this.attachedHosts();
        ajc$this.deleteL2Bridge(ajc$this.clusterUuids(), completion.then(c -> ajc$this.deleteL2BridgeFromHosts(hosts, c)));
    }

    private void handle(APIUpdateL2NetworkVirtualNetworkIdMsg msg) {
        // This handler is private and is reached only through the setAccessible call in dispatch.
        access$2(this, msg, bus.replier(msg, () -> self));
    }

    static void access$2(L2NoVlanNetwork network, APIUpdateL2NetworkVirtualNetworkIdMsg msg, Completion completion) {
        around(new L2NoVlanNetwork$AjcClosure59(new Object[]{network, msg, completion, null}));
    }

    static void access$2_aroundBody58(L2NoVlanNetwork ajc$this, APIUpdateL2NetworkVirtualNetworkIdMsg msg, Completion completion, JoinPoint jp) {
        ajc$this.updateVirtualNetworkId(msg, completion);
    }

    private void updateVirtualNetworkId(APIUpdateL2NetworkVirtualNetworkIdMsg msg, Completion completion) {
        // A null or negative id fails with INVALID_ARGUMENT; the around in access$2 finds the
        // Completion, and the replier answers with that failure.
        check(msg.virtualNetworkId != null && msg.virtualNetworkId >= 0, INVALID_ARGUMENT, "virtualNetworkId must be 0 or more");
        // The row is saved before any host is touched; then every cluster host and every directly
        // attached host is prepared again, receiving the row with the new id.
        self.virtualNetworkId = msg.virtualNetworkId;
        db.update(self);
        List<HostVO> hosts = new ArrayList<>(clusterHosts(clusterUuids()));
        hosts.addAll(attachedHosts());
        prepare(hosts, completion);
    }
}
