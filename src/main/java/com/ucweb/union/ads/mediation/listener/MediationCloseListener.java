/*
 * Adds a close callback to the base ad listener; banner adapters report through it.
 */
package com.ucweb.union.ads.mediation.listener;

public interface MediationCloseListener extends MediationAdListener
{
    void onClosed(Ad ad);
}
