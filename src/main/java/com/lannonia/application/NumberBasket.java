package com.lannonia.application;

import com.google.inject.Singleton;

/**
 * The bet waiting to be ordered, shared by the screens that build and pay it.
 */
@Singleton
public class NumberBasket {
}
