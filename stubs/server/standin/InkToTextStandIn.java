package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ink-to-text server (H3: cloud.example/v1/exports/ink-to-text/, the contract of
 * export.ExportService), not a recognizer: the to-text calls answer a Word-readable document whose
 * text names each document sent (as bytes or as download URLs of the storage stand-in) with its
 * pages and the locale asked; enrich-wdf answers the document it was sent, which the app decodes
 * as the enriched document. 401 without a valid access token.
 */
public final class InkToTextStandIn implements StandInServer.Handler {
    private final AccountStandIn account;
    private final StorageStandIn storage;

    InkToTextStandIn(AccountStandIn account, StorageStandIn storage) {
        this.account = account;
        this.storage = storage;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        switch (call.path) {
            case "renreria-doc-to-text":
                return text(List.of(Documents.describe(call.body)), call);
            case "by-url/wdfs-to-text": {
                List<String> lines = ConversionStandIn.byUrl(storage, call);
                return lines == null ? StandInServer.Reply.error(400, "A document URL is unknown.") : text(lines, call);
            }
            case "enrich-wdf":
                return new StandInServer.Reply(200, "application/octet-stream", call.body);
            default:
                return StandInServer.Reply.status(404);
        }
    }

    private static StandInServer.Reply text(List<String> documents, StandInServer.Call call) {
        List<String> lines = new ArrayList<>();
        for (String document : documents) {
            lines.add(document + ", read in " + call.query.get("locale"));
        }
        return Documents.doc(lines);
    }
}
