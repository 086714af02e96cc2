// Part of the backend stand-in (see Server): Api.ISearch, Api.IProduct (search, detail, transfer
// link) and the activities and ad banners of Api.IMall, served from the Catalogue. Hot keywords are
// the keywords searched here, most often first, then the catalogue's tags by sales; a keyword
// matches a product's title, description, shop or tag. Transfer and activity links carry the
// caller's member id (when signed in).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ProductApi {
    private static final Map<String, String> HOSTS = Map.of("tb", "https://uland.taobao.com",
            "jd", "https://item.m.jd.com", "pdd", "https://mobile.yangkeduo.com");
    /** Ad positions of the product menus (ProductMenuFragment's spanCount) and their platform. */
    private static final Map<Integer, String> AD_POSITIONS = Map.of(2, "tb", 3, "jd", 4, "pdd");
    /** Activity names by activityType: the home menu entries that list an activity's goods. */
    private final Map<String, String> activities = new TreeMap<>();
    private final Map<String, Integer> searches = new HashMap<>();

    ProductApi(Server s) {
        Catalogue.DATA.getAsJsonObject("home").getAsJsonArray("menuList").forEach(e -> {
            if ("list".equals(Catalogue.str(e.getAsJsonObject(), "childJumpType"))) {
                activities.putIfAbsent(Catalogue.str(e.getAsJsonObject(), "jumpBackType"), Catalogue.str(e.getAsJsonObject(), "name"));
            }
        });
        s.get("/mall/app/haodanku/getHotKey/", r -> {
            List<String> words = new ArrayList<>(searches.keySet());
            words.sort((a, b) -> searches.get(b) - searches.get(a));
            Map<String, Double> tagSales = new HashMap<>();
            Catalogue.PRODUCTS.forEach(p -> tagSales.merge(Catalogue.str(p, "tag"), Catalogue.num(p, "volume"), Double::sum));
            List<String> tags = new ArrayList<>(tagSales.keySet());
            tags.sort((a, b) -> Double.compare(tagSales.get(b), tagSales.get(a)));
            Set<String> hot = new LinkedHashSet<>(words);
            hot.addAll(tags);
            List<Map<String, String>> list = new ArrayList<>();
            hot.stream().limit(10).forEach(w -> list.add(Map.of("keyword", w)));
            return list;
        });

        s.get("/mall/app/index/selectKeyword/", r -> {
            String keyword = r.param("keyword");
            if (Catalogue.blank(keyword)) {
                throw new Server.Fail(1, "请输入搜索关键词");
            }
            if (r.intParam("pageNum", 1) == 1) {
                searches.merge(keyword.trim(), 1, Integer::sum);
            }
            // matches of the title, description or shop, or of the tag
            String type = r.param("type");
            int coupon = r.intParam("coupon", 0);
            Set<JsonObject> hits = new HashSet<>(Catalogue.query(type, keyword, "", coupon));
            hits.addAll(Catalogue.query(type, "", keyword, coupon));
            double min = price(r.param("startPrice"), 0), max = price(r.param("endPrice"), Double.MAX_VALUE);
            List<JsonObject> list = Catalogue.query(type, "", "", coupon);
            list.removeIf(p -> !hits.contains(p) || Catalogue.num(p, "itemDiscountPrice") < min || Catalogue.num(p, "itemDiscountPrice") > max);
            return items(s, Catalogue.page(Catalogue.sort(list, r.param("orderBy")), r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });

        s.get("/mall/app/index/getCommodityDetail/", r -> {
            JsonObject p = product(r.param("type"), r.param("itemId"));
            JsonObject detail = Catalogue.pick(p, "imgUrls", "itemTitle", "itemPrice", "itemDiscountPrice", "volume",
                    "couponAmount", "couponStartTime", "couponEndTime", "shopName", "shopIco", "shopType");
            detail.add("imgTextDetailList", p.get("imgUrls"));
            detail.addProperty("transferUrl", link(r, p, "/item/" + Catalogue.str(p, "itemId")));
            return Catalogue.urls(s, detail);
        });

        s.get("/mall/app/index/getByItemIdTransferUrl/", r -> {
            JsonObject p = product(r.param("type"), r.param("itemId"));
            String url = link(r, p, "/item/" + Catalogue.str(p, "itemId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("originalUlandLink", url);
            bean.addProperty("tbkPwd", "tb".equals(Catalogue.str(p, "type"))
                    ? "￥" + Integer.toString(url.hashCode() & 0x7fffffff, 36).toUpperCase() + "￥" : "");
            return bean;
        });

        s.get("/mall/app/index/getActivityDetails/", r -> {
            List<JsonObject> goods = activity(r.param("type"), r.param("activityType"));
            if (goods.isEmpty()) {
                throw new Server.Fail(1, "活动不存在");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("itemUrl", link(r, goods.get(0), "/activity/" + r.param("activityType")));
            return bean;
        });

        s.get("/mall/app/index/selectActivityList/", r -> items(s, Catalogue.page(activity(r.param("type"),
                r.param("activityType")), r.intParam("pageNum", 1), r.intParam("pageSize", 10))));

        // One banner per activity of the position's platform: its name, the image of its first
        // product, and a jump to its goods list.
        s.get("/comm/app/commAd/selectCommAdList", r -> {
            String type = AD_POSITIONS.get(r.intParam("position", 0));
            List<JsonObject> list = new ArrayList<>();
            activities.forEach((a, name) -> {
                List<JsonObject> goods = type == null ? List.of() : activity(type, a);
                if (!goods.isEmpty()) {
                    JsonObject jump = new JsonObject();
                    jump.addProperty("child_type", type);
                    jump.addProperty("child_jump_type", "list");
                    jump.addProperty("jump_back_type", a);
                    JsonObject ad = new JsonObject();
                    ad.add("url", goods.get(0).get("itemImg"));
                    ad.addProperty("title", name);
                    ad.addProperty("jumpTypeJson", jump.toString());
                    list.add(ad);
                }
            });
            return Catalogue.urls(s, list);
        });
    }

    private static double price(String v, double fallback) {
        return Catalogue.blank(v) ? fallback : Double.parseDouble(v);
    }

    private static JsonObject product(String type, String itemId) throws Server.Fail {
        JsonObject p = Catalogue.product(type, itemId);
        if (p == null) {
            throw new Server.Fail(1, "商品不存在");
        }
        return p;
    }

    private static List<JsonObject> activity(String type, String activityType) {
        List<JsonObject> list = Catalogue.query(type, "", "", 0);
        list.removeIf(p -> Catalogue.blank(activityType) || !activityType.equals(Catalogue.str(p, "activityType")));
        return list;
    }

    private static JsonArray items(Server s, List<JsonObject> page) {
        List<JsonObject> list = new ArrayList<>();
        page.forEach(p -> list.add(Catalogue.item(p)));
        return Catalogue.urls(s, list).getAsJsonArray();
    }

    /** A link on the product's platform, with the caller's member id when signed in. */
    private static String link(Server.Req r, JsonObject p, String path) {
        String mid;
        try {
            mid = "" + r.user().mid;
        } catch (Server.Fail f) {
            mid = "";
        }
        return HOSTS.get(Catalogue.str(p, "type")) + path + (mid.isEmpty() ? "" : "?mid=" + mid);
    }
}
