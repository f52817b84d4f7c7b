package com.ucweb.union.base.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A receiver of alarm broadcasts: each broadcast with one of its actions is a tick.
 */
public abstract class AbstractAlarmReceiver extends BroadcastReceiver {

    /** The filter to register this receiver with. */
    public final IntentFilter filter;

    protected AbstractAlarmReceiver(String... actions) {
        this.filter = new IntentFilter();
        // No actions give an empty filter, so onReceive never ticks.
        for (String action : actions) {
            this.filter.addAction(action);
        }
    }

    protected abstract void onTick();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and other actions are ignored, so a receiver registered with a wider filter
        // still ticks only on its own actions.
        if (intent != null && intent.getAction() != null && this.filter.hasAction(intent.getAction())) {
            onTick();
        }
    }

}
