/*
 * Starts the whole platform with its HTTP API and posts JSON bodies to a path named after a header
 * class. It checks the serialized reply for a good request and INVALID_ARGUMENT for an unknown
 * class or a body that is not JSON.
 */
package org.fenlario.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.*;

import org.fenlario.TestBase;
import org.junit.jupiter.api.Test;

class PlatformTest extends TestBase {
    static String post(String path, String body) throws Exception {
        // The path is the fully qualified class name under header.network.l2, for example
        // "/org.fenlario.header.network.l2.APIAttachL2NetworkToClusterMsg".
        URI uri = URI.create("http://localhost:" + Platform.api.getAddress().getPort() + "/org.fenlario.header.network.l2." + path);
        String answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // Double quotes become single quotes so the expected strings stay readable, and a trailing
        // 'details' field is cut because its text is not asserted.
        return answer.replace('"', '\'').replaceAll(",'details':'.*'", "");
    }

    @Test
    void servesMessagesOverHttp() throws Exception {
        // Port 0 lets the system pick a free port; `post` reads the real port back from the
        // server's address.
        System.setProperty("api.port", "0");
        Platform.main(new String[0]);
        run("+L2Network uuid:l2; +Host uuid:h1,clusterUuid:c1,hypervisorType:KVM");
        String body = "{'l2NetworkUuid':'l2','clusterUuid':'c1'}";
        assertEquals("{'success':true,'inventory':{'uuid':'l2'}}", post("APIAttachL2NetworkToClusterMsg", body));
        assertEquals("{'success':false,'error':{'code':'INVALID_ARGUMENT'}}", post("NoSuchMsg", body));
        assertEquals("{'success':false,'error':{'code':'INVALID_ARGUMENT'}}", post("APIAttachL2NetworkToClusterMsg", "not json"));
        Platform.api.stop(0);
    }
}
