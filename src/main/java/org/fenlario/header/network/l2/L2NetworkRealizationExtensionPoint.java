/*
 * A per-hypervisor backend that creates or removes an L2 network on one host; it is keyed by
 * getSupportedHypervisorType and reports through the completion.
 */
package org.fenlario.header.network.l2;

import org.fenlario.header.core.Completion;

public interface L2NetworkRealizationExtensionPoint {
    String getSupportedHypervisorType();

    void realize(L2NetworkVO l2, String hostUuid, Completion completion);

    void delete(L2NetworkVO l2, String hostUuid, Completion completion);
}
