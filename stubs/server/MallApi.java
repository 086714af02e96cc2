// Part of the backend stand-in (see Server): Api.IMall's home header, hot-sale and tab goods lists,
// and Api.IProduct's product videos, all served from the Catalogue.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MallApi {
    /** Videos in the home header's row: page 1 of category 0 (all). */
    static final int HEADER_VIDEOS = 6;

    MallApi(Server s) {
        s.get("/mall/app/index/selectShowList/", r -> {
            JsonObject header = Catalogue.DATA.getAsJsonObject("home").deepCopy();
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : Catalogue.page(videos(0), 1, HEADER_VIDEOS)) {
                JsonObject h = new JsonObject();
                h.addProperty("itemId", v.get("itemid").getAsString());
                h.addProperty("catId", 0);
                h.addProperty("itemTitle", v.get("itemtitle").getAsString());
                h.addProperty("rateTotal", v.get("rate_total").getAsString());
                h.addProperty("itemImg", v.get("itempic").getAsString());
                h.addProperty("itemPrice", v.get("itemprice").getAsString());
                h.addProperty("couponAmount", v.get("couponmoney").getAsString());
                h.addProperty("itemDiscountPrice", v.get("itemendprice").getAsString());
                h.addProperty("fqcat", v.get("fqcat").getAsString());
                h.addProperty("dyVideoUrl", v.get("dy_video_url").getAsString());
                h.addProperty("guideArticle", v.get("guide_article").getAsString());
                videos.add(h);
            }
            header.add("taovideoList", Server.GSON.toJsonTree(videos));
            return Catalogue.urls(s, header);
        });

        // Taobao goods by sales, most first; saleType (when given) is a tab name.
        s.get("/mall/app/index/queryHotSaleList/", r -> {
            List<JsonObject> list = Catalogue.sort(Catalogue.query("tb", null, r.param("saleType"), 0), "total_sales_des");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Catalogue.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10))) {
                out.add(footer(p));
            }
            return Catalogue.urls(s, out);
        });

        s.get("/mall/app/index/selectCommodityList/", r -> {
            List<JsonObject> list = Catalogue.sort(Catalogue.query(r.param("type"), null, r.param("tagName"),
                    r.intParam("queryCoupon", 0)), r.param("orderBy"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Catalogue.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10))) {
                out.add(Catalogue.item(p));
            }
            return Catalogue.urls(s, out);
        });

        // One order (the catalogue's) whatever "order" says, so that the pages of a category line up.
        s.get("/mall/app/haodanku/getTrillData/", r ->
                Catalogue.urls(s, Catalogue.page(videos(r.intParam("catId", 0)), r.intParam("pageNum", 1), r.intParam("pageSize", 10))));
    }

    /** MallHomeFooterBean. */
    private static JsonObject footer(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("itemid", p.get("itemId"));
        o.add("product_id", p.get("itemId"));
        o.add("itemtitle", p.get("itemTitle"));
        o.add("itemdesc", p.get("itemDesc"));
        o.add("itempic", p.get("itemImg"));
        o.add("itemprice", p.get("itemPrice"));
        o.add("itemendprice", p.get("itemDiscountPrice"));
        o.add("couponmoney", p.get("couponAmount"));
        o.add("itemsale", p.get("volume"));
        o.add("shopname", p.get("shopName"));
        o.add("shoptype", p.get("shopType"));
        o.add("tkrates", p.get("tkRate"));
        return o;
    }

    /** The videos of a category (0: all) as ProductTbVideoBean. */
    static List<JsonObject> videos(int catId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : Catalogue.VIDEOS) {
            if (catId != 0 && v.get("catId").getAsInt() != catId) {
                continue;
            }
            JsonObject o = footer(Catalogue.product("tb", v.get("itemId").getAsString()));
            o.addProperty("fqcat", v.get("catId").getAsString());
            o.add("first_frame", o.get("itempic"));
            o.add("dy_video_url", v.get("url"));
            o.add("dy_video_title", v.get("title"));
            o.add("guide_article", v.get("guide"));
            o.add("rate_total", v.get("plays"));
            o.add("dy_video_like_count", v.get("likes"));
            o.add("dy_video_share_count", v.get("shares"));
            list.add(o);
        }
        return list;
    }
}
