/*
 * Manages one L3 network row held in self: its IP ranges, used and reserved addresses, DNS
 * servers, host routes, router interface IP, state, attached network services and deletion.
 * Messages enter through handleMessage and reach the handle overloads, whose work runs inside
 * ExceptionSafeAspect.around and ends by replying through a Completion. Addresses are turned into
 * unsigned BigIntegers by number, ip and cidr, so IPv4 and IPv6 ranges share one arithmetic.
 * Service attach and detach walk the needed ref rows one at a time with While, and a ref row is
 * written or deleted only after the provider backend succeeds. Deleting the network detaches all
 * services before any rows are removed.
 */
package org.fenlario.network.l3;

import static java.math.BigInteger.ONE;
import static java.math.BigInteger.TWO;
import static org.fenlario.core.CloudBus.convert;
import static org.fenlario.core.ExceptionSafeAspect.around;
import static org.fenlario.core.Platform.bus;
import static org.fenlario.core.Platform.db;
import static org.fenlario.header.errorcode.ErrorCode.*;
import static org.fenlario.header.errorcode.OperationFailureException.check;

import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.fenlario.core.*;
import org.fenlario.header.core.*;
import org.fenlario.header.message.*;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.network.service.*;
import org.fenlario.network.service.NetworkServiceManagerImpl;

public class L3BasicNetwork {
    /**
     * One free address found by APIGetFreeIpMsg, with the UUID of the range it came from.
     */
    public record FreeIp(String ipRangeUuid, String ip) {
    }

    /**
     * Result of APICheckIpAvailabilityMsg; reason is null exactly when available is true.
     */
    public record IpAvailability(boolean available, String reason) {
    }

    /**
     * Matches one service ref row; the three parameters must be passed as network UUID, provider
     * UUID, service type.
     */
    private static final String REF = "l3NetworkUuid=? AND networkServiceProviderUuid=? AND networkServiceType=?";
    /**
     * The network row all handlers work on; they change its fields in place and save writes it
     * back.
     */
    protected final L3NetworkVO self;

    public L3BasicNetwork(L3NetworkVO self) {
        this.self = self;
    }

    /**
     * Only a colon is tested: any string with one counts as IPv6, anything else, including null
     * (which String.valueOf makes "null"), as IPv4; the address itself is not validated here.
     */
    static int version(String ip) {
        return String.valueOf(ip).contains(":") ? 6 : 4;
    }

    static BigInteger number(String ip) {
        byte[] bytes = {};
        boolean v4 = ip != null && ip.matches("(\\d{1,3}\\.){3}\\d{1,3}") && Stream.of(ip.split("\\.")).allMatch(b -> Integer.parseInt(b) < 256);
        try {
            // Only strings that look like a dotted quad or an IPv6 literal reach
            // InetAddress.getByName, so a host name never causes a lookup and simply leaves bytes
            // empty.
            if (v4 || ip != null && ip.matches("[\\da-fA-F:.]*:[\\da-fA-F:.]*")) {
                bytes = InetAddress.getByName(ip).getAddress();
            }
        } catch (UnknownHostException e) {
            // rejected below
        }
        check(bytes.length == (v4 ? 4 : 16), INVALID_ARGUMENT, "not an IP address: " + ip);
        return new BigInteger(1, bytes);
    }

    /**
     * Also requires the colon test to agree with the wanted version, so an IPv4 literal given
     * where IPv6 is expected fails before parsing.
     */
    static BigInteger number(String ip, int version) {
        check(ip != null && version(ip) == version, INVALID_ARGUMENT, "not an IPv" + version + " address: " + ip);
        return number(ip);
    }

