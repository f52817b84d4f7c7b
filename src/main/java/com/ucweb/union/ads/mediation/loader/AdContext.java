package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.common.amed.AdConfig;

/**
 * A loader run for one advertiser entry.
 */
public interface AdContext extends Runnable
{
	/**
	 * The advertiser entry this loader runs for.
	 */
	AdConfig getAdInfo();
}
