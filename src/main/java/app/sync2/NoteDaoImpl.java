/*
 * Stores and reads notes in the NOTES table through Room. Every write goes through an adapter
 * built in the constructor. One adapter inserts a whole note, one deletes by id, one rewrites
 * every column, and three rewrite a few columns from partial note objects. Each write method wraps
 * its adapter in its own transaction. Reads run SELECT queries and turn each cursor row into a
 * Note. The page list is kept as a JSON string, and SyncJson converts it in both directions. All
 * adapters and queries share the one RoomDatabase given to the constructor.
 */
package app.sync2;

import android.database.Cursor;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePage;
import com.renreria.notes.core.model.PartialNoteCloudAndModified;
import com.renreria.notes.core.model.PartialNoteCloudVersion;
import com.renreria.notes.core.model.PartialNoteRecognizedText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements NoteStore with blocking calls that run on the caller's thread, on both the read and
 * the write paths.
 */
public final class NoteDaoImpl implements NoteStore {
  /**
   * Every adapter and query below runs against this database. The transaction calls in the write
   * methods act on it too.
   */
  public final RoomDatabase __db;

  /**
   * Inserts whole notes and replaces any row with a conflicting key. Only insertNote uses it.
   */
  public final EntityInsertionAdapter __insertionAdapter;

  public final NoteDeletionAdapter __deletionAdapter;

  /**
   * Rewrites all fourteen columns of an existing row. Only updateNote uses it.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapter;

  /**
   * This field and the next two are the partial updaters. Each writes only its own columns and
   * leaves the rest of the row as stored.
   */
  public final RecognizedTextUpdater __updateAdapterOfNoteAsKRecognizedText;

  public final CloudVersionUpdater __updateAdapterOfNoteAsKCloudVersion;

  public final CloudAndModifiedUpdater __updateAdapterOfNoteAsKCloudAndModified;

  public final SyncJson pagesConverter = new SyncJson();

