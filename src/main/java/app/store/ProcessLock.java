/*
 * Multipurpose holder whose two untyped fields, handle and target, take the meaning set by the
 * constructor that built it. Built by acquire, it holds a channel and lock on a file shared
 * between processes until release2; built from a fallback, it maps five tool-type slots to values;
 * built from a provider context and key, it looks up a setting through a process-wide cache; it
 * can also wrap a Glide encoder or describe a logger value. Each method casts the fields to the
 * types its own constructor stored, so calling it on an instance built another way throws
 * ClassCastException.
 */
package app.store;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.util.Preconditions;
import androidx.room.RoomDatabase;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import kh.Logger2;

import measurement.ContentChangeObserver;
import measurement.ProviderContext;
import measurement.ProviderSettings;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessLock implements ResourceEncoder {
   public static ProcessLock instance;
   public final int kind;
   public Object target;
   public Object handle;

   public ProcessLock(int kind, Object handle, Object target) {
      this.kind = kind;
      this.handle = handle;
      this.target = target;
   }

   public ProcessLock(ProviderContext context, String key) {
      this.kind = 4;
      this.target = context;
      this.handle = key;
   }

   public ProcessLock(int kind, Object extra) {
      this.kind = kind;
      // Kind 5 gets a concurrent map and a reference queue, and kind 8 gets only a prefix string
      // in handle; every other kind gets a concurrent set in target and leaves handle null.
      switch(kind) {
      case 5:
         this.handle = new ConcurrentHashMap<>(16, 0.75F, 10);
         this.target = new ReferenceQueue<>();
         return;
      case 8:
         this.handle = "uim:";
         return;
      default:
         this.target = Collections.newSetFromMap(new ConcurrentHashMap<>());
      }
   }

   public ProcessLock(RoomDatabase mediaType) {
      this.kind = 2;
      this.target = Collections.newSetFromMap(new IdentityHashMap<>());
      this.handle = mediaType;
   }

   public ProcessLock(Object fallback) {
      this.kind = 1;
      // Arrays.asList gives a fixed-size list: slots can be replaced with set but never added or
      // removed, so indices 0 to 4 are the only valid ones.
      Object[] slots = new Object[]{null, null, null, null, null};
      this.handle = Arrays.asList(slots);
      this.target = fallback;

      for(int slot = 0; slot < 5; ++slot) {
         ((List)this.handle).set(slot, null);
      }

   }

   // Opens and locks a file shared between processes; returns null if that fails.
   public static ProcessLock acquire(Context context) {
      FileChannel channel = null;
      FileLock lock = null;
      try {
         File file = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(file, "rw").getChannel();
         // FileChannel.lock blocks until no other process holds the file's lock; the returned
         // instance keeps both the channel and the lock so release2 can undo them.
         lock = channel.lock();
         return new ProcessLock(7, channel, lock);
      } catch (IOException | Error e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
         if(lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }

         if(channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }

         return null;
      }
   }

   /**
    * Lazily created under the class lock; kind 0 falls to the default branch, so the shared
    * instance holds an empty concurrent set.
    */
   public static synchronized ProcessLock getInstance() {
      if(instance == null) {
         instance = new ProcessLock(0, null);
      }

      return instance;
   }

   public void appendDescription(StringBuffer buffer) {
      // When handle is set, the logger value is added first in brackets and then again, either
      // quoted or plain; for the value abc with quoting on, this gives [abc]'abc' preceded by a
      // space.
      if((String)this.handle != null) {
         buffer.append(" [");
         buffer.append(((Logger2)this.target).value);
         buffer.append("]");
      }

      Logger2 logger = (Logger2)this.target;
      if(logger.quoted) {
         buffer.append("'");
         buffer.append(((Logger2)this.target).value);
         buffer.append("'");
      } else {
         buffer.append(logger.value);
      }

   }

   // Returns the slot for the event's tool type, or the fallback when that slot is empty.
   public final Object valueForToolType(MotionEvent event) {
      // Only the first pointer's tool type is used; Android tool types 0 to 4 (unknown, finger,
      // stylus, mouse, eraser) index the slots, and a larger value would throw
      // IndexOutOfBoundsException.
      Object value = ((List)this.handle).get(event.getToolType(0));
      return value == null ? this.target : value;
   }

   @Override
   public final EncodeStrategy getEncodeStrategy(Options options) {
      return ((ResourceEncoder)this.target).getEncodeStrategy(options);
   }

   @Override
   public final boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource)data;
      // The resource must hold a BitmapDrawable; its bitmap is rewrapped as a BitmapResource over
      // the pool kept in handle, so the wrapped encoder in target can write it.
      return ((ResourceEncoder)this.target).encode(new BitmapResource(((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)this.handle), file, options);
   }

   public final void release2() {
      try {
         ((FileLock)this.target).release();
         ((FileChannel)this.handle).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }

   }

   public final void setSlot(int slot, Object value) {
      // Each slot is filled at most once: indices outside 0 to 4 fail checkArgument, and an
      // already filled slot fails checkState.
      Preconditions.checkArgument(slot >= 0 && slot <= 4);
      Preconditions.checkState(((List)this.handle).get(slot) == null, null);
      ((List)this.handle).set(slot, value);
   }

   // Looks the key up in the shared cache, bulk-loads keys with a known prefix, else queries it alone.
   public final Object queryProviderValue() {
      ProviderContext context = (ProviderContext)this.target;
      String key = (String)this.handle;
      ContentResolver resolver = context.androidContext.getContentResolver();
      String result;
      Object generation;
      synchronized(ProviderSettings.class) {
         result = null;
         // The first call creates the cache, a fresh generation token and a content observer on
         // the settings URI and its descendants; later calls drop every cache when the changed
         // flag was set since the last look.
         if(ProviderSettings.cache == null) {
            ProviderSettings.changed.set(false);
            ProviderSettings.cache = new HashMap<>();
            ProviderSettings.generation = new Object();
            ProviderSettings.bulkLoaded = false;
            resolver.registerContentObserver(ProviderSettings.contentUri, true, new ContentChangeObserver());
         } else if(ProviderSettings.changed.getAndSet(false)) {
            ProviderSettings.cache.clear();
            ProviderSettings.nameCache.clear();
            ProviderSettings.versionCache.clear();
            ProviderSettings.metaCache.clear();
            ProviderSettings.tagCache.clear();
            ProviderSettings.generation = new Object();
            ProviderSettings.bulkLoaded = false;
         }

         // The token is captured under the lock so the later unlocked query can tell whether the
         // caches were reset in the meantime.
         generation = ProviderSettings.generation;
         // containsKey, not get, decides a hit, so a key cached with null counts as a remembered
         // miss and returns null without a new query.
         if(ProviderSettings.cache.containsKey(key)) {
            String cached = ProviderSettings.cache.get(key);
            if(cached != null) {
               result = cached;
            }

            return result;
         }

         // A key under any bulk prefix is answered from one bulk query covering all prefixes,
         // loaded once per generation or whenever the cache is empty. Such a key never reaches the
         // single-key query, so if the bulk rows lack it the result is null.
         for(String prefix : ProviderSettings.bulkKeyPrefixes) {
            if(key.startsWith(prefix)) {
               if(!ProviderSettings.bulkLoaded || ProviderSettings.cache.isEmpty()) {
                  String[] prefixes = ProviderSettings.bulkKeyPrefixes;
                  HashMap<String, String> cache = ProviderSettings.cache;
                  // Each returned row contributes column 0 as the key and column 1 as the value; a
                  // null cursor leaves the cache unchanged but still marks the bulk load as done.
                  Cursor cursor = resolver.query(ProviderSettings.bulkUri, null, null, prefixes, null);
                  TreeMap<String, String> values = new TreeMap<>();
                  if(cursor != null) {
                     try {
                        while(cursor.moveToNext()) {
                           values.put(cursor.getString(0), cursor.getString(1));
                        }
                     } finally {
                        cursor.close();
                     }
                  }

                  cache.putAll(values);
                  ProviderSettings.bulkLoaded = true;
                  if(ProviderSettings.cache.containsKey(key)) {
                     String loaded = ProviderSettings.cache.get(key);
                     if(loaded != null) {
                        result = loaded;
                     }

                     return result;
                  }
               }

               return result;
            }
         }
      }

      // This query runs outside the lock so other callers are not blocked; a null cursor returns
      // null without caching anything.
      Cursor cursor = resolver.query(ProviderSettings.contentUri, null, null, new String[]{key}, null);
      if(cursor == null) {
         return result;
      }

      try {
         if(!cursor.moveToFirst()) {
            synchronized(ProviderSettings.class) {
               // The result is cached only if no reset happened during the query, so an entry
               // fetched before a change is not stored in the new generation's cache.
               if(generation == ProviderSettings.generation) {
                  ProviderSettings.cache.put(key, null);
               }
            }

            return result;
         }

         String value = cursor.getString(1);
         if(value != null && value.equals(null)) {
            value = null;
         }

         synchronized(ProviderSettings.class) {
            if(generation == ProviderSettings.generation) {
               ProviderSettings.cache.put(key, value);
            }
         }

         if(value != null) {
            result = value;
         }

         return result;
      } finally {
         cursor.close();
      }
   }

   @Override
   public final String toString() {
      // Only kind 10 describes itself, as the class name followed by the logger description in
      // brackets; for example, with no handle and an unquoted value abc this gives
      // app.store.ProcessLock [abc]. Any other kind falls back to Object.toString.
      switch(this.kind) {
      case 10:
         StringBuffer buffer = new StringBuffer(64);
         String className = this.getClass().getName();
         buffer.append(className);
         buffer.append(" [");
         this.appendDescription(buffer);
         buffer.append("]");
         return buffer.toString();
      default:
         return super.toString();
      }
   }
}
