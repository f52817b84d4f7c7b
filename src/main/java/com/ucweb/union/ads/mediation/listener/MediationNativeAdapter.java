/*
 * Native adapter contract; unlike the banner and interstitial adapters, its load may throw
 * AdException.
 */
package com.ucweb.union.ads.mediation.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.base.params.ParamMap;

public abstract interface MediationNativeAdapter extends Ad
{
    /**
     * NativeLoader catches an AdException thrown here and reports INTERNAL_ERROR through its
     * wrapping listener.
     */
    public abstract void load(MediationNativeLoadListener listener, Context context, AdConfig adInfo, ParamMap config) throws AdException;
    
    public abstract void show();

    public abstract void registerViews(ViewGroup parent, View... clickViews);

    public abstract void destroy();
}
