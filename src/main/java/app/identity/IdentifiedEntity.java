/*
 * Base for objects whose EntityId is either passed to the constructor or produced by createId on
 * the first getId call. The idAssigned flag tells the two cases apart, and from then on getId
 * returns the stored id. A single MD5 digest is created when the class loads.
 */
package app.identity;

import java.security.MessageDigest;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public abstract class IdentifiedEntity implements Identifiable {
    public static final MessageDigest md5;

    public EntityId entityId = new EntityId();

    public boolean idAssigned = false;

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public IdentifiedEntity() {
        super();
    }

    public IdentifiedEntity(EntityId id) {
        this();
        Intrinsics.checkNotNullParameter(id, "id");
        this.entityId = id;
        idAssigned = true;
    }

    /**
     * The default throws NotImplementedError, so a subclass built without an id must override this
     * or getId fails.
     */
    public EntityId createId() {
        throw new NotImplementedError();
    }

    @Override
    public final EntityId getId() {
        if (!idAssigned) {
            entityId = createId();
            idAssigned = true;
        }
        return entityId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
