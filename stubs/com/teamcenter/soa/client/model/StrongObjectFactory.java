// Stand-in for the SOA client framework's StrongObjectFactory, which can't be had here. The framework
// registers its strong model types here; this stand-in has only the base ModelObject, so there is none.
package com.teamcenter.soa.client.model;

public class StrongObjectFactory
{
    public static void init()
    {
    }
}
