package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the cloud storage (H1: cloud.example/storage/, downloads on
 * cloud.vendor.example/storage/), a small working document store written from the contract of
 * api.ApiService and api.FileApi: keeps each user's documents (the uploaded bytes of every
 * version), version numbers, deletions, directories and page updates; answers 409 to an upload
 * whose versionNumber is not the current one (unless forced), 401 without a valid access token,
 * and serves the download URLs it hands out. The document title is read from the package's core
 * properties (dc:title) when it has them.
 */
public final class StorageStandIn implements StandInServer.Handler {
    private static final String FILES = "https://cloud.vendor.example/storage/files/";

    /** A stored document. */
    public static final class Doc {
        public final String id = UUID.randomUUID().toString();
        public final String owner;
        public final String created = Instant.now().toString();
        public String modified = created;
        public String title;
        public boolean deleted;
        /** The bytes of each upload, in order; a page update also counts as a version. */
        public final List<byte[]> versions = new ArrayList<>();
        public int version;
        /** The download key of the last upload. */
        String file;
        /** Page id to its latest state, and the version that set it. */
        public final Map<String, JsonElement> pages = new LinkedHashMap<>();
        public final Map<String, Integer> pageVersions = new LinkedHashMap<>();
        public JsonElement pageOrder;
        /** Asset name to its download key. */
        public final Map<String, String> assets = new LinkedHashMap<>();

        Doc(String owner) {
            this.owner = owner;
        }
    }

    /** A stored directory (a topic). */
    public static final class Dir {
        public final String id = UUID.randomUUID().toString();
        public final String owner;
        public String parentId;
        public String label;
        public Boolean favourite;
        public String lastModified = Instant.now().toString();
        public List<String> documentIds = new ArrayList<>();

        Dir(String owner) {
            this.owner = owner;
        }
    }

    private final AccountStandIn account;
    public final Map<String, Doc> documents = new LinkedHashMap<>();
    public final Map<String, Dir> directories = new LinkedHashMap<>();
    /** Download key to bytes. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    StorageStandIn(AccountStandIn account) {
        this.account = account;
    }

    /** The documents of a user, deleted ones included. */
    public synchronized List<Doc> documentsOf(String email) {
        List<Doc> found = new ArrayList<>();
        for (Doc doc : documents.values()) {
            if (doc.owner.equalsIgnoreCase(email)) {
                found.add(doc);
            }
        }
        return found;
    }

