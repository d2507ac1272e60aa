// Stand-in for Facebook Yoga's YogaNode (com.facebook.yoga), written for this project: the node's style
// and a plain-Java flexbox layout pass modelled on Yoga's (flex basis, lines, flexible lengths, justify,
// align, absolute children, rounding to whole pixels). Values are px; undefined is NaN.
package com.facebook.yoga;

import java.util.ArrayList;
import java.util.List;

public class YogaNode {
  private static final YogaMeasureMode EX = YogaMeasureMode.EXACTLY, AM = YogaMeasureMode.AT_MOST, UN = YogaMeasureMode.UNDEFINED;
  private static final float NAN = Float.NaN;
  private static int generation;

  private YogaNode owner;
  private final List<YogaNode> children = new ArrayList<>();
  private YogaMeasureFunction measureFunction;
  private Object data;
  private boolean dirty = true;

  private YogaFlexDirection flexDirection = YogaFlexDirection.COLUMN;
  private YogaJustify justifyContent = YogaJustify.FLEX_START;
  private YogaAlign alignItems = YogaAlign.STRETCH, alignSelf = YogaAlign.AUTO, alignContent = YogaAlign.FLEX_START;
  private YogaPositionType positionType = YogaPositionType.RELATIVE;
  private YogaWrap wrap = YogaWrap.NO_WRAP;
  private float flex = NAN, flexGrow = NAN, flexShrink = NAN, aspectRatio = NAN;
  private YogaValue flexBasis = YogaValue.AUTO;
  // width, height, minWidth, minHeight, maxWidth, maxHeight
  private final YogaValue[] dims = new YogaValue[6];
  // indexed by YogaEdge ordinal; null is undefined
  private final YogaValue[] margin = new YogaValue[9], padding = new YogaValue[9], position = new YogaValue[9];
  private final float[] border = new float[9];

  // Results: final layout (lx..lh, relative to the owner), last measurement (mw, mh), resolved edges (l, t, r, b).
  private float lx, ly, lw, lh, mw, mh;
  private final float[] layoutMargin = new float[4], layoutPadding = new float[4];
  // Scratch used by the owner while laying out this node, and the per-pass caches.
  private float basis, mainSize, crossSize, mainPos, crossPos;
  private boolean frozen;
  private float[] layoutKey;
  private final List<float[]> measures = new ArrayList<>();
  private int cacheGeneration = -1;

  public YogaNode() {
    reset();
  }

  public void reset() {
    flexDirection = YogaFlexDirection.COLUMN;
    justifyContent = YogaJustify.FLEX_START;
    alignItems = YogaAlign.STRETCH;
    alignSelf = YogaAlign.AUTO;
    alignContent = YogaAlign.FLEX_START;
    positionType = YogaPositionType.RELATIVE;
    wrap = YogaWrap.NO_WRAP;
    flex = flexGrow = flexShrink = aspectRatio = NAN;
    flexBasis = dims[0] = dims[1] = YogaValue.AUTO;
    for (int i = 2; i < 6; i++) dims[i] = YogaValue.UNDEFINED;
    for (int i = 0; i < 9; i++) { margin[i] = padding[i] = position[i] = null; border[i] = NAN; }
    lx = ly = lw = lh = 0;
    measureFunction = null;
    data = null;
    markDirty();
  }

  // ---- tree ----

  public int getChildCount() { return children.size(); }

  public YogaNode getChildAt(int i) { return children.get(i); }

  public void addChildAt(YogaNode child, int i) {
    if (child.owner != null) child.owner.removeChildAt(child.owner.indexOf(child));
    children.add(i, child);
    child.owner = this;
    markDirty();
  }

  public YogaNode removeChildAt(int i) {
    YogaNode child = children.remove(i);
    child.owner = null;
    markDirty();
    return child;
  }

  public int indexOf(YogaNode child) { return children.indexOf(child); }

  public YogaNode getOwner() { return owner; }

  public YogaNode getParent() { return owner; }

  public void setMeasureFunction(YogaMeasureFunction f) { measureFunction = f; markDirty(); }

  public boolean isMeasureDefined() { return measureFunction != null; }

  public void setData(Object d) { data = d; }

  public Object getData() { return data; }

  /**
   * Marks this node and each ancestor not yet dirty, for any node. Yoga instead asserts that only
   * a leaf with a measure function may be marked dirty by hand.
   */
  public void dirty() { markDirty(); }

  public boolean isDirty() { return dirty; }

