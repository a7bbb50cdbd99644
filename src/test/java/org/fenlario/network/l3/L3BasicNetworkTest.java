/*
 * Covers IP ranges, used and reserved IPs, DNS, host routes, state, service attachment and the
 * router interface IP of one L3 network. Scripts and direct replies are checked against a fixed
 * IPv4 layout.
 */
package org.fenlario.network.l3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.fenlario.TestBase;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class L3BasicNetworkTest extends TestBase {
    @BeforeEach
    void data() {
        defaults = "l3NetworkUuid:l3,l2NetworkUuid:l2,networkServiceProviderUuid:p1";
        run("+L2Network uuid:l2; +L3Network uuid:l3,description:d,routerInterfaceIp:'10.0.0.6'; +NetworkServiceProvider uuid:p1,type:Flat; +NetworkServiceProviderL2NetworkRef; "
                + "+NetworkServiceProvider uuid:p2,type:Flat; +IpRange uuid:r1,ipVersion:4,startIp:'10.0.0.2',endIp:'10.0.0.6',gateway:'10.0.0.1',networkCidr:'10.0.0.0/28'; "
                + "+UsedIp uuid:u1,ipRangeUuid:r1,ip:'10.0.0.3'; +ReservedIpRange uuid:v1,startIp:'10.0.0.5',endIp:'10.0.0.5'");
    }

    /**
     * `fields` must start with a comma. String.valueOf turns a null inventory into "null".
     */
    static String answer(String msg, String fields) {
        return String.valueOf(send(msg, "{l3NetworkUuid:l3" + fields + "}").inventory);
    }

    @ParameterizedTest
    @ValueSource(strings = {
        "AddIpRangeByNetworkCidr networkCidr:'192.168.10.0/29'; #IpRange startIp:'192.168.10.2',endIp:'192.168.10.6',gateway:'192.168.10.1' = 1; "
                + "AddIpRangeByNetworkCidr networkCidr:'192.168.20.0/31' -> INVALID_ARGUMENT",
        "AddIpv6RangeByNetworkCidr networkCidr:'fd00::/64'; #IpRange startIp:'fd00:0:0:0:0:0:0:2',endIp:'fd00:0:0:0:ffff:ffff:ffff:ffff' = 1; "
                + "AddIpv6RangeByNetworkCidr networkCidr:'fd01::/127' -> INVALID_ARGUMENT",
        "AddIpv6Range startIp:'fd00::10',endIp:'fd00::20',gateway:'fd00::1',prefixLen:64; #IpRange networkCidr:'fd00:0:0:0:0:0:0:0/64' = 1; "
                + "AddIpv6Range startIp:'fd01::10',endIp:'fd01::20',gateway:'fd01::15',prefixLen:64 -> INVALID_ARGUMENT",
        "AddIpRangeByNetworkCidr networkCidr:'10.0.0.4/30' -> OPERATION_ERROR; AddIpv6RangeByNetworkCidr networkCidr:'fd00::/120'; "
                + "AddIpv6Range startIp:'fd00::10',endIp:'fd00::20',gateway:'fd00::1',prefixLen:64 -> OPERATION_ERROR; AddIpRangeByNetworkCidr networkCidr:'x/24' -> INVALID_ARGUMENT",
        "UpdateIpRange uuid:r1,name:n; #IpRange name:n = 1; UpdateIpRange uuid:r2 -> NOT_FOUND",
        "+IpRange uuid:r2; DeleteIpRange uuid:r1; IpRangeDeletionMsg ipRangeUuid:r2; #IpRange = 0; #UsedIp = 0; DeleteIpRange uuid:r1 -> NOT_FOUND",
        "DeleteReservedIpRange uuid:v1; DeleteReservedIpRange uuid:v1 -> NOT_FOUND",
        "+UsedIp uuid:u2; DeleteIpAddress usedIpUuid:u1; ReturnIpMsg usedIpUuid:u2; #UsedIp = 0; ReturnIpMsg usedIpUuid:u1 -> NOT_FOUND",
        "AddDnsToL3Network dns:'8.8.8.8'; AddDnsToL3Network dns:'8.8.8.8' -> OPERATION_ERROR; AddDnsToL3Network dns:x.com -> INVALID_ARGUMENT; "
                + "RemoveDnsFromL3Network dns:'8.8.8.8'; RemoveDnsFromL3Network dns:'8.8.8.8' -> NOT_FOUND",
        "AddHostRouteToL3Network prefix:'169.254.0.0/16',nexthop:'10.0.0.2'; AddHostRouteToL3Network prefix:'169.254.0.0/16',nexthop:'10.0.0.3' -> OPERATION_ERROR; "
                + "RemoveHostRouteFromL3Network prefix:'169.254.0.0/16'; RemoveHostRouteFromL3Network prefix:'169.254.0.0/16' -> NOT_FOUND",
        "ChangeL3NetworkState stateEvent:disable; #L3Network state:Disabled = 1; ChangeL3NetworkState stateEvent:pause -> INVALID_ARGUMENT",
        "UpdateL3Network name:n; #L3Network name:n,description:d = 1",
        "AttachNetworkServiceToL3Network networkServices:{p1:[DNS]}; AttachNetworkServiceToL3Network networkServices:{p2:[DNS]} -> OPERATION_ERROR; "
                + "AttachNetworkServiceToL3Network networkServices:{p3:[DNS]} -> NOT_FOUND; AttachNetworkServiceToL3Msg networkServices:{p2:[DNS]}; "
                + "#NetworkServiceL3NetworkRef = 2",
        "+NetworkServiceProvider uuid:p3,type:None; +NetworkServiceProviderL2NetworkRef networkServiceProviderUuid:p3; "
                + "AttachNetworkServiceToL3Network networkServices:{p3:[DNS]} -> OPERATION_ERROR; #NetworkServiceL3NetworkRef = 0",
        "AttachNetworkServiceToL3Msg networkServices:{p1:[DNS]}; DetachNetworkServiceFromL3Network networkServices:{p1:[DNS]}; #NetworkServiceL3NetworkRef = 0",
        "AttachNetworkServiceToL3Network networkServices:{p1:[DNS]}; DeleteL3Network; #L3Network = 0; #IpRange = 0; #UsedIp = 0; #NetworkServiceL3NetworkRef = 0; "
                + "+L3Network uuid:l3b; DeleteL2Network; #L3Network = 0"})
    void job(String script) {
        run(script);
    }

    @Test
    void freeIps() {
        // By default both free addresses come back. With start .3 and limit 1, only the first free
        // address at or after .3, which is .4, is listed.
        assertEquals("[FreeIp[ipRangeUuid=r1, ip=10.0.0.2], FreeIp[ipRangeUuid=r1, ip=10.0.0.4]]", answer("GetFreeIp", ""));
        assertEquals("[FreeIp[ipRangeUuid=r1, ip=10.0.0.4]]", answer("GetFreeIp", ",start:'10.0.0.3',limit:1"));
    }

    @Test
    void checkIpAvailability() {
        String reasons = "";
        // The six addresses, in order, are free, used, reserved, gateway, router interface and
        // outside r1. The regex keeps only the reason text, which is null for a free address.
        for (String ip : "4 3 5 1 6 9".split(" ")) {
            reasons += answer("CheckIpAvailability", ",ip:'10.0.0." + ip + "'").replaceAll(".*reason=|]", "") + ",";
        }
        assertEquals("null,used,reserved,gateway,router interface IP,not in any IP range,", reasons);
        run("CheckIpAvailability ip:'10.0.0.256' -> INVALID_ARGUMENT");
    }

    @Test
    void routerInterfaceIp() {
        // .14 is inside the /28 (.0–.15) though outside r1 and is accepted. .16 lies outside the
        // CIDR, and .3 is already used.
        run("SetL3NetworkRouterInterfaceIp routerInterfaceIp:'10.0.0.14'; SetL3NetworkRouterInterfaceIp routerInterfaceIp:'10.0.0.16' -> INVALID_ARGUMENT; "
                + "SetL3NetworkRouterInterfaceIp routerInterfaceIp:'10.0.0.3' -> OPERATION_ERROR");
        assertEquals("10.0.0.14", answer("GetL3NetworkRouterInterfaceIp", ""));
    }
}
