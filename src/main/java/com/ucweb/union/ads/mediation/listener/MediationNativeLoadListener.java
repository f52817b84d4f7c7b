/*
 * Adds a native-loaded callback that carries the adapter, its AdContext and a ParamMap of assets.
 */
package com.ucweb.union.ads.mediation.listener;

import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.base.params.ParamMap;

public interface MediationNativeLoadListener extends MediationAdListener
{
    void onNativeLoaded(Ad adapter, AdContext adContext, ParamMap assets);
}
