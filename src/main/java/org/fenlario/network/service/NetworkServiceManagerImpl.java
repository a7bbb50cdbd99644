/*
 * Manages network service providers: listing them, linking them to L2 networks, and sending enable
 * or disable of one service on an L3 network to the backend registered for the provider type. It
 * also runs the registered NetworkServiceExtensionPoint extensions for a VM spec, applying or
 * releasing each extension's service on the spec's L3 networks that carry that service type. That
 * run covers either all extensions at one position or all extensions for a single NIC's L3
 * network. Extensions run one after another through While, and the caller's completion ends the
 * run.
 */
package org.fenlario.network.service;

import static org.fenlario.core.ExceptionSafeAspect.around;
import static org.fenlario.core.Platform.bus;
import static org.fenlario.core.Platform.db;
import static org.fenlario.header.errorcode.ErrorCode.*;
import static org.fenlario.header.errorcode.OperationFailureException.check;

import java.util.List;
import java.util.function.Predicate;

import org.aspectj.lang.JoinPoint;
import org.fenlario.core.*;
import org.fenlario.header.core.*;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.header.network.l2.L2NetworkVO;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.network.service.*;
import org.fenlario.header.network.service.NetworkServiceExtensionPoint.NetworkServiceExtensionPosition;
import org.fenlario.header.vm.VmInstanceSpec;

