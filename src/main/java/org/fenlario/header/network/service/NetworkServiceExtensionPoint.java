/*
 * The extension contract for a network service applied around VM creation. Each extension states
 * its service type and whether it runs before or after the VM is created. Applying can fail
 * through its Completion, while releasing only reports that it finished, through a
 * NoErrorCompletion.
 */
package org.fenlario.header.network.service;

import java.util.List;

import org.fenlario.header.core.*;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.VmInstanceSpec;

public interface NetworkServiceExtensionPoint {
    enum NetworkServiceExtensionPosition {
        BEFORE_VM_CREATED, AFTER_VM_CREATED
    }

    NetworkServiceExtensionPosition getNetworkServiceExtensionPosition();

    NetworkServiceType getNetworkServiceType();

    void applyNetworkService(VmInstanceSpec spec, List<L3NetworkInventory> l3Networks, Completion completion);

    void releaseNetworkService(VmInstanceSpec spec, List<L3NetworkInventory> l3Networks, NoErrorCompletion completion);
}
