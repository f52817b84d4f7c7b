/*
 * Runs one fixed Boolean round over the fields of an au object, which bi keeps as its only field
 * and receives in its constructor. The single method a is straight-line code: it has no branches,
 * loops, shifts or arithmetic, only AND, OR, XOR and complement. As a result, each bit of every
 * result depends only on the same bit position of its inputs. Fields serve both as inputs and as
 * scratch space, so a read before a field is overwritten sees the value left by earlier code, and
 * a read after it sees the new value. The statement order is therefore part of the computation.
 * Many fields finish as their previous value XORed with a newly computed term, so their results
 * also depend on what the fields held when the call began.
 */
package com.google.android.gms.c;

final class bi implements aw {
  /**
   * Shared state that the round reads and writes in place. The constructor stores the caller's
   * reference, so every update made by a lands in that same au instance rather than in a copy.
   */
  final au a;

  /**
   * Keeps the given reference as is, with no copy and no null check. A null argument is accepted
   * here and only fails with NullPointerException at the first field access inside a.
   */
  bi(au state) {
    this.a = state;
  }

  // One bitsliced round over the shared state fields; the byte arrays are not read.
@Override
  public void a(byte[] bytes, byte[] otherBytes) {
    // The pattern x & (y ^ 0xFFFFFFFF) recurs throughout. XOR with all ones complements y, so the
    // result keeps the bits that are set in x and clear in y. For example, x = 0b1101 and y =
    // 0b0110 give 0b1001. The int literal widens to all ones, so the same idiom also complements a
    // long.
    this.a.b = this.a.A & this.a.ao;
    this.a.b = this.a.bJ ^ this.a.b;
    this.a.b = this.a.b | this.a.Q;
    // At this point b holds (((A & ao) ^ bJ) | Q) & ~bu. It is only a partial value: it waits
    // until bO has been refreshed in the next lines and is then XORed with it.
    this.a.b = this.a.b & (this.a.bu ^ 0xFFFFFFFF);
    this.a.cv = this.a.A & (this.a.e ^ 0xFFFFFFFF);
    this.a.cv = this.a.Y ^ this.a.cv;
    // bO absorbs cv by XOR instead of being replaced. Its result therefore depends on whatever bO
    // held when the method started.
    this.a.bO = this.a.cv ^ this.a.bO;
    this.a.b = this.a.bO ^ this.a.b;
    // cz is read and written in the same statement: the incoming cz is complemented and masked by
    // A, then XORed with cC. cs then collects cz and the previous bI through the XOR chain below.
    this.a.cz = this.a.A & (this.a.cz ^ 0xFFFFFFFF);
    this.a.cz = this.a.cC ^ this.a.cz;
    this.a.bI = this.a.cz ^ this.a.bI;
    this.a.cs = this.a.bI ^ this.a.cs;
    // bI can be reused for A & ~e here because its previous value has already been folded into cs.
    // Overwriting it any earlier would change cs.
    this.a.bI = this.a.A & (this.a.e ^ 0xFFFFFFFF);
    this.a.bI = this.a.ao ^ this.a.bI;
    this.a.aW = this.a.bI ^ this.a.aW;
    this.a.bS = this.a.aW ^ this.a.bS;
    this.a.aW = this.a.A & (this.a.Y ^ 0xFFFFFFFF);
    this.a.S = this.a.aW ^ this.a.S;
    this.a.am = this.a.S ^ this.a.am;
    // bJ was read when b was first built, so the order matters. Moving this overwrite above that
    // step would change b, and with it the later value of v, which takes b through bJ ^ b.
    this.a.bJ = this.a.A & this.a.bJ;
    this.a.bJ = this.a.cy ^ this.a.bJ;
    this.a.cm = this.a.bJ ^ this.a.cm;
    this.a.bJ = this.a.Q & this.a.bJ;
    this.a.bJ = this.a.at ^ this.a.bJ;
    // The cE chain ends as cm ^ (bu | (bx ^ (Q & ~(cE ^ A)))). It uses the cm just refreshed from
    // bJ and the incoming bx, bu and Q.
    this.a.cE = this.a.cE ^ this.a.A;
    this.a.cE = this.a.Q & (this.a.cE ^ 0xFFFFFFFF);
    this.a.cE = this.a.bx ^ this.a.cE;
    this.a.cE = this.a.bu | this.a.cE;
    this.a.cE = this.a.cm ^ this.a.cE;
    // This XOR cascade leaves f equal to its old value XORed with bs, by, aX and aE as they stood
    // on entry. The intermediate by, aX and aE are reassigned right after.
    this.a.by = this.a.bs ^ this.a.by;
    this.a.aX = this.a.by ^ this.a.aX;
    this.a.aE = this.a.aX ^ this.a.aE;
    this.a.f = this.a.aE ^ this.a.f;
    // Example: with v = 0b0011 and f = 0b0101, aE becomes 0b0111. by becomes aE & ~v = 0b0100, the
    // bits of f outside v. aX is L | aE, and aE is then narrowed to aE & ~L before being XORed
    // with f.
    this.a.aE = this.a.v | this.a.f;
    this.a.aX = this.a.L | this.a.aE;
    this.a.by = this.a.aE & (this.a.v ^ 0xFFFFFFFF);
    this.a.aE = this.a.aE & (this.a.L ^ 0xFFFFFFFF);
    this.a.aE = this.a.f ^ this.a.aE;
    // bs now holds f & v. The next lines derive L | bs, bs & ~L and D-masked variants from it. bs
    // itself is reassigned once those have been taken.
    this.a.bs = this.a.f & this.a.v;
    this.a.cm = this.a.L | this.a.bs;
    this.a.cm = this.a.by ^ this.a.cm;
    this.a.cj = this.a.cm ^ this.a.cj;
    // by is rebuilt as bs ^ (L | bs). Where a bit of bs is set this gives 0, and elsewhere it
    // gives L, so the value equals L & ~bs.
    this.a.by = this.a.L | this.a.bs;
    this.a.by = this.a.bs ^ this.a.by;
    this.a.bx = this.a.bs & (this.a.L ^ 0xFFFFFFFF);
    this.a.at = this.a.L | this.a.bs;
    this.a.at = this.a.D & this.a.at;
    // bs ^ (bs & ~L) leaves bs & L, and that is then complemented under D. Example: bs = 0b0110
    // and L = 0b0011 give cy = 0b0010 before the D mask.
    this.a.cy = this.a.bs & (this.a.L ^ 0xFFFFFFFF);
    this.a.cy = this.a.bs ^ this.a.cy;
    this.a.cy = this.a.D & (this.a.cy ^ 0xFFFFFFFF);
    // bs is reused for bY & ~f, computed from the f updated above. Because bY is still its
    // incoming value here, this bs depends on the state before the call.
    this.a.bs = this.a.bY & (this.a.f ^ 0xFFFFFFFF);
    this.a.X = this.a.bs ^ this.a.X;
    this.a.X = this.a.br | this.a.X;
    // bs ^ (H & ~bs) equals bs | H: a set bit of bs gives 1, and otherwise the bit of H passes
    // through. S therefore ends as (bs | H) & ~br.
    this.a.S = this.a.H & (this.a.bs ^ 0xFFFFFFFF);
    this.a.S = this.a.bs ^ this.a.S;
    this.a.S = this.a.S & (this.a.br ^ 0xFFFFFFFF);
    this.a.aW = this.a.H & (this.a.bs ^ 0xFFFFFFFF);
    this.a.aW = this.a.f ^ this.a.aW;
    this.a.X = this.a.aW ^ this.a.X;
    // This recomputes H & ~bs, which aW held two steps earlier before being folded into X. The
    // value is needed again for the aN-based chain further down.
    this.a.aW = this.a.H & (this.a.bs ^ 0xFFFFFFFF);
    // Since bs is bY & ~f, f | bs equals f | bY. This value feeds ao, C, cz and the masked bI.
    this.a.bI = this.a.f | this.a.bs;
    this.a.ao = this.a.bI & (this.a.br ^ 0xFFFFFFFF);
    this.a.C = this.a.bI ^ this.a.C;
    this.a.cz = this.a.bI ^ this.a.H;
    this.a.bI = this.a.H & this.a.bI;
    this.a.bI = this.a.bs ^ this.a.bI;
    this.a.cC = this.a.bI & (this.a.br ^ 0xFFFFFFFF);
    this.a.bO = this.a.H & (this.a.f ^ 0xFFFFFFFF);
    this.a.cv = this.a.br | this.a.bO;
    this.a.cv = this.a.cz ^ this.a.cv;
    this.a.cv = this.a.Z | this.a.cv;
    // cz = f ^ v is the common base for the aa, ck, aX and by chains. Each of those masks it with
    // L or D and then applies aG in a different polarity.
    this.a.cz = this.a.f ^ this.a.v;
    this.a.aa = this.a.cz & (this.a.L ^ 0xFFFFFFFF);
    this.a.aa = this.a.f ^ this.a.aa;
    this.a.ck = this.a.D & (this.a.cz ^ 0xFFFFFFFF);
    this.a.ck = this.a.aE ^ this.a.ck;
    this.a.ck = this.a.aG & (this.a.ck ^ 0xFFFFFFFF);
    this.a.aX = this.a.cz ^ this.a.aX;
    this.a.aX = this.a.D & (this.a.aX ^ 0xFFFFFFFF);
    this.a.aX = this.a.aa ^ this.a.aX;
    this.a.aa = this.a.cz & (this.a.L ^ 0xFFFFFFFF);
    this.a.aa = this.a.v ^ this.a.aa;
    this.a.aE = this.a.D & (this.a.aa ^ 0xFFFFFFFF);
    this.a.aE = this.a.f ^ this.a.aE;
    this.a.aE = this.a.aG & this.a.aE;
    // aE ends as cj ^ (aG & (f ^ (D & ~aa))). This uses the cj that was just XORed with cm above.
    this.a.aE = this.a.cj ^ this.a.aE;
    this.a.aa = this.a.D & (this.a.aa ^ 0xFFFFFFFF);
    this.a.aa = this.a.by ^ this.a.aa;
    this.a.aa = this.a.aG & (this.a.aa ^ 0xFFFFFFFF);
    this.a.by = this.a.D & (this.a.cz ^ 0xFFFFFFFF);
    this.a.by = this.a.cm ^ this.a.by;
    this.a.by = this.a.aG & this.a.by;
    this.a.by = this.a.aX ^ this.a.by;
    // aX takes br | by before by is narrowed to by & br on the next line. Both come from the same
    // by, so swapping the two statements would change aX.
    this.a.aX = this.a.br | this.a.by;
    this.a.by = this.a.by & this.a.br;
    this.a.bx = this.a.cz ^ this.a.bx;
    this.a.cy = this.a.bx ^ this.a.cy;
    this.a.ck = this.a.cy ^ this.a.ck;
    this.a.cy = this.a.br | this.a.ck;
    this.a.cy = this.a.aE ^ this.a.cy;
    // be absorbs cy here. cy is then set to aP ^ be and left untouched until the K-masked cg chain
    // near the end reads it, so any write to cy in between would change that chain.
    this.a.be = this.a.cy ^ this.a.be;
    this.a.cy = this.a.aP ^ this.a.be;
    this.a.ck = this.a.br & this.a.ck;
    this.a.ck = this.a.aE ^ this.a.ck;
    this.a.ci = this.a.ck ^ this.a.ci;
    this.a.bp = this.a.ci & this.a.bp;
    this.a.bp = this.a.bB ^ this.a.bp;
    this.a.P = this.a.bp ^ this.a.P;
    // bp, bB, g, cr and ag are all built from M and ci. aG takes the incoming cr before cr is
    // overwritten with M & ~ci. g ends as the same value as cr, and ag ends as the same value as
    // bB.
    this.a.bp = this.a.ci ^ this.a.M;
    this.a.bB = this.a.M & this.a.ci;
    this.a.g = this.a.ci & (this.a.g ^ 0xFFFFFFFF);
    this.a.g = this.a.cr ^ this.a.g;
    this.a.aG = this.a.g ^ this.a.aG;
    this.a.g = this.a.M & (this.a.ci ^ 0xFFFFFFFF);
    this.a.cr = this.a.M & (this.a.ci ^ 0xFFFFFFFF);
    this.a.ag = this.a.ci & (this.a.ag ^ 0xFFFFFFFF);
    this.a.ag = this.a.cq ^ this.a.ag;
    this.a.F = this.a.ag ^ this.a.F;
    this.a.ag = this.a.M & this.a.ci;
    // aF becomes ((aF & ~ci) ^ cq) ^ bY. Both cq and bY are still their values from entry, because
    // each is overwritten only further down.
    this.a.aF = this.a.aF & (this.a.ci ^ 0xFFFFFFFF);
    this.a.aF = this.a.cq ^ this.a.aF;
    this.a.aF = this.a.aF ^ this.a.bY;
    this.a.at = this.a.bx ^ this.a.at;
    this.a.aa = this.a.at ^ this.a.aa;
    this.a.aX = this.a.aa ^ this.a.aX;
    this.a.I = this.a.aX ^ this.a.I;
    this.a.bS = this.a.I & this.a.bS;
    this.a.bS = this.a.aq ^ this.a.bS;
    this.a.cf = this.a.bS ^ this.a.cf;
    this.a.cs = this.a.I & this.a.cs;
    this.a.cs = this.a.cE ^ this.a.cs;
    this.a.h = this.a.cs ^ this.a.h;
    this.a.am = this.a.I & (this.a.am ^ 0xFFFFFFFF);
    this.a.am = this.a.aw ^ this.a.am;
    this.a.V = this.a.am ^ this.a.V;
    // The same V & F goes into four fields: am, aw, cs and cE. Each is later combined differently
    // (with bZ, cl, aW and N), so the four must stay separate even though they are equal here.
    this.a.am = this.a.V & this.a.F;
    this.a.aw = this.a.V & this.a.F;
    this.a.cs = this.a.V & this.a.F;
    this.a.cE = this.a.V & this.a.F;
    this.a.bJ = this.a.I & (this.a.bJ ^ 0xFFFFFFFF);
    this.a.bJ = this.a.b ^ this.a.bJ;
    this.a.v = this.a.bJ ^ this.a.v;
    this.a.bJ = this.a.aG | this.a.v;
    this.a.by = this.a.aa ^ this.a.by;
    // bT is updated here and then selects bits from bk, ai, ct, aQ, ae, cl, aT, bG and cB. Each
    // result is combined with c through AND, OR or AND NOT.
    this.a.bT = this.a.by ^ this.a.bT;
    this.a.bk = this.a.bk & this.a.bT;
    this.a.bk = this.a.cp ^ this.a.bk;
    this.a.ai = this.a.ai & this.a.bT;
    this.a.ai = this.a.aT ^ this.a.ai;
    this.a.ai = this.a.ai & (this.a.c ^ 0xFFFFFFFF);
    this.a.ai = this.a.bk ^ this.a.ai;
    this.a.bk = this.a.bT & (this.a.aD ^ 0xFFFFFFFF);
    this.a.bk = this.a.ct ^ this.a.bk;
    this.a.bk = this.a.bk | this.a.c;
    this.a.ct = this.a.bT & (this.a.bM ^ 0xFFFFFFFF);
    this.a.ct = this.a.t ^ this.a.ct;
    this.a.ct = this.a.ct | this.a.c;
    this.a.aQ = this.a.bT & (this.a.aQ ^ 0xFFFFFFFF);
    this.a.aQ = this.a.bM ^ this.a.aQ;
    this.a.aQ = this.a.c & this.a.aQ;
    this.a.ae = this.a.ae & this.a.bT;
    this.a.ae = this.a.O ^ this.a.ae;
    this.a.cp = this.a.bT | this.a.cp;
    this.a.cp = this.a.aD ^ this.a.cp;
    this.a.bk = this.a.cp ^ this.a.bk;
    this.a.aQ = this.a.cp ^ this.a.aQ;
    this.a.aY = this.a.aY ^ this.a.bT;
    this.a.ct = this.a.aY ^ this.a.ct;
    this.a.cl = this.a.bT & this.a.cl;
    this.a.cl = this.a.aT ^ this.a.cl;
    this.a.cl = this.a.cl | this.a.c;
    this.a.cl = this.a.ae ^ this.a.cl;
    this.a.ae = this.a.t & (this.a.bT ^ 0xFFFFFFFF);
    this.a.ae = this.a.c | this.a.ae;
    this.a.aT = this.a.bT & (this.a.aT ^ 0xFFFFFFFF);
    this.a.aT = this.a.aR ^ this.a.aT;
    this.a.ae = this.a.aT ^ this.a.ae;
    this.a.aT = this.a.bT & (this.a.y ^ 0xFFFFFFFF);
    this.a.aT = this.a.au ^ this.a.aT;
    this.a.aT = this.a.aT & (this.a.c ^ 0xFFFFFFFF);
    // t ^ bT overwrites t only after its incoming value has been read by the ct and ae steps
    // above. This value lives just long enough to feed aT before t is reassigned again.
    this.a.t = this.a.t ^ this.a.bT;
    this.a.aT = this.a.t ^ this.a.aT;
    this.a.bG = this.a.bT & (this.a.bG ^ 0xFFFFFFFF);
    this.a.bG = this.a.cc ^ this.a.bG;
    this.a.bG = this.a.c | this.a.bG;
    this.a.cB = this.a.bT & this.a.cB;
    this.a.cB = this.a.cD ^ this.a.cB;
    this.a.bG = this.a.cB ^ this.a.bG;
    this.a.cB = this.a.H & (this.a.f ^ 0xFFFFFFFF);
    this.a.cD = this.a.H & (this.a.f ^ 0xFFFFFFFF);
    this.a.cD = this.a.bs ^ this.a.cD;
    this.a.cD = this.a.cD & (this.a.br ^ 0xFFFFFFFF);
    // cc first holds bY | f and feeds t, au and bs, which are each built from H & ~cc. It is then
    // reused for bY & f.
    this.a.cc = this.a.bY | this.a.f;
    this.a.t = this.a.H & (this.a.cc ^ 0xFFFFFFFF);
    this.a.au = this.a.H & (this.a.cc ^ 0xFFFFFFFF);
    this.a.au = this.a.bs ^ this.a.au;
    this.a.bs = this.a.H & (this.a.cc ^ 0xFFFFFFFF);
    this.a.bs = this.a.cc ^ this.a.bs;
    this.a.cc = this.a.bY & this.a.f;
    this.a.aR = this.a.f & (this.a.bY ^ 0xFFFFFFFF);
    this.a.cD = this.a.aR ^ this.a.cD;
    this.a.cD = this.a.Z | this.a.cD;
    this.a.cD = this.a.X ^ this.a.cD;
    this.a.X = this.a.H & (this.a.aR ^ 0xFFFFFFFF);
    this.a.X = this.a.aR ^ this.a.X;
    this.a.X = this.a.br & (this.a.X ^ 0xFFFFFFFF);
    this.a.X = this.a.bO ^ this.a.X;
    this.a.X = this.a.Z | this.a.X;
    this.a.bO = this.a.f & (this.a.aR ^ 0xFFFFFFFF);
    this.a.aY = this.a.br | this.a.bO;
    this.a.aN = this.a.bO ^ this.a.aN;
    this.a.cv = this.a.aN ^ this.a.cv;
    this.a.aN = this.a.H & this.a.aR;
    this.a.aN = this.a.aR ^ this.a.aN;
    this.a.cp = this.a.aN & this.a.br;
    this.a.cp = this.a.bO ^ this.a.cp;
    this.a.cp = this.a.Z | this.a.cp;
    this.a.ao = this.a.aN ^ this.a.ao;
    this.a.ao = this.a.Z | this.a.ao;
    this.a.bO = this.a.br | this.a.aN;
    this.a.bO = this.a.bI ^ this.a.bO;
    this.a.cp = this.a.bO ^ this.a.cp;
    this.a.aY = this.a.aN ^ this.a.aY;
    this.a.aY = this.a.aY & (this.a.Z ^ 0xFFFFFFFF);
    // aN = bY ^ f is kept unchanged from here until the last statement. It is read by the aW, t,
    // cB, S and ck chains along the way.
    this.a.aN = this.a.bY ^ this.a.f;
    this.a.aW = this.a.aN ^ this.a.aW;
    this.a.aW = this.a.aW & (this.a.br ^ 0xFFFFFFFF);
    this.a.aW = this.a.bs ^ this.a.aW;
    this.a.aY = this.a.aW ^ this.a.aY;
    this.a.aY = this.a.bt & (this.a.aY ^ 0xFFFFFFFF);
    this.a.aY = this.a.cp ^ this.a.aY;
    this.a.bF = this.a.aY ^ this.a.bF;
    this.a.aY = this.a.A & this.a.bF;
    this.a.aY = this.a.aY & (this.a.I ^ 0xFFFFFFFF);
    this.a.aY = this.a.bb | this.a.aY;
    // cp = k ^ bF, and bs = cp ^ A. The bF used here is the value just updated, not the incoming
    // one.
    this.a.cp = this.a.k ^ this.a.bF;
    this.a.aW = this.a.A & this.a.cp;
    this.a.bs = this.a.cp ^ this.a.A;
    this.a.bO = this.a.k & (this.a.bF ^ 0xFFFFFFFF);
    this.a.bI = this.a.A & this.a.bO;
    this.a.bI = this.a.k ^ this.a.bI;
    this.a.aD = this.a.bI | this.a.I;
    this.a.aD = this.a.k ^ this.a.aD;
    this.a.aD = this.a.bb | this.a.aD;
    this.a.bM = this.a.A & this.a.bO;
    this.a.by = this.a.I & (this.a.bM ^ 0xFFFFFFFF);
    this.a.by = this.a.k ^ this.a.by;
    this.a.aa = this.a.I & (this.a.bM ^ 0xFFFFFFFF);
    this.a.aa = this.a.cp ^ this.a.aa;
    this.a.bM = this.a.I & this.a.bM;
    this.a.bM = this.a.A ^ this.a.bM;
    this.a.bM = this.a.bM & (this.a.bb ^ 0xFFFFFFFF);
    this.a.bM = this.a.aa ^ this.a.bM;
    this.a.aa = this.a.A & (this.a.bO ^ 0xFFFFFFFF);
    this.a.aa = this.a.bF ^ this.a.aa;
    this.a.b = this.a.A & (this.a.bF ^ 0xFFFFFFFF);
    this.a.b = this.a.bF ^ this.a.b;
    this.a.bS = this.a.b & (this.a.I ^ 0xFFFFFFFF);
    this.a.bS = this.a.A ^ this.a.bS;
    this.a.bS = this.a.bb | this.a.bS;
    this.a.b = this.a.b & (this.a.I ^ 0xFFFFFFFF);
    this.a.ct = this.a.bF & (this.a.ct ^ 0xFFFFFFFF);
    this.a.ct = this.a.aQ ^ this.a.ct;
    // After L is updated, the next lines derive combinations of h and L. Example: h = 0b1100 and L
    // = 0b1010 give ct = 0b0110 and aQ = 0b1000. aq and aX both come to 0b0010, which is L & ~h.
    // at = 0b1110, and bx and cq both come to 0b0100, which is h & ~L.
    this.a.L = this.a.ct ^ this.a.L;
    this.a.ct = this.a.h ^ this.a.L;
    this.a.aQ = this.a.h & this.a.L;
    this.a.aq = this.a.L & (this.a.aQ ^ 0xFFFFFFFF);
    this.a.aX = this.a.L & (this.a.h ^ 0xFFFFFFFF);
    this.a.at = this.a.h | this.a.L;
    this.a.bx = this.a.at & (this.a.L ^ 0xFFFFFFFF);
    this.a.cq = this.a.h & (this.a.L ^ 0xFFFFFFFF);
    this.a.cl = this.a.bF & (this.a.cl ^ 0xFFFFFFFF);
    this.a.cl = this.a.bk ^ this.a.cl;
    this.a.aL = this.a.cl ^ this.a.aL;
    this.a.cl = this.a.bF & this.a.k;
    this.a.cl = this.a.A & this.a.cl;
    this.a.cl = this.a.bO ^ this.a.cl;
    this.a.cl = this.a.I & this.a.cl;
    this.a.bk = this.a.k | this.a.bF;
    this.a.ck = this.a.A & (this.a.bk ^ 0xFFFFFFFF);
    this.a.ck = this.a.bO ^ this.a.ck;
    this.a.ck = this.a.ck & (this.a.I ^ 0xFFFFFFFF);
    this.a.bO = this.a.bk ^ this.a.A;
    this.a.cl = this.a.bO ^ this.a.cl;
    this.a.aD = this.a.cl ^ this.a.aD;
    this.a.aW = this.a.bk ^ this.a.aW;
    this.a.aW = this.a.aW | this.a.I;
    this.a.aW = this.a.bI ^ this.a.aW;
    this.a.ai = this.a.bF & (this.a.ai ^ 0xFFFFFFFF);
    this.a.ai = this.a.bG ^ this.a.ai;
    this.a.ap = this.a.ai ^ this.a.ap;
    this.a.ai = this.a.A & (this.a.bF ^ 0xFFFFFFFF);
    this.a.ai = this.a.I & (this.a.ai ^ 0xFFFFFFFF);
    this.a.bG = this.a.A & this.a.bF;
    this.a.bG = this.a.cp ^ this.a.bG;
    this.a.bG = this.a.bG | this.a.I;
    this.a.bG = this.a.k ^ this.a.bG;
    this.a.bG = this.a.bG & (this.a.bb ^ 0xFFFFFFFF);
    this.a.bG = this.a.aW ^ this.a.bG;
    this.a.bG = this.a.c & (this.a.bG ^ 0xFFFFFFFF);
    this.a.bG = this.a.aD ^ this.a.bG;
    this.a.bE = this.a.bG ^ this.a.bE;
    this.a.aT = this.a.bF & (this.a.aT ^ 0xFFFFFFFF);
    this.a.aT = this.a.ae ^ this.a.aT;
    this.a.p = this.a.aT ^ this.a.p;
    this.a.aT = this.a.bF & (this.a.k ^ 0xFFFFFFFF);
    this.a.ae = this.a.bF & (this.a.aT ^ 0xFFFFFFFF);
    this.a.ae = this.a.I & (this.a.ae ^ 0xFFFFFFFF);
    this.a.ae = this.a.bb | this.a.ae;
    this.a.ae = this.a.by ^ this.a.ae;
    this.a.ae = this.a.c & (this.a.ae ^ 0xFFFFFFFF);
    this.a.b = this.a.aT ^ this.a.b;
    this.a.b = this.a.bb | this.a.b;
    this.a.b = this.a.ck ^ this.a.b;
    this.a.b = this.a.c & this.a.b;
    this.a.b = this.a.bM ^ this.a.b;
    // N is updated, and b is immediately reused for N & F. From here most of the N, F, V and aL
    // combinations below are formed, then masked by aL in either polarity.
    this.a.N = this.a.b ^ this.a.N;
    this.a.b = this.a.N & this.a.F;
    this.a.bM = this.a.V & this.a.b;
    this.a.bM = this.a.N ^ this.a.bM;
    this.a.bM = this.a.aL & (this.a.bM ^ 0xFFFFFFFF);
    this.a.ck = this.a.V & this.a.b;
    this.a.by = this.a.V & (this.a.N ^ 0xFFFFFFFF);
    this.a.by = this.a.F ^ this.a.by;
    this.a.by = this.a.by | this.a.aL;
    this.a.bG = this.a.N & this.a.h;
    this.a.aD = this.a.h & (this.a.bG ^ 0xFFFFFFFF);
    this.a.cE = this.a.N ^ this.a.cE;
    this.a.aW = this.a.V & (this.a.N ^ 0xFFFFFFFF);
    this.a.cp = this.a.N & (this.a.h ^ 0xFFFFFFFF);
    this.a.cl = this.a.F ^ this.a.N;
    this.a.bO = this.a.V & (this.a.cl ^ 0xFFFFFFFF);
    this.a.bO = this.a.F ^ this.a.bO;
    this.a.bO = this.a.aL & this.a.bO;
    this.a.bO = this.a.N ^ this.a.bO;
    this.a.aE = this.a.V & (this.a.cl ^ 0xFFFFFFFF);
    this.a.aE = this.a.b ^ this.a.aE;
    this.a.aE = this.a.aE & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cz = this.a.V & this.a.cl;
    this.a.cm = this.a.V & this.a.cl;
    this.a.aw = this.a.cl ^ this.a.aw;
    this.a.aw = this.a.aw & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cj = this.a.V & (this.a.cl ^ 0xFFFFFFFF);
    this.a.cu = this.a.N & this.a.p;
    this.a.cA = this.a.F | this.a.N;
    this.a.aW = this.a.cA ^ this.a.aW;
    this.a.bh = this.a.aW | this.a.aL;
    this.a.bh = this.a.cm ^ this.a.bh;
    this.a.bM = this.a.aW ^ this.a.bM;
    this.a.cA = this.a.V & (this.a.cA ^ 0xFFFFFFFF);
    this.a.cA = this.a.b ^ this.a.cA;
    this.a.aw = this.a.cA ^ this.a.aw;
    this.a.cA = this.a.aL & this.a.cA;
    this.a.b = this.a.h & (this.a.N ^ 0xFFFFFFFF);
    this.a.aW = this.a.F & (this.a.N ^ 0xFFFFFFFF);
    this.a.cz = this.a.aW ^ this.a.cz;
    this.a.by = this.a.cz ^ this.a.by;
    this.a.cz = this.a.aW | this.a.aL;
    this.a.cw = this.a.V & (this.a.aW ^ 0xFFFFFFFF);
    this.a.cs = this.a.aW ^ this.a.cs;
    this.a.aV = this.a.cs & (this.a.aL ^ 0xFFFFFFFF);
    this.a.aV = this.a.cE ^ this.a.aV;
    this.a.cs = this.a.cs & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cs = this.a.F ^ this.a.cs;
    this.a.aW = this.a.aW | this.a.N;
    this.a.ch = this.a.V & this.a.aW;
    this.a.ch = this.a.ch & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cj = this.a.aW ^ this.a.cj;
    this.a.cj = this.a.aL & this.a.cj;
    this.a.cj = this.a.cm ^ this.a.cj;
    this.a.cm = this.a.V & this.a.aW;
    this.a.cm = this.a.aW ^ this.a.cm;
    this.a.cm = this.a.cm & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cm = this.a.cE ^ this.a.cm;
    this.a.cE = this.a.N | this.a.h;
    this.a.aW = this.a.cE & (this.a.h ^ 0xFFFFFFFF);
    this.a.bj = this.a.p | this.a.aW;
    this.a.bZ = this.a.N & (this.a.F ^ 0xFFFFFFFF);
    this.a.ck = this.a.bZ ^ this.a.ck;
    this.a.cA = this.a.ck ^ this.a.cA;
    this.a.ck = this.a.ck & (this.a.aL ^ 0xFFFFFFFF);
    this.a.ck = this.a.N ^ this.a.ck;
    this.a.cw = this.a.bZ ^ this.a.cw;
    this.a.cz = this.a.cw ^ this.a.cz;
    this.a.cw = this.a.V & this.a.bZ;
    this.a.cw = this.a.cl ^ this.a.cw;
    this.a.ch = this.a.cw ^ this.a.ch;
    this.a.am = this.a.bZ ^ this.a.am;
    this.a.cw = this.a.am & (this.a.aL ^ 0xFFFFFFFF);
    this.a.cw = this.a.bZ ^ this.a.cw;
    this.a.am = this.a.am & (this.a.aL ^ 0xFFFFFFFF);
    this.a.am = this.a.V ^ this.a.am;
    // bZ held N & ~F until its uses above were done. It is now replaced with N ^ h, which is not
    // read again within this method.
    this.a.bZ = this.a.N ^ this.a.h;
    this.a.cl = this.a.A & this.a.aT;
    this.a.ai = this.a.cl ^ this.a.ai;
    this.a.ai = this.a.ai & (this.a.bb ^ 0xFFFFFFFF);
    this.a.cl = this.a.I & (this.a.aT ^ 0xFFFFFFFF);
    this.a.cl = this.a.bs ^ this.a.cl;
    this.a.ai = this.a.cl ^ this.a.ai;
    this.a.ae = this.a.ai ^ this.a.ae;
    this.a.ae = this.a.ae ^ this.a.H;
    this.a.aT = this.a.A & (this.a.aT ^ 0xFFFFFFFF);
    this.a.aT = this.a.bk ^ this.a.aT;
    this.a.bk = this.a.I & (this.a.aT ^ 0xFFFFFFFF);
    this.a.bk = this.a.aa ^ this.a.bk;
    this.a.bS = this.a.bk ^ this.a.bS;
    this.a.bS = this.a.c & (this.a.bS ^ 0xFFFFFFFF);
    this.a.aT = this.a.I & this.a.aT;
    this.a.aT = this.a.bI ^ this.a.aT;
    this.a.aY = this.a.aT ^ this.a.aY;
    this.a.bS = this.a.aY ^ this.a.bS;
    // T is updated, and then bS and aY both receive h & T. bS is later XORed with bV and aY with
    // aU, so the two copies must stay apart.
    this.a.T = this.a.bS ^ this.a.T;
    this.a.bS = this.a.h & this.a.T;
    this.a.aY = this.a.h & this.a.T;
    this.a.bx = this.a.T & (this.a.bx ^ 0xFFFFFFFF);
    this.a.t = this.a.aN ^ this.a.t;
    this.a.cC = this.a.t ^ this.a.cC;
    this.a.cB = this.a.aN ^ this.a.cB;
    this.a.S = this.a.cB ^ this.a.S;
    this.a.X = this.a.S ^ this.a.X;
    this.a.S = this.a.H & (this.a.aN ^ 0xFFFFFFFF);
    this.a.S = this.a.bY ^ this.a.S;
    this.a.S = this.a.S & (this.a.Z ^ 0xFFFFFFFF);
    this.a.S = this.a.au ^ this.a.S;
    this.a.S = this.a.bt & (this.a.S ^ 0xFFFFFFFF);
    this.a.S = this.a.X ^ this.a.S;
    this.a.u = this.a.S ^ this.a.u;
    // (e | u) & ~e reduces to u & ~e. Example: e = 0b1010 and u = 0b0110 give e | u = 0b1110,
    // which masked by ~e leaves 0b0100.
    this.a.S = this.a.e | this.a.u;
    this.a.S = this.a.S & (this.a.e ^ 0xFFFFFFFF);
    // X, au, bY and cB all receive K | S. Each keeps that value until a different later step
    // consumes it, and X is changed at once to e ^ X.
    this.a.X = this.a.K | this.a.S;
    this.a.X = this.a.e ^ this.a.X;
    this.a.au = this.a.K | this.a.S;
    this.a.bY = this.a.K | this.a.S;
    this.a.cB = this.a.K | this.a.S;
    this.a.t = this.a.e & (this.a.u ^ 0xFFFFFFFF);
    this.a.t = this.a.t & (this.a.K ^ 0xFFFFFFFF);
    this.a.t = this.a.S ^ this.a.t;
    this.a.t = this.a.bK & (this.a.t ^ 0xFFFFFFFF);
    this.a.S = this.a.u & this.a.e;
    this.a.aT = this.a.e & (this.a.S ^ 0xFFFFFFFF);
    this.a.bI = this.a.K | this.a.aT;
    this.a.bI = this.a.S ^ this.a.bI;
    this.a.S = this.a.u & (this.a.e ^ 0xFFFFFFFF);
    this.a.au = this.a.S ^ this.a.au;
    this.a.au = this.a.bK & (this.a.au ^ 0xFFFFFFFF);
    this.a.bk = this.a.S & (this.a.K ^ 0xFFFFFFFF);
    this.a.bk = this.a.bK & (this.a.bk ^ 0xFFFFFFFF);
    this.a.S = this.a.S & (this.a.K ^ 0xFFFFFFFF);
    this.a.S = this.a.aT ^ this.a.S;
    this.a.au = this.a.S ^ this.a.au;
    this.a.bk = this.a.S ^ this.a.bk;
    this.a.S = this.a.bK & this.a.u;
    this.a.aT = this.a.u ^ this.a.e;
    this.a.bY = this.a.aT ^ this.a.bY;
    this.a.S = this.a.bY ^ this.a.S;
    this.a.bY = this.a.bK & this.a.aT;
    this.a.bY = this.a.X ^ this.a.bY;
    this.a.bY = this.a.bY & this.a.m;
    this.a.X = this.a.K | this.a.aT;
    this.a.X = this.a.u ^ this.a.X;
    this.a.t = this.a.X ^ this.a.t;
    this.a.bY = this.a.t ^ this.a.bY;
    this.a.t = this.a.bu & (this.a.bY ^ 0xFFFFFFFF);
    this.a.bY = this.a.bY & (this.a.bu ^ 0xFFFFFFFF);
    this.a.X = this.a.K | this.a.aT;
    this.a.X = this.a.e ^ this.a.X;
    this.a.aa = this.a.bK & (this.a.X ^ 0xFFFFFFFF);
    this.a.aa = this.a.cB ^ this.a.aa;
    this.a.aa = this.a.m & this.a.aa;
    this.a.aa = this.a.au ^ this.a.aa;
    this.a.t = this.a.aa ^ this.a.t;
    // al is updated here, and each of the eight fields cw, bM, aV, cs, aE, bh, cA and am then
    // takes an al-masked term XORed with another field. Changing the polarity of any single mask
    // would change only that field.
    this.a.al = this.a.t ^ this.a.al;
    this.a.cw = this.a.al & this.a.cw;
    this.a.cw = this.a.ck ^ this.a.cw;
    this.a.bM = this.a.al & this.a.bM;
    this.a.bM = this.a.cz ^ this.a.bM;
    this.a.aV = this.a.al & (this.a.aV ^ 0xFFFFFFFF);
    this.a.aV = this.a.cm ^ this.a.aV;
    this.a.cs = this.a.al & (this.a.cs ^ 0xFFFFFFFF);
    this.a.cs = this.a.ch ^ this.a.cs;
    this.a.aE = this.a.al & (this.a.aE ^ 0xFFFFFFFF);
    this.a.aE = this.a.aw ^ this.a.aE;
    this.a.bh = this.a.al & this.a.bh;
    this.a.bh = this.a.cj ^ this.a.bh;
    this.a.cA = this.a.al & (this.a.cA ^ 0xFFFFFFFF);
    this.a.cA = this.a.by ^ this.a.cA;
    this.a.am = this.a.al & this.a.am;
    this.a.am = this.a.bO ^ this.a.am;
    this.a.bY = this.a.aa ^ this.a.bY;
    this.a.ab = this.a.bY ^ this.a.ab;
    this.a.X = this.a.bK & (this.a.X ^ 0xFFFFFFFF);
    this.a.X = this.a.e ^ this.a.X;
    this.a.X = this.a.m & (this.a.X ^ 0xFFFFFFFF);
    this.a.X = this.a.S ^ this.a.X;
    this.a.aT = this.a.bK & this.a.aT;
    this.a.aT = this.a.bI ^ this.a.aT;
    this.a.aT = this.a.m & this.a.aT;
    this.a.aT = this.a.bk ^ this.a.aT;
    this.a.bk = this.a.bu & (this.a.aT ^ 0xFFFFFFFF);
    this.a.bk = this.a.X ^ this.a.bk;
    this.a.l = this.a.bk ^ this.a.l;
    this.a.bk = this.a.l & (this.a.P ^ 0xFFFFFFFF);
    this.a.bk = this.a.P ^ this.a.bk;
    this.a.bI = this.a.l & this.a.P;
    this.a.S = this.a.l & this.a.P;
    this.a.S = this.a.P ^ this.a.S;
    this.a.bY = this.a.S & (this.a.bE ^ 0xFFFFFFFF);
    this.a.bY = this.a.bI ^ this.a.bY;
    this.a.S = this.a.S & (this.a.bE ^ 0xFFFFFFFF);
    this.a.bI = this.a.l & (this.a.P ^ 0xFFFFFFFF);
    this.a.aT = this.a.aT & (this.a.bu ^ 0xFFFFFFFF);
    this.a.aT = this.a.X ^ this.a.aT;
    // Once aT absorbs bt, the next lines split aT and aF into the usual pairwise combinations.
    // Example: aT = 0b1100 and aF = 0b1010 give X = 0b0100, aa = bO = 0b1110, aw = 0b0110, ch =
    // 0b1000 and cm = 0b0010. cz = aF & ~cm then equals aF & aT, which is 0b1000.
    this.a.aT = this.a.aT ^ this.a.bt;
    this.a.X = this.a.aT & (this.a.aF ^ 0xFFFFFFFF);
    this.a.aa = this.a.X | this.a.aF;
    this.a.bO = this.a.aT | this.a.aF;
    this.a.by = this.a.ap | this.a.bO;
    this.a.cj = this.a.ap | this.a.bO;
    this.a.aw = this.a.aT ^ this.a.aF;
    this.a.ch = this.a.aF & this.a.aT;
    this.a.cm = this.a.aF & (this.a.aT ^ 0xFFFFFFFF);
    this.a.cj = this.a.cm ^ this.a.cj;
    this.a.cz = this.a.aF & (this.a.cm ^ 0xFFFFFFFF);
    this.a.ck = this.a.H & this.a.aN;
    this.a.ck = this.a.cc ^ this.a.ck;
    this.a.bv = this.a.ck ^ this.a.bv;
    this.a.bv = this.a.bv & (this.a.Z ^ 0xFFFFFFFF);
    this.a.bv = this.a.cC ^ this.a.bv;
    this.a.bv = this.a.bt & this.a.bv;
    this.a.bv = this.a.cD ^ this.a.bv;
    // bC is updated here and then masks a long run of fields, including ca, bL, W, cg, aS, a, av,
    // bA and aA.
    this.a.bC = this.a.bv ^ this.a.bC;
    // This reads the state's own field a before the later step rewrites it as B ^ (bC & ~a), so
    // the two statements cannot swap. B is likewise read there before its own overwrite further
    // down.
    this.a.bv = this.a.a ^ this.a.bC;
    this.a.cD = this.a.K | this.a.bC;
    this.a.cC = this.a.bC & (this.a.W ^ 0xFFFFFFFF);
    this.a.cC = this.a.bL ^ this.a.cC;
    this.a.cC = this.a.E | this.a.cC;
    this.a.ck = this.a.ba & (this.a.bC ^ 0xFFFFFFFF);
    this.a.ck = this.a.cF ^ this.a.ck;
    this.a.ck = this.a.E | this.a.ck;
    this.a.ca = this.a.bC & (this.a.ca ^ 0xFFFFFFFF);
    this.a.ca = this.a.d ^ this.a.ca;
    this.a.cC = this.a.ca ^ this.a.cC;
    this.a.ca = this.a.bC & this.a.o;
    this.a.ca = this.a.s ^ this.a.ca;
    this.a.ca = this.a.E | this.a.ca;
    this.a.ca = this.a.bv ^ this.a.ca;
    this.a.bL = this.a.bC & (this.a.bL ^ 0xFFFFFFFF);
    this.a.bL = this.a.W ^ this.a.bL;
    this.a.bL = this.a.E | this.a.bL;
    this.a.W = this.a.bC & this.a.ba;
    this.a.W = this.a.ba ^ this.a.W;
    this.a.bv = this.a.W & (this.a.E ^ 0xFFFFFFFF);
    this.a.bv = this.a.W ^ this.a.bv;
    this.a.bv = this.a.bv | this.a.M;
    this.a.W = this.a.bC & (this.a.aP ^ 0xFFFFFFFF);
    this.a.s = this.a.be & this.a.W;
    this.a.d = this.a.W ^ this.a.be;
    this.a.d = this.a.d & this.a.K;
    this.a.d = this.a.d & (this.a.cF ^ 0xFFFFFFFF);
    this.a.cc = this.a.W & this.a.K;
    this.a.cg = this.a.bC & (this.a.cg ^ 0xFFFFFFFF);
    this.a.cg = this.a.bH ^ this.a.cg;
    this.a.r = this.a.cg ^ this.a.r;
    this.a.bv = this.a.r ^ this.a.bv;
    // The state field bi is updated here, and bv is reused for P ^ bi. The combinations of l, P,
    // bi and bE below all use this new bi.
    this.a.bi = this.a.bv ^ this.a.bi;
    this.a.bv = this.a.P ^ this.a.bi;
    this.a.r = this.a.bv ^ this.a.l;
    this.a.r = this.a.r | this.a.bE;
    this.a.cg = this.a.l & (this.a.bv ^ 0xFFFFFFFF);
    this.a.bH = this.a.l & (this.a.bv ^ 0xFFFFFFFF);
    this.a.bH = this.a.bv ^ this.a.bH;
    this.a.bH = this.a.bH | this.a.bE;
    this.a.t = this.a.bi & (this.a.P ^ 0xFFFFFFFF);
    this.a.bI = this.a.t ^ this.a.bI;
    this.a.bI = this.a.bE & this.a.bI;
    this.a.bI = this.a.bk ^ this.a.bI;
    this.a.au = this.a.bi & (this.a.t ^ 0xFFFFFFFF);
    this.a.au = this.a.l & (this.a.au ^ 0xFFFFFFFF);
    this.a.au = this.a.t ^ this.a.au;
    this.a.au = this.a.au | this.a.bE;
    this.a.cB = this.a.l & this.a.t;
    this.a.cB = this.a.cB & (this.a.bE ^ 0xFFFFFFFF);
    this.a.ai = this.a.t & (this.a.bE ^ 0xFFFFFFFF);
    this.a.ai = this.a.l ^ this.a.ai;
    this.a.cl = this.a.t ^ this.a.l;
    this.a.bs = this.a.cl | this.a.bE;
    this.a.bs = this.a.bk ^ this.a.bs;
    this.a.bk = this.a.l & (this.a.t ^ 0xFFFFFFFF);
    this.a.bk = this.a.bv ^ this.a.bk;
    this.a.bv = this.a.bk | this.a.bE;
    this.a.bk = this.a.bk ^ this.a.bE;
    this.a.i = this.a.P & (this.a.bi ^ 0xFFFFFFFF);
    this.a.cg = this.a.i ^ this.a.cg;
    this.a.S = this.a.cg ^ this.a.S;
    this.a.cg = this.a.bi | this.a.i;
    this.a.aH = this.a.l & this.a.cg;
    this.a.aH = this.a.i ^ this.a.aH;
    this.a.cx = this.a.bE & this.a.cg;
    this.a.cx = this.a.cl ^ this.a.cx;
    this.a.cl = this.a.l & this.a.cg;
    this.a.cl = this.a.t ^ this.a.cl;
    this.a.cl = this.a.cl ^ this.a.bE;
    this.a.ce = this.a.l & this.a.cg;
    this.a.ce = this.a.bi ^ this.a.ce;
    this.a.ce = this.a.ce | this.a.bE;
    this.a.i = this.a.l & this.a.i;
    this.a.i = this.a.t ^ this.a.i;
    this.a.ce = this.a.i ^ this.a.ce;
    this.a.i = this.a.l & this.a.bi;
    this.a.au = this.a.i ^ this.a.au;
    this.a.i = this.a.l & this.a.bi;
    this.a.t = this.a.P & this.a.bi;
    this.a.i = this.a.t ^ this.a.i;
    this.a.bH = this.a.i ^ this.a.bH;
    this.a.t = this.a.t ^ this.a.l;
    this.a.bv = this.a.t ^ this.a.bv;
    this.a.t = this.a.bi | this.a.P;
    this.a.t = this.a.l & (this.a.t ^ 0xFFFFFFFF);
    this.a.t = this.a.cg ^ this.a.t;
    this.a.t = this.a.t & (this.a.bE ^ 0xFFFFFFFF);
    this.a.t = this.a.aH ^ this.a.t;
    this.a.aS = this.a.bC & (this.a.aS ^ 0xFFFFFFFF);
    this.a.aS = this.a.aU ^ this.a.aS;
    this.a.aS = this.a.aS & (this.a.E ^ 0xFFFFFFFF);
    this.a.aU = this.a.aP ^ this.a.bC;
    this.a.cc = this.a.aU ^ this.a.cc;
    this.a.cc = this.a.cF | this.a.cc;
    this.a.aH = this.a.be & this.a.bC;
    this.a.cg = this.a.aP & this.a.bC;
    this.a.aH = this.a.cg ^ this.a.aH;
    this.a.aH = this.a.K | this.a.aH;
    this.a.i = this.a.be & (this.a.cg ^ 0xFFFFFFFF);
    this.a.i = this.a.cg ^ this.a.i;
    this.a.i = this.a.i & (this.a.cF ^ 0xFFFFFFFF);
    this.a.bX = this.a.be & (this.a.cg ^ 0xFFFFFFFF);
    this.a.bX = this.a.W ^ this.a.bX;
    this.a.bX = this.a.bX & (this.a.K ^ 0xFFFFFFFF);
    this.a.bD = this.a.be & (this.a.cg ^ 0xFFFFFFFF);
    this.a.bD = this.a.bC ^ this.a.bD;
    this.a.bX = this.a.bD ^ this.a.bX;
    this.a.d = this.a.bX ^ this.a.d;
    this.a.d = this.a.bK | this.a.d;
    this.a.bX = this.a.be & this.a.cg;
    this.a.bX = this.a.W ^ this.a.bX;
    this.a.bX = this.a.bX & (this.a.K ^ 0xFFFFFFFF);
    this.a.bD = this.a.bC & (this.a.cg ^ 0xFFFFFFFF);
    this.a.bD = this.a.be & (this.a.bD ^ 0xFFFFFFFF);
    this.a.bU = this.a.be & this.a.cg;
    this.a.bU = this.a.K | this.a.bU;
    this.a.bU = this.a.aU ^ this.a.bU;
    this.a.i = this.a.bU ^ this.a.i;
    this.a.d = this.a.i ^ this.a.d;
    // bn is updated here and then masks most of the aT, aF, cm and ap combinations below. These
    // produce aa, au, by, X, d, cm, bw, bQ, bN, r, ce and S.
    this.a.bn = this.a.d ^ this.a.bn;
    this.a.aa = this.a.bn & this.a.aa;
    this.a.aa = this.a.cm ^ this.a.aa;
    this.a.aa = this.a.ap | this.a.aa;
    this.a.d = this.a.bn & (this.a.cm ^ 0xFFFFFFFF);
    this.a.d = this.a.cm ^ this.a.d;
    this.a.i = this.a.ap | this.a.d;
    this.a.bU = this.a.bn & (this.a.cm ^ 0xFFFFFFFF);
    this.a.aU = this.a.bn & this.a.cm;
    this.a.aU = this.a.aF ^ this.a.aU;
    this.a.au = this.a.bn & this.a.au;
    this.a.au = this.a.bv ^ this.a.au;
    this.a.bv = this.a.bn & this.a.aT;
    this.a.bv = this.a.aw ^ this.a.bv;
    this.a.bQ = this.a.ap | this.a.bv;
    this.a.bw = this.a.ap | this.a.bv;
    this.a.an = this.a.bn & this.a.aw;
    this.a.by = this.a.an ^ this.a.by;
    this.a.an = this.a.bn & this.a.X;
    this.a.bN = this.a.bn & this.a.aT;
    this.a.bN = this.a.bN & (this.a.ap ^ 0xFFFFFFFF);
    this.a.bN = this.a.aU ^ this.a.bN;
    this.a.r = this.a.bn & (this.a.r ^ 0xFFFFFFFF);
    this.a.r = this.a.ai ^ this.a.r;
    this.a.r = this.a.cf & this.a.r;
    this.a.X = this.a.X ^ this.a.bn;
    this.a.X = this.a.ap | this.a.X;
    this.a.X = this.a.d ^ this.a.X;
    this.a.d = this.a.bn & this.a.cm;
    this.a.d = this.a.cm ^ this.a.d;
    this.a.d = this.a.d & (this.a.ap ^ 0xFFFFFFFF);
    this.a.ai = this.a.ap & (this.a.bn ^ 0xFFFFFFFF);
    this.a.cm = this.a.bn & this.a.cm;
    this.a.cm = this.a.aT ^ this.a.cm;
    this.a.cm = this.a.ap | this.a.cm;
    this.a.aU = this.a.bn & (this.a.aT ^ 0xFFFFFFFF);
    this.a.aU = this.a.aF ^ this.a.aU;
    this.a.aM = this.a.aU & this.a.ap;
    this.a.aM = this.a.bv ^ this.a.aM;
    this.a.bw = this.a.aU ^ this.a.bw;
    this.a.ch = this.a.bn & this.a.ch;
    this.a.ch = this.a.bO ^ this.a.ch;
    this.a.bQ = this.a.ch ^ this.a.bQ;
    this.a.ch = this.a.bn & (this.a.aF ^ 0xFFFFFFFF);
    this.a.ch = this.a.aT ^ this.a.ch;
    this.a.cm = this.a.ch ^ this.a.cm;
    this.a.ce = this.a.bn & (this.a.ce ^ 0xFFFFFFFF);
    this.a.ce = this.a.t ^ this.a.ce;
    this.a.ch = this.a.bn & (this.a.aT ^ 0xFFFFFFFF);
    this.a.ch = this.a.bO ^ this.a.ch;
    this.a.cB = this.a.bn & (this.a.cB ^ 0xFFFFFFFF);
    this.a.cB = this.a.bk ^ this.a.cB;
    this.a.r = this.a.cB ^ this.a.r;
    this.a.o = this.a.r ^ this.a.o;
    this.a.r = this.a.bn & (this.a.aw ^ 0xFFFFFFFF);
    this.a.r = this.a.cz ^ this.a.r;
    this.a.r = this.a.ap | this.a.r;
    this.a.r = this.a.ch ^ this.a.r;
    this.a.ch = this.a.bn & this.a.aT;
    this.a.ch = this.a.aT ^ this.a.ch;
    this.a.i = this.a.ch ^ this.a.i;
    this.a.cl = this.a.cl | this.a.bn;
    this.a.cl = this.a.t ^ this.a.cl;
    this.a.bH = this.a.bn & (this.a.bH ^ 0xFFFFFFFF);
    this.a.bH = this.a.bI ^ this.a.bH;
    this.a.bH = this.a.bH & this.a.cf;
    this.a.bH = this.a.au ^ this.a.bH;
    this.a.bb = this.a.bH ^ this.a.bb;
    this.a.S = this.a.bn & this.a.S;
    this.a.S = this.a.bY ^ this.a.S;
    this.a.S = this.a.cf & (this.a.S ^ 0xFFFFFFFF);
    this.a.S = this.a.ce ^ this.a.S;
    this.a.S = this.a.S ^ this.a.ay;
    // After S absorbs ay, ce keeps its bitwise complement, so S ^ ce is all ones afterwards.
    this.a.ce = this.a.S ^ 0xFFFFFFFF;
    this.a.bs = this.a.bn & (this.a.bs ^ 0xFFFFFFFF);
    this.a.bs = this.a.cx ^ this.a.bs;
    this.a.bs = this.a.cf & (this.a.bs ^ 0xFFFFFFFF);
    this.a.bs = this.a.cl ^ this.a.bs;
    // K is still its incoming value here, because K is only reassigned near the end. cl then keeps
    // the complement of the new bs.
    this.a.bs = this.a.bs ^ this.a.K;
    this.a.cl = this.a.bs ^ 0xFFFFFFFF;
    this.a.aw = this.a.aw ^ this.a.bn;
    this.a.aa = this.a.aw ^ this.a.aa;
    this.a.bR = this.a.bC & this.a.bR;
    this.a.bR = this.a.cF ^ this.a.bR;
    this.a.bL = this.a.bR ^ this.a.bL;
    this.a.bL = this.a.M | this.a.bL;
    this.a.bR = this.a.be & this.a.bC;
    this.a.bR = this.a.bC ^ this.a.bR;
    this.a.bR = this.a.bR & (this.a.K ^ 0xFFFFFFFF);
    this.a.bR = this.a.aP ^ this.a.bR;
    this.a.bR = this.a.cF | this.a.bR;
    this.a.aw = this.a.be & (this.a.bC ^ 0xFFFFFFFF);
    this.a.aw = this.a.aw & (this.a.K ^ 0xFFFFFFFF);
    this.a.a = this.a.bC & (this.a.a ^ 0xFFFFFFFF);
    this.a.a = this.a.B ^ this.a.a;
    this.a.ck = this.a.a ^ this.a.ck;
    this.a.bL = this.a.ck ^ this.a.bL;
    this.a.Z = this.a.bL ^ this.a.Z;
    this.a.bL = this.a.Z & (this.a.ae ^ 0xFFFFFFFF);
    this.a.ck = this.a.Z & (this.a.ae ^ 0xFFFFFFFF);
    this.a.av = this.a.bC & (this.a.av ^ 0xFFFFFFFF);
    this.a.av = this.a.ba ^ this.a.av;
    this.a.av = this.a.av & (this.a.E ^ 0xFFFFFFFF);
    this.a.bA = this.a.bC & (this.a.bA ^ 0xFFFFFFFF);
    this.a.bA = this.a.af ^ this.a.bA;
    this.a.aS = this.a.bA ^ this.a.aS;
    this.a.aS = this.a.aS & (this.a.M ^ 0xFFFFFFFF);
    this.a.aS = this.a.cC ^ this.a.aS;
    this.a.ad = this.a.aS ^ this.a.ad;
    this.a.cs = this.a.ad & (this.a.cs ^ 0xFFFFFFFF);
    this.a.cs = this.a.cA ^ this.a.cs;
    // bu is updated only here. Every earlier read of bu in the method saw the value from entry,
    // and cs then keeps its complement.
    this.a.bu = this.a.cs ^ this.a.bu;
    this.a.cs = this.a.bu ^ 0xFFFFFFFF;
    this.a.am = this.a.ad & this.a.am;
    this.a.am = this.a.aE ^ this.a.am;
    this.a.am = this.a.am ^ this.a.cF;
    this.a.aE = this.a.am ^ 0xFFFFFFFF;
    this.a.cw = this.a.ad & (this.a.cw ^ 0xFFFFFFFF);
    this.a.cw = this.a.bh ^ this.a.cw;
    this.a.aI = this.a.cw ^ this.a.aI;
    this.a.cw = this.a.aI ^ 0xFFFFFFFF;
    this.a.aV = this.a.ad & this.a.aV;
    this.a.aV = this.a.bM ^ this.a.aV;
    this.a.k = this.a.aV ^ this.a.k;
    this.a.aV = this.a.bC ^ this.a.be;
    this.a.aH = this.a.aV ^ this.a.aH;
    this.a.aV = this.a.aP | this.a.bC;
    this.a.bM = this.a.be & (this.a.aV ^ 0xFFFFFFFF);
    this.a.bM = this.a.cg ^ this.a.bM;
    this.a.cg = this.a.be & this.a.aV;
    this.a.cg = this.a.aV ^ this.a.cg;
    this.a.cg = this.a.K | this.a.cg;
    this.a.cg = this.a.bM ^ this.a.cg;
    this.a.s = this.a.aV ^ this.a.s;
    this.a.s = this.a.s & (this.a.cF ^ 0xFFFFFFFF);
    this.a.s = this.a.cg ^ this.a.s;
    this.a.cg = this.a.be & (this.a.aV ^ 0xFFFFFFFF);
    this.a.cg = this.a.aP ^ this.a.cg;
    this.a.cg = this.a.cg & (this.a.K ^ 0xFFFFFFFF);
    this.a.cg = this.a.cy ^ this.a.cg;
    this.a.cc = this.a.cg ^ this.a.cc;
    this.a.cg = this.a.be & (this.a.aV ^ 0xFFFFFFFF);
    this.a.cg = this.a.W ^ this.a.cg;
    this.a.cg = this.a.cg & this.a.K;
    this.a.cg = this.a.aP ^ this.a.cg;
    this.a.bR = this.a.cg ^ this.a.bR;
    this.a.bR = this.a.bR | this.a.bK;
    this.a.bR = this.a.s ^ this.a.bR;
    // f is updated a second time in this call. All reads of f between the two updates see the
    // first updated value, and the reads from here on see this one.
    this.a.f = this.a.bR ^ this.a.f;
    this.a.bR = this.a.f & (this.a.aG ^ 0xFFFFFFFF);
    this.a.s = this.a.f & (this.a.ae ^ 0xFFFFFFFF);
    this.a.cg = this.a.f & (this.a.s ^ 0xFFFFFFFF);
    this.a.cg = this.a.Z & (this.a.cg ^ 0xFFFFFFFF);
    this.a.ck = this.a.s ^ this.a.ck;
    this.a.W = this.a.s ^ this.a.Z;
    this.a.cy = this.a.Z & this.a.s;
    this.a.bM = this.a.Z & this.a.s;
    this.a.bh = this.a.f & (this.a.aG ^ 0xFFFFFFFF);
    this.a.bh = this.a.v ^ this.a.bh;
    this.a.cA = this.a.f & (this.a.v ^ 0xFFFFFFFF);
    this.a.aS = this.a.f ^ this.a.v;
    this.a.cC = this.a.aG | this.a.aS;
    this.a.bA = this.a.aS & (this.a.aG ^ 0xFFFFFFFF);
    this.a.af = this.a.aG | this.a.aS;
    this.a.ba = this.a.aS & (this.a.aG ^ 0xFFFFFFFF);
    this.a.a = this.a.Z & this.a.f;
    this.a.cx = this.a.Z & (this.a.f ^ 0xFFFFFFFF);
    this.a.bY = this.a.aG | this.a.f;
    this.a.bY = this.a.aS ^ this.a.bY;
    this.a.aS = this.a.v | this.a.f;
    this.a.bH = this.a.aG | this.a.aS;
    this.a.aS = this.a.aS & (this.a.v ^ 0xFFFFFFFF);
    this.a.au = this.a.aG | this.a.aS;
    this.a.bH = this.a.aS ^ this.a.bH;
    this.a.aS = this.a.Z & this.a.f;
    this.a.bI = this.a.Z & (this.a.f ^ 0xFFFFFFFF);
    this.a.t = this.a.ae | this.a.f;
    this.a.ch = this.a.t ^ this.a.Z;
    this.a.cz = this.a.Z & (this.a.t ^ 0xFFFFFFFF);
    this.a.cz = this.a.ae ^ this.a.cz;
    this.a.cB = this.a.Z & (this.a.t ^ 0xFFFFFFFF);
    this.a.bL = this.a.t ^ this.a.bL;
    this.a.bL = this.a.aT & (this.a.bL ^ 0xFFFFFFFF);
    this.a.t = this.a.Z & (this.a.f ^ 0xFFFFFFFF);
    this.a.t = this.a.s ^ this.a.t;
    this.a.bk = this.a.f & this.a.v;
    this.a.bO = this.a.v & (this.a.bk ^ 0xFFFFFFFF);
    this.a.cC = this.a.bO ^ this.a.cC;
    this.a.ba = this.a.bO ^ this.a.ba;
    this.a.aU = this.a.aG | this.a.bO;
    this.a.aU = this.a.bO ^ this.a.aU;
    this.a.bJ = this.a.bk ^ this.a.bJ;
    this.a.bk = this.a.ae & (this.a.f ^ 0xFFFFFFFF);
    this.a.bO = this.a.Z & (this.a.bk ^ 0xFFFFFFFF);
    this.a.cg = this.a.bk ^ this.a.cg;
    this.a.aS = this.a.bk ^ this.a.aS;
    this.a.bM = this.a.bk ^ this.a.bM;
    this.a.bv = this.a.bk | this.a.f;
    this.a.cy = this.a.bv ^ this.a.cy;
    this.a.bO = this.a.bv ^ this.a.bO;
    this.a.bO = this.a.aT & this.a.bO;
    this.a.bv = this.a.Z & (this.a.bk ^ 0xFFFFFFFF);
    this.a.bv = this.a.bk ^ this.a.bv;
    this.a.as = this.a.Z & this.a.bk;
    this.a.as = this.a.s ^ this.a.as;
    this.a.bI = this.a.bk ^ this.a.bI;
    this.a.cb = this.a.bk ^ this.a.Z;
    this.a.aK = this.a.Z & this.a.f;
    this.a.aK = this.a.ae ^ this.a.aK;
    this.a.aJ = this.a.ae ^ this.a.f;
    this.a.R = this.a.Z & this.a.aJ;
    this.a.R = this.a.ae ^ this.a.R;
    this.a.aO = this.a.aJ ^ this.a.Z;
    this.a.cx = this.a.aJ ^ this.a.cx;
    this.a.aJ = this.a.v & (this.a.f ^ 0xFFFFFFFF);
    this.a.bR = this.a.aJ ^ this.a.bR;
    this.a.ar = this.a.f ^ this.a.aG;
    this.a.aV = this.a.aV & (this.a.bC ^ 0xFFFFFFFF);
    // K finally changes: K | aV, where aV is aP & ~bC at this point. The result is folded with bD
    // and bX, cleared of cF and bK bits, XORed with cc, and then stored into bl.
    this.a.K = this.a.K | this.a.aV;
    this.a.K = this.a.bD ^ this.a.K;
    this.a.K = this.a.K & (this.a.cF ^ 0xFFFFFFFF);
    this.a.bD = this.a.be & (this.a.bC ^ 0xFFFFFFFF);
    this.a.bD = this.a.bC ^ this.a.bD;
    this.a.bX = this.a.bD ^ this.a.bX;
    this.a.K = this.a.bX ^ this.a.K;
    this.a.K = this.a.K & (this.a.bK ^ 0xFFFFFFFF);
    this.a.K = this.a.cc ^ this.a.K;
    this.a.bl = this.a.K ^ this.a.bl;
    this.a.K = this.a.aL & (this.a.bl ^ 0xFFFFFFFF);
    // From aL and bl the block derives the pairwise forms. Example: aL = 0b1100 and bl = 0b1010
    // give K = bD = bf = 0b0100, cc = 0b0110 and bX = bo = 0b1110. J first becomes aL ^ (aL & ~bl)
    // = 0b1000, which is aL & bl, before the masks by bi and bE.
    this.a.cc = this.a.aL ^ this.a.bl;
    this.a.bX = this.a.bl | this.a.aL;
    this.a.bD = this.a.aL & (this.a.bl ^ 0xFFFFFFFF);
    this.a.bo = this.a.bl | this.a.aL;
    this.a.bf = this.a.aL & (this.a.bl ^ 0xFFFFFFFF);
    this.a.J = this.a.aL & (this.a.bl ^ 0xFFFFFFFF);
    this.a.J = this.a.aL ^ this.a.J;
    this.a.J = this.a.J & this.a.bi;
    this.a.J = this.a.bE & (this.a.J ^ 0xFFFFFFFF);
    this.a.aA = this.a.bC & (this.a.aA ^ 0xFFFFFFFF);
    this.a.aA = this.a.B ^ this.a.aA;
    this.a.av = this.a.aA ^ this.a.av;
    this.a.av = this.a.av | this.a.M;
    this.a.av = this.a.ca ^ this.a.av;
    // D is updated only here. Every earlier D mask saw the incoming D, while the bV, aA, bg, ba
    // and cq chains below use the new one.
    this.a.D = this.a.av ^ this.a.D;
    this.a.av = this.a.at & (this.a.D ^ 0xFFFFFFFF);
    this.a.av = this.a.L ^ this.a.av;
    this.a.av = this.a.T | this.a.av;
    this.a.ca = this.a.cq & (this.a.D ^ 0xFFFFFFFF);
    this.a.ca = this.a.cq ^ this.a.ca;
    this.a.aA = this.a.ca & (this.a.T ^ 0xFFFFFFFF);
    this.a.cA = this.a.cA & this.a.D;
    this.a.cA = this.a.aU ^ this.a.cA;
    this.a.cA = this.a.L & this.a.cA;
    this.a.B = this.a.D | this.a.at;
    this.a.B = this.a.h ^ this.a.B;
    this.a.B = this.a.T & (this.a.B ^ 0xFFFFFFFF);
    this.a.bA = this.a.D & (this.a.bA ^ 0xFFFFFFFF);
    this.a.bA = this.a.bH ^ this.a.bA;
    this.a.bH = this.a.aX & (this.a.D ^ 0xFFFFFFFF);
    this.a.bV = this.a.D | this.a.L;
    this.a.bV = this.a.L ^ this.a.bV;
    this.a.aA = this.a.bV ^ this.a.aA;
    this.a.bS = this.a.bV ^ this.a.bS;
    this.a.bS = this.a.ab & (this.a.bS ^ 0xFFFFFFFF);
    this.a.bS = this.a.aA ^ this.a.bS;
    this.a.bV = this.a.bV & (this.a.T ^ 0xFFFFFFFF);
    this.a.aA = this.a.D | this.a.h;
    this.a.bg = this.a.T & (this.a.aA ^ 0xFFFFFFFF);
    this.a.bg = this.a.aX ^ this.a.bg;
    this.a.bg = this.a.ab & this.a.bg;
    this.a.n = this.a.T & (this.a.aA ^ 0xFFFFFFFF);
    this.a.n = this.a.bH ^ this.a.n;
    this.a.bg = this.a.n ^ this.a.bg;
    this.a.aA = this.a.T & (this.a.aA ^ 0xFFFFFFFF);
    this.a.aA = this.a.L ^ this.a.aA;
    this.a.aA = this.a.ab & (this.a.aA ^ 0xFFFFFFFF);
    this.a.aq = this.a.D | this.a.aq;
    this.a.aq = this.a.at ^ this.a.aq;
    this.a.bx = this.a.aq ^ this.a.bx;
    this.a.aA = this.a.bx ^ this.a.aA;
    this.a.bx = this.a.ct ^ this.a.D;
    this.a.bV = this.a.bx ^ this.a.bV;
    this.a.cC = this.a.cC & (this.a.D ^ 0xFFFFFFFF);
    this.a.cC = this.a.aU ^ this.a.cC;
    this.a.cC = this.a.L & (this.a.cC ^ 0xFFFFFFFF);
    this.a.aU = this.a.aQ & (this.a.D ^ 0xFFFFFFFF);
    this.a.aU = this.a.cq ^ this.a.aU;
    this.a.aY = this.a.aU ^ this.a.aY;
    this.a.aY = this.a.ab & this.a.aY;
    this.a.av = this.a.aU ^ this.a.av;
    this.a.aQ = this.a.aQ & (this.a.D ^ 0xFFFFFFFF);
    this.a.aQ = this.a.T & (this.a.aQ ^ 0xFFFFFFFF);
    this.a.aQ = this.a.bx ^ this.a.aQ;
    this.a.bh = this.a.D & this.a.bh;
    this.a.bh = this.a.ar ^ this.a.bh;
    this.a.ar = this.a.T | this.a.D;
    this.a.aY = this.a.ar ^ this.a.aY;
    this.a.af = this.a.D | this.a.af;
    this.a.af = this.a.aJ ^ this.a.af;
    this.a.af = this.a.L & this.a.af;
    this.a.af = this.a.bh ^ this.a.af;
    this.a.aJ = this.a.D & this.a.aJ;
    this.a.aJ = this.a.au ^ this.a.aJ;
    this.a.aJ = this.a.L & (this.a.aJ ^ 0xFFFFFFFF);
    this.a.aJ = this.a.bA ^ this.a.aJ;
    this.a.bA = this.a.cq & (this.a.D ^ 0xFFFFFFFF);
    this.a.bA = this.a.ct ^ this.a.bA;
    this.a.bA = this.a.bA & (this.a.T ^ 0xFFFFFFFF);
    this.a.bA = this.a.ca ^ this.a.bA;
    this.a.bA = this.a.ab & (this.a.bA ^ 0xFFFFFFFF);
    this.a.bR = this.a.D & this.a.bR;
    this.a.bR = this.a.bY ^ this.a.bR;
    this.a.cC = this.a.bR ^ this.a.cC;
    this.a.ba = this.a.D & (this.a.ba ^ 0xFFFFFFFF);
    this.a.ba = this.a.bJ ^ this.a.ba;
    this.a.cA = this.a.ba ^ this.a.cA;
    this.a.ba = this.a.at & (this.a.D ^ 0xFFFFFFFF);
    this.a.ba = this.a.aX ^ this.a.ba;
    this.a.ba = this.a.ba & (this.a.T ^ 0xFFFFFFFF);
    this.a.ba = this.a.bx ^ this.a.ba;
    this.a.bA = this.a.ba ^ this.a.bA;
    this.a.ct = this.a.D | this.a.ct;
    this.a.ct = this.a.at ^ this.a.ct;
    this.a.B = this.a.ct ^ this.a.B;
    this.a.B = this.a.ab & (this.a.B ^ 0xFFFFFFFF);
    this.a.B = this.a.bV ^ this.a.B;
    this.a.bV = this.a.h & (this.a.D ^ 0xFFFFFFFF);
    this.a.bV = this.a.h ^ this.a.bV;
    this.a.bV = this.a.bV & (this.a.T ^ 0xFFFFFFFF);
    this.a.bV = this.a.D ^ this.a.bV;
    this.a.bV = this.a.ab & this.a.bV;
    this.a.bV = this.a.av ^ this.a.bV;
    this.a.cq = this.a.cq & (this.a.D ^ 0xFFFFFFFF);
    this.a.cq = this.a.cq & this.a.T;
    this.a.cq = this.a.ab & (this.a.cq ^ 0xFFFFFFFF);
    this.a.cq = this.a.aQ ^ this.a.cq;
    this.a.aQ = this.a.aP & (this.a.bC ^ 0xFFFFFFFF);
    this.a.aQ = this.a.be & this.a.aQ;
    this.a.cD = this.a.aQ ^ this.a.cD;
    this.a.cD = this.a.cF | this.a.cD;
    this.a.cD = this.a.aV ^ this.a.cD;
    this.a.cD = this.a.cD & (this.a.bK ^ 0xFFFFFFFF);
    this.a.aw = this.a.aQ ^ this.a.aw;
    this.a.aw = this.a.cF | this.a.aw;
    this.a.aw = this.a.aH ^ this.a.aw;
    this.a.cD = this.a.aw ^ this.a.cD;
    // x absorbs the last cD, which is aw ^ (((cF | (aQ ^ cD)) ^ aV) & ~bK) with aQ = be & aP &
    // ~bC.
    this.a.x = this.a.cD ^ this.a.x;
    // aN finally becomes H & ~(bY ^ f), using the value it has held since it was set to bY ^ f.
    // Nothing later in the method reads it, so the result stays in the state for the next caller.
    this.a.aN = this.a.H & (this.a.aN ^ 0xFFFFFFFF);
  }
}
