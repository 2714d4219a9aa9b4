/*
 * Command-line client that sends one getLaunchInfo call through the REST binding on a Connection
 * to the address in args[0]. It builds one input per uid after the first two arguments, all with
 * the action args[1] and a "locale" extra. It then prints each output's client id, URL, token and
 * TTL, and the number of objects in the reply's service data.
 */
package com.oo1.examples;

import com.oo1.services.strong.officeonline.OfficeOnlineRestBindingStub;
import com.oo1.services.strong.officeonline._2017_11.OfficeOnline;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;

// Asks the server for launch info on each uid: GetLaunchInfoExample ADDRESS ACTION UID...
public class GetLaunchInfoExample
{
    public static void main(String[] args)
    {
        OfficeOnline service = new OfficeOnlineRestBindingStub(new Connection(args[0]));
        // With exactly two arguments the array is empty, and with fewer its length is negative and
        // this line throws NegativeArraySizeException.
        OfficeOnline.LaunchInfoInput[] inputs = new OfficeOnline.LaunchInfoInput[args.length - 2];
        for (int i = 0; i < inputs.length; i++)
        {
            inputs[i] = new OfficeOnline.LaunchInfoInput();
            // Client ids run input-0, input-1 and so on, so each printed output can be matched to
            // the uid that produced it.
            inputs[i].clientId = "input-" + i;
            inputs[i].obj = new ModelObject(args[i + 2]);
            inputs[i].action = args[1];
            inputs[i].extraInfo.put("locale", "en_US");
        }
        OfficeOnline.LaunchInfoOutputResponse response = service.getLaunchInfo(inputs);
        for (OfficeOnline.LaunchInfoOutput output : response.outputs)
        {
            System.out.println(output.clientId + " " + output.oosUrlString + " " + output.accessToken + " " + output.accessTtl);
        }
        System.out.println("objects in serviceData: " + response.serviceData.getObjects().size());
    }
}
