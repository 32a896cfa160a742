package com.lannonia.model;

/**
 * One football match of the betting list (fetchGameData).
 */
public class JCAgainstDataBean {
}
