// Stand-in for the VM lifecycle: calls the network service hooks for a VM uuid and L3 network uuids as
// a VM start, an IP change and a NIC attach do.
package org.fenlario.stub;

import static org.fenlario.header.network.service.NetworkServiceExtensionPoint.NetworkServiceExtensionPosition.*;

import java.util.Arrays;

import org.fenlario.core.Platform;
import org.fenlario.header.core.*;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.vm.VmInstanceSpec;

public class VmLifecycle {
    static Completion print(String step) {
        return new Completion() {
            public void success() {
                System.out.println(step + ": done");
            }

            public void fail(ErrorCode error) {
                System.out.println(step + ": failed " + error.code + " " + error.details);
            }
        };
    }

    public static void main(String[] args) throws Exception {
        Platform.start();
        var manager = Platform.networkServiceManager;
        VmInstanceSpec spec = new VmInstanceSpec();
        spec.vmInstanceUuid = args[0];
        spec.l3Networks = Arrays.stream(args).skip(1).map(u -> L3NetworkInventory.valueOf(Platform.db.find(L3NetworkVO.class, u))).toList();
        manager.applyNetworkServices(spec, BEFORE_VM_CREATED, print("start, before"));
        manager.applyNetworkServices(spec, AFTER_VM_CREATED, print("start, after"));
        manager.releaseNetworkServiceOnChangeIP(spec, BEFORE_VM_CREATED, print("IP change, release"));
        manager.applyNetworkServiceOnChangeIP(spec, BEFORE_VM_CREATED, print("IP change, apply"));
        L3NetworkInventory nic = spec.l3Networks.get(0);
        manager.instantiateResourceOnAttachingNic(spec, nic, print("NIC attach"));
        manager.releaseResourceOnAttachingNic(spec, nic, new NoErrorCompletion() {
            public void done() {
                System.out.println("NIC detach: done");
            }
        });
    }
}
