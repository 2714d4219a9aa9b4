/*
 * Declares the launch-info contract: callers fill LaunchInfoInput records, pass them as an array
 * to getLaunchInfo, and read back LaunchInfoOutput records together with the ServiceData the
 * response carries.
 */
package com.oo1.services.strong.officeonline._2017_11;

import java.util.HashMap;
import java.util.Map;

public interface OfficeOnline
{
    class LaunchInfoInput 
    {
        public String clientId = "";
        public com.teamcenter.soa.client.model.ModelObject obj = null;
        public String action = "";
        /**
         * The binding sends each entry as a key/value string pair, using the toString text of
         * both.
         */
        public Map extraInfo = new HashMap();
    }

    class LaunchInfoOutput 
    {
        public String clientId = "";
        public String oosUrlString = "";
        public String accessToken = "";
        public String accessTtl = "";
    }

    class LaunchInfoOutputResponse
    {
        /**
         * Starts as an empty array so a response that was never filled reads as zero outputs.
         */
        public LaunchInfoOutput [] outputs = new LaunchInfoOutput [0];

        public com.teamcenter.soa.client.model.ServiceData serviceData;        

    }


    LaunchInfoOutputResponse getLaunchInfo(LaunchInfoInput [] inputs);

}
