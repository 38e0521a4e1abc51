package standin;

import java.util.Map;

/**
 * Stand-in for the minimum-version server (cloud.example/version-config, the contract of
 * app.forceupdate.ForceUpdateService): answers {"renreria_notes":{"android":"x.y.z"}} with the
 * version its caller sets.
 */
public final class VersionStandIn implements StandInServer.Handler {
    public volatile String minimumVersion = "1.0.0";

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (!call.path.equals("version-config")) {
            return StandInServer.Reply.status(404);
        }
        return StandInServer.Reply.json(Map.of("renreria_notes", Map.of("android", minimumVersion)));
    }
}
