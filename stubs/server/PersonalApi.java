// Stand-in for the shop's API server (stubs/server): endpoints of the area personal centre, avatar, nickname, members, messages (J1-J7, P1-P2).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area personal centre, avatar, nickname, members and messages (J1-J7, P1-P2).
 *
 * Messages live in the store's "messages" collection ({@link Store#addMessage}): the seed's, and
 * those the other areas add as their jobs happen. Reading a category (account/msgshow) marks the
 * member's messages of that category read.
 */
class PersonalApi {
    static void register(ApiServer s) {
        final Store st = s.store();

        // J1: the figures of the personal centre.
        s.onMember("account/sendNotice", r -> {
            JsonObject m = r.member();
            int unpaid = 0;
            for (JsonObject o : st.mine("orders", m)) {
                if (Store.num(o, "orderState") == 610) {
                    unpaid++;
                }
            }
            int unread = 0;
            for (JsonObject msg : st.mine("messages", m)) {
                if (!Store.bool(msg, "isRead")) {
                    unread++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("bala", Store.money(Store.num(m, "bala")));
            result.addProperty("quota", Store.money(Store.num(m, "quota")));
            result.addProperty("balaYj", Store.money(Store.num(m, "balaYj")));
            result.addProperty("orderPayCount", unpaid == 0 ? "" : unpaid + "个订单待付款");
            result.addProperty("smsNotice", String.valueOf(unread));
            return result;
        });

        // J2: keeps the uploaded image and makes it the member's avatar.
        s.onMember("account/setAvatar", r -> {
            JsonObject m = r.member();
            byte[] data = r.file("avatar");
            if (data == null || data.length == 0) {
                throw ApiError.fail("请选择头像图片");
            }
            String url = r.saveUpload("avatar");
            m.addProperty("avatar", url);
            JsonObject result = new JsonObject();
            result.addProperty("avatar", url);
            r.message("头像修改成功");
            return result;
        });

        // J3
        s.onMember("account/setNickname", r -> {
            String nickName = r.pt("nickName");
            if (nickName.isEmpty()) {
                throw ApiError.fail("昵称不能为空");
            }
            r.member().addProperty("nickName", nickName);
            r.message("昵称修改成功");
            return null;
        });

        // J6: the members whose referee is this member, and this member's own referee.
        s.onMember("account/subordinatemember", r -> {
            JsonObject m = r.member();
            List<JsonObject> subs = st.where("members", "referee", Store.str(m, "memberId"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject sub : subs) {
                JsonObject row = new JsonObject();
                String name = Store.str(sub, "trueName");
                row.addProperty("trueName", name.isEmpty() ? Store.str(sub, "nickName") : name);
                row.addProperty("account", Store.str(sub, "account"));
                rows.add(row);
            }
            JsonObject result = r.page(rows, "memberArray");
            result.addProperty("total", String.valueOf(subs.size()));
            JsonObject referee = st.member(Store.str(m, "referee"));
            result.addProperty("superiorAccount", referee == null ? "暂无" : Store.str(referee, "account"));
            return result;
        });

        // P1: one row per category, with its latest message and whether all of it is read.
        s.onMember("account/mallmsglist", r -> {
            JsonObject m = r.member();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> type : Store.obj(st.settings(), "msgTypes").entrySet()) {
                JsonObject latest = null;
                boolean read = true;
                for (JsonObject msg : st.mine("messages", m)) {
                    if (!Store.str(msg, "parentType").equals(type.getKey())) {
                        continue;
                    }
                    if (!Store.bool(msg, "isRead")) {
                        read = false;
                    }
                    if (latest == null || Store.str(msg, "createTime").compareTo(Store.str(latest, "createTime")) > 0) {
                        latest = msg;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("parentType", type.getKey());
                row.addProperty("alertMesg", type.getValue().getAsString());
                row.addProperty("time", latest == null ? "" : Store.str(latest, "createTime"));
                row.addProperty("content", latest == null ? "" : Store.str(latest, "title"));
                row.addProperty("isRead", read);
                out.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("msgArray", out);
            return result;
        });

        // P2: the messages of one category, newest first; reading them marks them read.
        s.onMember("account/msgshow", r -> {
            JsonObject m = r.member();
            String parentType = r.pt("parentType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : st.mine("messages", m)) {
                if (Store.str(msg, "parentType").equals(parentType)) {
                    list.add(msg);
                }
            }
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject msg : Store.newestFirst(list)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", Store.str(msg, "title"));
                row.addProperty("createTime", Store.str(msg, "createTime"));
                row.addProperty("content", Store.str(msg, "content"));
                rows.add(row);
                msg.addProperty("isRead", true);
            }
            return r.page(rows, "resultArray");
        });
    }
}
