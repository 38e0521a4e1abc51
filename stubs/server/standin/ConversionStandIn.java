package standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the conversion server (H2: cloud.example/v1/exports/conversion/, the contract of
 * app.conversion.ExportConversionApi), not a renderer: answers each export with a small file of the
 * format asked (PDF, SVG, PPTX, an image) that names the documents it was given, sent as bytes or
 * as download URLs of the storage stand-in; SVG by URL answers one SVG a page, zipped when there are
 * several. 401 without a valid access token.
 */
public final class ConversionStandIn implements StandInServer.Handler {
    private final AccountStandIn account;
    private final StorageStandIn storage;

    ConversionStandIn(AccountStandIn account, StorageStandIn storage) {
        this.account = account;
        this.storage = storage;
    }

    /**
     * Describes each document behind the JSON list of download URLs (with perPage, each of its
     * pages), or null for an unknown one.
     */
    static List<String> byUrl(StorageStandIn storage, StandInServer.Call call, boolean perPage) {
        List<String> lines = new ArrayList<>();
        List<String> urls = StandInServer.GSON.fromJson(call.text(), new TypeToken<List<String>>() { }.getType());
        for (String url : urls == null ? new ArrayList<String>() : urls) {
            byte[] document = storage.download(url);
            if (document == null) {
                return null;
            }
            int pages = perPage ? Documents.pageCount(document) : 1;
            for (int page = 1; page <= pages; page++) {
                lines.add(Documents.describe(document) + (perPage ? ", page " + page : ""));
            }
        }
        return lines.isEmpty() ? null : lines;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) throws IOException {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        String format = call.query.get("format");
        switch (call.path) {
            case "by-url/export-wdfs": {
                // SVG gives a picture a page: one as image/svg+xml, several zipped.
                List<String> lines = byUrl(storage, call, "SVG".equals(format));
                if (lines == null) {
                    return StandInServer.Reply.error(400, "A document URL is unknown.");
                }
                if ("PDF".equals(format)) {
                    return Documents.pdf(lines);
                }
                return "PPTX".equals(format) ? Documents.pptx(lines) : Documents.svgs(lines);
            }
            case "wdf-to-pptx":
                return Documents.pptx(List.of(Documents.describe(call.body)));
            case "renreria-doc-to-pdf":
                return Documents.pdf(List.of(Documents.describe(call.body)));
            case "export-wdf":
                return Documents.svgs(List.of(Documents.describe(call.body)));
            case "export-will3":
                return Documents.image(call.body, format);
            default:
                return StandInServer.Reply.status(404);
        }
    }
}
