package com.lannonia.adapter;

/**
 * The push states' list adapter that PushSettingActivity imports; the screen shows the states in
 * its own radio groups, so it has no members.
 */
public class PushStateAdapter {
}
