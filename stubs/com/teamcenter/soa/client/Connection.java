// Stand-in for the SOA client framework's Connection, which can't be had here: only what the binding calls.
package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;

import java.util.HashMap;
import java.util.Map;

public class Connection
{
    private final Sender sender;
    private final ClientDataModel clientDataModel = new ClientDataModel();
    private final PopulateModel modelManager = new PopulateModel(clientDataModel);
    private final Map<String, String> options = new HashMap<>();

    // address: the server's base address, for example http://localhost:8080/tc
    public Connection(String address)
    {
        sender = new Sender(address);
    }

    public Sender getSender()
    {
        return sender;
    }

    public PopulateModel getModelManager()
    {
        return modelManager;
    }

    public ClientDataModel getClientDataModel()
    {
        return clientDataModel;
    }

    // An option that was never set reads "false".
    public String getOption(String name)
    {
        return options.getOrDefault(name, "false");
    }

    public void setOption(String name, String value)
    {
        options.put(name, value);
    }
}
