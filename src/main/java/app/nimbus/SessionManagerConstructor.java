/*
 * Kotlin function reference to the NimbusSessionManager constructor, which SessionManagerHolder
 * gives to its AppStorageProvider base as the factory; invoke casts its argument to Context and
 * returns a new manager.
 */
package app.nimbus;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Constructor reference that creates a {@link NimbusSessionManager} for a context. */
public final class SessionManagerConstructor extends FunctionReferenceImpl implements Function1 {

    public static final SessionManagerConstructor INSTANCE;

    public SessionManagerConstructor() {
        // Arity 1 and the descriptor give the reference its name and signature; invoke makes the
        // call directly.
        super(1, NimbusSessionManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return new NimbusSessionManager(context);
    }

    static {
        // One shared instance, created when the class initializes.
        INSTANCE = new SessionManagerConstructor();
    }
}