  private void markDirty() {
    for (YogaNode n = this; n != null && !n.dirty; n = n.owner) n.dirty = true;
  }

  // ---- style ----

  public YogaFlexDirection getFlexDirection() { return flexDirection; }
  public void setFlexDirection(YogaFlexDirection v) { flexDirection = v; markDirty(); }
  public YogaJustify getJustifyContent() { return justifyContent; }
  public void setJustifyContent(YogaJustify v) { justifyContent = v; markDirty(); }
  public YogaAlign getAlignItems() { return alignItems; }
  public void setAlignItems(YogaAlign v) { alignItems = v; markDirty(); }
  public YogaAlign getAlignSelf() { return alignSelf; }
  public void setAlignSelf(YogaAlign v) { alignSelf = v; markDirty(); }
  public YogaAlign getAlignContent() { return alignContent; }
  public void setAlignContent(YogaAlign v) { alignContent = v; markDirty(); }
  public YogaPositionType getPositionType() { return positionType; }
  public void setPositionType(YogaPositionType v) { positionType = v; markDirty(); }
  public YogaWrap getWrap() { return wrap; }
  public void setWrap(YogaWrap v) { wrap = v; markDirty(); }

  public float getFlex() { return flex; }
  public void setFlex(float v) { flex = v; markDirty(); }
  public float getFlexGrow() { return flexGrow == flexGrow ? flexGrow : 0; }
  public void setFlexGrow(float v) { flexGrow = v; markDirty(); }
  public float getFlexShrink() { return flexShrink == flexShrink ? flexShrink : 0; }
  public void setFlexShrink(float v) { flexShrink = v; markDirty(); }
  public YogaValue getFlexBasis() { return flexBasis; }
  public void setFlexBasis(float v) { flexBasis = point(v); markDirty(); }
  public void setFlexBasisPercent(float v) { flexBasis = percent(v); markDirty(); }
  public void setFlexBasisAuto() { flexBasis = YogaValue.AUTO; markDirty(); }
  public float getAspectRatio() { return aspectRatio; }
  public void setAspectRatio(float v) { aspectRatio = v; markDirty(); }

  public YogaValue getWidth() { return dims[0]; }
  public void setWidth(float v) { setDim(0, point(v)); }
  public void setWidthPercent(float v) { setDim(0, percent(v)); }
  public void setWidthAuto() { setDim(0, YogaValue.AUTO); }
  public YogaValue getHeight() { return dims[1]; }
  public void setHeight(float v) { setDim(1, point(v)); }
  public void setHeightPercent(float v) { setDim(1, percent(v)); }
  public void setHeightAuto() { setDim(1, YogaValue.AUTO); }
  public YogaValue getMinWidth() { return dims[2]; }
  public void setMinWidth(float v) { setDim(2, point(v)); }
  public void setMinWidthPercent(float v) { setDim(2, percent(v)); }
  public YogaValue getMinHeight() { return dims[3]; }
  public void setMinHeight(float v) { setDim(3, point(v)); }
  public void setMinHeightPercent(float v) { setDim(3, percent(v)); }
  public YogaValue getMaxWidth() { return dims[4]; }
  public void setMaxWidth(float v) { setDim(4, point(v)); }
  public void setMaxWidthPercent(float v) { setDim(4, percent(v)); }
  public YogaValue getMaxHeight() { return dims[5]; }
  public void setMaxHeight(float v) { setDim(5, point(v)); }
  public void setMaxHeightPercent(float v) { setDim(5, percent(v)); }

  public YogaValue getMargin(YogaEdge e) { return orUndefined(margin[e.ordinal()]); }
  public void setMargin(YogaEdge e, float v) { setEdge(margin, e, point(v)); }
  public void setMarginPercent(YogaEdge e, float v) { setEdge(margin, e, percent(v)); }
  public void setMarginAuto(YogaEdge e) { setEdge(margin, e, YogaValue.AUTO); }
  public YogaValue getPadding(YogaEdge e) { return orUndefined(padding[e.ordinal()]); }
  public void setPadding(YogaEdge e, float v) { setEdge(padding, e, point(v)); }
  public void setPaddingPercent(YogaEdge e, float v) { setEdge(padding, e, percent(v)); }
  public YogaValue getPosition(YogaEdge e) { return orUndefined(position[e.ordinal()]); }
  public void setPosition(YogaEdge e, float v) { setEdge(position, e, point(v)); }
  public void setPositionPercent(YogaEdge e, float v) { setEdge(position, e, percent(v)); }
  /** Stored only: borders take no room in this stand-in's layout. */
  public float getBorder(YogaEdge e) { return border[e.ordinal()]; }
  public void setBorder(YogaEdge e, float v) { border[e.ordinal()] = v; markDirty(); }

