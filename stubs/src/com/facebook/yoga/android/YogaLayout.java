// Stand-in for Facebook Yoga's YogaLayout (com.facebook.yoga.android), written for this project: a ViewGroup
// whose children are laid out by its YogaNode tree. A child YogaLayout joins with its own node; any other
// child view gets a leaf node measured by the view itself.
package com.facebook.yoga.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import java.util.IdentityHashMap;
import java.util.Map;

public class YogaLayout extends ViewGroup {
  private final YogaNode yogaNode = new YogaNode();
  private final Map<View, YogaNode> yogaNodes = new IdentityHashMap<>();

  public YogaLayout(Context context) {
    this(context, null, 0);
  }

  public YogaLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YogaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    yogaNode.setData(this);
  }

  public YogaNode getYogaNode() {
    return yogaNode;
  }

  public YogaNode getYogaNodeForView(View view) {
    return yogaNodes.get(view);
  }

  /** Adds a view with a node of the caller's; the node is appended to this layout's node unless it already has an owner. */
  public void addView(View child, YogaNode node) {
    yogaNodes.put(child, node);
    if (node.getData() == null) node.setData(child);
    if (node.getOwner() == null) yogaNode.addChildAt(node, yogaNode.getChildCount());
    addView(child);
  }

  /** Every addView ends here. As in Yoga, the child's node is appended last whatever the view index. */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    if (yogaNodes.containsKey(child)) return;
    YogaNode node;
    if (child instanceof YogaLayout) {
      node = ((YogaLayout) child).getYogaNode();
    } else {
      node = new YogaNode();
      node.setData(child);
      node.setMeasureFunction(new ViewMeasureFunction());
    }
    if (params != null && params.width >= 0) node.setWidth(params.width);
    if (params != null && params.height >= 0) node.setHeight(params.height);
    yogaNodes.put(child, node);
    yogaNode.addChildAt(node, yogaNode.getChildCount());
  }

  private void removeFromYogaTree(View view) {
    YogaNode node = yogaNodes.remove(view);
    YogaNode owner = node == null ? null : node.getOwner();
    if (owner != null) owner.removeChildAt(owner.indexOf(node));
  }

  @Override
  public void removeView(View view) {
    removeFromYogaTree(view);
    super.removeView(view);
  }

  @Override
  public void removeViewAt(int index) {
    removeFromYogaTree(getChildAt(index));
    super.removeViewAt(index);
  }

  @Override
  public void removeViewInLayout(View view) {
    removeFromYogaTree(view);
    super.removeViewInLayout(view);
  }

  @Override
  public void removeViews(int start, int count) {
    for (int i = start; i < start + count; i++) removeFromYogaTree(getChildAt(i));
    super.removeViews(start, count);
  }

  @Override
  public void removeViewsInLayout(int start, int count) {
    for (int i = start; i < start + count; i++) removeFromYogaTree(getChildAt(i));
    super.removeViewsInLayout(start, count);
  }

  @Override
  public void removeAllViews() {
    for (int i = 0; i < getChildCount(); i++) removeFromYogaTree(getChildAt(i));
    super.removeAllViews();
  }

  @Override
  public void removeAllViewsInLayout() {
    for (int i = 0; i < getChildCount(); i++) removeFromYogaTree(getChildAt(i));
    super.removeAllViewsInLayout();
  }

  /** Marks the view's node dirty (searching nested YogaLayouts) and invalidates this view. */
  public void invalidate(View view) {
    YogaNode node = yogaNodes.get(view);
    if (node != null) {
      node.dirty();
    } else {
      for (int i = 0; i < yogaNode.getChildCount(); i++) {
        Object data = yogaNode.getChildAt(i).getData();
        if (data instanceof YogaLayout) ((YogaLayout) data).invalidate(view);
      }
    }
    invalidate();
  }

  private boolean isRoot() {
    return !(getParent() instanceof YogaLayout);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (isRoot()) {
      yogaNode.calculateLayout(specSize(widthMeasureSpec), specMode(widthMeasureSpec), specSize(heightMeasureSpec), specMode(heightMeasureSpec));
    }
    setMeasuredDimension(Math.round(yogaNode.getLayoutWidth()), Math.round(yogaNode.getLayoutHeight()));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Laid out at the size it was just measured to, a root keeps that layout (Yoga's cache answers it).
    if (isRoot() && (yogaNode.isDirty() || r - l != Math.round(yogaNode.getLayoutWidth()) || b - t != Math.round(yogaNode.getLayoutHeight())))
      yogaNode.calculateLayout(r - l, YogaMeasureMode.EXACTLY, b - t, YogaMeasureMode.EXACTLY);
    applyLayout(yogaNode, 0, 0);
  }

  /** Measures each child view exactly at its node's size and places it; nested YogaLayouts place their own children. */
  private void applyLayout(YogaNode node, float x, float y) {
    for (int i = 0; i < node.getChildCount(); i++) {
      YogaNode child = node.getChildAt(i);
      Object data = child.getData();
      float cx = x + child.getLayoutX(), cy = y + child.getLayoutY();
      if (data instanceof View) {
        View view = (View) data;
        if (view.getVisibility() == GONE) continue;
        if (view instanceof YogaLayout) view.forceLayout();
        int left = Math.round(cx), top = Math.round(cy);
        view.measure(
            MeasureSpec.makeMeasureSpec(Math.round(child.getLayoutWidth()), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(Math.round(child.getLayoutHeight()), MeasureSpec.EXACTLY));
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
      }
      if (!(data instanceof YogaLayout)) applyLayout(child, cx, cy);
    }
  }

  private static float specSize(int spec) {
    return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Float.NaN : MeasureSpec.getSize(spec);
  }

  private static YogaMeasureMode specMode(int spec) {
    int mode = MeasureSpec.getMode(spec);
    return mode == MeasureSpec.EXACTLY ? YogaMeasureMode.EXACTLY : mode == MeasureSpec.AT_MOST ? YogaMeasureMode.AT_MOST : YogaMeasureMode.UNDEFINED;
  }

  /** Measures a leaf node by its view (the node's data) under measure specs made from Yoga's modes. */
  public static class ViewMeasureFunction implements YogaMeasureFunction {
    @Override
    public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
      Object data = node.getData();
      if (!(data instanceof View) || data instanceof YogaLayout) return YogaMeasureOutput.make(0, 0);
      View view = (View) data;
      view.measure(spec(width, widthMode), spec(height, heightMode));
      return YogaMeasureOutput.make(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static int spec(float size, YogaMeasureMode mode) {
      int m = mode == YogaMeasureMode.EXACTLY ? MeasureSpec.EXACTLY : mode == YogaMeasureMode.AT_MOST ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
      return MeasureSpec.makeMeasureSpec(m == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, (int) size), m);
    }
  }
}
