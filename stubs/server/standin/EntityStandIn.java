package standin;

/**
 * Stand-in for the named-entity ("semantic ink") server (H4: cloud.example/v1/exports/ner/, the
 * contract of app.semantic.EnrichmentApi), not a recognizer: enrich-uim answers the ink model it
 * was sent, which the app decodes as the enriched model. 401 without a valid access token.
 */
public final class EntityStandIn implements StandInServer.Handler {
    private final AccountStandIn account;

    EntityStandIn(AccountStandIn account) {
        this.account = account;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        if (!call.path.equals("enrich-uim")) {
            return StandInServer.Reply.status(404);
        }
        return new StandInServer.Reply(200, "application/octet-stream", call.body);
    }
}
