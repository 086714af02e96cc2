package com.calnovo.mall.model.protocol;

import lombok.Getter;
import lombok.Setter;

/**
 * An agreement shown by ProtocolWebActivity; content is HTML.
 */
@Setter
@Getter
public class ProtocolBean {
    private String title;
    private String content;
}
