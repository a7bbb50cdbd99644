package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import org.fenlario.core.Platform;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.stub.*;
import org.junit.jupiter.api.BeforeEach;

public abstract class TestBase {
    public static class Result extends Completion {
        public ErrorCode error = new ErrorCode("NOT_DONE", "");

        public void success() {
            error = null;
        }

        public void fail(ErrorCode error) {
            this.error = error;
        }
    }

    protected static final Gson gson = new Gson();

    @BeforeEach
    void clean() throws Exception {
        Platform.start();
        Matcher m = Pattern.compile("EXISTS (\\w+)").matcher(new String(getClass().getResourceAsStream("/schema.sql").readAllBytes()));
        while (m.find()) {
            Platform.db.execute("DELETE FROM " + m.group(1));
        }
        KvmL2NetworkRealization.bridges.clear();
        FlatNetworkServiceBackend.enabled.clear();
        FlatDnsExtension.lines.clear();
    }

    protected static <T> T row(Class<T> cls, String json) {
        T vo = gson.fromJson(json, cls);
        Platform.db.persist(vo);
        return vo;
    }

    protected static MessageReply send(Class<? extends Message> cls, String json) {
        MessageReply[] reply = {null};
        Platform.bus.send(gson.fromJson(json, cls), r -> reply[0] = r);
        return reply[0];
    }

    protected static void assertError(String code, MessageReply reply) {
        assertEquals(code, reply.success ? null : reply.error.code);
    }
}
