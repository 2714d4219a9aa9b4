// Stand-in for the SOA server's OfficeOnline 2017-11 service, which can't be had here. It answers
// getLaunchInfo with a launch URL on its own address and a fresh token, converting with the binding's own
// toLocal and toWire. Start: java ... OfficeOnlineServer PORT; clients connect to http://localhost:PORT/tc
package com.oo1.services.strong.officeonline;

import com.oo1.schemas.officeonline._2017_11.officeonline.GetLaunchInfoInput;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse;
import com.oo1.services.strong.officeonline._2017_11.OfficeOnline;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class OfficeOnlineServer
{
    public static void main(String[] args) throws Exception
    {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("OfficeOnline stand-in server at http://localhost:" + server.getAddress().getPort() + "/tc");
    }

    // Port 0 takes a free port.
    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", OfficeOnlineServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException
    {
        try (exchange)
        {
            String path = exchange.getRequestURI().getPath();
            if (!path.endsWith("/" + OfficeOnlineRestBindingStub.OFFICEONLINE_201711_PORT_NAME + "/getLaunchInfo"))
            {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            JAXBContext context = JAXBContext.newInstance(OfficeOnlineRestBindingStub.OFFICEONLINE_201711_CONTEXT_PATH);
            GetLaunchInfoInput request = (GetLaunchInfoInput)context.createUnmarshaller().unmarshal(exchange.getRequestBody());
            String launchBase = "http://localhost:" + exchange.getLocalAddress().getPort() + "/oos/";
            LaunchInfoOutputResponse response = OfficeOnlineRestBindingStub.OfficeOnline_201711Factory.createLaunchInfoOutputResponse();
            response.setServiceData(OfficeOnlineRestBindingStub.base_Factory.createServiceData());
            PopulateModel modelManager = new PopulateModel(new ClientDataModel());
            for (LaunchInfoInput wire : request.getInputs())
            {
                OfficeOnline.LaunchInfoInput input = OfficeOnlineRestBindingStub.toLocal(wire, modelManager);
                OfficeOnline.LaunchInfoOutput output = new OfficeOnline.LaunchInfoOutput();
                output.clientId = input.clientId;
                if (input.obj != null)
                {
                    StringBuilder url = new StringBuilder(launchBase).append(encode(input.action))
                        .append("?uid=").append(encode(input.obj.getUid()));
                    for (Object entry : input.extraInfo.entrySet())
                    {
                        Map.Entry<?, ?> pair = (Map.Entry<?, ?>)entry;
                        url.append('&').append(encode(pair.getKey())).append('=').append(encode(pair.getValue()));
                    }
                    output.oosUrlString = url.toString();
                    output.accessToken = UUID.randomUUID().toString();
                    output.accessTtl = String.valueOf(System.currentTimeMillis() + 3600_000);
                    response.getServiceData().getDataObjects().add(wire.getObj());
                }
                response.getOutputs().add(OfficeOnlineRestBindingStub.toWire(output));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            context.createMarshaller().marshal(response, body);
            exchange.sendResponseHeaders(200, body.size());
            body.writeTo(exchange.getResponseBody());
        }
        catch (JAXBException e)
        {
            throw new IOException(e);
        }
    }

    private static String encode(Object text)
    {
        return URLEncoder.encode(String.valueOf(text), StandardCharsets.UTF_8);
    }
}
