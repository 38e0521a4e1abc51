/*
 * Wraps the CloudSyncManager constructor as a one-argument Kotlin function, so code that expects a
 * Function1 from Context to manager can build one. INSTANCE is a shared reference that holds no
 * state.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CloudSyncManagerFactory extends FunctionReferenceImpl implements Function1 {
    public static final CloudSyncManagerFactory INSTANCE = new CloudSyncManagerFactory();

    public CloudSyncManagerFactory() {
        // Describes the reference for Kotlin reflection: it takes one argument and points at the
        // CloudSyncManager constructor that takes a Context.
        super(1, CloudSyncManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    public final Object invoke(Object arg) {
        Context context = (Context) arg;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new CloudSyncManager(context);
    }
}
