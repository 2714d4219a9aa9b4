package com.oo1.services.strong.officeonline;

import com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap;
import com.oo1.services.strong.officeonline._2017_11.OfficeOnline;
import com.teamcenter.schemas.soa._2006_03.base.ObjectFactory;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
    REST binding for the OfficeOnline 2017-11 service.

     - toWire and toLocal convert between the local Java types and the wire types
     - the open-ended "extraInfo" map is sent as a list of key/value pairs
     - returned objects are loaded from the ServiceData into the client data model
*/
public class OfficeOnlineRestBindingStub extends OfficeOnlineService
{
	// Sender used to invoke the service through the REST binding
    private Sender restSender;

	// Model manager that loads the returned objects into the client data model
    private PopulateModel modelManager;
	// The connection the requests are sent on
    private Connection localConnection;

	// Factories
	static ObjectFactory base_Factory = new ObjectFactory();
	
	static com.oo1.schemas.officeonline._2017_11.officeonline.ObjectFactory OfficeOnline_201711Factory = 
		new com.oo1.schemas.officeonline._2017_11.officeonline.ObjectFactory();

	// Constructor of the OfficeOnlineRestBindingStub class
	// You can pass in argument the connection on which you wish to perform the request
	public OfficeOnlineRestBindingStub( Connection connection )
	{
		
        // Store the connection locally
        localConnection = connection;

        // Retrieve the rest sender object from SOA client framework
        restSender = localConnection.getSender();

        // Retrieve the model manager from SOA client framework
        modelManager = localConnection.getModelManager();

		// Initialize the strong object factory
		StrongObjectFactory.init();
	}


