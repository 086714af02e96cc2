// Part of the backend stand-in (see Server): the receiving addresses of Api.IMember, per account.
// defaultAdd 0 marks the default; each account with addresses has exactly one default.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each account's receiving addresses as JSON objects in byMid and serves list, insert and
 * update routes that work only on the caller's own list. Insert and update share save(), which
 * validates every field before changing anything and then re-balances defaultAdd across the list.
 */
final class AddressApi {
    private static final String[] KEYS = {"name", "tel", "provinceId", "cityId", "countyId",
            "provinceName", "cityName", "countyName", "addressDetail"};
    private final Map<Integer, List<JsonObject>> byMid = new HashMap<>();
    /**
     * One counter across all accounts, so ids are unique server-wide and start at 1.
     */
    private int lastId;

    AddressApi(Server s) {
        // the default first, then the others in the order they were added
        s.get("/member/userAddress/selectAddressList/", r -> {
            List<JsonObject> all = new ArrayList<>(list(r));
            // defaultAdd 0 sorts before 1, and List.sort is stable, so ties keep their stored
            // order.
            all.sort((a, b) -> a.get("defaultAdd").getAsInt() - b.get("defaultAdd").getAsInt());
            int page = r.intParam("pageNum", 1), size = r.intParam("pageSize", 10);
            // A page of 0 or less is read as page 1; the start is clamped to the list size, so a
            // page past the end gives an empty list.
            int from = Math.min(Math.max(page - 1, 0) * size, all.size());
            return all.subList(from, Math.min(from + size, all.size()));
        });
        s.post("/member/userAddress/insertAddress/", r -> {
            return save(r, null);
        });
        s.post("/member/userAddress/updateAddress/", r -> {
            for (JsonObject address : list(r)) {
                // Searching only the caller's list means another account's id gives the not-found
                // error.
                if (address.get("id").getAsString().equals(r.param("id"))) {
                    return save(r, address);
                }
            }
            throw new Server.Fail(1, "地址不存在");
        });
    }

    private List<JsonObject> list(Server.Req r) throws Server.Fail {
        return byMid.computeIfAbsent(r.user().mid, k -> new ArrayList<>());
    }

    /** Checks the fields, then adds (address null) or changes the address; moves the default. */
    private Object save(Server.Req r, JsonObject address) throws Server.Fail {
        for (String key : KEYS) {
            String value = r.param(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Server.Fail(1, "请填写完整的地址信息");
            }
        }
        if (!r.param("tel").matches("1\\d{10}")) {
            throw new Server.Fail(1, "手机号格式不正确");
        }
        List<JsonObject> all = list(r);
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(++lastId));
            all.add(address);
        }
        for (String key : KEYS) {
            address.addProperty(key, r.param(key).trim());
        }
        // A missing defaultAdd means the address is not the default.
        boolean isDefault = r.intParam("defaultAdd", 1) == 0;
        for (JsonObject other : all) {
            if (isDefault && other != address) {
                other.addProperty("defaultAdd", 1);
            }
        }
        address.addProperty("defaultAdd", isDefault ? 0 : 1);
        // If nothing is default, for example after the only default is saved with defaultAdd 1,
        // the first address in insertion order takes the role.
        if (all.stream().noneMatch(a -> a.get("defaultAdd").getAsInt() == 0)) {
            all.get(0).addProperty("defaultAdd", 0);
        }
        return address;
    }
}