public class NetworkServiceManagerImpl {
    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    void handle(APIQueryNetworkServiceProviderMsg msg) {
        around(new NetworkServiceManagerImpl$AjcClosure3(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody2(NetworkServiceManagerImpl ajc$this, APIQueryNetworkServiceProviderMsg msg, JoinPoint jp) {
        // "1=1" matches every row, so all providers are returned.
        bus.replier(msg, () -> db.list(NetworkServiceProviderVO.class, "1=1")).success();
    }

    /**
     * True when a provider-to-L2 ref row exists; L3BasicNetwork checks this before enabling
     * services.
     */
    public static boolean attached(String providerUuid, String l2NetworkUuid) {
        return !db.list(NetworkServiceProviderL2NetworkRefVO.class, "networkServiceProviderUuid=? AND l2NetworkUuid=?", providerUuid, l2NetworkUuid).isEmpty();
    }

    void handle(APIAttachNetworkServiceProviderToL2NetworkMsg msg) {
        around(new NetworkServiceManagerImpl$AjcClosure7(new Object[]{this, msg, null}));
    }

    /**
     * Provider and L2 network must both exist and not yet be linked; the ref row is built from the
     * message and the provider is returned.
     */
    static void handle_aroundBody6(NetworkServiceManagerImpl ajc$this, APIAttachNetworkServiceProviderToL2NetworkMsg msg, JoinPoint jp) {
        NetworkServiceProviderVO provider = db.find(NetworkServiceProviderVO.class, msg.networkServiceProviderUuid);
        check(provider != null, NOT_FOUND, "no provider " + msg.networkServiceProviderUuid);
        check(db.find(L2NetworkVO.class, msg.l2NetworkUuid) != null, NOT_FOUND, "no L2 network " + msg.l2NetworkUuid);
        check(!attached(provider.uuid, msg.l2NetworkUuid), OPERATION_ERROR, "provider already attached to L2 network " + msg.l2NetworkUuid);
        db.persist(CloudBus.convert(msg, NetworkServiceProviderL2NetworkRefVO.class));
        bus.replier(msg, () -> provider).success();
    }

    void handle(APIDetachNetworkServiceProviderFromL2NetworkMsg msg) {
        around(new NetworkServiceManagerImpl$AjcClosure5(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody4(NetworkServiceManagerImpl ajc$this, APIDetachNetworkServiceProviderFromL2NetworkMsg msg, JoinPoint jp) {
        // Only the link row is removed; the provider row remains and is read again for the reply.
        check(attached(msg.networkServiceProviderUuid, msg.l2NetworkUuid), OPERATION_ERROR, "provider not attached to L2 network " + msg.l2NetworkUuid);
        db.delete(NetworkServiceProviderL2NetworkRefVO.class, "networkServiceProviderUuid=? AND l2NetworkUuid=?", msg.networkServiceProviderUuid, msg.l2NetworkUuid);
        bus.replier(msg, () -> db.find(NetworkServiceProviderVO.class, msg.networkServiceProviderUuid)).success();
    }

    /**
     * First registered backend whose provider type equals type; when several match, list order
     * decides, and none gives OPERATION_ERROR.
     */
    private static NetworkServiceProviderBackend backend(NetworkServiceProviderType type) {
        var found = Platform.getExtensionList(NetworkServiceProviderBackend.class).stream().filter(b -> b.getProviderType().equals(type)).toList();
        check(!found.isEmpty(), OPERATION_ERROR, "no backend for provider type " + type);
        return found.get(0);
    }

    public void enableNetworkService(L3NetworkVO l3, NetworkServiceProviderType providerType, NetworkServiceType serviceType, List<String> serviceTypes, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure33(new Object[]{this, l3, providerType, serviceType, serviceTypes, completion, null}));
    }

    static void enableNetworkService_aroundBody32(NetworkServiceManagerImpl ajc$this, L3NetworkVO l3, NetworkServiceProviderType providerType, NetworkServiceType serviceType, List<String> serviceTypes, Completion completion, JoinPoint jp) {
        // The backend is looked up on every call.
        backend(providerType).enableNetworkService(l3, serviceType, serviceTypes, completion);
    }

    public void disableNetworkService(L3NetworkVO l3, NetworkServiceProviderType providerType, NetworkServiceType serviceType, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure35(new Object[]{this, l3, providerType, serviceType, completion, null}));
    }

    static void disableNetworkService_aroundBody34(NetworkServiceManagerImpl ajc$this, L3NetworkVO l3, NetworkServiceProviderType providerType, NetworkServiceType serviceType, Completion completion, JoinPoint jp) {
        backend(providerType).disableNetworkService(l3, serviceType, completion);
    }

    /**
     * Keeps the spec's L3 networks that have a service of this type. For DNS, when some qualify
     * but none lists a DNS server, it throws SkipApplyDecentralizedDnsException, which
     * forEachExtension treats as nothing to do.
     */
    private static List<L3NetworkInventory> l3NetworksOf(VmInstanceSpec spec, NetworkServiceType type) {
        List<L3NetworkInventory> l3s = spec.l3Networks.stream().filter(l3 -> l3.networkServices.stream().anyMatch(r -> r.networkServiceType.equals(type.name()))).toList();
        // When no L3 network carries DNS at all, the empty list is returned without the exception,
        // so both cases end the same way.
        if (type.equals(NetworkServiceType.DNS) && !l3s.isEmpty() && l3s.stream().allMatch(l3 -> l3.dns.isEmpty())) {
            throw new SkipApplyDecentralizedDnsException(new ErrorCode(OPERATION_ERROR, "no DNS server on the L3 networks of VM " + spec.vmInstanceUuid));
        }
        return l3s;
    }

    /**
     * Filters extensions by which, then for each computes its L3 networks: an empty list just
     * finishes that step, otherwise it applies or releases. Release uses a NoErrorCompletion, so a
     * release step can only finish, never fail the loop.
     */
    private static void forEachExtension(VmInstanceSpec spec, Predicate<NetworkServiceExtensionPoint> which, boolean apply, Completion completion) {
        new While<>(Platform.getExtensionList(NetworkServiceExtensionPoint.class).stream().filter(which).toList()).each((ext, w) -> {
            List<L3NetworkInventory> l3s;
            try {
                l3s = l3NetworksOf(spec, ext.getNetworkServiceType());
            } catch (SkipApplyDecentralizedDnsException e) {
                // The skip is only printed to standard output; the loop then continues.
                System.out.println("skipped " + ext.getNetworkServiceType().name() + ": " + e.errorCode.details);
                l3s = List.of();
            }
            if (l3s.isEmpty()) {
                w.done();
            } else if (apply) {
                ext.applyNetworkService(spec, l3s, w.asCompletion());
            } else {
                ext.releaseNetworkService(spec, l3s, new NoErrorCompletion() {
                    public void done() {
                        w.done();
                    }
                });
            }
        }).run(completion);
    }

    public void applyNetworkServices(VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure9(new Object[]{this, spec, position, completion, null}));
    }

    static void applyNetworkServices_aroundBody8(NetworkServiceManagerImpl ajc$this, VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion, JoinPoint jp) {
        // Only extensions registered for the given position run.
        forEachExtension(spec, e -> e.getNetworkServiceExtensionPosition() == position, true, completion);
    }

    public void releaseNetworkServiceOnChangeIP(VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure25(new Object[]{this, spec, position, completion, null}));
    }

    /**
     * Same filter as applying, but releases; applyNetworkServiceOnChangeIP then reapplies through
     * applyNetworkServices.
     */
    static void releaseNetworkServiceOnChangeIP_aroundBody24(NetworkServiceManagerImpl ajc$this, VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion, JoinPoint jp) {
        forEachExtension(spec, e -> e.getNetworkServiceExtensionPosition() == position, false, completion);
    }

    public void applyNetworkServiceOnChangeIP(VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure27(new Object[]{this, spec, position, completion, null}));
    }

    static void applyNetworkServiceOnChangeIP_aroundBody26(NetworkServiceManagerImpl ajc$this, VmInstanceSpec spec, NetworkServiceExtensionPosition position, Completion completion, JoinPoint jp) {
        ajc$this.applyNetworkServices(spec, position, completion);
    }

    /**
     * Builds a spec through CloudBus.convert whose l3Networks holds only l3, so extensions see
     * just that NIC's network.
     */
    private static VmInstanceSpec withOnly(VmInstanceSpec spec, L3NetworkInventory l3) {
        VmInstanceSpec one = CloudBus.convert(spec, VmInstanceSpec.class);
        one.l3Networks = List.of(l3);
        return one;
    }

    public void instantiateResourceOnAttachingNic(VmInstanceSpec spec, L3NetworkInventory l3, Completion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure29(new Object[]{this, spec, l3, completion, null}));
    }

    static void instantiateResourceOnAttachingNic_aroundBody28(NetworkServiceManagerImpl ajc$this, VmInstanceSpec spec, L3NetworkInventory l3, Completion completion, JoinPoint jp) {
        // Every extension runs, whatever its position.
        forEachExtension(withOnly(spec, l3), e -> true, true, completion);
    }

    public void releaseResourceOnAttachingNic(VmInstanceSpec spec, L3NetworkInventory l3, NoErrorCompletion completion) {
        around(new NetworkServiceManagerImpl$AjcClosure31(new Object[]{this, spec, l3, completion, null}));
    }

    /**
     * Adapts to a NoErrorCompletion: success and failure both call done, so the caller learns only
     * that the release finished.
     */
    static void releaseResourceOnAttachingNic_aroundBody30(NetworkServiceManagerImpl ajc$this, VmInstanceSpec spec, L3NetworkInventory l3, NoErrorCompletion completion, JoinPoint jp) {
        forEachExtension(withOnly(spec, l3), e -> true, false, new Completion() {
            public void success() {
                completion.done();
            }

            public void fail(ErrorCode error) {
                completion.done();
            }
        });
    }
}
