/*
 * Lays children out left to right and wraps them onto a new row when the next one would pass the
 * available width. onMeasure measures each child and counts rows with a running width that starts
 * from the horizontal padding. It sizes the view to the spec width and to the row count times the
 * first child's height plus margins. It stores the row count, child count and width in public
 * fields, which onLayout reads after LinearLayout's own layout. onLayout replays the same wrap
 * rule to split children into rows and places them row by row, so it depends on onMeasure having
 * run with the same children.
 */
package com.app.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyAutoLineFeedLinearLayout extends LinearLayout {

    /**
     * Row count from the last onMeasure: 0 means no children and 1 means everything fits one row;
     * onLayout only repositions children when it is above 1.
     */
    public int lineCount = 0;
    public int childCount = 0;
    /**
     * Width size from the last width spec, used by onLayout as the wrap limit so its rows match
     * the ones counted in onMeasure.
     */
    public int maxWidth = 0;
    /**
     * Height passed to setMeasuredDimension in the last onMeasure.
     */
    public int totalHeight = 0;

    public MyAutoLineFeedLinearLayout(final Context context) {
        super(context, null);
    }

    public MyAutoLineFeedLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(final boolean isChanged, final int l, final int t, final int r, final int b) {
        // 重写onLayout方法: 设置LinearLayout中所有子view的位置（子类继承LinearLayout后，可以在此方法可自定义子view的位置）
        super.onLayout(isChanged, l, t, r, b);
        // With a single row, the placement from super.onLayout is kept as it is.
        if (lineCount > 1) {
            //第几行容纳的view的个数columns
            final int[] columns = new int[lineCount];
            int w = 0;
            int line = 0;
            //前面各行已容纳的view数
            int count = 0;
            w = w + getPaddingLeft() + getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View view = this.getChildAt(i);
                final LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
                w += view.getMeasuredWidth() + param.leftMargin + param.rightMargin;
                // Same wrap test as onMeasure. Example: limit 300, padding 10+10, five children
                // each 110 wide with margins; the running width goes 130, 240, 350, so child 2
                // opens row 1 and columns[0] = 2, and child 4 opens row 2 with columns[1] = 2.
                if (w > maxWidth) {
                    //判断是不是同一行
                    columns[line] = i - count;
                    count += columns[line];
                    line = line + 1;
                    w = getPaddingLeft() + getPaddingRight() + view.getMeasuredWidth() + param.leftMargin + param.rightMargin;
                }
                // Once on the last row, every child not yet assigned goes there; in the example
                // columns[2] = 5 - 4 = 1.
                if (line == lineCount - 1) {
                    // 处理最后一行
                    columns[line] = childCount - count;
                }
            }
            // left、top参数：当前view的子view所处的位置（相对于当前view的左上角的水平、垂直偏移量）
            // right、bottom参数：当前view的位置（相对于父view的左上角的水平、垂直偏移量）
            //dy 记录一下上一行处理到第几个了
            int dy = 0;
            //每行占用的高度
            int rowHeight = 0;
            final View firstChild = this.getChildAt(0);
            final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
            // Every row gets the first child's height plus vertical margins, and each child is
            // laid out with the first child's height, matching how onMeasure computed the total
            // height.
            rowHeight = firstChild.getMeasuredHeight() + param.topMargin + param.bottomMargin;
            for (int i = 0; i < lineCount; i++) {
                int left;
                int top = rowHeight * i + param.topMargin;
                int right = 0;
                int bottom = top + firstChild.getMeasuredHeight();
                for (int j = dy; j < columns[i] + dy; j++) {
                    final View adjustView = this.getChildAt(j);
                    final LinearLayout.LayoutParams cparam = (android.widget.LinearLayout.LayoutParams) adjustView.getLayoutParams();
                    // 获得子视图在父View中的位置.
                    left = right + cparam.leftMargin;
                    // left accumulates margins and widths from 0, and padding is added only here;
                    // e.g. with rowHeight 40 and a first topMargin of 5, row 1 starts at top 45
                    // plus paddingTop.
                    adjustView.layout(left + getPaddingLeft(), top + getPaddingTop(), left + getPaddingLeft() + adjustView.getMeasuredWidth(), bottom + getPaddingTop());
                    right = left + adjustView.getMeasuredWidth() + cparam.rightMargin;
                }
                dy += columns[i];
            }
            //剩余的child铺在最后一行
            if (childCount - dy > 0) {
                int left;
                int top = rowHeight * lineCount + param.topMargin;
                int right = 0;
                int bottom = top + firstChild.getMeasuredHeight();
                for (int i = dy; i < childCount; i++) {
                    final View child = this.getChildAt(i);
                    final LinearLayout.LayoutParams cparam = (android.widget.LinearLayout.LayoutParams) child.getLayoutParams();
                    left = right + cparam.leftMargin;
                    child.layout(left + getPaddingLeft(), top + getPaddingTop(), left + getPaddingLeft() + child.getMeasuredWidth(), bottom + getPaddingTop());
                    right = left + child.getMeasuredWidth() + cparam.rightMargin;
                }
            }
        }

    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = 0;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Reset on every measure pass so rows from an earlier pass are not added again.
        lineCount = 0;//重绘要重新开始计算
        childCount = getChildCount();
        if (childCount == 0) {
            // With no children, AT_MOST gives zero size and other modes take the spec size.
            // lineCount stays 0, so onLayout leaves LinearLayout's placement alone.
            setMeasuredDimension(widthMode == MeasureSpec.AT_MOST ? 0 : widthSize, heightMode == MeasureSpec.AT_MOST ? 0 : heightSize);
            return;
        }
        lineCount += 1;
        w += getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            final View view = getChildAt(i);
            final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();

            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            w = w + view.getMeasuredWidth() + param.leftMargin + param.rightMargin;
            // A child whose addition passes the width starts a new row, which begins with its own
            // width plus padding.
            if (w > widthSize) {  //换行
                w = view.getMeasuredWidth() + param.leftMargin + param.rightMargin + getPaddingLeft() + getPaddingRight();
                lineCount += 1;
            }
        }
        int h = 0;
        h += getPaddingTop() + getPaddingBottom();
        final View view = getChildAt(0);
        final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        //高度按行数计算
        h += (view.getMeasuredHeight() + param.topMargin + param.bottomMargin) * lineCount;
        maxWidth = widthSize;
        totalHeight = h;
        // Width takes the spec size and height ignores the height spec.
        setMeasuredDimension(widthSize, h);
    }


}
