/*
 * The VM description passed to network service extensions, with its L3 networks.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.network.l3.L3NetworkInventory;

public class VmInstanceSpec {
    public String vmInstanceUuid;
    public List<L3NetworkInventory> l3Networks;
}
