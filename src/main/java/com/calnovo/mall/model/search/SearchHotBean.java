package com.calnovo.mall.model.search;

import lombok.Getter;
import lombok.Setter;

/**
 * A hot search word.
 */
@Setter
@Getter
public class SearchHotBean {
    private String keyword;
}
