package com.calnovo.mall.model.base;

import lombok.Getter;
import lombok.Setter;

/**
 * Upload result: img is the URL of the stored file.
 */
@Getter
@Setter
public class UploadBean {

    private String img;
}