    /**
     * Inverse of number for 0 <= number < 2^bits. Adding 2^32 or 2^128 makes toByteArray yield
     * exactly one extra leading byte, which is dropped, so leading zeros survive; e.g. 1 for IPv4
     * gives 01 00 00 00 01, trimmed to 0.0.0.1.
     */
    static String ip(BigInteger number, int version) {
        byte[] bytes = number.add(ONE.shiftLeft(version == 4 ? 32 : 128)).toByteArray();
        try {
            return InetAddress.getByAddress(Arrays.copyOfRange(bytes, 1, bytes.length)).getHostAddress();
        } catch (UnknownHostException e) {
            throw new UncheckedIOException(e);
        }
    }

    // {network, last address, prefix length}
    static BigInteger[] cidr(String cidr, int version, int maxPrefix) {
        // String.valueOf turns a null CIDR into "null", which then fails the two-part check below.
        String[] parts = String.valueOf(cidr).split("/");
        // The prefix must be one to three digits and at most maxPrefix; callers pass /30 or /126
        // where a gateway and at least one usable address must remain.
        check(parts.length == 2 && parts[1].matches("\\d{1,3}") && Integer.parseInt(parts[1]) <= maxPrefix, INVALID_ARGUMENT, "not an IPv" + version + " CIDR up to /" + maxPrefix + ": " + cidr);
        BigInteger size = ONE.shiftLeft((version == 4 ? 32 : 128) - Integer.parseInt(parts[1])), network = number(parts[0], version).divide(size).multiply(size);
        return new BigInteger[]{network, network.add(size).subtract(ONE), new BigInteger(parts[1])};
    }

    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    /**
     * The reply inventory is built from self when success is called, so it shows changes made
     * before that point.
     */
    private Completion reply(Message msg) {
        return bus.replier(msg, () -> L3NetworkInventory.valueOf(self));
    }

    /**
     * Callers set fields on self first, then call this to persist and reply.
     */
    private void save(Message msg) {
        db.update(self);
        reply(msg).success();
    }

    private List<IpRangeVO> ranges() {
        return db.list(IpRangeVO.class, "l3NetworkUuid=?", self.uuid);
    }

    /**
     * Inclusive range test within one family; a null start (no gateway or router interface IP) or
     * a start of the other family gives false, and end's family is not checked.
     */
    private static boolean in(BigInteger n, int version, String start, String end) {
        return start != null && version(start) == version && number(start).compareTo(n) <= 0 && n.compareTo(number(end)) <= 0;
    }

    /**
     * Loads used IPs, reserved ranges and range gateways once and returns a lookup giving why an
     * address is unavailable, tested in order used, reserved, gateway, router interface IP, or
     * null if it is free. The lists are snapshots taken at this call, and addresses of the other
     * family never match.
     */
    private Function<BigInteger, String> taken(int version) {
        var used = db.list(UsedIpVO.class, "l3NetworkUuid=?", self.uuid);
        var reserved = db.list(ReservedIpRangeVO.class, "l3NetworkUuid=?", self.uuid);
        var ranges = ranges();
        return n -> used.stream().anyMatch(u -> in(n, version, u.ip, u.ip)) ? "used"
                : reserved.stream().anyMatch(r -> in(n, version, r.startIp, r.endIp)) ? "reserved"
                : ranges.stream().anyMatch(r -> in(n, version, r.gateway, r.gateway)) ? "gateway"
                : in(n, version, self.routerInterfaceIp, self.routerInterfaceIp) ? "router interface IP" : null;
    }

    /**
     * column is a literal supplied by the callers in this class; nothing deleted means NOT_FOUND.
     */
    private void remove(Message msg, Class<?> cls, String column, String value) {
        check(db.delete(cls, "l3NetworkUuid=? AND " + column + "=?", self.uuid, value) > 0, NOT_FOUND, "no " + cls.getSimpleName() + " " + value);
        reply(msg).success();
    }

    /**
     * A row with the same column value on this network makes the request fail with OPERATION_ERROR
     * before anything is persisted.
     */
    private void add(Message msg, Object vo, String column, String value) {
        check(db.list(vo.getClass(), "l3NetworkUuid=? AND " + column + "=?", self.uuid, value).isEmpty(), OPERATION_ERROR, value + " is already on the L3 network");
        db.persist(vo);
        reply(msg).success();
    }