  private static YogaValue point(float v) { return v == v ? new YogaValue(v, YogaUnit.POINT) : YogaValue.UNDEFINED; }
  private static YogaValue percent(float v) { return v == v ? new YogaValue(v, YogaUnit.PERCENT) : YogaValue.UNDEFINED; }
  private static YogaValue orUndefined(YogaValue v) { return v == null ? YogaValue.UNDEFINED : v; }
  private void setDim(int i, YogaValue v) { dims[i] = v; markDirty(); }
  private void setEdge(YogaValue[] edges, YogaEdge e, YogaValue v) {
    edges[e.ordinal()] = v.unit == YogaUnit.UNDEFINED ? null : v;
    markDirty();
  }

  // ---- layout results ----

  public float getLayoutX() { return lx; }
  public float getLayoutY() { return ly; }
  public float getLayoutWidth() { return lw; }
  public float getLayoutHeight() { return lh; }
  public float getLayoutMargin(YogaEdge e) { return layoutMargin[physical(e)]; }
  public float getLayoutPadding(YogaEdge e) { return layoutPadding[physical(e)]; }

  private static int physical(YogaEdge e) {
    return e == YogaEdge.START ? 0 : e == YogaEdge.END ? 2 : e.ordinal() < 4 ? e.ordinal() : 0;
  }

  // ---- helpers ----

  /** The value for a physical edge (0 left, 1 top, 2 right, 3 bottom): START/END, then the edge, then HORIZONTAL/VERTICAL, then ALL. */
  private static YogaValue edge(YogaValue[] v, int e) {
    YogaValue r = e == 0 ? v[4] : e == 2 ? v[5] : null;
    if (r == null) r = v[e];
    if (r == null) r = v[e % 2 == 0 ? 6 : 7];
    if (r == null) r = v[8];
    return orUndefined(r);
  }

  private static float resolve(YogaValue v, float ref) {
    return v.unit == YogaUnit.POINT ? v.value : v.unit == YogaUnit.PERCENT ? v.value * ref / 100 : NAN;
  }

  private static float orZero(float v) { return v == v ? v : 0; }

  private float padAxis(boolean horiz, float ownerWidth) {
    int a = horiz ? 0 : 1;
    return Math.max(0, orZero(resolve(edge(padding, a), ownerWidth))) + Math.max(0, orZero(resolve(edge(padding, a + 2), ownerWidth)));
  }

  private float marginAxis(boolean horiz) { return horiz ? layoutMargin[0] + layoutMargin[2] : layoutMargin[1] + layoutMargin[3]; }

  private boolean autoMargin(int e) { return edge(margin, e).unit == YogaUnit.AUTO; }

  private boolean dimDefined(boolean horiz, float ref) { return resolve(dims[horiz ? 0 : 1], ref) >= 0; }

  private float offset(int e, float ref) { return resolve(edge(position, e), ref); }

  private YogaAlign alignIn(YogaNode parent) {
    YogaAlign a = alignSelf == YogaAlign.AUTO ? parent.alignItems : alignSelf;
    return a == YogaAlign.BASELINE && !parent.isRow() ? YogaAlign.FLEX_START : a;
  }

  private boolean isRow() { return flexDirection == YogaFlexDirection.ROW || flexDirection == YogaFlexDirection.ROW_REVERSE; }

  private float grow() { return flexGrow == flexGrow ? flexGrow : flex > 0 ? flex : 0; }

  private float shrink() { return flexShrink == flexShrink ? flexShrink : flex < 0 ? -flex : 0; }

  /** Clamps a border-box size to min/max (min wins) and to at least the padding. */
  private float bound(boolean horiz, float v, float ownerWidth, float ownerHeight) {
    float ref = horiz ? ownerWidth : ownerHeight;
    float max = resolve(dims[horiz ? 4 : 5], ref), min = resolve(dims[horiz ? 2 : 3], ref);
    if (max >= 0 && v > max) v = max;
    if (min >= 0 && v < min) v = min;
    return Math.max(v, padAxis(horiz, ownerWidth));
  }

  // ---- layout ----

  public void calculateLayout(float width, float height) {
    calculate(width, null, height, null);
  }

