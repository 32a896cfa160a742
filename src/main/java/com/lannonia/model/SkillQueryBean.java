package com.lannonia.model;

/**
 * One skill (lottery tip) item of SkillService's list or detail. No caller reads a property.
 */
public class SkillQueryBean extends BaseBean {
}
