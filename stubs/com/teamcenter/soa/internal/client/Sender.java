// Stand-in for the SOA client framework's REST sender, which can't be had here: posts JAXB-marshalled XML
// over HTTP to address/portName/operation and unmarshals the reply.
package com.teamcenter.soa.internal.client;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayDeque;
import java.util.Deque;

public class Sender
{
    private final String address;
    private final HttpClient client = HttpClient.newHttpClient();
    private final Deque<Integer> requestIds = new ArrayDeque<>();
    private int lastRequestId;

    public Sender(String address)
    {
        this.address = address;
    }

    public void pushRequestId()
    {
        requestIds.push(++lastRequestId);
    }

    public void popRequestId()
    {
        requestIds.pop();
    }

    // A failed call throws IllegalStateException.
    public Object invoke2(String portName, String operation, Object request, String requestContextPath,
        String responseContextPath)
    {
        try
        {
            StringWriter xml = new StringWriter();
            JAXBContext.newInstance(requestContextPath).createMarshaller().marshal(request, xml);
            HttpRequest post = HttpRequest.newBuilder(URI.create(address + "/" + portName + "/" + operation))
                .header("Content-Type", "application/xml")
                .header("X-Request-Id", String.valueOf(requestIds.peek()))
                .POST(HttpRequest.BodyPublishers.ofString(xml.toString())).build();
            HttpResponse<byte[]> reply = client.send(post, HttpResponse.BodyHandlers.ofByteArray());
            if (reply.statusCode() != 200)
            {
                throw new IllegalStateException(operation + " failed: HTTP " + reply.statusCode());
            }
            return JAXBContext.newInstance(responseContextPath).createUnmarshaller()
                .unmarshal(new ByteArrayInputStream(reply.body()));
        }
        catch (JAXBException | IOException e)
        {
            throw new IllegalStateException(operation + " failed", e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(operation + " interrupted", e);
        }
    }
}