  /**
   * Not in Yoga's API: lays out this node as a root sized by a view's measure specs (EXACTLY: that size;
   * AT_MOST: at most that size; UNDEFINED: content size), which is what YogaLayout needs.
   */
  public void calculateLayout(float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
    calculate(width, widthMode, height, heightMode);
  }

  // A null mode means the size is the owner's, as in Yoga's calculateLayout.
  private void calculate(float w, YogaMeasureMode wm, float h, YogaMeasureMode hm) {
    generation++;
    for (int e = 0; e < 4; e++) layoutMargin[e] = orZero(resolve(edge(margin, e), w));
    YogaValue maxW = dims[4], maxH = dims[5];
    float[] x = rootAxis(true, w, wm), y = rootAxis(false, h, hm);
    layout(x[0], YogaMeasureMode.values()[(int) x[1]], y[0], YogaMeasureMode.values()[(int) y[1]], w, h, true);
    dims[4] = maxW;
    dims[5] = maxH;
    lx = layoutMargin[0];
    ly = layoutMargin[1];
    round(0, 0);
  }

  private float[] rootAxis(boolean horiz, float s, YogaMeasureMode m) {
    float dim = resolve(dims[horiz ? 0 : 1], s), max = resolve(dims[horiz ? 4 : 5], s);
    if (m == AM) dims[horiz ? 4 : 5] = point(max = max >= 0 ? Math.min(max, s) : s); // capped for this pass only
    if (m == EX) return new float[] {s, EX.ordinal()};
    if (dim >= 0) return new float[] {dim, EX.ordinal()};
    if (max >= 0) return new float[] {max, AM.ordinal()};
    if (m == null && s == s) return new float[] {s - marginAxis(horiz), EX.ordinal()};
    return new float[] {NAN, UN.ordinal()};
  }

  /** Rounds positions and sizes to whole pixels on absolute edges, as Yoga does; text leaves round their size up. */
  private void round(float absX, float absY) {
    float ax = absX + lx, ay = absY + ly;
    boolean text = measureFunction != null;
    float w = snap(ax + lw, text && fractional(lw), text && !fractional(lw)) - snap(ax, false, text);
    float h = snap(ay + lh, text && fractional(lh), text && !fractional(lh)) - snap(ay, false, text);
    for (YogaNode c : children) c.round(ax, ay);
    lx = snap(lx, false, text);
    ly = snap(ly, false, text);
    lw = w;
    lh = h;
    dirty = false;
  }

  private static boolean fractional(float v) {
    double f = v - Math.floor(v);
    return f > 1e-4 && f < 1 - 1e-4;
  }

  private static float snap(float v, boolean ceil, boolean floor) {
    double f = v - Math.floor(v);
    if (f < 1e-4) return (float) Math.floor(v);
    if (f > 1 - 1e-4) return (float) Math.ceil(v);
    return (float) (ceil ? Math.ceil(v) : floor ? Math.floor(v) : Math.floor(v + 0.5));
  }

  /** Sizes are the border box (margins excluded); ow/oh are the owner's inner size for percentages. */
  private void layout(float w, YogaMeasureMode wm, float h, YogaMeasureMode hm, float ow, float oh, boolean perform) {
    if (cacheGeneration != generation) {
      measures.clear();
      layoutKey = null;
      cacheGeneration = generation;
    }
    if (perform && layoutKey != null && same(layoutKey, w, wm, h, hm, ow, oh)) {
      mw = lw;
      mh = lh;
      return;
    }
    // As in Yoga, a measurement answers by the sizes asked for alone, whatever the owner's size.
    if (!perform) for (float[] c : measures) {
      if (fits(c[0], (int) c[1], c[6], w, wm) && fits(c[2], (int) c[3], c[7], h, hm)) {
        mw = c[6];
        mh = c[7];
        return;
      }
    }
    compute(w, wm, h, hm, ow, oh, perform);
    float[] key = {w, wm.ordinal(), h, hm.ordinal(), ow, oh, mw, mh};
    if (perform) {
      layoutKey = key;
      lw = mw;
      lh = mh;
    }
    measures.add(key);
    if (measures.size() > 16) measures.remove(0);
  }

  private static boolean eq(float a, float b) { return a == b || (a != a && b != b); }

  private static boolean same(float[] k, float w, YogaMeasureMode wm, float h, YogaMeasureMode hm, float ow, float oh) {
    return eq(k[0], w) && k[1] == wm.ordinal() && eq(k[2], h) && k[3] == hm.ordinal() && eq(k[4], ow) && eq(k[5], oh);
  }

