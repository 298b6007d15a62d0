package com.renletro.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renletro.apdu.Apdu;
import com.renletro.protocol.MessageBuffer;
import com.renletro.r.JsonArray;
import com.renletro.r.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class NetworkReaderTest {

    @Test
    public void messageTravelsAsSignedFrame() throws Exception {
        JsonObject service = new JsonObject();
        service.put("IP", "127.0.0.1");
        service.put("PORT", 6000);
        JsonArray services = new JsonArray();
        services.add(service);

        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        NetworkReader sender = NetworkReader.fromStreams(null, new DataOutputStream(wire));
        MessageBuffer sent = new MessageBuffer().put("SERVICES", services).put("RESULT", "ok");
        sent.setCommand((byte) 2);
        sender.send(sent);

        NetworkReader receiver = NetworkReader.fromStreams(
                new DataInputStream(new ByteArrayInputStream(wire.toByteArray())), null);
        Apdu received = receiver.receive();
        assertTrue(received instanceof MessageBuffer);
        MessageBuffer message = (MessageBuffer) received;
        assertEquals(2, message.getCommand());
        assertEquals("ok", message.get("RESULT"));
        JsonObject first = ((JsonArray) message.get("SERVICES")).getJsonObject(0);
        assertEquals("127.0.0.1", first.getString("IP"));
        assertEquals(6000, first.getIntValue("PORT"));
    }
}