    private void addRange(Message msg, String name, int version, BigInteger start, BigInteger end, BigInteger gateway, BigInteger[] cidr) {
        for (IpRangeVO r : ranges()) {
            check(r.ipVersion != version || number(r.endIp).compareTo(start) < 0 || number(r.startIp).compareTo(end) > 0, OPERATION_ERROR, "overlaps IP range " + r.uuid);
        }
        IpRangeVO r = new IpRangeVO();
        // Hyphens are stripped, leaving a 32-character hex UUID.
        r.uuid = UUID.randomUUID().toString().replace("-", "");
        r.l3NetworkUuid = self.uuid;
        r.name = name;
        r.ipVersion = version;
        r.startIp = ip(start, version);
        r.endIp = ip(end, version);
        r.gateway = ip(gateway, version);
        r.prefixLen = cidr[2].intValue();
        r.networkCidr = ip(cidr[0], version) + "/" + r.prefixLen;
        db.persist(r);
        reply(msg).success();
    }

    /**
     * Runs the body through ExceptionSafeAspect.around with this object and the message; the other
     * handle overloads follow the same pattern.
     */
    void handle(APIAddIpRangeByNetworkCidrMsg msg) {
        around(new L3BasicNetwork$AjcClosure33(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody32(L3BasicNetwork ajc$this, APIAddIpRangeByNetworkCidrMsg msg, JoinPoint jp) {
        BigInteger[] cidr = cidr(msg.networkCidr, 4, 30);
        ajc$this.addRange(msg, msg.name, 4, cidr[0].add(TWO), cidr[1].subtract(ONE), cidr[0].add(ONE), cidr);
    }

    void handle(APIAddIpv6RangeByNetworkCidrMsg msg) {
        around(new L3BasicNetwork$AjcClosure35(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody34(L3BasicNetwork ajc$this, APIAddIpv6RangeByNetworkCidrMsg msg, JoinPoint jp) {
        // IPv6 has no broadcast, so the range runs to the last address: 2001:db8::/64 gives
        // gateway 2001:db8::1 and range 2001:db8::2 to 2001:db8::ffff:ffff:ffff:ffff.
        BigInteger[] cidr = cidr(msg.networkCidr, 6, 126);
        ajc$this.addRange(msg, msg.name, 6, cidr[0].add(TWO), cidr[1], cidr[0].add(ONE), cidr);
    }

    void handle(APIAddIpv6RangeMsg msg) {
        around(new L3BasicNetwork$AjcClosure37(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody36(L3BasicNetwork ajc$this, APIAddIpv6RangeMsg msg, JoinPoint jp) {
        // The network is derived from startIp and prefixLen, so start lies in it by construction.
        BigInteger[] cidr = cidr(msg.startIp + "/" + msg.prefixLen, 6, 128);
        BigInteger start = number(msg.startIp, 6), end = number(msg.endIp, 6), gateway = number(msg.gateway, 6);
        // Requires start <= end, end and gateway inside the CIDR, and gateway outside start..end;
        // e.g. ::10-::20 with gateway ::1 passes, gateway ::15 fails.
        check(start.compareTo(end) <= 0 && Stream.of(end, gateway).allMatch(n -> n.compareTo(cidr[1]) <= 0 && n.compareTo(cidr[0]) >= 0)
                && (gateway.compareTo(start) < 0 || gateway.compareTo(end) > 0), INVALID_ARGUMENT, "bad IPv6 range");
        ajc$this.addRange(msg, msg.name, 6, start, end, gateway, cidr);
    }

    void handle(APIUpdateIpRangeMsg msg) {
        around(new L3BasicNetwork$AjcClosure27(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody26(L3BasicNetwork ajc$this, APIUpdateIpRangeMsg msg, JoinPoint jp) {
        // Only the name changes; the l3NetworkUuid condition stops a range of another network
        // being renamed through this one.
        check(db.execute("UPDATE IpRangeVO SET name=? WHERE uuid=? AND l3NetworkUuid=?", msg.name, msg.uuid, ajc$this.self.uuid) > 0, NOT_FOUND, "no IP range " + msg.uuid);
        ajc$this.reply(msg).success();
    }

    void handle(APIDeleteIpRangeMsg msg) {
        around(new L3BasicNetwork$AjcClosure51(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody50(L3BasicNetwork ajc$this, APIDeleteIpRangeMsg msg, JoinPoint jp) {
        // The reply carries this network's inventory; IpRangeDeletionMsg uses the same deletion
        // path.
        access$3(ajc$this, msg, ajc$this.reply(msg));
    }

    static void access$3(L3BasicNetwork network, APIDeleteIpRangeMsg msg, Completion completion) {
        around(new L3BasicNetwork$AjcClosure65(new Object[]{network, msg, completion, null}));
    }

    static void access$3_aroundBody64(L3BasicNetwork ajc$this, APIDeleteIpRangeMsg msg, Completion completion, JoinPoint jp) {
        ajc$this.doDeleteIpRange(msg, completion);
    }

    void doDeleteIpRange(APIDeleteIpRangeMsg msg, Completion completion) {
        around(new L3BasicNetwork$AjcClosure49(new Object[]{this, msg, completion, null}));
    }

    static void doDeleteIpRange_aroundBody48(L3BasicNetwork ajc$this, APIDeleteIpRangeMsg msg, Completion completion, JoinPoint jp) {
        // The range must belong to this network; if it does not, the check fails before any used
        // IP is touched, otherwise used IPs recorded against the range go too.
        check(db.delete(IpRangeVO.class, "uuid=? AND l3NetworkUuid=?", msg.uuid, ajc$this.self.uuid) > 0, NOT_FOUND, "no IP range " + msg.uuid);
        db.delete(UsedIpVO.class, "ipRangeUuid=?", msg.uuid);
        completion.success();
    }

    void handle(IpRangeDeletionMsg msg) {
        around(new L3BasicNetwork$AjcClosure3(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody2(L3BasicNetwork ajc$this, IpRangeDeletionMsg msg, JoinPoint jp) {
        // The internal request is turned into the API form, with uuid taken from ipRangeUuid.
        APIDeleteIpRangeMsg m = convert(msg, APIDeleteIpRangeMsg.class);
        m.uuid = msg.ipRangeUuid;
        ajc$this.doDeleteIpRange(m, ajc$this.reply(msg));
    }

    void handle(APIDeleteReservedIpRangeMsg msg) {
        around(new L3BasicNetwork$AjcClosure13(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody12(L3BasicNetwork ajc$this, APIDeleteReservedIpRangeMsg msg, JoinPoint jp) {
        ajc$this.remove(msg, ReservedIpRangeVO.class, "uuid", msg.uuid);
    }

    void handle(APIGetFreeIpMsg msg) {
        around(new L3BasicNetwork$AjcClosure29(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody28(L3BasicNetwork ajc$this, APIGetFreeIpMsg msg, JoinPoint jp) {
        List<FreeIp> free = new ArrayList<>();
        for (IpRangeVO r : ajc$this.ranges()) {
            if (msg.ipRangeUuid != null && !msg.ipRangeUuid.equals(r.uuid)) {
                continue;
            }
            BigInteger n = number(r.startIp);
            // msg.start applies only to ranges of its own family; a start past endIp yields
            // nothing from that range.
            if (msg.start != null && version(msg.start) == r.ipVersion) {
                n = n.max(number(msg.start));
            }
            var taken = ajc$this.taken(r.ipVersion);
            // The limit counts across all ranges, so later ranges add only what is left; a limit
            // of zero or less returns an empty list.
            for (BigInteger end = number(r.endIp); n.compareTo(end) <= 0 && free.size() < msg.limit; n = n.add(ONE)) {
                if (taken.apply(n) == null) {
                    free.add(new FreeIp(r.uuid, ip(n, r.ipVersion)));
                }
            }
        }
        bus.reply(msg, MessageReply.ok(free));
    }

    void handle(APICheckIpAvailabilityMsg msg) {
        around(new L3BasicNetwork$AjcClosure17(new Object[]{this, msg, null}));
    }

    /**
     * A taken reason wins; otherwise the address must lie in some range of its family. A gateway
     * thus reports "gateway" although it sits outside every start-end range.
     */
    static void handle_aroundBody16(L3BasicNetwork ajc$this, APICheckIpAvailabilityMsg msg, JoinPoint jp) {
        BigInteger n = number(msg.ip);
        int version = version(msg.ip);
        String reason = ajc$this.taken(version).apply(n);
        if (reason == null && ajc$this.ranges().stream().noneMatch(r -> in(n, version, r.startIp, r.endIp))) {
            reason = "not in any IP range";
        }
        bus.reply(msg, MessageReply.ok(new IpAvailability(reason == null, reason)));
    }

    void handle(APIDeleteIpAddressMsg msg) {
        around(new L3BasicNetwork$AjcClosure15(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody14(L3BasicNetwork ajc$this, APIDeleteIpAddressMsg msg, JoinPoint jp) {
        ajc$this.remove(msg, UsedIpVO.class, "uuid", msg.usedIpUuid);
    }

    void handle(ReturnIpMsg msg) {
        around(new L3BasicNetwork$AjcClosure7(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody6(L3BasicNetwork ajc$this, ReturnIpMsg msg, JoinPoint jp) {
        ajc$this.remove(msg, UsedIpVO.class, "uuid", msg.usedIpUuid);
    }

    void handle(APISetL3NetworkRouterInterfaceIpMsg msg) {
        around(new L3BasicNetwork$AjcClosure21(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody20(L3BasicNetwork ajc$this, APISetL3NetworkRouterInterfaceIpMsg msg, JoinPoint jp) {
        BigInteger n = number(msg.routerInterfaceIp);
        int version = version(msg.routerInterfaceIp);
        check(ajc$this.ranges().stream().anyMatch(r -> {
            // networkCidr was built from a checked prefix when the range was added, so 128 serves
            // as the limit for both families.
            BigInteger[] cidr = cidr(r.networkCidr, r.ipVersion, 128);
            return in(n, version, ip(cidr[0], r.ipVersion), ip(cidr[1], r.ipVersion));
        }), INVALID_ARGUMENT, msg.routerInterfaceIp + " is outside the L3 CIDRs");
        check(!"used".equals(ajc$this.taken(version).apply(n)), OPERATION_ERROR, msg.routerInterfaceIp + " is used");
        ajc$this.self.routerInterfaceIp = msg.routerInterfaceIp;
        ajc$this.save(msg);
    }

    void handle(APIGetL3NetworkRouterInterfaceIpMsg msg) {
        around(new L3BasicNetwork$AjcClosure19(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody18(L3BasicNetwork ajc$this, APIGetL3NetworkRouterInterfaceIpMsg msg, JoinPoint jp) {
        // Replies with the stored value, which is null when none was set.
        bus.reply(msg, MessageReply.ok(ajc$this.self.routerInterfaceIp));
    }

    void handle(APIAddDnsToL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure43(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody42(L3BasicNetwork ajc$this, APIAddDnsToL3NetworkMsg msg, JoinPoint jp) {
        // Called only to validate: a non-literal DNS address fails with INVALID_ARGUMENT and the
        // result is dropped.
        number(msg.dns);
        ajc$this.add(msg, convert(msg, L3NetworkDnsVO.class), "dns", msg.dns);
    }

    void handle(APIRemoveDnsFromL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure41(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody40(L3BasicNetwork ajc$this, APIRemoveDnsFromL3NetworkMsg msg, JoinPoint jp) {
        ajc$this.remove(msg, L3NetworkDnsVO.class, "dns", msg.dns);
    }

    void handle(APIAddHostRouteToL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure59(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody58(L3BasicNetwork ajc$this, APIAddHostRouteToL3NetworkMsg msg, JoinPoint jp) {
        // Both prefix and nexthop are validated; uniqueness is per prefix, so a second route for a
        // prefix already present is rejected even with another nexthop.
        cidr(msg.prefix, version(msg.prefix), 128);
        number(msg.nexthop);
        ajc$this.add(msg, convert(msg, L3NetworkHostRouteVO.class), "prefix", msg.prefix);
    }

    void handle(APIRemoveHostRouteFromL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure61(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody60(L3BasicNetwork ajc$this, APIRemoveHostRouteFromL3NetworkMsg msg, JoinPoint jp) {
        ajc$this.remove(msg, L3NetworkHostRouteVO.class, "prefix", msg.prefix);
    }

    void handle(APIChangeL3NetworkStateMsg msg) {
        around(new L3BasicNetwork$AjcClosure39(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody38(L3BasicNetwork ajc$this, APIChangeL3NetworkStateMsg msg, JoinPoint jp) {
        // Only "enable" and "disable" are accepted, stored as "Enabled" and "Disabled".
        check(List.of("enable", "disable").contains(msg.stateEvent), INVALID_ARGUMENT, "unknown state event " + msg.stateEvent);
        ajc$this.self.state = msg.stateEvent.equals("enable") ? "Enabled" : "Disabled";
        ajc$this.save(msg);
    }

    void handle(APIUpdateL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure31(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody30(L3BasicNetwork ajc$this, APIUpdateL3NetworkMsg msg, JoinPoint jp) {
        // A null field keeps the current value, so one field can be changed alone; an empty string
        // does replace it.
        ajc$this.self.name = msg.name != null ? msg.name : ajc$this.self.name;
        ajc$this.self.description = msg.description != null ? msg.description : ajc$this.self.description;
        ajc$this.save(msg);
    }

    /**
     * Expands provider to types into candidate rows and keeps those whose existence matches
     * attached: false keeps pairs not yet in the table, true keeps existing ones. E.g. {p1:[DHCP,
     * DNS]} with DHCP attached gives DNS when attaching and DHCP when detaching. Each pair costs
     * one query.
     */
    private List<NetworkServiceL3NetworkRefVO> refs(Map<String, List<String>> networkServices, boolean attached) {
        List<NetworkServiceL3NetworkRefVO> refs = new ArrayList<>();
        networkServices.forEach((provider, types) -> types.forEach(type -> {
            NetworkServiceL3NetworkRefVO ref = new NetworkServiceL3NetworkRefVO();
            ref.l3NetworkUuid = self.uuid;
            ref.networkServiceProviderUuid = provider;
            ref.networkServiceType = type;
            if (db.list(NetworkServiceL3NetworkRefVO.class, REF, self.uuid, provider, type).isEmpty() != attached) {
                refs.add(ref);
            }
        }));
        return refs;
    }

    /**
     * Passes the provider's whole type list along with the one type being enabled; the ref row is
     * persisted only in the success continuation, which then lets the loop go on.
     */
    private static void enable(L3NetworkVO l3, NetworkServiceL3NetworkRefVO ref, String providerType, List<String> types, WhileCompletion whileCompletion) {
        Platform.networkServiceManager.enableNetworkService(l3, new NetworkServiceProviderType(providerType), new NetworkServiceType(ref.networkServiceType), types, whileCompletion.asCompletion().then(c -> {
            db.persist(ref);
            c.success();
        }));
    }

    void handle(APIAttachNetworkServiceToL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure47(new Object[]{this, msg, null}));
    }

    /**
     * Every provider must exist and be attached to this network's L2 network before anything is
     * enabled, so a bad provider fails the request with no service enabled.
     */
    static void handle_aroundBody46(L3BasicNetwork ajc$this, APIAttachNetworkServiceToL3NetworkMsg msg, JoinPoint jp) {
        for (String provider : msg.networkServices.keySet()) {
            check(db.find(NetworkServiceProviderVO.class, provider) != null, NOT_FOUND, "no provider " + provider);
            check(NetworkServiceManagerImpl.attached(provider, ajc$this.self.l2NetworkUuid), OPERATION_ERROR, "provider " + provider + " is not attached to the L2 network");
        }
        // Pairs already attached are left out by refs, so repeating a request only enables what is
        // new.
        new While<>(ajc$this.refs(msg.networkServices, false)).each((ref, w) -> ajc$this.lambda$3(msg.networkServices, ajc$this.self, ref, w)).run(ajc$this.reply(msg));
    }

    void lambda$3(Map<String, List<String>> networkServices, L3NetworkVO l3, NetworkServiceL3NetworkRefVO ref, WhileCompletion whileCompletion) {
        around(new L3BasicNetwork$AjcClosure67(new Object[]{this, networkServices, l3, ref, whileCompletion, null}));
    }

    /**
     * The provider row is looked up again for each ref to get its type.
     */
    static void lambda$3_aroundBody66(L3BasicNetwork ajc$this, Map<String, List<String>> networkServices, L3NetworkVO l3, NetworkServiceL3NetworkRefVO ref, WhileCompletion whileCompletion, JoinPoint jp) {
        String provider = ref.networkServiceProviderUuid;
        enable(l3, ref, db.find(NetworkServiceProviderVO.class, provider).type, networkServices.get(provider), whileCompletion);
    }

    void handle(AttachNetworkServiceToL3Msg msg) {
        around(new L3BasicNetwork$AjcClosure45(new Object[]{this, msg, null}));
    }

    /**
     * Internal variant: no L2-attachment check, and each provider row is read once into a map
     * shared by all refs.
     */
    static void handle_aroundBody44(L3BasicNetwork ajc$this, AttachNetworkServiceToL3Msg msg, JoinPoint jp) {
        Map<String, NetworkServiceProviderVO> providers = new HashMap<>();
        msg.networkServices.keySet().forEach(p -> providers.put(p, db.find(NetworkServiceProviderVO.class, p)));
        new While<>(ajc$this.refs(msg.networkServices, false)).each((ref, w) -> ajc$this.lambda$4(providers, ajc$this.self, msg, ref, w)).run(ajc$this.reply(msg));
    }

    void lambda$4(Map<String, NetworkServiceProviderVO> providers, L3NetworkVO l3, AttachNetworkServiceToL3Msg msg, NetworkServiceL3NetworkRefVO ref, WhileCompletion whileCompletion) {
        around(new L3BasicNetwork$AjcClosure69(new Object[]{this, providers, l3, msg, ref, whileCompletion, null}));
    }

    static void lambda$4_aroundBody68(L3BasicNetwork ajc$this, Map<String, NetworkServiceProviderVO> providers, L3NetworkVO l3, AttachNetworkServiceToL3Msg msg, NetworkServiceL3NetworkRefVO ref, WhileCompletion whileCompletion, JoinPoint jp) {
        String provider = ref.networkServiceProviderUuid;
        enable(l3, ref, providers.get(provider).type, msg.networkServices.get(provider), whileCompletion);
    }

    void handle(APIDetachNetworkServiceFromL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure25(new Object[]{this, msg, null}));
    }

    /**
     * Only pairs that are currently attached are disabled; pairs not attached are ignored.
     */
    static void handle_aroundBody24(L3BasicNetwork ajc$this, APIDetachNetworkServiceFromL3NetworkMsg msg, JoinPoint jp) {
        access$2(ajc$this, ajc$this.self, ajc$this.refs(msg.networkServices, true), ajc$this.reply(msg));
    }

    static void access$2(L3BasicNetwork network, L3NetworkVO l3, List<NetworkServiceL3NetworkRefVO> refs, Completion completion) {
        around(new L3BasicNetwork$AjcClosure63(new Object[]{network, l3, refs, completion, null}));
    }

    static void access$2_aroundBody62(L3BasicNetwork ajc$this, L3NetworkVO l3, List<NetworkServiceL3NetworkRefVO> refs, Completion completion, JoinPoint jp) {
        ajc$this.detachNetworkServiceFromL3NetworkMsg(l3, refs, completion);
    }

    void detachNetworkServiceFromL3NetworkMsg(L3NetworkVO l3, List<NetworkServiceL3NetworkRefVO> refs, Completion completion) {
        around(new L3BasicNetwork$AjcClosure23(new Object[]{this, l3, refs, completion, null}));
    }

    /**
     * Each ref is disabled through its provider type's backend, and its row is deleted only in the
     * success continuation.
     */
    static void detachNetworkServiceFromL3NetworkMsg_aroundBody22(L3BasicNetwork ajc$this, L3NetworkVO l3, List<NetworkServiceL3NetworkRefVO> refs, Completion completion, JoinPoint jp) {
        new While<>(refs).each((ref, w) -> {
            NetworkServiceProviderType type = new NetworkServiceProviderType(db.find(NetworkServiceProviderVO.class, ref.networkServiceProviderUuid).type);
            Platform.networkServiceManager.disableNetworkService(l3, type, new NetworkServiceType(ref.networkServiceType), w.asCompletion().then(c -> {
                db.delete(NetworkServiceL3NetworkRefVO.class, REF, l3.uuid, ref.networkServiceProviderUuid, ref.networkServiceType);
                c.success();
            }));
        }).run(completion);
    }

    void handle(APIDeleteL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure55(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody54(L3BasicNetwork ajc$this, APIDeleteL3NetworkMsg msg, JoinPoint jp) {
        // Passed on with bus.forward as a DeleteL3NetworkMsg.
        bus.forward(msg, DeleteL3NetworkMsg.class);
    }

    void handle(DeleteL3NetworkMsg msg) {
        around(new L3BasicNetwork$AjcClosure57(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody56(L3BasicNetwork ajc$this, DeleteL3NetworkMsg msg, JoinPoint jp) {
        // The reply carries no inventory, since the network row is being removed.
        ajc$this.doDeleteL3Network(msg, bus.replier(msg, () -> null));
    }

    void handle(L3NetworkDeletionMsg msg) {
        around(new L3BasicNetwork$AjcClosure5(new Object[]{this, msg, null}));
    }

    static void handle_aroundBody4(L3BasicNetwork ajc$this, L3NetworkDeletionMsg msg, JoinPoint jp) {
        ajc$this.doDeleteL3Network(convert(msg, DeleteL3NetworkMsg.class), bus.replier(msg, () -> null));
    }

    void doDeleteL3Network(DeleteL3NetworkMsg msg, Completion completion) {
        around(new L3BasicNetwork$AjcClosure53(new Object[]{this, msg, completion, null}));
    }

    /**
     * Services are detached first; dependent rows and then the network row are deleted only in the
     * continuation that runs after detaching succeeds, so a backend failure leaves the network
     * data in place.
     */
    static void doDeleteL3Network_aroundBody52(L3BasicNetwork ajc$this, DeleteL3NetworkMsg msg, Completion completion, JoinPoint jp) {
        String uuid = ajc$this.self.uuid;
        ajc$this.detachNetworkServiceFromL3NetworkMsg(ajc$this.self, db.list(NetworkServiceL3NetworkRefVO.class, "l3NetworkUuid=?", uuid), completion.then(c -> {
            for (Class<?> cls : List.of(UsedIpVO.class, IpRangeVO.class, ReservedIpRangeVO.class, L3NetworkDnsVO.class, L3NetworkHostRouteVO.class)) {
                db.delete(cls, "l3NetworkUuid=?", uuid);
            }
            db.delete(L3NetworkVO.class, "uuid=?", uuid);
            c.success();
        }));
    }
}