  /** Whether a cached measurement (size s0 in mode m0 gave result r) answers a request for size s in mode m. */
  private static boolean fits(float s0, int m0, float r, float s, YogaMeasureMode m) {
    if (m0 == m.ordinal() && eq(s0, s)) return true;
    if (m == EX) return Math.abs(s - r) < 1e-4;
    if (m == AM) return (m0 == UN.ordinal() && s >= r - 1e-4) || (m0 == AM.ordinal() && s0 > s && r <= s + 1e-4);
    return false;
  }

  /** Lays out this child with the given main/cross sizes, first applying its max sizes as Yoga does. */
  private void fit(boolean row, float main, YogaMeasureMode mm, float cross, YogaMeasureMode cm, float iw, float ih, boolean perform) {
    float w = row ? main : cross, h = row ? cross : main;
    YogaMeasureMode wm = row ? mm : cm, hm = row ? cm : mm;
    float maxW = resolve(dims[4], iw), maxH = resolve(dims[5], ih);
    if (maxW >= 0 && (wm == UN || w > maxW)) { w = maxW; wm = wm == UN ? AM : wm; }
    if (maxH >= 0 && (hm == UN || h > maxH)) { h = maxH; hm = hm == UN ? AM : hm; }
    layout(w, wm, h, hm, iw, ih, perform);
  }

