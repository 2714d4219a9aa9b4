/*
 * Starts one local HTTP server from OfficeOnlineServer for the whole class and checks
 * OfficeOnlineRestBindingStub against it. It covers a full getLaunchInfo round trip and the effect
 * of the model-caching option on the connection's client data model. It also calls the binding's
 * static toWire and toLocal conversions directly, without the server. Each server test builds its
 * own Connection, so model contents never carry over from one test to the next.
 */
package com.oo1.services.strong.officeonline;

import com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput;
import com.oo1.services.strong.officeonline._2017_11.OfficeOnline;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class OfficeOnlineRestBindingStubTest
{
    /**
     * Shared by all tests: created in startServer before the first test and stopped once after the
     * last.
     */
    static HttpServer server;

    @BeforeAll
    static void startServer() throws IOException
    {
        // Port 0 lets the system pick a free port, which connect reads back from the server's
        // address.
        server = OfficeOnlineServer.start(0);
    }

    @AfterAll
    static void stopServer()
    {
        server.stop(0);
    }

    static Connection connect()
    {
        // The sender appends the port name and operation to this base, and the server answers only
        // paths that end in them.
        return new Connection("http://localhost:" + server.getAddress().getPort() + "/tc");
    }

    static OfficeOnline.LaunchInfoInput input(String clientId, String uid)
    {
        OfficeOnline.LaunchInfoInput input = new OfficeOnline.LaunchInfoInput();
        input.clientId = clientId;
        // A null uid leaves obj null, which the binding sends as a fixed placeholder uid (see
        // serverSideConversions).
        input.obj = uid == null ? null : new ModelObject(uid);
        input.action = "edit";
        return input;
    }

    @Test
    void getLaunchInfoAnswersEachInputInOrderAndEmptiesTheModel()
    {
        Connection connection = connect();
        OfficeOnline.LaunchInfoInput first = input("c1", "UID1");
        first.extraInfo.put("zoom", 150);
        // Three inputs, the middle one without an object. The server builds a URL only for c1 and
        // c3, so c2 comes back with an empty URL, and only UID1 and UID3 land in serviceData, in
        // input order.
        OfficeOnline.LaunchInfoOutputResponse response = new OfficeOnlineRestBindingStub(connection).getLaunchInfo(
            new OfficeOnline.LaunchInfoInput[] { first, input("c2", null), input("c3", "UID3") });

        assertEquals(List.of("c1", "c2", "c3"), Arrays.stream(response.outputs).map(o -> o.clientId).toList());
        // The extraInfo entry zoom=150 is appended after the uid as &zoom=150.
        assertTrue(response.outputs[0].oosUrlString.endsWith("/oos/edit?uid=UID1&zoom=150"));
        assertEquals("", response.outputs[1].oosUrlString);
        assertEquals(List.of("UID1", "UID3"), response.serviceData.getObjects().stream().map(ModelObject::getUid).toList());
        // With the cache option unset, objects handed back in serviceData are not left in the
        // connection's model after the call.
        assertNull(connection.getClientDataModel().getObject("UID1"));
    }

    @Test
    void cacheOptionKeepsTheLoadedObjects()
    {
        Connection connection = connect();
        // Same round trip as above, but now the loaded object is expected to stay, so serviceData
        // holds the very instance the model returns for UID1.
        connection.setOption("OPT_CACHE_MODEL_OBJECTS", "true");
        OfficeOnline.LaunchInfoOutputResponse response = new OfficeOnlineRestBindingStub(connection).getLaunchInfo(
            new OfficeOnline.LaunchInfoInput[] { input("c1", "UID1") });

        assertSame(response.serviceData.getObjects().get(0), connection.getClientDataModel().getObject("UID1"));
    }

    @Test
    void serverSideConversions()
    {
        PopulateModel modelManager = new PopulateModel(new ClientDataModel());
        OfficeOnline.LaunchInfoInput sent = input("c1", "UID1");
        // An Integer key and a Double value, which arrive after the round trip as the strings "7"
        // and "2.5".
        sent.extraInfo.put(7, 2.5);
        sent.extraInfo.put("k", "a");
        LaunchInfoInput wire = OfficeOnlineRestBindingStub.toWire(sent);
        KeyValueMap later = new KeyValueMap();
        later.setKey("k");
        later.setValue("b");
        // A second entry with key k after the first, so toLocal keeps the later value and k maps
        // to b, not a.
        wire.getExtraInfo().add(later);

        // Uids are resolved through this test's own model manager, not a connection's.
        OfficeOnline.LaunchInfoInput received = OfficeOnlineRestBindingStub.toLocal(wire, modelManager);
        assertEquals("c1", received.clientId);
        assertEquals("UID1", received.obj.getUid());
        assertEquals("edit", received.action);
        assertEquals(Map.of("7", "2.5", "k", "b"), received.extraInfo);

        LaunchInfoInput missing = OfficeOnlineRestBindingStub.toWire(input("c2", null));
        // A missing object goes over the wire as this fixed uid, and toLocal turns it back into
        // null.
        assertEquals("AAAAAAAAAAAAAA", missing.getObj().getUid());
        assertNull(OfficeOnlineRestBindingStub.toLocal(missing, modelManager).obj);

        OfficeOnline.LaunchInfoOutput output = new OfficeOnline.LaunchInfoOutput();
        output.clientId = "c1";
        output.oosUrlString = "url";
        output.accessToken = "token";
        output.accessTtl = "3600000";
        // The output conversion copies all four fields unchanged.
        var wireOutput = OfficeOnlineRestBindingStub.toWire(output);
        assertEquals("c1 url token 3600000", String.join(" ", wireOutput.getClientId(), wireOutput.getOosUrlString(),
            wireOutput.getAccessToken(), wireOutput.getAccessTtl()));
    }
}
