/*
 * Checks that z.a calls a() exactly once on the overlay the host returns, and logs a message when
 * the host has none.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ZTest {

    @Test
    public void closesTheOverlay() {
        // A one-element array lets the anonymous class count calls, since captured locals must be
        // effectively final.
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
        // TestHost.overlay starts null here.
        new z().a(new TestHost(), new HashMap<String, String>());

        assertTrue(TestHost.logged("A GMSG tried to close something that wasn't an overlay."));
    }

}
