package app.io

import android.content.Context
import android.database.Cursor
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import app.sync2.NoteStore
import app.sync2.TopicDao
import com.renreria.notes.core.model.Topic
import f2.Encoder
import f2.Options
import i2.ArrayPool
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import measurement.TopicTable
import o.ArrayMap
import ui.CompressionCodec
import ui.Compressor

/**
 * The object field holds a different type per constructor, and each method casts it to the type it
 * needs, so calling a method built for another constructor throws ClassCastException.
 */
class DataHelper : Encoder<Any> {

    @JvmField
    var `object`: Any? = null

    constructor(value: Any?) {
        this.`object` = value
    }

    // Type 5 leaves the object unset, 10 holds a compressor, any other type a deque.
    constructor(count: Int) {
        if (count != 5) {
            this.`object` = if (count == 10) {
                Compressor()
            } else {
                ArrayDeque<Any>()
            }
        }
    }

    constructor(topicDao: TopicDao) {
        this.`object` = topicDao
    }

    constructor(noteDao: NoteStore) {
        this.`object` = noteDao
    }

    constructor(group: ViewGroup) {
        this.`object` = group.overlay
    }

    // Reads the real display metrics of the referenced context's window.
    constructor(reference: WeakReference<Context>) {
        `object` = DisplayMetrics()
        val context = reference.get()
        (context?.getSystemService("window") as WindowManager)
            .defaultDisplay
            .getRealMetrics(`object` as DisplayMetrics)
    }

    // Encodes the UTF-8 bytes of the string with the compressor.
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun compress(s: String?): ByteArray? {
        val compressor = `object` as Compressor
        var bytes: ByteArray?
        if (s == null) {
            bytes = null
        } else {
            try {
                bytes = (s as java.lang.String).getBytes("UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException("Unknown or unsupported character set name: UTF-8")
            }
        }
        if (bytes == null) {
            return null
        }
        // Empty input is returned as it is and never reaches the compressor.
        if (bytes.size == 0) {
            return bytes
        }
        val state = CompressionCodec.CompressionState()
        compressor.encode(bytes, bytes.size, state)
        // The second call with length -1 comes after the whole input, and state.position is read
        // only after it.
        compressor.encode(bytes, -1, state)
        val encodedLength = state.position
        val encoded = ByteArray(encodedLength)
        CompressionCodec.copyResult(encoded, encodedLength, state)
        return encoded
    }

    fun insertTopic(topic: Topic) {
        (`object` as TopicDao).updateTopic(topic)
    }

    fun getHeightPixels(): Int {
        return (`object` as DisplayMetrics).heightPixels
    }

    fun getWidthPixels(): Int {
        return (`object` as DisplayMetrics).widthPixels
    }

    // Copies the input stream into the file using a pooled buffer.
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        // The 65536-byte buffer is borrowed from the pool and returned in finally, on success and
        // on failure alike.
        val buffer = (`object` as ArrayPool).get(ByteArray::class.java, 65536)
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            // Closing inside try means a failing close counts as failure; the close in finally
            // only covers the error path and swallows its exception.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            // An IOException only makes the result false; the input stream is never closed here.
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (outputStream != null) {
                try { outputStream.close() } catch (e: IOException) {}
            }
            (`object` as ArrayPool).put(buffer)
        }
        return success
    }

    fun updateTopic(topic: Topic, modified: Boolean) {
        topic.setModified(modified)
        (`object` as TopicDao).saveTopic(topic)
    }

    // Loads all key/value rows of the table; small results go into an ArrayMap.
    fun queryAll(): Any {
        val table = `object` as TopicTable
        val cursor: Cursor? = table.contentResolver.query(table.uri, TopicTable.PROJECTION, null, null, null)
        // A null cursor and zero rows both give the empty map from Collections.
        if (cursor == null) {
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            // Larger results use a HashMap sized to count with load factor 1.0, so it never
            // resizes: 300 rows give capacity 512.
            val map: MutableMap<String?, String?> = if (count <= 256) {
                ArrayMap(count)
            } else {
                HashMap(count, 1.0f)
            }
            while (cursor.moveToNext()) {
                // If a key repeats, the later row overwrites the earlier one.
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }
}