  private void compute(float w, YogaMeasureMode wm, float h, YogaMeasureMode hm, float ow, float oh, boolean perform) {
    float[] p = layoutPadding;
    for (int e = 0; e < 4; e++) p[e] = Math.max(0, orZero(resolve(edge(padding, e), ow)));
    float pw = p[0] + p[2], ph = p[1] + p[3];
    if (children.isEmpty()) {
      float rw = pw, rh = ph;
      if (measureFunction != null && !(wm == EX && hm == EX)) {
        long r = measureFunction.measure(this, wm == UN ? NAN : Math.max(0, w - pw), wm, hm == UN ? NAN : Math.max(0, h - ph), hm);
        rw += YogaMeasureOutput.getWidth(r);
        rh += YogaMeasureOutput.getHeight(r);
      }
      mw = bound(true, wm == EX ? w : rw, ow, oh);
      mh = bound(false, hm == EX ? h : rh, ow, oh);
      return;
    }
    boolean row = isRow(), wrapOn = wrap != YogaWrap.NO_WRAP, wrapRev = wrap == YogaWrap.WRAP_REVERSE;
    boolean rev = flexDirection == YogaFlexDirection.ROW_REVERSE || flexDirection == YogaFlexDirection.COLUMN_REVERSE;
    float iw = innerAvail(true, wm == UN ? NAN : w - pw, ow, pw), ih = innerAvail(false, hm == UN ? NAN : h - ph, oh, ph);
    float innerMain = row ? iw : ih, innerCross = row ? ih : iw, padMain = row ? pw : ph, padCross = row ? ph : pw;
    YogaMeasureMode mainMode = row ? wm : hm, crossMode = row ? hm : wm;
    int mainLead = row ? (rev ? 2 : 0) : (rev ? 3 : 1), mainTrail = (mainLead + 2) % 4;
    int crossLead = row ? (wrapRev ? 3 : 1) : (wrapRev ? 2 : 0), crossTrail = (crossLead + 2) % 4;

    List<YogaNode> rel = new ArrayList<>(), abs = new ArrayList<>();
    for (YogaNode c : children) {
      for (int e = 0; e < 4; e++) c.layoutMargin[e] = orZero(resolve(edge(c.margin, e), iw));
      (c.positionType == YogaPositionType.ABSOLUTE ? abs : rel).add(c);
    }
    for (YogaNode c : rel) c.basis = c.bound(row, flexBasisOf(c, row, iw, ih, wm, hm), iw, ih);

    // Break into lines, then resolve flexible lengths and measure each child's cross size.
    List<int[]> lines = new ArrayList<>();
    for (int i = 0; i < rel.size(); ) {
      int s = i;
      float used = 0;
      for (; i < rel.size(); i++) {
        float out = rel.get(i).basis + rel.get(i).marginAxis(row);
        if (wrapOn && i > s && used + out > innerMain) break;
        used += out;
      }
      lines.add(new int[] {s, i});
    }
    float[] lineUsed = new float[lines.size()], lineCross = new float[lines.size()];
    float maxUsed = 0, totalCross = 0;
    for (int l = 0; l < lines.size(); l++) {
      List<YogaNode> line = rel.subList(lines.get(l)[0], lines.get(l)[1]);
      float used = 0, grow = 0, shrink = 0;
      for (YogaNode c : line) {
        used += c.basis + c.marginAxis(row);
        grow += c.grow();
        shrink += c.shrink() * c.basis;
        c.frozen = false;
      }
      float avail = innerMain;
      boolean byContent = false;
      if (mainMode != EX) {
        float ref = row ? ow : oh, minI = resolve(dims[row ? 2 : 3], ref) - padMain, maxI = resolve(dims[row ? 4 : 5], ref) - padMain;
        if (used < minI) avail = minI;
        else if (used > maxI) avail = maxI;
        else byContent = true;
      }
      float remaining = !byContent && avail == avail ? avail - used : used < 0 ? -used : 0;
      if (grow > 0 && grow < 1) grow = 1;
      // Yoga's two passes: first freeze the children whose share breaks their min/max, then share what is left.
      for (int pass = 0; pass < 2; pass++) {
        float delta = 0, g = grow, sh = shrink;
        for (YogaNode c : line) {
          if (c.frozen) continue;
          float f = remaining < 0 ? c.shrink() * c.basis : remaining > 0 ? c.grow() : 0, total = remaining < 0 ? sh : g;
          float size = f != 0 && total != 0 ? c.basis + remaining / total * f : c.basis, b = c.bound(row, size, iw, ih);
          c.mainSize = b;
          if (pass == 0 && b != size) {
            c.frozen = true;
            delta += b - c.basis;
            if (remaining < 0) shrink -= f;
            else grow -= f;
          }
        }
        remaining -= delta;
      }
      for (YogaNode c : line) {
        float mc = c.marginAxis(!row), cc;
        YogaMeasureMode ccm;
        boolean crossDefined = c.dimDefined(!row, innerCross);
        if (c.aspectRatio == c.aspectRatio) {
          cc = row ? c.mainSize / c.aspectRatio : c.mainSize * c.aspectRatio;
          ccm = EX;
        } else if (!crossDefined && crossMode == EX && !(wrapOn && lines.size() > 1) && c.alignIn(this) == YogaAlign.STRETCH
            && !c.autoMargin(crossLead) && !c.autoMargin(crossTrail)) {
          cc = innerCross - mc;
          ccm = EX;
        } else if (!crossDefined) {
          cc = Math.max(0, innerCross - mc);
          ccm = cc == cc ? AM : UN;
        } else {
          cc = resolve(c.dims[row ? 1 : 0], innerCross);
          ccm = EX;
        }
        c.fit(row, c.mainSize, EX, cc, ccm, iw, ih, false);
        c.mainSize = row ? c.mw : c.mh;
        c.crossSize = row ? c.mh : c.mw;
        lineUsed[l] += c.mainSize + c.marginAxis(row);
        lineCross[l] = Math.max(lineCross[l], c.crossSize + mc);
      }
      maxUsed = Math.max(maxUsed, lineUsed[l]);
      totalCross += lineCross[l];
    }
    float mainF = bound(row, mainMode == EX ? (row ? w : h) : maxUsed + padMain, ow, oh);
    float crossF = bound(!row, crossMode == EX ? (row ? h : w) : totalCross + padCross, ow, oh);
    mw = row ? mainF : crossF;
    mh = row ? crossF : mainF;
    if (!perform) return;

    // Place the lines (align-content), then each child on the main axis (justify) and within its line (align).
    int n = lines.size();
    float innerCrossF = crossF - padCross, remC = innerCrossF - totalCross, leadC = 0, extra = 0;
    if (!wrapOn && n == 1) lineCross[0] = innerCrossF;
    else if (wrapOn && n > 0) switch (alignContent) {
      case FLEX_END: leadC = remC; break;
      case CENTER: leadC = remC / 2; break;
      case STRETCH: if (remC > 0) extra = remC / n; break;
      case SPACE_AROUND:
        if (remC > 0 && n > 1) { leadC = remC / (2 * n); extra = remC / n; } else leadC = remC / 2;
        break;
      case SPACE_BETWEEN: if (remC > 0 && n > 1) extra = remC / (n - 1); break;
      default: break;
    }
    float crossAt = p[crossLead] + leadC;
    for (int l = 0; l < n; l++) {
      List<YogaNode> line = rel.subList(lines.get(l)[0], lines.get(l)[1]);
      float lineH = lineCross[l] + extra, rem = mainF - padMain - lineUsed[l], lead = 0, between = 0;
      int autos = 0, count = line.size();
      for (YogaNode c : line) autos += (c.autoMargin(mainLead) ? 1 : 0) + (c.autoMargin(mainTrail) ? 1 : 0);
      float autoShare = autos > 0 ? Math.max(0, rem) / autos : 0;
      if (autos == 0) switch (justifyContent) {
        case CENTER: lead = rem / 2; break;
        case FLEX_END: lead = rem; break;
        case SPACE_BETWEEN: between = count > 1 ? Math.max(0, rem) / (count - 1) : 0; break;
        case SPACE_AROUND: lead = rem / count / 2; between = rem / count; break;
        case SPACE_EVENLY: lead = between = rem / (count + 1); break;
        default: break;
      }
      float pos = p[mainLead] + lead, maxBase = 0;
      for (YogaNode c : line) {
        if (c.autoMargin(mainLead)) pos += autoShare;
        c.mainPos = pos + c.layoutMargin[mainLead];
        pos += c.mainSize + c.marginAxis(row) + between + (c.autoMargin(mainTrail) ? autoShare : 0);
        YogaAlign a = c.alignIn(this);
        boolean autoL = c.autoMargin(crossLead), autoT = c.autoMargin(crossTrail);
        float off = c.layoutMargin[crossLead], r = lineH - c.crossSize - c.marginAxis(!row);
        if (a == YogaAlign.STRETCH && !autoL && !autoT && !c.dimDefined(!row, innerCross)) {
          c.crossSize = c.aspectRatio == c.aspectRatio ? (row ? c.mainSize / c.aspectRatio : c.mainSize * c.aspectRatio) : lineH - c.marginAxis(!row);
        } else if (autoL || autoT) {
          off += autoL && autoT ? Math.max(0, r / 2) : autoL ? Math.max(0, r) : 0;
        } else if (a == YogaAlign.CENTER) {
          off += r / 2;
        } else if (a == YogaAlign.FLEX_END) {
          off += r;
        }
        c.crossPos = crossAt + off;
        c.fit(row, c.mainSize, EX, c.crossSize, EX, iw, ih, true);
        if (a == YogaAlign.BASELINE) maxBase = Math.max(maxBase, c.baseline() + c.layoutMargin[1]);
      }
      for (YogaNode c : line) {
        if (c.alignIn(this) == YogaAlign.BASELINE) c.crossPos = crossAt + maxBase - c.baseline();
        float x = row ? c.mainPos : c.crossPos, y = row ? c.crossPos : c.mainPos;
        if (rev) { if (row) x = mainF - x - c.lw; else y = mainF - y - c.lh; }
        if (wrapRev) { if (row) y = crossF - y - c.lh; else x = crossF - x - c.lw; }
        c.lx = x + c.relativeOffset(true, iw);
        c.ly = y + c.relativeOffset(false, ih);
      }
      crossAt += lineH;
    }
    for (YogaNode c : abs) layoutAbsolute(c, row, rev, iw, ih, wm);
  }

