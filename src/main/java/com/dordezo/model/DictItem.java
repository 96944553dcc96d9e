package com.dordezo.model;

/**
 * An id and name pair that DictGroup.parseDictGroups fills from biz_id and biz_name.
 */
public final class DictItem {
	public String id;
	public String name;
}