  /**
   * Builds all six adapters up front. Building them does not touch the database; that happens only
   * when a method runs one of them.
   */
  public NoteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Room prepares this SQL for the adapter and calls bind once for each note inserted, filling
    // placeholders 1 to 14 in column order.
    this.__insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public final String createQuery() {
        // OR REPLACE removes any row that conflicts on a unique key before inserting. Inserting a
        // note whose id is already stored therefore overwrites that row instead of failing.
        // nullif(?, 0) sends an id of 0 as NULL, which leaves the key for the database to assign
        // rather than storing 0.
        return "INSERT OR REPLACE INTO `NOTES` (`id`,`creationDate`,`lastModificationDate`,`title`,`isDeleted`,`isModified`,`cloudId`,`cloudVersion`,`languageCode`,`recognizedText`,`width`,`height`,`notePages`,`maxPages`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        final Note note = (Note) entity;
        // Placeholder indexes start at 1 and must follow the column list in createQuery. Moving
        // one binding shifts every later column.
        statement.bindLong(1, note.getId());
        statement.bindLong(2, note.getCreationDate());
        statement.bindLong(3, note.getLastModificationDate());
        // A nullable text field that is absent is bound as SQL NULL, because bindString does not
        // accept null.
        if (note.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, note.getTitle());
        }
        // Booleans are stored as 1 or 0. The readers below treat any non-zero value as true.
        statement.bindLong(5, (long) (note.isDeleted() ? 1 : 0));
        statement.bindLong(6, (long) (note.isModified() ? 1 : 0));
        if (note.getCloudId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, note.getCloudId());
        }
        // cloudVersion is written with bindLong here and read back with getInt in every reader.
        statement.bindLong(8, note.getCloudVersion());
        if (note.getLanguageCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, note.getLanguageCode());
        }
        if (note.getRecognizedText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, note.getRecognizedText());
        }
        if (note.getWidth() == null) {
          statement.bindNull(11);
        } else {
          // The float is widened to double for binding, and the readers narrow it back with
          // getFloat. For example, 0.1f is bound as 0.10000000149011612 and reads back as 0.1f, so
          // the value survives the round trip.
          statement.bindDouble(11, note.getWidth().floatValue());
        }
        if (note.getHeight() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, note.getHeight().floatValue());
        }
        // SyncJson turns the page list into one JSON string. A null result leaves the column NULL.
        final String _tmpPages = SyncJson.pagesToJson(note.getPages());
        if (_tmpPages == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpPages);
        }
        statement.bindLong(14, note.getMaxPages());
      }
    };
    this.__deletionAdapter = new NoteDeletionAdapter(__db);
    // Uses the same fourteen bindings as the insert, plus the id again at position 15 for the
    // WHERE clause.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public final String createQuery() {
        // OR ABORT makes a constraint failure roll back this statement and throw. The exception
        // reaches updateNote before setTransactionSuccessful, so the whole transaction rolls back.
        // A note whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `NOTES` SET `id` = ?,`creationDate` = ?,`lastModificationDate` = ?,`title` = ?,`isDeleted` = ?,`isModified` = ?,`cloudId` = ?,`cloudVersion` = ?,`languageCode` = ?,`recognizedText` = ?,`width` = ?,`height` = ?,`notePages` = ?,`maxPages` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        final Note note = (Note) entity;
        statement.bindLong(1, note.getId());
        statement.bindLong(2, note.getCreationDate());
        statement.bindLong(3, note.getLastModificationDate());
        if (note.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, note.getTitle());
        }
        statement.bindLong(5, (long) (note.isDeleted() ? 1 : 0));
        statement.bindLong(6, (long) (note.isModified() ? 1 : 0));
        if (note.getCloudId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, note.getCloudId());
        }
        statement.bindLong(8, note.getCloudVersion());
        if (note.getLanguageCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, note.getLanguageCode());
        }
        if (note.getRecognizedText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, note.getRecognizedText());
        }
        if (note.getWidth() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, note.getWidth().floatValue());
        }
        if (note.getHeight() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, note.getHeight().floatValue());
        }
        // The pages are serialized again on every full update, so the stored JSON is rewritten
        // even when the pages did not change.
        final String _tmpPages = SyncJson.pagesToJson(note.getPages());
        if (_tmpPages == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpPages);
        }
        statement.bindLong(14, note.getMaxPages());
        statement.bindLong(15, note.getId());
      }
    };
    // Each partial updater gets the same database, so its statement joins the transaction that the
    // calling method opens on that database.
    this.__updateAdapterOfNoteAsKRecognizedText = new RecognizedTextUpdater(__db);
    this.__updateAdapterOfNoteAsKCloudVersion = new CloudVersionUpdater(__db);
    this.__updateAdapterOfNoteAsKCloudAndModified = new CloudAndModifiedUpdater(__db);
    new AtomicBoolean(false);
  }

  @Override
  public final long insertNote(final Note note) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for this insert.
      final long _result = __insertionAdapter.insertAndReturnId(note);
      // The transaction is marked successful only after the write returns. If the write throws,
      // this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path and either commits or rolls back. Without it the transaction would stay
      // open on the connection.
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteNote(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is dropped here. Deleting a note
      // that is not stored does nothing and reports nothing.
      __deletionAdapter.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateNote(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column of the row whose id matches note.getId() is overwritten, so any field the
      // caller left stale is written back as it is.
      __updateAdapter.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateRecognizedText(final PartialNoteRecognizedText partialNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the recognizedText column is written. Title, pages, flags and cloud fields of the row
      // keep their stored values.
      __updateAdapterOfNoteAsKRecognizedText.handle(partialNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateCloudVersion(final PartialNoteCloudVersion partialNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only cloudVersion changes. The row's content and its modified flag stay as stored.
      __updateAdapterOfNoteAsKCloudVersion.handle(partialNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateCloudAndModified(final PartialNoteCloudAndModified partialNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes cloudId, cloudVersion and isModified in one statement, so all three change together
      // or not at all.
      __updateAdapterOfNoteAsKCloudAndModified.handle(partialNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final Note loadNote(final long nid) {
    final RoomSQLiteQuery _sql;
    // acquire takes a pooled query object sized for one argument. The finally block releases it
    // back to the pool, which is why the release must run even when reading fails.
    _sql = RoomSQLiteQuery.acquire("SELECT * FROM NOTES WHERE id = ?", 1);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory. The cursor reads straight from the
    // database and must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _sql, false);
    try {
      // Each column index is looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so renaming a table column breaks this reader on its first
      // call.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModificationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isModified");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudVersion");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "notePages");
      final int _cursorIndexOfMaxPages = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPages");
      final Note _result;
      // moveToFirst is false when no row has this id, which yields null rather than an exception.
      // At most the first row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        final long _tmpLastModificationDate;
        _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero stored value counts as true. For example, 1 or 2 gives true, and only 0
        // gives false.
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsModified);
        _tmpIsModified = _tmp_1 != 0;
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final int _tmpCloudVersion;
        _tmpCloudVersion = _cursor.getInt(_cursorIndexOfCloudVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpRecognizedText;
        if (_cursor.isNull(_cursorIndexOfRecognizedText)) {
          _tmpRecognizedText = null;
        } else {
          _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
        }
        // Width and height stay boxed, so a NULL column comes back as null instead of 0.
        final Float _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final String _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getString(_cursorIndexOfPages);
        }
        final LinkedList<NotePage> _tmpNotePages;
        // The raw JSON, which may be null, goes to SyncJson, and SyncJson decides what an absent
        // page list becomes.
        _tmpNotePages = SyncJson.pagesFromJson(_tmpPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        // The arguments are positional and must match the order of Note's constructor parameters.
        // Swapping two of the same type, such as the two long dates, would still compile and would
        // mix their values.
        _result = new Note(_tmpId,_tmpCreationDate,_tmpLastModificationDate,_tmpTitle,_tmpIsDeleted,_tmpIsModified,_tmpCloudId,_tmpCloudVersion,_tmpLanguageCode,_tmpRecognizedText,_tmpWidth,_tmpHeight,_tmpNotePages,_tmpMaxPages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even if mapping throws, so neither the cursor nor the pooled query object
      // is left behind.
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public final Note findNote(final String cloudId) {
    final RoomSQLiteQuery _sql;
    // Looks a note up by its cloud identifier instead of the local key.
    _sql = RoomSQLiteQuery.acquire("SELECT * FROM NOTES WHERE cloudId = ?", 1);
    int _argIndex = 1;
    // A null cloudId is bound as SQL NULL. In SQL, cloudId = NULL is never true, so that call
    // finds no row and returns null, even when notes with a NULL cloudId exist.
    if (cloudId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, cloudId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModificationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isModified");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudVersion");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "notePages");
      final int _cursorIndexOfMaxPages = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPages");
      final Note _result;
      // If several notes share one cloudId, only the first row SQLite returns is mapped. The query
      // has no ORDER BY, so it does not fix which row that is.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        final long _tmpLastModificationDate;
        _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsModified);
        _tmpIsModified = _tmp_1 != 0;
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final int _tmpCloudVersion;
        _tmpCloudVersion = _cursor.getInt(_cursorIndexOfCloudVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpRecognizedText;
        if (_cursor.isNull(_cursorIndexOfRecognizedText)) {
          _tmpRecognizedText = null;
        } else {
          _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
        }
        final Float _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final String _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getString(_cursorIndexOfPages);
        }
        final LinkedList<NotePage> _tmpNotePages;
        _tmpNotePages = SyncJson.pagesFromJson(_tmpPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        _result = new Note(_tmpId,_tmpCreationDate,_tmpLastModificationDate,_tmpTitle,_tmpIsDeleted,_tmpIsModified,_tmpCloudId,_tmpCloudVersion,_tmpLanguageCode,_tmpRecognizedText,_tmpWidth,_tmpHeight,_tmpNotePages,_tmpMaxPages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public final ArrayList<Note> listPendingNotes() {
    final RoomSQLiteQuery _sql;
    // The filter is written into the SQL, so the query takes zero arguments. It selects the rows
    // whose isDeleted is exactly 1, that is, notes flagged as deleted but still kept in the table.
    _sql = RoomSQLiteQuery.acquire("SELECT * FROM NOTES WHERE isDeleted = 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModificationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isModified");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudVersion");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "notePages");
      final int _cursorIndexOfMaxPages = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPages");
      // The list's capacity comes from the row count. A query with no matching rows yields an
      // empty list, never null.
      final ArrayList<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and adds one
      // Note per row.
      while (_cursor.moveToNext()) {
        final Note _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        final long _tmpLastModificationDate;
        _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsModified);
        _tmpIsModified = _tmp_1 != 0;
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final int _tmpCloudVersion;
        _tmpCloudVersion = _cursor.getInt(_cursorIndexOfCloudVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpRecognizedText;
        if (_cursor.isNull(_cursorIndexOfRecognizedText)) {
          _tmpRecognizedText = null;
        } else {
          _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
        }
        final Float _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final String _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getString(_cursorIndexOfPages);
        }
        final LinkedList<NotePage> _tmpNotePages;
        _tmpNotePages = SyncJson.pagesFromJson(_tmpPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        _item = new Note(_tmpId,_tmpCreationDate,_tmpLastModificationDate,_tmpTitle,_tmpIsDeleted,_tmpIsModified,_tmpCloudId,_tmpCloudVersion,_tmpLanguageCode,_tmpRecognizedText,_tmpWidth,_tmpHeight,_tmpNotePages,_tmpMaxPages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public final ArrayList<Note> listNotes() {
    final RoomSQLiteQuery _sql;
    // Selects only rows whose isDeleted is exactly 0. The adapters in this class write only 0 or
    // 1, so every row they store lands either here or in listPendingNotes.
    _sql = RoomSQLiteQuery.acquire("SELECT * FROM NOTES WHERE isDeleted = 0", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModificationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isModified");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudVersion");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "notePages");
      final int _cursorIndexOfMaxPages = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPages");
      final ArrayList<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Note _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        final long _tmpLastModificationDate;
        _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsModified);
        _tmpIsModified = _tmp_1 != 0;
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final int _tmpCloudVersion;
        _tmpCloudVersion = _cursor.getInt(_cursorIndexOfCloudVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpRecognizedText;
        if (_cursor.isNull(_cursorIndexOfRecognizedText)) {
          _tmpRecognizedText = null;
        } else {
          _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
        }
        final Float _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final String _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getString(_cursorIndexOfPages);
        }
        final LinkedList<NotePage> _tmpNotePages;
        _tmpNotePages = SyncJson.pagesFromJson(_tmpPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        // This per-column mapping is the same in all five readers. A change to the NOTES columns
        // has to be made in each of them and in both full-row adapters.
        _item = new Note(_tmpId,_tmpCreationDate,_tmpLastModificationDate,_tmpTitle,_tmpIsDeleted,_tmpIsModified,_tmpCloudId,_tmpCloudVersion,_tmpLanguageCode,_tmpRecognizedText,_tmpWidth,_tmpHeight,_tmpNotePages,_tmpMaxPages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public final ArrayList<Note> findNotes(final List nids) {
    // The IN list is built at run time with one placeholder per id. For example, nids [3, 7] gives
    // SELECT * FROM NOTES WHERE id IN(?,?), bound to 3 and 7.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM NOTES WHERE id IN(");
    // An empty list yields IN() with no arguments. SQLite accepts that form and matches no row, so
    // the result is empty.
    final int _inputSize = nids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The raw List is cast to List<Long>. An element of another type throws ClassCastException
    // here. A null element is bound as NULL and matches nothing.
    for (Long _item : (List<Long>) nids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModificationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isModified");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudVersion");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfRecognizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "recognizedText");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "notePages");
      final int _cursorIndexOfMaxPages = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPages");
      final ArrayList<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // Rows come back in the database's order, not the order of nids. An id repeated in nids
      // still yields its row once, and ids with no stored row are absent from the result.
      while (_cursor.moveToNext()) {
        final Note _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        final long _tmpLastModificationDate;
        _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsModified);
        _tmpIsModified = _tmp_1 != 0;
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final int _tmpCloudVersion;
        _tmpCloudVersion = _cursor.getInt(_cursorIndexOfCloudVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpRecognizedText;
        if (_cursor.isNull(_cursorIndexOfRecognizedText)) {
          _tmpRecognizedText = null;
        } else {
          _tmpRecognizedText = _cursor.getString(_cursorIndexOfRecognizedText);
        }
        final Float _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final String _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getString(_cursorIndexOfPages);
        }
        final LinkedList<NotePage> _tmpNotePages;
        _tmpNotePages = SyncJson.pagesFromJson(_tmpPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        _item_1 = new Note(_tmpId,_tmpCreationDate,_tmpLastModificationDate,_tmpTitle,_tmpIsDeleted,_tmpIsModified,_tmpCloudId,_tmpCloudVersion,_tmpLanguageCode,_tmpRecognizedText,_tmpWidth,_tmpHeight,_tmpNotePages,_tmpMaxPages);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