	// Maps a local input to its wire type.  A missing object is sent
    // as the empty uid "AAAAAAAAAAAAAA".
    public static com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput toWire(OfficeOnline.LaunchInfoInput local)
    {
        // Provide Strong bindings for inputs
        // A null obj is sent with the fixed uid "AAAAAAAAAAAAAA" rather than a null reference, so
        // the wire object always has obj set.
        com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput wire = OfficeOnline_201711Factory.createLaunchInfoInput();
        wire.setClientId(local.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject ObjectWire = base_Factory.createModelObject();
        if (local.obj == null)
        {
            ObjectWire.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            ObjectWire.setUid(local.obj.getUid());
        }
        wire.setObj(ObjectWire);
        wire.setAction(local.action);
        // Entries are appended to the list owned by the wire object. An empty map adds nothing,
        // and a null map throws NullPointerException.
        toWireKeyValueMap ( local.extraInfo, wire.getExtraInfo());

        return wire;
    }

    // Maps between input wire object types to local object types.
    public static OfficeOnline.LaunchInfoInput toLocal(com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput wire, PopulateModel pModelMgr)
    {
        // Provide Java bindings for inputs
        OfficeOnline.LaunchInfoInput local = new OfficeOnline.LaunchInfoInput();
        local.clientId = wire.getClientId();
        // The model object is resolved through the model manager rather than copied field by
        // field.
        local.obj = pModelMgr.loadObjectData(wire.getObj());
        local.action = wire.getAction();
        local.extraInfo = toLocalKeyValueMap(wire.getExtraInfo(), pModelMgr);
        return local;
    }

    // Map between output local object types to wire object types
    public static com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput toWire(OfficeOnline.LaunchInfoOutput local)
    {
        // Provide Strong bindings for outputs
        com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput wire = OfficeOnline_201711Factory.createLaunchInfoOutput();
        wire.setClientId(local.clientId);
        wire.setOosUrlString(local.oosUrlString);
        wire.setAccessToken(local.accessToken);
        // accessTtl is a String on both sides and is passed through without parsing.
        wire.setAccessTtl(local.accessTtl);

        return wire;
    }

	// Map between output wire object types to local object types.
    public static OfficeOnline.LaunchInfoOutput toLocal(com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput wire, PopulateModel pModelMgr)
    {
        // Provide Java bindings for outputs
        OfficeOnline.LaunchInfoOutput local = new OfficeOnline.LaunchInfoOutput();
        local.clientId = wire.getClientId();
        local.oosUrlString = wire.getOosUrlString();
        local.accessToken = wire.getAccessToken();
        local.accessTtl = wire.getAccessTtl();
        return local;
    }

    // Map the wire response to the local response, loading its ServiceData
    public static OfficeOnline.LaunchInfoOutputResponse toLocal(com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse wire, PopulateModel pModelMgr)
    {
        // Provide Java bindings for outputs
        OfficeOnline.LaunchInfoOutputResponse local = new OfficeOnline.LaunchInfoOutputResponse();

        // Process ServiceData
        local.serviceData = pModelMgr.loadServiceData(wire.getServiceData());

        // Outputs keep their wire order, so outputs[i] matches the i-th wire output. An empty list
        // gives a zero-length array, never null.
        List< com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput> outs =   wire.getOutputs();
        local.outputs = new OfficeOnline.LaunchInfoOutput[outs.size()];
        for ( int i = 0; i < outs.size(); i++ )
        {
            local.outputs[i] = toLocal( outs.get(i), pModelMgr);
        }        	

        return local;
    }

    // Key/value map support: local Maps are sent as lists of key/value strings, and back

    public static void toWireKeyValueMap (Map localMap, List<KeyValueMap> wireList) {
        
        // Keys and values are read as two separate arrays. They stay index-aligned only because
        // both views of one unchanged map iterate in the same order, so the map must not be
        // modified during this call.
        Object [] key = localMap.keySet().toArray();
        Object [] value = localMap.values().toArray();
        
        for (int i = 0 ; i < localMap.size() ; i ++) {
            KeyValueMap wireMap = OfficeOnline_201711Factory.createKeyValueMap();
            // Keys and values are sent as their toString text. A local map built from non-String
            // values comes back from toLocalKeyValueMap holding Strings. A null key or value
            // throws NullPointerException here.
            wireMap.setKey( key[i].toString() );
            wireMap.setValue( value[i].toString() );
            wireList.add(wireMap);
         }

    }

    /**
     * A later pair with the same key overwrites an earlier one. An empty list gives an empty map.
     */
    public static Map toLocalKeyValueMap (List<KeyValueMap> wireList, PopulateModel pModelMgr) {
        
        // iterate over each Key/Value pair, putting in the map structure
        Map localMap = new HashMap();
        
        for (int i = 0; i < wireList.size(); i++) {
            KeyValueMap singleMap = wireList.get(i);
            localMap.put(singleMap.getKey(), singleMap.getValue());
        }

        return localMap;
    }

    
	/**
	 * The port name and context path must match what the server publishes. The context path joins
	 * two schema packages with ':' and is passed as both the request and the response context.
	 */
	static final String OFFICEONLINE_201711_PORT_NAME = "OfficeOnline-2017-11-OfficeOnline";
	static final String OFFICEONLINE_201711_CONTEXT_PATH = "com.oo1.schemas.officeonline._2017_11.officeonline:com.teamcenter.schemas.soa._2006_03.base";
    
	@Override
	public OfficeOnline.LaunchInfoOutputResponse getLaunchInfo(OfficeOnline.LaunchInfoInput[]  inputs)
    {
        // The finally block always pops the request id pushed below and unlocks the model, whether
        // the call returns or throws.
        try
		{
            // Indicate to the sender we are about to send a new request to the SOA server
            restSender.pushRequestId();

			// Start a timer to capture the time spent on this request.
			com.teamcenter.soa.internal.common.Monitor.markStart("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo");

		    // Start a timer to capture the time spent converting the inputs.
			com.teamcenter.soa.internal.common.Monitor.markStart("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.localToWire");

            // Create the wire input type
			com.oo1.schemas.officeonline._2017_11.officeonline.GetLaunchInfoInput restInputs = OfficeOnline_201711Factory.createGetLaunchInfoInput();


			// Marshals the input data
			// The toWire methods convert the Java client object to a wire object needed for the REST invocation.
            List< com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput> inps =  restInputs.getInputs();
            // The wire inputs keep the caller's array order. An empty array still sends a request,
            // and a null array throws before anything is sent.
            for ( int i = 0; i < inputs.length; i++ )
            {
               inps.add( toWire( inputs[i]));
            }

			// Stop the timer.
			com.teamcenter.soa.internal.common.Monitor.markEnd("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.localToWire");

			// Invoke the service using the REST binding
			com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse restOutputs = (com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse)restSender.invoke2( 
				OFFICEONLINE_201711_PORT_NAME, 
				"getLaunchInfo", 
				restInputs, 
				OFFICEONLINE_201711_CONTEXT_PATH, 
				OFFICEONLINE_201711_CONTEXT_PATH);

			// Lock objects while demarshalling the output
		    modelManager.lockModel();

			// Start a timer to capture the time spent converting the response to local objects.
			com.teamcenter.soa.internal.common.Monitor.markStart("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.wireToLocal"); 

            // Load the objects returned by the server into the client data model
			OfficeOnline.LaunchInfoOutputResponse outs = toLocal( restOutputs, modelManager);

			// Clear the cached objects in the client data model, unless model object caching is enabled.
			if ( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS").equals( "true"))
            {
				// This runs after conversion, so the returned response still holds the objects it
				// loaded. The cache is kept only when the option is exactly "true".
				localConnection.getClientDataModel().removeAllObjects();
			}

			// Stop the timer.
			com.teamcenter.soa.internal.common.Monitor.markEnd("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.wireToLocal"); 

			// Stop the timer.
			com.teamcenter.soa.internal.common.Monitor.markEnd("com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo");

            // The markEnd calls are skipped when an exception is thrown, because they are not in
            // the finally block.
            return outs;

        }
		finally
		{
			// Indicate to the sender we are done with this server request
			restSender.popRequestId();

			// Unlock the cached objects in the client data model
			modelManager.unlockModel();
		}

    }
}
