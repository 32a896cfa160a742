package com.lannonia.model;

/**
 * One news item of NewsService's list or detail. No caller reads a property.
 */
public class NewsQueryBean extends BaseBean {
}
