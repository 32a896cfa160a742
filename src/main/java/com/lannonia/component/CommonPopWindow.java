package com.lannonia.component;

/**
 * The app's common pop-up window (title, text and buttons over a parent view).
 */
public class CommonPopWindow {
}
