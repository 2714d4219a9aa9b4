// Stand-in for the SOA client framework's model manager, which can't be had here: loads wire objects into
// the client data model.
package com.teamcenter.soa.internal.client.model;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PopulateModel
{
    // The uid the binding sends for a missing object
    private static final String EMPTY_UID = "AAAAAAAAAAAAAA";

    private final ClientDataModel dataModel;
    private final ReentrantLock lock = new ReentrantLock();

    public PopulateModel(ClientDataModel dataModel)
    {
        this.dataModel = dataModel;
    }

    // The model's object for the wire object's uid, loaded into the model if it isn't there yet.
    public ModelObject loadObjectData(com.teamcenter.schemas.soa._2006_03.base.ModelObject wire)
    {
        if (EMPTY_UID.equals(wire.getUid()))
        {
            return null;
        }
        ModelObject object = dataModel.getObject(wire.getUid());
        if (object == null)
        {
            object = new ModelObject(wire.getUid());
            dataModel.addObject(object);
        }
        return object;
    }

    public ServiceData loadServiceData(com.teamcenter.schemas.soa._2006_03.base.ServiceData wire)
    {
        List<ModelObject> objects = new ArrayList<>();
        for (com.teamcenter.schemas.soa._2006_03.base.ModelObject object : wire.getDataObjects())
        {
            objects.add(loadObjectData(object));
        }
        return new ServiceData(objects);
    }

    public void lockModel()
    {
        lock.lock();
    }

    // Harmless when this thread holds no lock: the binding unlocks even when the call failed before locking.
    public void unlockModel()
    {
        if (lock.isHeldByCurrentThread())
        {
            lock.unlock();
        }
    }
}
