/*
 * Mixed top-level helpers for an Android notes app: view and text tweaks, keyboard and network
 * queries, fragment dialog plumbing, a Poly1305 MAC with its little-endian byte helpers, and small
 * list factories. The dialog functions show dialogs on the fragment's childFragmentManager under a
 * requestKey. The listener functions register on that same manager, so a result posted under the
 * key comes back to them, with the event stored in the bundle under the shared "dialogEvent" key.
 * poly1305Mac is the only caller here of read26Bits, readLittleEndianInt and writeIntLittleEndian,
 * and apart from that the functions hold no shared state.
 */
@file:JvmName("LazyKt")

package app.ink

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.forceupdate.NetworkType
import app.callbacks.DialogResultCallback
import app.ralbetro.DialogButtonClick
import app.ralbetro.DialogEvent
import app.ralbetro.DialogResultListener
import app.ralbetro.MessageDialogFragment
import app.ralbetro.RalbeTroDialogFragment
import com.renreria.notes.R
import com.renreria.notes.uicommon.dialog.InputDialogFragment
import com.renreria.notes.uicommon.input.KeyPressedDispatcherOwner
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.input.ShortcutKeyListener
import java.util.Collections
import java.util.TreeSet
import kotlin.math.min

/**
 * Passes straight to kotlin.lazy, so it keeps that function's default synchronized mode.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

/**
 * A null capabilities object yields UNDEFINED. Wi-Fi is tested first, so a network reporting both
 * Wi-Fi and cellular transports maps to WIFI.
 */
fun getNetworkType(networkCapabilities: NetworkCapabilities?): NetworkType {
    return when {
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkType.WIFI
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkType.CELLULAR
        else -> NetworkType.UNDEFINED
    }
}

/**
 * Does nothing if the activity is not a KeyPressedDispatcherOwner or its dispatcher is null.
 * Otherwise the listener is registered against lifecycleOwner, not the activity itself.
 */
fun <T> FragmentActivity.attachShortcut(
    lifecycleOwner: LifecycleOwner,
    shortcutSpec: Map<T, KeyShortcut>,
    onTriggered: (T) -> Boolean,
) {
    (this as? KeyPressedDispatcherOwner)?.keyPressedDispatcher?.addCallback(
        lifecycleOwner,
        ShortcutKeyListener(shortcutSpec, onTriggered),
    )
}

/**
 * Rewrites the view's text. When the text needs more lines than maxLines, it first cuts the text
 * so the line holding the first match is the first line shown. The line breaks come from measuring
 * with the current width.
 */
