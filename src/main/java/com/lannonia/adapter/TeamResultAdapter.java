package com.lannonia.adapter;

/**
 * Named by LqExplainActivity's field of this type, which nothing ever fills.
 */
public class TeamResultAdapter {
}
