// Stand-in for the shop's API server (stubs/server): endpoints of the area home: banners, links, news (D1-D5).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Endpoints of the area home: banners, links, news (D1-D5). */
class HomeApi {
    static void register(ApiServer s) {
        final Store st = s.store();

        // The home banners (seed "banners") and the three common links (settings.commonLinkList:
        // "1" home page, "2" help centre, "3" personal page).
        s.on("home/homeShowList", r -> {
            JsonObject result = new JsonObject();
            result.add("banners", st.list("banners"));
            result.add("commonLinkList", Store.obj(st.settings(), "commonLinkList"));
            return result;
        });

        // The news (seed "news"), paged by pageNo and pageSize.
        s.on("home/newsList", r -> {
            List<JsonElement> news = new ArrayList<>();
            for (JsonElement e : st.list("news")) {
                news.add(e);
            }
            return r.page(news, "newsList");
        });
    }
}
