package com.calnovo.mall.model.search;

/**
 * A hot search word. No caller reads a field yet.
 */
public class SearchHotBean {
}