  /** The available inner size, clamped by this node's own min/max. */
  private float innerAvail(boolean horiz, float inner, float ref, float pad) {
    if (inner != inner) return inner;
    float max = resolve(dims[horiz ? 4 : 5], ref) - pad, min = resolve(dims[horiz ? 2 : 3], ref) - pad;
    if (max == max) inner = Math.min(inner, max);
    if (min == min) inner = Math.max(inner, min);
    return inner;
  }

  private float flexBasisOf(YogaNode c, boolean row, float iw, float ih, YogaMeasureMode wm, YogaMeasureMode hm) {
    float mainRef = row ? iw : ih, padMain = c.padAxis(row, iw);
    YogaUnit u = c.flexBasis.unit;
    float b = u == YogaUnit.POINT || u == YogaUnit.PERCENT ? resolve(c.flexBasis, mainRef) : c.flex > 0 ? 0 : NAN;
    if (b == b && mainRef == mainRef) return Math.max(b, padMain);
    if (c.dimDefined(row, mainRef)) return Math.max(resolve(c.dims[row ? 0 : 1], mainRef), padMain);
    float cw = NAN, ch = NAN;
    YogaMeasureMode cwm = UN, chm = UN;
    if (c.dimDefined(true, iw)) { cw = resolve(c.dims[0], iw); cwm = EX; }
    if (c.dimDefined(false, ih)) { ch = resolve(c.dims[1], ih); chm = EX; }
    if (cw != cw && iw == iw) { cw = Math.max(0, iw - c.marginAxis(true)); cwm = AM; }
    if (ch != ch && ih == ih) { ch = Math.max(0, ih - c.marginAxis(false)); chm = AM; }
    boolean stretch = c.alignIn(this) == YogaAlign.STRETCH;
    if (!row && cwm != EX && wm == EX && stretch) { cw = iw - c.marginAxis(true); cwm = EX; }
    if (row && chm != EX && hm == EX && stretch) { ch = ih - c.marginAxis(false); chm = EX; }
    if (c.aspectRatio == c.aspectRatio) {
      if (!row && cwm == EX) { ch = cw / c.aspectRatio; chm = EX; }
      else if (row && chm == EX) { cw = ch * c.aspectRatio; cwm = EX; }
    }
    c.fit(true, cw, cwm, ch, chm, iw, ih, false);
    return Math.max(row ? c.mw : c.mh, padMain);
  }

