/*
 * Declares the app's Room database as a lazily created, process-wide singleton with two manual
 * schema migrations. Every getInstance call refreshes the shared static state (the file-path
 * helper and the thumbnail size). The database itself is built only once, under double-checked
 * locking. The 9-to-10 migration reads that state: for each note it decodes the stored ink models,
 * renders a thumbnail per model, and saves the paths as JSON in a new column. getInstance sets
 * this state before building, so the migration finds it in place.
 */
package com.renreria.notes.core.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.sync2.NoteStore;
import app.sync2.NoteSyncDao;
import app.sync2.SyncJson;
import app.sync2.TopicDao;
import app.uim.decode.ViewFinder;
import app.settings.CommonUtils;
import ink.model2.InkModel;
import ink.render.InkBitmapRenderer;
import app.document.NoteFileStorage;
import app.ink.spline.NoteUtils;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import com.microsoft.appcenter.crashes.Crashes;

import java.io.FileInputStream;
import java.util.LinkedList;

public abstract class RenreriaNotesDatabase extends RoomDatabase {
   /**
    * Volatile so the unlocked first read in getInstance sees a fully built instance published by
    * another thread.
    */
   public static volatile RenreriaNotesDatabase instance;
   /**
    * Assigned on every getInstance call and read by the 9-to-10 migration to get thumbnail paths.
    */
   public static NoteFileStorage pathsHolder;
   public static boolean initialized = false;
   public static final Companion Companion = new Companion();
   // Thumbnail size in pixels, updated on each getInstance call.
   public static final ReadWriteProperty<Object, Integer> thumbnailImageSizeProperty = Delegates.INSTANCE.notNull();
   public static final Migration migration8To9 = new Migration(8, 9) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
         // The default gives every existing row a templateType of 4.
         database.execSQL("ALTER TABLE NOTES ADD COLUMN templateType INTEGER NOT NULL DEFAULT 4");
      }
   };
   public static final Migration migration9To10 = new Migration(9, 10) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // Each row starts with a placeholder, which the loop below overwrites for every row.
         db.execSQL("ALTER TABLE NOTES ADD COLUMN imgThumbnailUri TEXT NOT NULL DEFAULT 'temp'");
         // The try/finally closes the cursor even if a row fails.
         Cursor notesCursor = db.query("SELECT * FROM NOTES");
         try {
         int idPosition = notesCursor.getColumnIndex("id");
         int inkModelIdPosition = notesCursor.getColumnIndex("inkModelUri");
         int widthPosition = notesCursor.getColumnIndex("width");
         int heightPosition = notesCursor.getColumnIndex("height");
         Object gson = SyncJson.gsonProvider;

         while (notesCursor.moveToNext()) {
            long noteId = notesCursor.getLong(idPosition);
            // A null column stays null rather than becoming 0, so the thumbnail sizing below can
            // tell a missing dimension from a zero.
            Float width = notesCursor.isNull(widthPosition) ? null : notesCursor.getFloat(widthPosition);
            Float height = notesCursor.isNull(heightPosition) ? null : notesCursor.getFloat(heightPosition);
            // The inkModelUri column holds a JSON list of file paths. A null result means the note
            // gets no models.
            Iterable inkModelUris = SyncJson.linkedListFromJson(notesCursor.getString(inkModelIdPosition));
            LinkedList<InkModel> inkModels = new LinkedList<>();
            if (inkModelUris != null) {
               for (String uri : (Iterable<String>) inkModelUris) {
                  InkModel model;
                  if (uri != null) {
                     try {
                        // A read or decode exception is reported to crash tracking and the model
                        // is skipped. closeFinally closes the stream and attaches any close error
                        // to the original failure.
                        FileInputStream modelFileInputStream = new FileInputStream(uri);
                        Throwable failure = null;

                        try {
                           model = ViewFinder.decode(CommonUtils.readAllBytes(modelFileInputStream));
                        } catch (Throwable error) {
                           failure = error;
                           throw error;
                        } finally {
                           CloseableKt.closeFinally(modelFileInputStream, failure);
                        }
                     } catch (Exception exception) {
                        Crashes.trackError(exception);
                        model = null;
                     }
                  } else {
                     model = null;
                  }

                  if (model != null) {
                     inkModels.add(model);
                  }
               }
            }

            LinkedList<String> thumbnailsPaths = new LinkedList<>();

            for (InkModel model : inkModels) {
               String thumbnailPath = RenreriaNotesDatabase.pathsHolder.getThumbnailPath(noteId);
               thumbnailsPaths.add(thumbnailPath);
               // Keeps the note's aspect ratio when both dimensions are known.
               Integer scaledHeight;
               if (width != null) {
                  float widthValue = width.floatValue();
                  if (height != null) {
                     float heightValue = height.floatValue();
                     // Example: with a thumbnail size of 300, width 1000 and height 1500, this is
                     // 300 * 1500 / 1000 = 450, truncated to an int.
                     scaledHeight = (int) (RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion) * heightValue / widthValue);
                  } else {
                     scaledHeight = null;
                  }
               } else {
                  scaledHeight = null;
               }

               // A missing dimension is passed as 0.
               int noteWidth = width != null ? (int) width.floatValue() : 0;
               int noteHeight = height != null ? (int) height.floatValue() : 0;
               int thumbnailWidth = RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion);
               // Without both dimensions the thumbnail falls back to a square of the thumbnail
               // size.
               int thumbnailHeight = scaledHeight != null ? scaledHeight.intValue() : RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion);
               EmptyList empty = EmptyList.INSTANCE;
               InkBitmapRenderer.exportComposed$default(thumbnailPath, model, noteWidth, noteHeight, thumbnailWidth, thumbnailHeight, empty, empty, 512);
            }

            // This runs for every row. A note with no decodable models gets an empty path list in
            // place of the placeholder.
            db.execSQL("UPDATE NOTES SET imgThumbnailUri = ? WHERE id = ? ", new Object[]{SyncJson.pagesToJson(thumbnailsPaths), noteId});
         }
         } finally {
            notesCursor.close();
         }

      }
   };

   public static RenreriaNotesDatabase getInstance(Context context) {
      return Companion.getInstance(context);
   }

   public abstract NoteStore topicDao();

   public abstract NoteSyncDao noteDao();

   public abstract TopicDao templateDao();

   public static final class Companion {
      public static final KProperty<?>[] delegatedProperties;

      static {
         KProperty[] properties = new KProperty[1];
         // The property reference is the KProperty key passed to the notNull delegate on every get
         // and set.
         MutablePropertyReference1Impl thumbnailImageSize = new MutablePropertyReference1Impl(Companion.class, "thumbnailImageSize", "getThumbnailImageSize()I", 0);
         properties[0] = thumbnailImageSize;
         delegatedProperties = properties;
      }

      public static final int getThumbnailImageSize(Companion companion) {
         // Throws if getInstance has not yet stored a thumbnail size.
         return ((Number) RenreriaNotesDatabase.thumbnailImageSizeProperty.getValue(companion, delegatedProperties[0])).intValue();
      }

      public final RenreriaNotesDatabase getInstance(Context context) {
         // These run before the instance check, so every call refreshes the paths helper and
         // thumbnail size from the given context, even after the database exists.
         RenreriaNotesDatabase.pathsHolder = NoteFileStorage.Companion.get(context);
         int thumbnailWidth = NoteUtils.INSTANCE.getThumbnailWidth(context);
         RenreriaNotesDatabase.thumbnailImageSizeProperty.setValue(this, delegatedProperties[0], thumbnailWidth);
         RenreriaNotesDatabase database = RenreriaNotesDatabase.instance;
         if (database == null) {
            synchronized (this) {
               // Re-reading inside the lock keeps two threads that both saw null from building two
               // databases.
               database = RenreriaNotesDatabase.instance;
               if (database == null) {
                  // Using the application context keeps the singleton from holding on to an
                  // activity.
                  Context applicationContext = context.getApplicationContext();
                  RoomDatabase.Builder<RenreriaNotesDatabase> builder = Room.databaseBuilder(applicationContext, RenreriaNotesDatabase.class, "RENRERIA_NOTES_DATABASE");
                  // Room chains the two migrations, so a version-8 database is upgraded 8→9 and
                  // then 9→10.
                  builder.addMigrations(RenreriaNotesDatabase.migration8To9);
                  builder.addMigrations(RenreriaNotesDatabase.migration9To10);
                  database = builder.build();
                  RenreriaNotesDatabase.instance = database;
               }
            }
         }
         return database;
      }
   }

   public static final class AutoMigrationSpecA implements AutoMigrationSpec {
   }

   public static final class AutoMigrationSpecB implements AutoMigrationSpec {
   }

   public static final class AutoMigrationSpecC implements AutoMigrationSpec {
   }

   public static final class AutoMigrationSpecD implements AutoMigrationSpec {
   }

   public static final class AutoMigrationSpecE implements AutoMigrationSpec {
   }
}