    /** The bytes behind a download URL handed out here, or null. */
    public synchronized byte[] download(String url) {
        int at = url.indexOf("storage/files/");
        return at < 0 ? null : files.get(url.substring(at + "storage/files/".length()));
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) throws IOException {
        if (call.path.startsWith("files/")) {
            byte[] bytes = files.get(call.path.substring("files/".length()));
            return bytes == null ? StandInServer.Reply.status(404) : new StandInServer.Reply(200, "application/octet-stream", bytes);
        }
        String user = account.userOf(call);
        if (user == null) {
            return StandInServer.Reply.status(401);
        }
        String[] part = call.path.split("/");
        // The route with the ids left out, such as "PUT document/{id}/opc".
        String route = call.path.startsWith("page-update/") ? call.method + " " + call.path
                : call.method + " " + part[0] + (part.length > 1 ? "/{id}" : "") + (part.length > 2 ? "/" + part[2] : "");
        switch (route) {
            case "POST document":
                return uploaded(store(new Doc(user), call.body));
            case "GET document": {
                boolean deleted = Boolean.parseBoolean(call.query.get("deleted"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Doc doc : documentsOf(user)) {
                    if (doc.deleted == deleted) {
                        list.add(info(doc));
                    }
                }
                return StandInServer.Reply.json(list);
            }
            case "GET document/{id}/opc": {
                Doc doc = find(user, part[1]);
                if (doc == null || doc.deleted && !Boolean.parseBoolean(call.query.get("deleted"))) {
                    return StandInServer.Reply.status(404);
                }
                Map<String, Object> opc = new LinkedHashMap<>();
                opc.put("documentId", doc.id);
                opc.put("url", fileUrl(doc));
                opc.put("temporaryOPCLink", fileUrl(doc));
                opc.put("versionNumber", doc.version);
                return StandInServer.Reply.json(opc);
            }
            case "PUT document/{id}/opc": {
                Doc doc = find(user, part[1]);
                if (doc == null) {
                    return StandInServer.Reply.status(404);
                }
                if (!Boolean.parseBoolean(call.query.get("force")) && !String.valueOf(doc.version).equals(call.query.get("versionNumber"))) {
                    return StandInServer.Reply.error(409, "Version " + call.query.get("versionNumber") + " is not the current version " + doc.version + ".");
                }
                doc.deleted = false;
                return uploaded(store(doc, call.body));
            }
            case "DELETE document/{id}": {
                Doc doc = find(user, part[1]);
                if (doc == null) {
                    return StandInServer.Reply.status(404);
                }
                doc.deleted = true;
                doc.modified = Instant.now().toString();
                return StandInServer.Reply.status(204);
            }
            case "GET directory/{id}":
                return StandInServer.Reply.json(directory(user, part[1]));
            case "PUT directory": {
                JsonObject request = JsonParser.parseString(call.text()).getAsJsonObject();
                Dir dir = new Dir(user);
                dir.parentId = has(request, "parentId") ? request.get("parentId").getAsString() : "root";
                update(dir, request);
                directories.put(dir.id, dir);
                return directoryReply(dir, true);
            }
            case "PATCH directory/{id}": {
                Dir dir = directories.get(part[1]);
                if (dir == null || !dir.owner.equalsIgnoreCase(user)) {
                    return StandInServer.Reply.status(404);
                }
                update(dir, JsonParser.parseString(call.text()).getAsJsonObject());
                return directoryReply(dir, false);
            }
            case "DELETE directory/{id}": {
                Dir dir = directories.get(part[1]);
                if (dir == null || !dir.owner.equalsIgnoreCase(user)) {
                    return StandInServer.Reply.status(404);
                }
                directories.remove(dir.id);
                return StandInServer.Reply.status(204);
            }
            case "PATCH page-update/update":
                return pageUpdate(user, call);
            default:
                if (route.startsWith("GET page-update/document/")) {
                    // page-update/document/{documentId}/changes/{afterDocVersion}
                    Doc doc = find(user, part[2]);
                    return doc == null ? StandInServer.Reply.status(404) : changes(doc, part.length > 4 && !part[4].isEmpty() ? Integer.parseInt(part[4]) : 0);
                }
                return StandInServer.Reply.status(404);
        }
    }

    private Doc find(String user, String id) {
        Doc doc = documents.get(id);
        return doc != null && doc.owner.equalsIgnoreCase(user) ? doc : null;
    }

    /** Keeps the bytes as the document's next version. */
    private Doc store(Doc doc, byte[] bytes) {
        doc.versions.add(bytes);
        doc.version++;
        doc.file = doc.id + "/" + doc.version;
        doc.modified = Instant.now().toString();
        String title = titleOf(bytes);
        if (title != null) {
            doc.title = title;
        }
        documents.put(doc.id, doc);
        files.put(doc.file, bytes);
        return doc;
    }

    private static String fileUrl(Doc doc) {
        return doc.file == null ? null : FILES + doc.file;
    }

    private StandInServer.Reply uploaded(Doc doc) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("documentId", doc.id);
        response.put("versionNumber", doc.version);
        response.put("will2FileUrl", fileUrl(doc));
        return StandInServer.Reply.json(response);
    }

