package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Wikipedia's query API ({lang}.wikipedia.org/w/api.php, the contract of
 * app.wikipedia.WikiApi): for each title asked (titles=A|B) it answers a page with that title, an
 * extract naming it and the language, its article URL and no images.
 */
public final class WikipediaStandIn implements StandInServer.Handler {
    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (!call.path.equals("w/api.php") || call.query.get("titles") == null) {
            return StandInServer.Reply.status(404);
        }
        String language = call.host.substring(0, call.host.indexOf('.'));
        Map<String, Object> pages = new LinkedHashMap<>();
        int pageId = 0;
        for (String name : call.query.get("titles").split("\\|")) {
            String title = name.replace('_', ' ');
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageid", ++pageId);
            page.put("title", title);
            page.put("extract", title + " is the subject of this " + language + " article.");
            page.put("fullurl", "https://" + call.host + "/wiki/" + name);
            pages.put(String.valueOf(pageId), page);
        }
        return StandInServer.Reply.json(Map.of("query", Map.of("pages", pages)));
    }
}
