// Stand-in for the VM lifecycle of the platform: builds a VmInstanceSpec from a VM uuid and L3
// network uuids and calls the network service hooks as a VM start, an IP change and a NIC attach do.
package org.fenlario.stub;

import static org.fenlario.core.Platform.db;
import static org.fenlario.header.network.service.NetworkServiceExtensionPoint.NetworkServiceExtensionPosition.*;

import java.util.Arrays;

import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.vm.VmInstanceSpec;
import org.fenlario.network.service.NetworkServiceManagerImpl;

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
        NetworkServiceManagerImpl manager = Platform.networkServiceManager;
        VmInstanceSpec spec = new VmInstanceSpec();
        spec.vmInstanceUuid = args[0];
        spec.l3Networks = Arrays.stream(args).skip(1).map(u -> L3NetworkInventory.valueOf(db.find(L3NetworkVO.class, u))).toList();
        manager.applyNetworkServices(spec, BEFORE_VM_CREATED, print("start VM, before creation"));
        manager.applyNetworkServices(spec, AFTER_VM_CREATED, print("start VM, after creation"));
        manager.releaseNetworkServiceOnChangeIP(spec, BEFORE_VM_CREATED, print("change IP, release"));
        manager.applyNetworkServiceOnChangeIP(spec, BEFORE_VM_CREATED, print("change IP, apply"));
        manager.instantiateResourceOnAttachingNic(spec, spec.l3Networks.get(0), print("attach NIC"));
        manager.releaseResourceOnAttachingNic(spec, spec.l3Networks.get(0), new NoErrorCompletion() {
            public void done() {
                System.out.println("attach NIC rollback, release: done");
            }
        });
        System.exit(0);
    }
}
