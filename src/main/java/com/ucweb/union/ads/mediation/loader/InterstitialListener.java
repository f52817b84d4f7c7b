/*
 * Wraps the caller's listener for one interstitial load. onAdReady goes to the owning
 * InterstitialLoader's current listener field, and other callbacks are left to the superclass
 * built on the wrapped listener.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationAdListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.report.ReportingAdListener;

final class InterstitialListener extends ReportingAdListener implements MediationInterstitialListener
{
	public InterstitialListener(InterstitialLoader owner, MediationAdListener listener)
	{
		super(listener);
		this.owner = owner;
	}
	
	private InterstitialLoader owner;
	
	@Override
	public final void onAdReady(Ad adapter)
	{
		owner.listener.onAdReady(adapter);
	}
}
