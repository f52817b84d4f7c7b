package com.ucweb.union.ads.mediation.listener;

import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.base.params.ParamMap;

/**
 * onNativeLoaded also passes the loading context and extra data.
 */
public abstract interface MediationNativeLoadListener extends MediationAdListener
{
    public abstract void onNativeLoaded(Ad adapter, AdContext adContext, ParamMap paramMap);
}
