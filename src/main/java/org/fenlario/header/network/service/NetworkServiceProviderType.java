/*
 * A provider type identified by its name; toString returns just the name.
 */
package org.fenlario.header.network.service;

public record NetworkServiceProviderType(String name) {
    public String toString() {
        return name;
    }
}
