/*
 * A network service provider row with its uuid, name and type.
 */
package org.fenlario.header.network.service;

public class NetworkServiceProviderVO {
    public String uuid, name, type;
}