    /** A document as app.documents.Document reads it. */
    private static Map<String, Object> info(Doc doc) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("documentId", doc.id);
        info.put("documentTitle", doc.title);
        info.put("created", doc.created);
        info.put("lastUploadDate", doc.modified);
        info.put("modified", "false");
        info.put("temporaryOPCLink", fileUrl(doc));
        info.put("versionNumber", doc.version);
        info.put("canSyncByPages", true);
        return info;
    }

    /** The title in the package's core properties, or null when the bytes are no such package. */
    static String titleOf(byte[] bytes) {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith("core.xml")) {
                    Matcher title = Pattern.compile("<(?:\\w+:)?title[^>]*>([^<]*)<").matcher(new String(StandInServer.readAll(zip), StandardCharsets.UTF_8));
                    return title.find() ? title.group(1) : null;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    private static void update(Dir dir, JsonObject request) {
        if (has(request, "name")) {
            dir.label = request.get("name").getAsString();
        }
        if (has(request, "isFavourite")) {
            dir.favourite = request.get("isFavourite").getAsBoolean();
        }
        if (has(request, "documentIds")) {
            dir.documentIds = new ArrayList<>();
            for (JsonElement id : request.getAsJsonArray("documentIds")) {
                dir.documentIds.add(id.getAsString());
            }
        }
        dir.lastModified = Instant.now().toString();
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private StandInServer.Reply directoryReply(Dir dir, boolean isNew) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", dir.id);
        response.put("lastModified", dir.lastModified);
        response.put("isNew", isNew);
        response.put("updatedEntries", dir.documentIds.size());
        return StandInServer.Reply.json(response);
    }

    /** A directory as app.documents.Directory reads it, with its subdirectories and documents. */
    private Map<String, Object> directory(String user, String id) {
        Dir dir = directories.get(id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        List<Map<String, Object>> children = new ArrayList<>();
        for (Dir child : directories.values()) {
            if (child.owner.equalsIgnoreCase(user) && id.equals(child.parentId)) {
                children.add(directory(user, child.id));
            }
        }
        List<Map<String, Object>> docs = new ArrayList<>();
        if (dir != null) {
            answer.put("parentId", dir.parentId);
            answer.put("label", dir.label);
            answer.put("isFavourite", dir.favourite);
            answer.put("lastModified", dir.lastModified);
            for (String documentId : dir.documentIds) {
                Doc doc = find(user, documentId);
                if (doc != null) {
                    docs.add(info(doc));
                }
            }
        }
        answer.put("directories", children);
        answer.put("documents", docs);
        return answer;
    }

    /**
     * A page update (multipart): the first part is the JSON of document.model.DocumentPageUpdateModel
     * (sync, pageReorder, coreProperties), the others are binaries kept as assets under their file
     * names. Each document it touches gets a new version.
     */
    private StandInServer.Reply pageUpdate(String user, StandInServer.Call call) {
        List<Multipart.Part> parts = Multipart.parse(call.contentType, call.body);
        if (parts.isEmpty()) {
            return StandInServer.Reply.status(400);
        }
        JsonElement parsed = JsonParser.parseString(parts.get(0).text());
        JsonArray updates = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) {
            updates.add(parsed);
        }
        Map<String, Doc> touched = new LinkedHashMap<>();
        for (JsonElement element : updates) {
            JsonObject update = element.getAsJsonObject();
            for (String key : new String[] {"sync", "pageReorder", "coreProperties", "updateBackground"}) {
                if (!update.has(key) || !update.get(key).isJsonArray()) {
                    continue;
                }
                for (JsonElement change : update.getAsJsonArray(key)) {
                    JsonObject item = change.getAsJsonObject();
                    Doc doc = item.has("documentId") ? find(user, item.get("documentId").getAsString()) : null;
                    if (doc == null) {
                        return StandInServer.Reply.status(404);
                    }
                    touched.put(doc.id, doc);
                    if (key.equals("sync") && item.has("pageId")) {
                        doc.pages.put(item.get("pageId").getAsString(), item.get("afterUpdate"));
                        doc.pageVersions.put(item.get("pageId").getAsString(), doc.version + 1);
                    } else if (key.equals("pageReorder")) {
                        doc.pageOrder = item.get("pages");
                    } else if (key.equals("coreProperties") && item.has("title")) {
                        doc.title = item.get("title").getAsString();
                    }
                }
            }
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Doc doc : touched.values()) {
            doc.version++;
            doc.modified = Instant.now().toString();
            for (Multipart.Part binary : parts.subList(1, parts.size())) {
                String key = doc.id + "/assets/" + binary.fileName;
                files.put(key, binary.body);
                doc.assets.put(binary.fileName, key);
            }
            infos.add(info(doc));
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("documentInfos", infos);
        response.put("createdDocumentsTempIds", new LinkedHashMap<>());
        return StandInServer.Reply.json(response);
    }

    /** The pages changed after the given version, as document.model.SyncDownloadModel reads them. */
    private StandInServer.Reply changes(Doc doc, int afterVersion) {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map.Entry<String, JsonElement> page : doc.pages.entrySet()) {
            if (doc.pageVersions.get(page.getKey()) > afterVersion) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", page.getKey());
                item.put("pageRoot", page.getValue());
                pages.add(item);
            }
        }
        Map<String, String> assets = new LinkedHashMap<>();
        for (Map.Entry<String, String> asset : doc.assets.entrySet()) {
            assets.put(asset.getKey(), FILES + asset.getValue());
        }
        Map<String, Object> core = new LinkedHashMap<>();
        core.put("documentId", doc.id);
        core.put("modified", doc.modified);
        core.put("title", doc.title);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", doc.id);
        answer.put("pages", pages);
        answer.put("assets", assets);
        answer.put("pageOrder", doc.pageOrder);
        answer.put("coreProperties", core);
        return StandInServer.Reply.json(answer);
    }
}
