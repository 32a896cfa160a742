package com.lannonia.model;

/**
 * A basketball teams' record reply (past meetings and recent games).
 */
public class LqZhanJiBean extends BaseBean {
}
