// Part of the backend stand-in (see Server): the product catalogue of catalogue.json (home header,
// products over tb/jd/pdd, product videos), loaded once, with the query helpers the areas share.
// Product records carry the keys of ProductSearchResultBean and ProductDetailForMallBean plus
// type (tb/jd/pdd), tag (the mall tab / menu name), tkRate, activityType; itemDiscountPrice is
// computed here (price minus coupon). File paths ("/files/...") become URLs through urls().
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Catalogue {
    static final JsonObject DATA = load();
    static final List<JsonObject> PRODUCTS = list("products");
    static final List<JsonObject> VIDEOS = list("videos");

    private Catalogue() {
    }

    private static JsonObject load() {
        try {
            JsonObject data = Server.json("catalogue.json").getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("itemDiscountPrice", String.format("%.2f", num(p, "itemPrice") - num(p, "couponAmount")));
            }
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        DATA.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static double num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.getAsString().isEmpty() ? 0 : Double.parseDouble(v.getAsString());
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null ? "" : v.getAsString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The product of that id (and platform, when given; "tm" is tb), or null. */
    static JsonObject product(String type, String itemId) {
        for (JsonObject p : PRODUCTS) {
            if (str(p, "itemId").equals(itemId) && (blank(type) || platform(type).equals(str(p, "type")))) {
                return p;
            }
        }
        return null;
    }

    static String platform(String type) {
        return "tm".equals(type) ? "tb" : type;
    }

    /** Products of a platform (blank: all), matching a keyword in title/description/shop (blank: any),
     *  of a tag (blank: any), with a coupon when coupon == 1. */
    static List<JsonObject> query(String type, String keyword, String tag, int coupon) {
        Predicate<JsonObject> keep = p -> (blank(type) || platform(type).equals(str(p, "type")))
                && (blank(tag) || tag.trim().equals(str(p, "tag")))
                && (coupon != 1 || num(p, "couponAmount") > 0)
                && (blank(keyword) || (str(p, "itemTitle") + str(p, "itemDesc") + str(p, "shopName"))
                .toLowerCase().contains(keyword.trim().toLowerCase()));
        List<JsonObject> list = new ArrayList<>();
        PRODUCTS.stream().filter(keep).forEach(list::add);
        return list;
    }

    private static final Map<String, String> SORT_FIELDS = Map.of("tk_rate", "tkRate", "total_sales", "volume",
            "price", "itemDiscountPrice", "coupon", "couponAmount");

    /** Sorts by the app's keys (tk_rate_des, total_sales_des/asc, price_des/asc, coupon_des/asc);
     *  another key keeps the catalogue's order. */
    static List<JsonObject> sort(List<JsonObject> list, String key) {
        String k = key == null ? "" : key.trim();
        int cut = k.lastIndexOf('_');
        String field = cut < 0 ? null : SORT_FIELDS.get(k.substring(0, cut));
        if (field != null) {
            Comparator<JsonObject> by = Comparator.comparingDouble(p -> num(p, field));
            list.sort(k.endsWith("_des") ? by.reversed() : by);
        }
        return list;
    }

    /** Page pageNum (from 1) of size pageSize; a page past the end is empty. */
    static <T> List<T> page(List<T> list, int pageNum, int pageSize) throws Server.Fail {
        if (pageNum < 1 || pageSize < 1) {
            throw new Server.Fail(1, "分页参数错误");
        }
        int from = Math.min((pageNum - 1) * pageSize, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    /** A record with the keys the given bean reads, picked from a product. */
    static JsonObject pick(JsonObject p, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (p.has(k)) {
                o.add(k, p.get(k));
            }
        }
        return o;
    }

    /** The common item (ProductSearchResultBean, MallOtherFooterBean, ProductMallActivityBean). */
    static JsonObject item(JsonObject p) {
        return pick(p, "itemId", "itemTitle", "itemDesc", "itemImg", "itemPrice", "itemDiscountPrice",
                "couponAmount", "volume");
    }

    /** A copy with every "/files/..." path (comma-joined ones too) made a URL of this server. */
    static JsonElement urls(Server s, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(e.getAsString().replace("/files/", s.url() + "/files/"));
        }
        JsonElement copy = e.deepCopy();
        if (copy.isJsonObject()) {
            copy.getAsJsonObject().entrySet().forEach(en -> en.setValue(urls(s, en.getValue())));
        } else if (copy.isJsonArray()) {
            for (int i = 0; i < copy.getAsJsonArray().size(); i++) {
                copy.getAsJsonArray().set(i, urls(s, copy.getAsJsonArray().get(i)));
            }
        }
        return copy;
    }

    static JsonElement urls(Server s, List<? extends JsonElement> list) {
        return urls(s, Server.GSON.toJsonTree(list));
    }
}