  /** Offset of a relative child: left (or minus right), top (or minus bottom). */
  private float relativeOffset(boolean horiz, float ref) {
    if (positionType == YogaPositionType.STATIC) return 0;
    float lead = offset(horiz ? 0 : 1, ref), trail = offset(horiz ? 2 : 3, ref);
    return lead == lead ? lead : trail == trail ? -trail : 0;
  }

  /** Distance from the top to the baseline: the first relative child's baseline, or the height of a leaf. */
  private float baseline() {
    for (YogaNode c : children) if (c.positionType != YogaPositionType.ABSOLUTE) return c.ly + c.baseline();
    return lh;
  }

  /**
   * As Yoga 1.x: offsets are from this node's border box (padding ignored), percentages of its inner size;
   * left+right (top+bottom) size a child with no width (height); without offsets, justify/align center or end it.
   */
  private void layoutAbsolute(YogaNode c, boolean row, boolean rev, float iw, float ih, YogaMeasureMode wm) {
    float l = c.offset(0, iw), t = c.offset(1, ih), r = c.offset(2, iw), b = c.offset(3, ih);
    float cw = c.dimDefined(true, iw) ? resolve(c.dims[0], iw) : NAN, ch = c.dimDefined(false, ih) ? resolve(c.dims[1], ih) : NAN;
    if (cw != cw && l == l && r == r) cw = c.bound(true, mw - l - r - c.marginAxis(true), iw, ih);
    if (ch != ch && t == t && b == b) ch = c.bound(false, mh - t - b - c.marginAxis(false), iw, ih);
    if ((cw != cw) != (ch != ch) && c.aspectRatio == c.aspectRatio) {
      if (cw != cw) cw = ch * c.aspectRatio;
      else ch = cw / c.aspectRatio;
    }
    if (cw != cw || ch != ch) {
      YogaMeasureMode cwm = cw == cw ? EX : UN, chm = ch == ch ? EX : UN;
      if (!row && cw != cw && wm != UN && iw > 0) { cw = iw - c.marginAxis(true); cwm = AM; }
      c.fit(true, cw, cwm, ch, chm, iw, ih, false);
      cw = c.mw;
      ch = c.mh;
    }
    c.layout(cw, EX, ch, EX, iw, ih, true);
    for (int ax = 0; ax < 2; ax++) {
      boolean horiz = ax == 0, main = horiz == row;
      float lead = horiz ? l : t, trail = horiz ? r : b, size = horiz ? c.lw : c.lh, box = horiz ? mw : mh, v;
      YogaAlign a = c.alignIn(this);
      boolean center = main ? justifyContent == YogaJustify.CENTER : a == YogaAlign.CENTER;
      boolean end = main ? (justifyContent == YogaJustify.FLEX_END) != rev : (a == YogaAlign.FLEX_END) != (wrap == YogaWrap.WRAP_REVERSE);
      if (lead == lead) v = lead + c.layoutMargin[ax];
      else if (trail == trail) v = box - size - trail - c.layoutMargin[ax + 2];
      else if (center) v = (box - size) / 2;
      else if (end) v = box - size - c.layoutMargin[ax + 2];
      else v = c.layoutMargin[ax];
      if (horiz) c.lx = v;
      else c.ly = v;
    }
  }
}
