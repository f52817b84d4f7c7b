package com.ucweb.union;

import static org.junit.Assert.assertNotNull;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("TARGET " + c.getApplicationInfo().targetSdkVersion + " pkg " + c.getPackageName());
        Intent i = new Intent(); i.setAction("x.y");
        PendingIntent p = PendingIntent.getBroadcast(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        assertNotNull(p);
        c.registerReceiver(new BroadcastReceiver() { public void onReceive(Context a, Intent b) {} }, new IntentFilter("x.y"));
    }
}
