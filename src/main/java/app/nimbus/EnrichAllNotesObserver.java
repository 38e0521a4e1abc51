package app.nimbus;

/** Tracks whether the recognition work for all notes is still queued. */
public final class EnrichAllNotesObserver extends qf.j_2 implements pf.l_2 {
    /**
     * The service whose queued-request flag is kept in step with the observed work state.
     */
    public final NimbusService service;

    public EnrichAllNotesObserver(NimbusService nimbusService) {
        super(1);
        this.service = nimbusService;
    }

    @Override
    public final Object invoke(Object request) {
        p1.o_2.a_2 state = ((p1.o_2) request).b;
        // Any other state leaves the flag as it was.
        if (state == p1.o_2.a_2.ENQUEUED) {
            this.service.setHasEnqueuedRequest(true);
        } else if (state == p1.o_2.a_2.SUCCEEDED || state == p1.o_2.a_2.FAILED) {
            this.service.setHasEnqueuedRequest(false);
        }
        return ff.k_2.a;
    }
}
