package com.lannonia.component;

/**
 * A server alert shown as its picture with its text below, in the middle of a screen.
 */
public class CommonImgAndTextPopWindow extends CommonImgPopWindow {
}
