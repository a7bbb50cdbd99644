/*
 * A service type identified by its name; two records with equal names are equal.
 */
package org.fenlario.header.network.service;

public record NetworkServiceType(String name) {
    public static final NetworkServiceType DNS = new NetworkServiceType("DNS");
}
