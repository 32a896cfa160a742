package basket;

import betting.BallClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picks waiting to be paid (NumberBasket holds it): the chase-plan screen shows and pays them.
 */
public class BetCart {
	private final List<BallClickListener.BetCartItem> items = new ArrayList<BallClickListener.BetCartItem>();

	public List<BallClickListener.BetCartItem> getItems() {
		return items;
	}

	public void add(BallClickListener.BetCartItem item) {
		items.add(item);
	}

	public void clear() {
		items.clear();
	}
}
