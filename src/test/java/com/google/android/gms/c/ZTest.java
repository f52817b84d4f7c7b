package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ZTest {

    @Test
    public void closesTheOverlay() {
        final int[] closed = new int[1];
        TestHost host = new TestHost();
        host.overlay = new cl() {
            @Override
            public void a() {
                closed[0]++;
            }
        };
        new z().a(host, new HashMap<String, String>());

        assertEquals(1, closed[0]);
    }

    @Test
    public void withoutOverlayLogs() {
        new z().a(new TestHost(), new HashMap<String, String>());

        assertEquals("A GMSG tried to close something that wasn't an overlay.",
                ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }

}
