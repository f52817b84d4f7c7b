package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Expected values worked out by hand from the lines of bc and bi, every field not named starting at 0.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundsTest {

    @Test
    public void bcRoundFromOnlyOSet() {
        au state = new au();
        state.O = 0b1100;
        // Both arguments null, so the expected values depend on the state's fields alone.
        new bc(state).a(null, null);

        // O = bD ^ O (bD still 0); bK = O & ~bK; p = bK ^ p; L = aR ^ L with aR = O & ~aR.
        assertEquals(0b1100, state.O);
        assertEquals(0b1100, state.p);
        assertEquals(0b1100, state.L);
        // cc = aL & bl with bl 0; bG = h & bG with h 0.
        assertEquals(0, state.cc);
        assertEquals(0, state.bG);
        // bd = f | L, then bd = bP ^ bd with bP = L & ~v: the two cancel.
        assertEquals(0, state.bd);
    }

    @Test
    public void biRoundFromAIAndBlSet() {
        au state = new au();
        state.aI = 0b1010;
        // Two different bit patterns, so each expected value shows which field it came from.
        state.bl = 0b1100;
        new bi(state).a(null, null);

        // ce = S ^ 0xFFFFFFFF and cs = bu ^ 0xFFFFFFFF with S and bu 0.
        assertEquals(-1, state.ce);
        assertEquals(-1, state.cs);
        // aI = cw ^ aI with cw 0, then cw = aI ^ 0xFFFFFFFF.
        assertEquals(0b1010, state.aI);
        assertEquals(~0b1010, state.cw);
        // bl = K ^ bl with K 0; cc = aL ^ bl and K = aL & ~bl with aL 0.
        assertEquals(0b1100, state.bl);
        assertEquals(0b1100, state.cc);
        assertEquals(0, state.K);
    }

}
