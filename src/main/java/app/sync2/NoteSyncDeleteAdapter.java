package app.sync2;

import com.renreria.notes.core.model.NoteSyncModel;

import app.callbacks.BindingStatement;
import app.callbacks.MediaType;
import app.statement.SupportStatement;

/**
 * Deletes one NOTE_SYNC_MODELS row by its dbId; every other field of the model is ignored.
 */
public final class NoteSyncDeleteAdapter extends BindingStatement {

    public NoteSyncDeleteAdapter(MediaType mediaType) {
        super(mediaType);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `NOTE_SYNC_MODELS` WHERE `dbId` = ?";
    }

    @Override
    public final void bind(SupportStatement statementVar, Object obj) {
        statementVar.bindLong(1, ((NoteSyncModel) obj).getDbId());
    }
}
