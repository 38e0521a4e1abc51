/*
 * Resolver that ignores the given address and always returns the one router passed to its
 * constructor.
 */
package app.threads;

import app.net.tls2.Address;
import app.net.tls2.FixedRouter;
import app.net.tls2.NimbusService;

public final class FixedResolver implements NimbusService.Resolver {

    public final NimbusService router;

    public FixedResolver(FixedRouter router) {
        this.router = router;
    }

    @Override
    public final NimbusService resolve(Address it) {
        return this.router;
    }
}
