// Stand-in for the shop's API server (stubs/server): endpoints of the area app start: version check and update download (U1).
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Endpoints of the area app start: version check and update download (U1). */
class StartApi {
    static void register(ApiServer s) {
        final Store st = s.store();

        // The server's current version (settings.appVersion) and the address of its update file
        // (settings.apkName), which the server serves at GET /download/NAME.
        s.on("CheckVersion", r -> {
            String version = Store.str(st.settings(), "appVersion");
            String apkName = Store.str(st.settings(), "apkName");
            s.putDownload(apkName, updateFile(version));
            JsonObject result = new JsonObject();
            result.addProperty("version", version);
            result.addProperty("url", r.baseUrl() + "/download/" + apkName);
            return result;
        });
    }

    /** The update file's bytes: a stand-in package of some kilobytes, naming its version. */
    static byte[] updateFile(String version) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 16 * 1024) {
            sb.append("stand-in update package, version ").append(version).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
