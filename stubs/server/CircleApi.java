// Part of the backend stand-in (see Server): Api.ICircle, the world-circle posts of circles.json,
// newest first; image paths are answered as URLs of this server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CircleApi {

    CircleApi(Server s) throws java.io.IOException {
        JsonArray posts = Server.json("circles.json").getAsJsonArray();

        s.get("/member/app/circle/selectWorldCircleDemoList/", r -> {
            int page = r.intParam("pageNum", 1);
            int size = r.intParam("pageSize", 10);
            if (page < 1 || size < 1) {
                throw new Server.Fail(1, "分页参数错误");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(page * size, posts.size()); i++) {
                JsonObject post = posts.get(i).getAsJsonObject().deepCopy();
                post.addProperty("headImage", s.url() + post.get("headImage").getAsString());
                JsonArray images = new JsonArray();
                for (JsonElement image : post.getAsJsonArray("images")) {
                    images.add(s.url() + image.getAsString());
                }
                post.add("images", images);
                list.add(post);
            }
            return list;
        });
    }
}
