package org.fenlario.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.fenlario.TestBase;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.network.l2.L2NetworkVO;
import org.junit.jupiter.api.Test;

class PlatformTest extends TestBase {
    static String post(String path, String body) throws Exception {
        URI uri = URI.create("http://localhost:" + Platform.api.getAddress().getPort() + "/" + path);
        HttpRequest request = HttpRequest.newBuilder(uri).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    void servesMessagesOverHttp() throws Exception {
        System.setProperty("api.port", "0");
        Platform.main(new String[0]);
        row(L2NetworkVO.class, "{uuid:'l2',physicalInterface:'eth1'}");
        row(HostVO.class, "{uuid:'h1',clusterUuid:'c1',hypervisorType:'KVM'}");
        String msg = "org.fenlario.header.network.l2.APIAttachL2NetworkToClusterMsg";
        assertTrue(post(msg, "{\"l2NetworkUuid\":\"l2\",\"clusterUuid\":\"c1\"}").startsWith("{\"success\":true,\"inventory\":{\"uuid\":\"l2\""));
        assertTrue(post(msg, "{\"l2NetworkUuid\":\"l2\",\"clusterUuid\":\"c1\"}").contains("\"code\":\"OPERATION_ERROR\""));
        assertTrue(post("org.fenlario.NoSuchMsg", "{}").startsWith("{\"success\":false"));
        assertTrue(post(msg, "not json").startsWith("{\"success\":false"));
        Platform.api.stop(0);
    }
}
