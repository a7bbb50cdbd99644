/*
 * A host row; clusterUuid and hypervisorType decide how L2 networks are realized on it.
 */
package org.fenlario.header.host;

public class HostVO {
    public String uuid, name, clusterUuid, hypervisorType;
}
