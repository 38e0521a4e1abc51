package app.io

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import app.sync2.NoteStore
import app.sync2.TopicDao
import com.renreria.notes.core.model.Topic
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.StringUtils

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

    // Type 5 leaves the object unset, 10 holds a Base64 codec, any other type a deque.
    constructor(count: Int) {
        if (count != 5) {
            this.`object` = if (count == 10) {
                Base64()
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

    /**
     * The note store of a helper built from one.
     */
    val target: NoteStore
        get() = `object` as NoteStore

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

    // Encodes the UTF-8 bytes of the string with the Base64 codec. Null gives null, and empty
    // input is returned as it is.
    fun compress(s: String?): ByteArray? {
        val compressor = `object` as Base64
        return compressor.encode(StringUtils.getBytesUtf8(s))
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
        val buffer = (`object` as ArrayPool).get(65536, ByteArray::class.java)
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
        topic.isModified = modified
        (`object` as TopicDao).updateTopic(topic)
    }
}
