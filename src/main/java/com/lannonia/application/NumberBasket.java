package com.lannonia.application;

import com.google.inject.Singleton;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;

import basket.BetCart;

/**
 * The bet waiting to be ordered, shared by the screens that build and pay it: the screen that
 * builds a bet stores it here, and the order, plan, join and recharge screens read it.
 */
@Singleton
public class NumberBasket {

	private BetAndGiftPojo betAndGift;

	public BetAndGiftPojo getBetAndGift() {
		return betAndGift;
	}

	public void setBetAndGift(BetAndGiftPojo betAndGift) {
		this.betAndGift = betAndGift;
	}

	private BetCart betCart = new BetCart();

	/** The picks of the bet (number lotteries): the chase-plan screen shows and pays them. */
	public BetCart getBetCart() {
		return betCart;
	}

	public void setBetCart(BetCart betCart) {
		this.betCart = betCart;
	}
}
