// Stand-in for the SOA client framework's ServiceData, which can't be had here: the objects a reply loaded.
package com.teamcenter.soa.client.model;

import java.util.List;

public class ServiceData
{
    private final List<ModelObject> objects;

    public ServiceData(List<ModelObject> objects)
    {
        this.objects = objects;
    }

    public List<ModelObject> getObjects()
    {
        return objects;
    }
}
