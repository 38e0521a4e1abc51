/*
 * Depending on the mode number in a, set by the constructor, an instance holds a given value (1),
 * a value pair (4), three HashMaps (2), or a delimited text builder (3) whose content can be
 * hashed into an EntityId. The text-building methods cast b to StringBuilder and read the
 * delimiter from c_3, so they need an instance built with a delimiter or the Int constructor. Each
 * appended value is followed by the delimiter, f digests the UTF-8 bytes of the text, and toString
 * exposes that text only in mode 3.
 */
package androidx.navigation

import app.identity.ByteToHex
import app.identity.EntityId
import app.identity.IdentifiedEntity
import pairs.PairFirst
import pairs.PairSecond
import java.util.HashMap
import java.util.Locale

/**
 * Depending on [a], holds a delimited text builder whose content can be turned into an [EntityId],
 * id maps, or a single value. (The NavDeepLinkRequest part R8 had merged into this class is left to
 * the navigation library.)
 */
class m {

    /**
     * Mode tag: 1, 2, 3 or 4 depending on the constructor, and only 3 changes toString.
     */
    @JvmField
    var a: Int
    @JvmField
    var b: Any?=null
    @JvmField
    var c_3: Any?=null
    @JvmField
    var d: Any?=null

    constructor(uri: Any) {
        a=1
        b=uri
    }

    constructor(enum: PairFirst, rpt: PairSecond) {
       this.a=4
       b=enum
       c_3=rpt
    }

    /**
     * Locale.US in d keeps the decimal separator fixed for every device locale, so the same float
     * always yields the same text and the same ID.
     */
    constructor(delimiter: String) {
        this.a=3
        c_3=delimiter
        b=StringBuilder()
        d=Locale.US
    }

    constructor() {
        this.a=2
        b=HashMap<Any,Any>()
        c_3=HashMap<Any,Any>()
        d=HashMap<Any,Any>()
    }

    /**
     * pre is ignored, and the delimiter becomes a newline.
     */
    constructor(pre: Int) : this("\n") {
    }

    fun a(value: Float?) {
        // Four decimals are kept, so 1.5f appends "1.5000", while null appends only the delimiter.
        if(null!=value)(b as StringBuilder).append(String.format(d as Locale,"%.4f", value))
        (b as StringBuilder).append(c_3 as String)
    }

    fun b(value: String?) {
        // Null and "" both append just the delimiter, so they produce the same ID.
        if(null!=value)(b as StringBuilder).append(value)
        (b as StringBuilder).append(c_3 as String)
    }

    fun c(properties: HashMap<String,String>) {
        // By sorting the keys we guarantee that the function will always produce the same ID.
        var keys: Collection<String> = properties.keys
        // With sorting, the maps {b=2, a=1} and {a=1, b=2} both append a, 1, b, 2, each followed
        // by the delimiter, then one more delimiter ending the map.
        if (keys.size > 1) {
            val sortedKeys: Array<String> = keys.toTypedArray()
            if (sortedKeys.size > 1) {
                sortedKeys.sort()
            }
            keys = sortedKeys.asList()
        }
        for (key in keys) {
            b(key)
            val value = properties.get(key)
            b(value)
        }
        (b as StringBuilder).append(c_3 as String)
    }

    fun d(value: EntityId?) {
        if(null!=value)(b as StringBuilder).append(value.toString())
        (b as StringBuilder).append(c_3 as String)
    }

    /**
     * Discards everything appended so far and starts the text again from value.
     */
    fun e(value: String?) {
        (b as StringBuilder).setLength(0)
        (b as StringBuilder).append(value)
        (b as StringBuilder).append(c_3 as String)
    }

    fun f(): EntityId {
        // The builder is not cleared, so later appends extend the text that the next call hashes.
        val array: ByteArray = IdentifiedEntity.md5.digest((b as StringBuilder).toString().toByteArray(Charsets.UTF_8))

        val builder = StringBuilder()
        builder.append("")
        for ((i, b) in array.withIndex()) {
            if (i + 1 > 1) {
                builder.append("")
            }
            // Each digest byte is converted by ByteToHex, and the pieces are joined in byte order.
            builder.append(ByteToHex.INSTANCE.invoke(b))
        }
        builder.append("")
        return EntityId(builder.toString())
    }

    override fun toString(): String {
        return when(this.a){
            3->{
                (b as StringBuilder).toString()
            }
            else ->super.toString()
        }

    }
}
