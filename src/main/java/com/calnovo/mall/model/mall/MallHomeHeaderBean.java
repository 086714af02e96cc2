package com.calnovo.mall.model.mall;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Mall home header: banners, entrance menu, today's popular image, the seven merge slots and the
 * video row.
 */
@Setter
@Getter
public class MallHomeHeaderBean {
    private List<MallBannerBean> bannerList;
    private List<MallHomeHeaderBaseBean> menuList;
    private MallHomeHeaderBaseBean todayPopular;
    private List<MallHomeHeaderBaseBean> showList;
    private List<MallHemeHeaderVideoBaseBean> taovideoList;

    @Setter
    @Getter
    public static class MallBannerBean {
        private String url;
        private String title;
        // JSON text read as MallConvertBannerJumpJsonBean
        private String jumpTypeJson;
    }

    @Setter
    @Getter
    public static class MallHomeHeaderBaseBean {
        private String name;
        private String description;
        // one image URL, or two joined by a comma
        private String icoUrl;
        private String childType;
        private String childJumpType;
        private String jumpBackType;
        private String jumpId;
        private String jumpLink;
    }

    @Setter
    @Getter
    public static class MallHemeHeaderVideoBaseBean {
        private String itemId;
        private int catId;
        private String itemTitle;
        private String rateTotal;
        private String itemImg;
        private String itemPrice;
        private String couponAmount;
        private String itemDiscountPrice;
        private String fqcat;
        private String dyVideoUrl;
        private String guideArticle;
    }
}
