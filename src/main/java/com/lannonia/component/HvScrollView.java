package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that scrolls its one child both ways. Its child keeps its full size; scrolling stops at
 * the child's edges. One that cannot be touched only scrolls when told (scrollTo), e.g. to follow
 * another.
 */
public class HvScrollView extends FrameLayout {

	private boolean touchable = true;

	public HvScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void canTouch(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return touchable && super.dispatchTouchEvent(event);
	}

	@Override
	protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
		child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	public void scrollTo(int x, int y) {
		View child = getChildAt(0);
		if (child != null) {
			x = Math.max(0, Math.min(x, child.getMeasuredWidth() - getWidth()));
			y = Math.max(0, Math.min(y, child.getMeasuredHeight() - getHeight()));
		}
		super.scrollTo(x, y);
	}
}
