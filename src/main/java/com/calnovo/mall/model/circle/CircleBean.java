package com.calnovo.mall.model.circle;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One post of the world circle: author (nickName, headImage), text, image URLs, time
 * ("yyyy-MM-dd HH:mm:ss") and how often it was shared.
 */
@Getter
@Setter
public class CircleBean implements Serializable {

    private String id;
    private String nickName;
    private String headImage;
    private String content;
    private List<String> images;
    private String createTime;
    private int shareNum;
}
