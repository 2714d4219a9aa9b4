package com.oo1.services.strong.officeonline;

import com.oo1.services.strong.officeonline._2017_11.OfficeOnline;

// Base of the OfficeOnline service's client bindings.
public abstract class OfficeOnlineService implements OfficeOnline
{
}
