/*
 * Wraps the caller's listener for one native load. onNativeLoaded first runs the superclass's
 * onAdLoaded for the adapter, then forwards the adapter, context and assets to the owning
 * NativeLoader's current listener.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationAdListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.report.ReportingAdListener;
import com.ucweb.union.base.params.ParamMap;

final class NativeLoadListener extends ReportingAdListener implements MediationNativeLoadListener
{
	public NativeLoadListener(NativeLoader owner, MediationAdListener listener)
	{
		super(listener);
		this.owner = owner;
	}
	
	private NativeLoader owner;
	
	@Override
	public final void onNativeLoaded(Ad adapter, AdContext adContext, ParamMap data)
	{
		super.onAdLoaded(adapter);
		owner.listener.onNativeLoaded(adapter, adContext, data);
	}
}
