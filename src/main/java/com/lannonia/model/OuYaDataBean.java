package com.lannonia.model;

/**
 * One row of a football odds or score-table reply.
 */
public class OuYaDataBean {
}
