/*
 * Wraps the caller's listener for one banner load. Ordinary callbacks are left to the superclass
 * built on that listener, while onClosed goes to whatever the owning BannerLoader's listener field
 * holds when it fires.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationAdListener;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.report.ReportingAdListener;

final class BannerCloseListener extends ReportingAdListener implements MediationCloseListener
{
	public BannerCloseListener(BannerLoader owner, MediationAdListener listener)
	{
		super(listener);
		this.owner = owner;
	}
	
	private BannerLoader owner;
	
	@Override
	public final void onClosed(Ad adapter)
	{
		owner.listener.onClosed(adapter);
	}
}
