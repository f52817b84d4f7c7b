/*
 * Banner adapter contract: load takes a listener that also receives close events, plus the
 * context, ad config and parameters.
 */
package com.ucweb.union.ads.mediation.listener;

import android.content.Context;

import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.base.params.ParamMap;

public abstract interface MediationBannerAdapter extends Ad
{
    public abstract void load(MediationCloseListener listener, Context ctx, AdConfig adInfo, ParamMap config);
}
