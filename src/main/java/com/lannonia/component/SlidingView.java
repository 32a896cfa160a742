package com.lannonia.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.component.tablayout.SlidingTabStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles over pages, one page shown at a time, with a cursor under the current title.
 * Made when its screen is made (before the screen has a window), so it only keeps the context
 * until setup() builds the views into the screen's container. Tapping a title shows its page.
 */
public class SlidingView {

	/** Told when another page is shown, with its index. */
	public interface SlidingViewListener {
		void SlidingViewPageChange(int position);
	}

	private final Context context;
	private final List<TextView> titleViews = new ArrayList<TextView>();
	private List<View> pages;
	private LinearLayout titleBar;
	private ImageView cursor;
	private int cursorWidth;
	private int cursorOffset;
	private int currentPage = -1;
	private SlidingViewListener listener;

	public SlidingView(Context context) {
		this.context = context;
	}

	/**
	 * Adds the titles (text gravity and colour as given), the cursor and the pages to container.
	 */
	public void setup(String[] titles, List<View> pages, LinearLayout container, int gravity, int titleColor) {
		this.pages = pages;
		titleBar = new LinearLayout(context);
		for (int i = 0; i < titles.length; i++) {
			TextView title = new TextView(context);
			title.setText(titles[i]);
			title.setGravity(gravity);
			title.setTextColor(titleColor);
			final int index = i;
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentPage(index);
				}
			});
			titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			titleViews.add(title);
		}
		container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		cursor = new ImageView(context);
		container.addView(cursor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(2)));
		pageFrame = new FrameLayout(context);
		for (View page : pages) {
			page.setVisibility(View.GONE);
			pageFrame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		container.addView(pageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		showPage(0);
	}

	private FrameLayout pageFrame;

	/** The background behind the pages. */
	public void setContentBackground(int drawableRes) {
		pageFrame.setBackgroundResource(drawableRes);
	}

	public void setTitleHeight(float heightDp) {
		titleBar.getLayoutParams().height = dp(heightDp);
	}

	public void setTitleBackground(int drawableRes) {
		titleBar.setBackgroundResource(drawableRes);
	}

	public void setCursor(int width, int offset, int drawableRes) {
		cursorWidth = width;
		cursorOffset = offset;
		cursor.getLayoutParams().width = width;
		cursor.setBackgroundResource(drawableRes);
		selectTitle(currentPage);
	}

	public void setOnPageChangeListener(SlidingViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the page; the listener is told when it was not shown already, the checked-change
	 * listener when it was (its title tapped again).
	 */
	public void setCurrentPage(int page) {
		if (page != currentPage) {
			showPage(page);
			if (listener != null) {
				listener.SlidingViewPageChange(page);
			}
		} else if (checkedChangeListener != null) {
			checkedChangeListener.SlidingViewPageChange(page);
		}
	}

	private SlidingViewListener checkedChangeListener;

	public void setOnCheckedChangeListener(SlidingViewListener checkedChangeListener) {
		this.checkedChangeListener = checkedChangeListener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/** Titles that do not take taps while disabled. */
	public void setTabsEnabled(boolean enabled) {
		for (TextView title : titleViews) {
			title.setEnabled(enabled);
		}
	}

	public void setTitleTextColor(int color) {
		for (TextView title : titleViews) {
			title.setTextColor(color);
		}
	}

	/** A line in the colour resource under the cursor. */
	public void setDividerColor(int colorRes) {
		ViewGroup container = (ViewGroup) cursor.getParent();
		View divider = new View(context);
		divider.setBackgroundResource(colorRes);
		container.addView(divider, container.indexOfChild(cursor) + 1,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	/** Marks the title of the page as the current one and moves the cursor under it. */
	public void selectTitle(int page) {
		for (int i = 0; i < titleViews.size(); i++) {
			titleViews.get(i).setSelected(i == page);
			showTitleBackground(i, i == page);
		}
		cursor.setTranslationX(cursorOffset + page * cursorWidth);
	}

	private int[] titleBackgrounds;
	private int tabBackground;
	private SlidingTabStyle tabStyle = SlidingTabStyle.DEFAULT_STYLE;

	/** The background of each title while its page shows. */
	public void setTitleBackgrounds(int[] titleBackgrounds) {
		this.titleBackgrounds = titleBackgrounds;
	}

	/** The background of a title while another page shows. */
	public void setTabBackground(int drawableRes) {
		this.tabBackground = drawableRes;
		selectTitle(currentPage);
	}

	private void showTitleBackground(int i, boolean current) {
		if (current && titleBackgrounds != null) {
			titleViews.get(i).setBackgroundResource(titleBackgrounds[i % titleBackgrounds.length]);
		} else if (tabBackground != 0 || titleBackgrounds != null) {
			titleViews.get(i).setBackgroundResource(tabBackground);
		}
	}

	/** Space left and right of the title row, in px. */
	public void setTitleMargin(int left, int right) {
		titleBar.setPadding(left, 0, right, 0);
	}

	public void setTabStyle(SlidingTabStyle tabStyle) {
		this.tabStyle = tabStyle;
	}

	private void showPage(int page) {
		currentPage = page;
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
		}
		selectTitle(page);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}
}
