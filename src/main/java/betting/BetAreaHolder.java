package betting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;

/**
 * Makes the ball views of one play into the ball fragment's area (R.id.ballAreaLayout under
 * root): per area its hint and rows of balls, each ball with its miss value below. A ball's id is
 * its index across the play's areas; taps go to the ball click listener.
 */
public class BetAreaHolder {
	public final View root;

	public BetAreaHolder(View root, BallAreaConfig[] configs, View.OnClickListener listener, Runnable areaCallback) {
		this.root = root;
		Context context = root.getContext();
		LinearLayout container = (LinearLayout) root.findViewById(R.id.ballAreaLayout);
		container.removeAllViews();
		int size = DensityUtils.dipToPx(34, context);
		int index = 0;
		for (BallAreaConfig area : configs) {
			if (area.hint.trim().length() > 0) {
				TextView hint = new TextView(context);
				hint.setText(area.hint);
				hint.setTextColor(area.textColor);
				container.addView(hint);
			}
			area.ballViews = new TextView[area.ballCount];
			area.missViews = new TextView[area.ballCount];
			LinearLayout row = null;
			for (int i = 0; i < area.ballCount; i++) {
				if (i % area.perRow == 0) {
					row = new LinearLayout(context);
					container.addView(row);
				}
				LinearLayout cell = new LinearLayout(context);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView ball = new TextView(context);
				int number = i + area.startNumber;
				ball.setText(number < 10 ? "0" + number : "" + number);
				ball.setGravity(Gravity.CENTER);
				ball.setId(index++);
				ball.setOnClickListener(listener);
				cell.addView(ball, new LinearLayout.LayoutParams(size, size));
				TextView miss = new TextView(context);
				miss.setTextColor(area.textColor);
				miss.setTextSize(10);
				cell.addView(miss);
				row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				area.ballViews[i] = ball;
				area.missViews[i] = miss;
			}
			for (int i = area.ballCount % area.perRow; i > 0 && i < area.perRow; i++) {
				row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
			}
		}
		areaCallback.run();
	}
}
