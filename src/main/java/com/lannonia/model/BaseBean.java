package com.lannonia.model;

/**
 * 所有返回数据实体的父类
 */
public class BaseBean {
}
