package com.lannonia.model;

/**
 * One basketball match of the betting list (fetchGameData).
 */
public class LqTeamsInfo {
}
