package com.google.android.gms.c;

/**
 * The state that the rounds {@link bc} and {@link bi} update in place: one int a name they use.
 */
final class au {

    /**
     * Every field starts at 0. The rounds read and write them by name, so renaming or removing one
     * changes the rounds.
     */
    public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    public int Q, R, S, T, V, W, X, Y, Z;
    public int a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO;
    public int aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae;
    public int af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au;
    public int av, aw, ax, ay, az;
    public int b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    public int bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be;
    public int bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu;
    public int bv, bw, bx, by, bz;
    public int c, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce, cf, cg, ch, ci;
    public int cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    public int d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;

}