fun TextView.highlightText(searchTerm: String, highlightColor: Int?) {
    if (searchTerm.isNotEmpty()) {
        // The text is lowercased but searchTerm is used as given. Only the first occurrence is
        // found.
        var startIndex = text.toString().lowercase().indexOf(searchTerm)
        var endIndex = startIndex + searchTerm.length
        // the match must lie within the current text
        val outOfBounds = startIndex < 0 || endIndex > text.length
        if (!outOfBounds) {
            val paint = this.paint
            // start offsets of the lines the text is broken into
            val lineBreaks = ArrayList<Int>()
            var remainingText = text.toString()
            lineBreaks.add(0)
            while (lineBreaks.last() < text.length) {
                // If the view has not been laid out, width is 0, so this returns 0 and the
                // fallback below takes the whole rest as one line.
                var lineLength = paint.breakText(remainingText, true, width.toFloat(), null)
                val endOfLineIndex = remainingText.indexOfFirst { it == '\n' }
                // a line ends right after its newline character
                if (endOfLineIndex != -1 && lineLength > endOfLineIndex) {
                    lineLength = endOfLineIndex + 1
                }
                // with no measurable width, the rest of the text counts as one line
                if (lineLength <= 0) {
                    lineLength = remainingText.length
                }
                lineBreaks.add(lineBreaks.last() + lineLength)
                // On the last line the remainder is left as it is. The loop still ends because the
                // last offset reaches the text length.
                if (lineLength < remainingText.length) {
                    remainingText = remainingText.substring(lineLength, remainingText.length)
                }
            }
            // The last entry is the end offset, not a line start. With it removed, the list holds
            // only line starts, e.g. [0, 3].
            lineBreaks.removeLast()
            var finalText: CharSequence
            if (lineBreaks.size > maxLines) {
                // The last line start at or before the match is the line that holds the match.
                val firstShownPosition = lineBreaks.indexOfLast { it <= startIndex }
                finalText = text.subSequence(lineBreaks[firstShownPosition], text.length).toString()
                if (firstShownPosition != 0) {
                    finalText = context.getString(R.string.ellipsis) + finalText
                }
                val searchedFinalText = finalText.lowercase()
                // The text has been cut and may have an ellipsis in front, so the match offsets
                // are found again in the new text.
                startIndex = searchedFinalText.indexOf(searchTerm)
                endIndex = startIndex + searchTerm.length
            } else {
                finalText = text // normal case when there is no ellipsis and trimming
            }
            val s = SpannableString(finalText)
            if (startIndex != -1 && highlightColor != null) {
                s.setSpan(ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            text = s
        }
    }
}

/**
 * The shortcut hint is appended only when a hardware QWERTY keyboard is attached and not hidden,
 * and a shortcut resource is given. Otherwise only the plain tooltip string is returned.
 */
fun getTooltipText(
    resources: Resources,
    @StringRes tooltipTextResId: Int,
    @StringRes tooltipShortcutResId: Int?,
) = if (resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO &&
    resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY &&
    tooltipShortcutResId != null
) {
    resources.getString(
        R.string.template_tooltip_with_shortcut,
        resources.getString(tooltipTextResId),
        resources.getString(tooltipShortcutResId),
    )
} else {
    resources.getString(tooltipTextResId)
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Fragment.showInputDialog(
    requestKey: String,
    @StringRes titleResId: Int,
    @StringRes positiveButtonResId: Int,
    @StringRes negativeButtonResId: Int? = null,
    inputText: String? = null,
) {
    // requireContext throws if the fragment is not attached.
    val context = requireContext()
    val manager = childFragmentManager
    val resources = context.resources
    val title = resources.getString(titleResId)
    val positiveButtonTitle = resources.getString(positiveButtonResId)
    // The dialog goes on childFragmentManager, so its result reaches listeners registered through
    // the helpers below on the same manager and requestKey.
    InputDialogFragment.InputDialogLauncher.show(
        manager,
        requestKey,
        null,
        title,
        positiveButtonTitle,
        negativeButtonResId?.let { resources.getString(it) },
        inputText,
        null,
    )
}

fun Fragment.showIndicatorMessage(
    requestKey: String,
    @StringRes messageResId: Int,
    @StringRes titleResId: Int? = null,
    targetViewId: Int,
    parentViewId: Int? = null,
    useIndicator: Boolean? = null,
    timeout: Long = 5000L,
) {
    val context = requireContext()
    val manager = childFragmentManager
    val resources = context.resources
    val message = resources.getString(messageResId)
    val title = titleResId?.let { resources.getString(it) }
    // The dialog's tag is requestKey, so finding a fragment with that tag means one is already
    // showing. In that case no second dialog is created, and DIALOG_ALREADY_DISPLAYED is posted to
    // the same key instead.
    if (manager.findFragmentByTag(requestKey) != null) {
        manager.setFragmentResult(
            requestKey,
            bundleOf("com.renreria.notes.dialog.dialogEvent" to DialogEvent.DIALOG_ALREADY_DISPLAYED),
        )
    } else {
        val dialog = RalbeTroDialogFragment()
        // The key strings must match what the receiving dialog reads. A null title or parentViewId
        // is stored as null.
        dialog.arguments = bundleOf(
            "com.renreria.notes.dialog.requestKey" to requestKey,
            "com.renreria.notes.dialog.message" to message,
            "com.renreria.notes.dialog.title" to title,
            "com.renreria.notes.dialog.targetViewId" to targetViewId,
            "com.renreria.notes.dialog.parentViewId" to parentViewId,
            "com.renreria.notes.dialog.useIndicator" to useIndicator,
            "com.renreria.notes.dialog.timeout" to timeout,
        )
        dialog.show(manager, requestKey)
    }
}

fun Fragment.showConfirmDialog(
    requestKey: String,
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int,
    @StringRes positiveButtonResId: Int = android.R.string.ok,
    @StringRes negativeButtonResId: Int? = null,
    @StringRes neutralButtonResId: Int? = null,
) {
    // Resource ids are handed over unresolved along with a context, unlike showInfoDialog, which
    // passes strings it already holds.
    MessageDialogFragment.DialogLauncher.showWithResources(
        requireContext(),
        childFragmentManager,
        requestKey,
        titleResId,
        messageResId,
        positiveButtonResId,
        negativeButtonResId,
        neutralButtonResId,
        null,
    )
}

fun Fragment.showInfoDialog(
    requestKey: String,
    title: String? = null,
    message: String,
    positiveButton: String,
    negativeButton: String? = null,
    neutralButton: String? = null,
) {
    MessageDialogFragment.DialogLauncher.show(
        childFragmentManager,
        requestKey,
        title,
        message,
        positiveButton,
        negativeButton,
        null,
        neutralButton,
    )
}

/**
 * Lets the activity window take touches again after FLAG_NOT_TOUCHABLE blocked them.
 */
fun Fragment.clearActivityWindowFlag() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun Fragment.hideKeyboard() {
    // requireActivity throws if the fragment is detached.
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The decor view's token is used, so the keyboard hides whichever view inside the window has
    // focus.
    imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
}

fun Fragment.setFragmentResultListener(
    requestKey: String,
    listener: (String, Bundle) -> Unit,
) {
    // Registered on childFragmentManager with this fragment as lifecycle owner. It only hears
    // results posted on that child manager, which is where the show helpers here put their
    // dialogs.
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

fun Fragment.setDialogResultHandler(
    requestKey: String,
    handler: (String, DialogEvent?, Bundle) -> Unit,
) {
    // The event is read from the shared "dialogEvent" key, so a bundle without it gives the
    // handler a null event.
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, result ->
        handler(key, result.getSerializable("com.renreria.notes.dialog.dialogEvent") as DialogEvent?, result)
    }
}

/**
 * Button results of a message dialog shown under requestKey; other events are dropped.
 */
fun Fragment.listenForDialogResult(
    requestKey: String,
    listener: (String, DialogButtonClick) -> Unit,
) {
    childFragmentManager.setFragmentResultListener(requestKey, this, DialogResultCallback(3, listener))
}

/**
 * Results of an input dialog shown under requestKey: the event and the entered text.
 */
fun Fragment.listenForRenameResult(
    requestKey: String,
    listener: (String, DialogResultListener, String?) -> Unit,
) {
    childFragmentManager.setFragmentResultListener(requestKey, this, DialogResultCallback(1, listener))
}

/**
 * Events of a teaching tip shown under requestKey; a result without an event is dropped.
 */
fun Fragment.listenForRalbeTro(
    requestKey: String,
    listener: (String, DialogEvent) -> Unit,
) {
    setDialogResultHandler(requestKey) { key, event, _ ->
        event?.let { listener(key, it) }
    }
}

fun Fragment.setFragmentResultHandler(
    requestKey: String,
    handler: (DialogEvent?, Bundle) -> Unit,
) {
    // Same as setDialogResultHandler, but the request key is not passed on to the handler.
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        handler(result.getSerializable("com.renreria.notes.dialog.dialogEvent") as DialogEvent?, result)
    }
}

fun AppCompatImageButton.setTooltip(
    @StringRes tooltipTextResId: Int?,
    @StringRes tooltipShortcutResId: Int?,
) {
    // A null text resource clears the tooltip.
    tooltipText =
        tooltipTextResId?.let { getTooltipText(resources, it, tooltipShortcutResId) }
}

fun DialogFragment.setDialogSizePercent(
    maxWidthPercent: Int? = null,
    maxHeightPercent: Int? = null,
) {
    // The size comes from the whole display's metrics, not the activity window. Example: 1080 px
    // wide and maxWidthPercent 90 gives 972 px.
    val windowRect = Rect().apply { Resources.getSystem().displayMetrics.let { set(0, 0, it.widthPixels, it.heightPixels) } }
    val width = maxWidthPercent?.let { (windowRect.width() * (it.toFloat() / 100)).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    val height = maxHeightPercent?.let { (windowRect.height() * (it.toFloat() / 100)).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    // Has no effect until the dialog and its window exist, so it must be called after the dialog
    // is created.
    dialog?.window?.setLayout(width, height)
}

fun ViewPager2.getCurrentPageView(): View? {
    val pager = this
    // The cast expects the pager's first child to be a RecyclerView. The result is null if it
    // isn't, or if the current page has no bound view holder.
    return (pager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(pager.currentItem)?.itemView
}

// Doubles a 16-byte block in GF(2^128), reducing with 0x87.
fun softDoubling(value: ByteArray): ByteArray {
    require(value.size == 16) { "value must be a block." }
    val result = ByteArray(16)
    for (i in 0 until 16) {
        // Byte 0 holds the most significant bits. Each byte shifts left, and the top bit of the
        // next byte fills its low bit.
        result[i] = ((value[i].toInt() shl 1) and 0xfe).toByte()
        if (i < 15) {
            val bit = (value[i + 1].toInt() shr 7) and 0x01
            result[i] = (result[i].toInt() or bit).toByte()
        }
    }
    // The sign-extending shift gives -1 when the top bit of byte 0 is set and 0 otherwise. Masking
    // that yields either 0x87 or 0, which is XORed into the last byte.
    val lastbit = ((value[0].toInt() shr 7) and 0x87)
    result[15] = (result[15].toInt() xor lastbit).toByte()
    return result
}

// Computes the 16-byte Poly1305 tag of message under a 32-byte key.
fun poly1305Mac(
    key: ByteArray,
    message: ByteArray,
): ByteArray {
    require(key.size == 32) {
        "The key length in bytes must be 32."
    }

    // The accumulator h is held as five 26-bit limbs in Longs, so limb products and their sums do
    // not overflow.
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L
    // The first 16 key bytes become r, split into 26-bit limbs. The masks apply the clamping that
    // Poly1305 requires on r.
    val r0 = read26Bits(0, 0, key) and 0x3ffffffL
    val r1 = read26Bits(3, 2, key) and 0x3ffff03L
    val r2 = read26Bits(6, 4, key) and 0x3ffc0ffL
    val r3 = read26Bits(9, 6, key) and 0x3f03fffL
    val r4 = read26Bits(12, 8, key) and 0x00fffffL
    // Multiplying by 5 folds products past 2^130 back in, since 2^130 is congruent to 5 modulo
    // 2^130 - 5.
    val s1 = r1 * 5
    val s2 = r2 * 5
    val s3 = r3 * 5
    val s4 = r4 * 5

    val block = ByteArray(17)
    // An empty message runs no blocks, so the tag is just the key's second half.
    for (i in message.indices step 16) {
        val blockSize = min(16, message.size - i)
        message.copyInto(block, 0, i, i + blockSize)
        // A 1 byte is appended after each block's data. For a short final block the rest is zeroed
        // so bytes from the previous block don't leak in.
        block[blockSize] = 0x01
        if (blockSize != 16) {
            block.fill(0x00, blockSize + 1, block.size)
        }
        val h00 = h0 + read26Bits(0, 0, block)
        val h11 = h1 + read26Bits(3, 2, block)
        val h22 = h2 + read26Bits(6, 4, block)
        val h33 = h3 + read26Bits(9, 6, block)
        // block[16] sits at bit 128, which is bit 24 of the top limb (offset 12, shift 8 places
        // bit 104 at limb bit 0).
        val h44 = h4 + (read26Bits(12, 8, block) or block[16].toInt().shl(24).toLong())
        var t0 = (h00 * r0) + (h11 * s4) + (h22 * s3) + (h33 * s2) + (h44 * s1)
        var t1 = (h00 * r1) + (h11 * r0) + (h22 * s4) + (h33 * s3) + (h44 * s2)
        var t2 = (h00 * r2) + (h11 * r1) + (h22 * r0) + (h33 * s4) + (h44 * s3)
        var t3 = (h00 * r3) + (h11 * r2) + (h22 * r1) + (h33 * r0) + (h44 * s4)
        var t4 = (h00 * r4) + (h11 * r3) + (h22 * r2) + (h33 * r1) + (h44 * r0)
        // Carries pass up through the limbs. The carry out of the top limb is multiplied by 5 and
        // added to limb 0.
        t1 += t0 shr 26
        t2 += t1 shr 26
        t3 += t2 shr 26
        t4 += t3 shr 26
        h0 = t0 and 0x3ffffffL
        h1 = t1 and 0x3ffffffL
        h2 = t2 and 0x3ffffffL
        h3 = t3 and 0x3ffffffL
        h4 = t4 and 0x3ffffffL
        h0 += 5 * (t4 shr 26)
        h1 += h0 shr 26
        h0 = h0 and 0x3ffffffL
    }
    // After the last block, a full carry pass makes every limb fit in 26 bits before the final
    // comparison.
    h2 += h1 shr 26
    h1 = h1 and 0x3ffffffL
    h3 += h2 shr 26
    h2 = h2 and 0x3ffffffL
    h4 += h3 shr 26
    h3 = h3 and 0x3ffffffL
    h0 += 5 * (h4 shr 26)
    h4 = h4 and 0x3ffffffL
    h1 += h0 shr 26
    h0 = h0 and 0x3ffffffL

    // compare h with p = 2^130 - 5
    val h00 = h0 + 5L
    val h11 = h1 + (h00 shr 26)
    val h22 = h2 + (h11 shr 26)
    val h33 = h3 + (h22 shr 26)
    // 67108864 is 2^26, so this computes h + 5 - 2^130. A negative result means h is less than p.
    val h44 = h4 + (h33 shr 26) - 67108864L

    // select h if h < p else h - p
    val mask = h44 shr 63
    val notMask = mask.inv()
    h0 = (h0 and mask) or (h00 and 0x3ffffffL and notMask)
    h1 = (h1 and mask) or (h11 and 0x3ffffffL and notMask)
    h2 = (h2 and mask) or (h22 and 0x3ffffffL and notMask)
    h3 = (h3 and mask) or (h33 and 0x3ffffffL and notMask)
    h4 = (h4 and mask) or (h44 and notMask)

    // digest = h + s, where s is the second half of the key
    var f0 = ((h0) or (h1 shl 26)) and 0xffffffffL
    var f1 = ((h1 shr 6) or (h2 shl 20)) and 0xffffffffL
    var f2 = ((h2 shr 12) or (h3 shl 14)) and 0xffffffffL
    var f3 = ((h3 shr 18) or (h4 shl 8)) and 0xffffffffL
    f0 += readLittleEndianInt(16, key)
    // Each word's carry beyond 32 bits is added to the next word. The carry out of f3 is
    // discarded, so the sum is taken modulo 2^128.
    f1 += readLittleEndianInt(20, key) + (f0 shr 32)
    f2 += readLittleEndianInt(24, key) + (f1 shr 32)
    f3 += readLittleEndianInt(28, key) + (f2 shr 32)

    val outTag = ByteArray(16)
    writeIntLittleEndian(f0.toUInt().toLong(), 0, outTag)
    writeIntLittleEndian(f1.toUInt().toLong(), 4, outTag)
    writeIntLittleEndian(f2.toUInt().toLong(), 8, outTag)
    writeIntLittleEndian(f3.toUInt().toLong(), 12, outTag)
    return outTag
}

/**
 * Writes the low 32 bits of value to b[pos..pos+3], least significant byte first. Higher bits are
 * ignored.
 */
fun writeIntLittleEndian(
    value: Long,
    pos: Int,
    b: ByteArray,
) {
    var n = value
    for (i in 0 until 4) {
        val temp = n and 0xFF
        b[i + pos] = temp.toByte()
        n = n shr 8
    }
}

/**
 * Reads four bytes as an unsigned little-endian value, so the result is between 0 and 2^32 - 1.
 */
fun readLittleEndianInt(offset: Int, bytes: ByteArray): Long {
    val i =
        ((bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16) or
                ((bytes[offset + 3].toInt() and 0xff) shl 24))
    return i.toLong() and 0xFFFFFFFFL
}

/**
 * Example: offset 3 with shift 2 starts at bit 24 + 2 = 26 of the array and returns bits 26 to 51.
 */
fun read26Bits(
    offset: Int,
    shift: Int,
    bytes: ByteArray,
): Long {
    return (readLittleEndianInt(offset, bytes) shr shift) and 0x3ffffffL
}

/**
 * With no arguments it returns the shared empty list. Otherwise the returned list is a view backed
 * by the vararg array.
 */
fun asListOrEmpty(vararg elements: Any?): List<Any?> = when {
    elements.isNotEmpty() -> elements.asList()
    else -> emptyList()
}

fun <T> listOfSingle(element: T): List<T> = Collections.singletonList(element)

/**
 * Zero or one element is replaced by an immutable list. A longer list is returned as the same
 * instance.
 */
fun <T> simplifyList(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> listOfSingle(list[0])
    else -> list
}

@JvmField
val HEX_UPPER_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
    'F',
)

@JvmField
val HEX_LOWER_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
    'f',
)

/**
 * Returns -1 for an empty list.
 */
fun List<*>.getLastIndex(): Int = size - 1

/**
 * Always builds a new mutable list, even when there are no arguments.
 */
fun arrayListOf(vararg elements: Any?): ArrayList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Nulls are skipped and the order of the other elements is kept.
 */
fun <T : Any> arrayListOfNotNull(vararg elements: T?): ArrayList<T> = ArrayList<T>().also { list -> elements.forEach { if (it != null) list.add(it) } }

/**
 * Always throws. It never returns normally.
 */
fun throwIndexOverflow() { throw ArithmeticException("Index overflow has happened.") }

/**
 * Each create call returns a new, empty TreeSet using natural ordering, so the elements added must
 * be mutually Comparable.
 */
object DefaultValueProvider : InstanceFactory {
    override fun create(): Any = TreeSet<Any?>()
}
