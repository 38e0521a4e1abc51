/*
 * Gathers stateless helpers around notes, their pages, ink files and the UI that shows them, all
 * on one singleton object with no fields of its own. The largest part turns a page of a Note into
 * a list of BlockState records: buildBlockStates calls buildTemplateBlockState for the background,
 * then adds foreground images and the ink layer, and formats every size with toDp. Other groups
 * decode a page's ink bytes through ViewFinder.parse, copy Note and NoteSync models, read layout
 * bit masks indexed by PathPoint.Property ordinals, and walk view trees to wire or reset toolbar
 * buttons. Bounds, float formatting and matrix text are pure computations over their arguments.
 */
package app.ink.spline

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.document.FitMode
import app.geometry2.Bounds
import app.ink.checkAttached
import app.io.DataHelper
import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.R
import com.renreria.notes.core.model.BlockState
import com.renreria.notes.core.model.BlockStateData
import com.renreria.notes.core.model.ImageResolution
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import com.renreria.notes.core.model.NotePageImage
import com.renreria.notes.core.model.NotePages
import com.renreria.notes.core.model.NoteSyncModel
import editmode2.ToolbarClickListener
import ink.model2.InkModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

object NoteUtils {

    /**
     * Scans pages in order and stops at the first page whose foreground image list is not empty; a
     * note with no pages gives false.
     */
    fun hasForegroundImages(note: Note): Boolean {
        for (page in note.pages) {
            if (page.foregroundImages.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun hasInternetConnection(context: Context): Boolean {
        // Returns false when the active network has no capabilities object, and otherwise reports
        // whether capability 12 is present.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && networkCapabilities.hasCapability(12)
    }

    fun isFlagSet(combined: Int, property: PathPoint.Property): Boolean {
        // Each Property owns the bit at its ordinal, so a layout mask holds any combination of
        // properties in one Int.
        return (combined and (1 shl property.ordinal)) != 0
    }

    /**
     * Index of property among the properties set in the layout mask (ordinal order), or -1 when
     * the layout lacks it.
     */
    fun indexOfProperty(layout: Int, property: PathPoint.Property): Int {
        if (!isFlagSet(layout, property)) return -1
        // Counts the set bits below the property's bit; for example, layout 0b1011 with ordinal 3
        // masks to 0b011 and gives index 2.
        return Integer.bitCount(layout and ((1 shl property.ordinal) - 1))
    }

    /**
     * Number of properties (values per point) in the layout mask.
     */
    fun propertyCount(layout: Int): Int = Integer.bitCount(layout)

    @JvmStatic
    fun openUrlInCustomTab(fragment: Fragment, url: String?) {
        // Builds a plain VIEW intent and adds the custom-tabs session extra with a null binder,
        // because the presence of that key is what asks a browser to open the URL as a custom tab.
        val intent = Intent("android.intent.action.VIEW")
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val context = fragment.requireContext()
        // The URL is parsed only after the extras are set, and the fragment's context starts the
        // activity, so the fragment must be attached.
        intent.data = Uri.parse(url)
        ContextCompat.startActivity(context, intent, null)
    }

    @JvmStatic
    fun setButtonTint(button: AppCompatImageButton, color: Int) {
        // SRC_ATOP paints the color only over the drawable's own non-transparent pixels, so the
        // icon's shape is kept while its color is replaced.
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        button.drawable.setColorFilter(filter)
    }

    fun setClickListenerOnButtons(v: ViewGroup, toolbarClickListener: ToolbarClickListener) {
        for (childView in v.children) {
            // Image buttons whose id is -1 get no listener, and since they are not view groups
            // they are passed over; any other group is searched recursively, so nested buttons at
            // any depth are reached.
            if (childView !is AppCompatImageButton || childView.id == -1) {
                if (childView is ViewGroup) {
                    setClickListenerOnButtons(childView as ViewGroup, toolbarClickListener)
                }
            } else {
                (childView as AppCompatImageButton).setOnClickListener(toolbarClickListener)
            }
        }
    }

    @JvmStatic
    fun getBoundingBox(array: FloatList): Bounds {
        return getBoundingBoxInRange(0, array.size, array)
    }

    @JvmStatic
    fun getBoundingBoxInRange(i: Int, length: Int, array: FloatList): Bounds {
        // Starts min and max at the first pair, so the range must hold at least one x, y pair
        // starting at index i.
        var minX = array.get(i)
        var maxX = minX
        var minY = array.get(i + 1)
        var maxY = minY
        // Points are stored as consecutive x, y pairs
        val range = i until i + length step 2
        val first = range.first
        val last = range.last
        val step = range.step
        // Same emptiness test a Kotlin for loop over the progression would make: a positive step
        // needs first at or before last.
        if (step > 0 && first <= last || step < 0 && last <= first) {
            var current = first
            while (true) {
                val next = current + step
                val x = array.get(current)
                val y = array.get(current + 1)
                if (x > maxX) {
                    maxX = x
                }
                if (x < minX) {
                    minX = x
                }
                if (y > maxY) {
                    maxY = y
                }
                if (y < minY) {
                    minY = y
                }
                // Compares against the progression's last element, which step 2 has already
                // rounded down to the final even offset from i.
                if (current == last) break
                current = next
            }
        }
        return Bounds(minX, minY, maxX, maxY)
    }

    fun deselectButtons(v: ViewGroup) {
        for (childView in v.children) {
            // Clears selection on every image button in the tree, whatever its id, and recurses
            // into nested groups the same way.
            if (childView is AppCompatImageButton) {
                (childView as AppCompatImageButton).isSelected = false
            } else if (childView is ViewGroup) {
                deselectButtons(childView as ViewGroup)
            }
        }
    }

    fun copyNote(note: Note): Note {
        val id = note.id
        val creationDate = note.creationDate
        val lastModificationDate = note.lastModificationDate
        val title = note.title
        val isDeleted = note.isDeleted
        val isModified = note.isModified
        val cloudId = note.cloudId
        val cloudVersion = note.cloudVersion
        val languageCode = note.languageCode
        val recognizedText = note.recognizedText
        val maxPages = note.maxPages
        val width = note.width
        val height = note.height
        // The page list is a new LinkedList, but it holds the same NotePage objects, so editing a
        // page through the copy also changes the source note.
        val pages = LinkedList<NotePage>()
        pages.addAll(note.pages)
        val transitiveData = note.transitiveData
        // transitiveData gets a new NotePages wrapper, yet its pageIds value is passed by
        // reference, not copied.
        val transitiveData2 = if (transitiveData != null) NotePages(
            transitiveData.noteId,
            transitiveData.pageIds
        ) else null
        val note2 = Note(
            id,
            creationDate,
            lastModificationDate,
            title,
            isDeleted,
            isModified,
            cloudId,
            cloudVersion,
            languageCode,
            recognizedText,
            width,
            height,
            pages,
            maxPages
        )
        note2.transitiveData = transitiveData2
        return note2
    }

    fun copySyncModel(syncModel: NoteSyncModel): NoteSyncModel {
        val templatePageIds = syncModel.templatePageIds
        // Maps and lists are put into new containers, so adding or removing entries in the copy
        // leaves the source alone; the entries themselves and requestSyncModel are shared.
        val templatePageIds2 = if (templatePageIds != null) HashMap(templatePageIds) else null
        val pageOrder = syncModel.pageOrder
        val pageOrder2 = if (pageOrder != null) LinkedList(pageOrder) else null
        val pageStates = HashMap(syncModel.pageStates)
        val pagesStatesBefore = HashMap(syncModel.pagesStatesBefore)
        val pagesFilesToDelete = ArrayList(syncModel.pagesFilesToDelete)
        val noteId = syncModel.noteId
        val cloudId = syncModel.cloudId
        val cloudVersion = syncModel.cloudVersion
        val externalId = syncModel.externalId
        val title = syncModel.title
        val isNoteRename = syncModel.isNoteRename
        val width = syncModel.width
        val height = syncModel.height
        val hasBackgroundChanges = syncModel.hasBackgroundChanges
        val templatePayloadId = syncModel.templatePayloadId
        val hasPageOrderChanges = syncModel.hasPageOrderChanges
        val isSentForSync = syncModel.isSentForSync
        val requestSyncModel = syncModel.requestSyncModel
        // The copy gets id 0 and a new random UUID string, so it is stored as a new record rather
        // than replacing the source.
        return NoteSyncModel(
            0,
            UUID.randomUUID().toString(),
            noteId,
            cloudId,
            cloudVersion,
            externalId,
            title,
            isNoteRename,
            width,
            height,
            hasBackgroundChanges,
            templatePayloadId,
            templatePageIds2,
            hasPageOrderChanges,
            pageOrder2,
            pageStates,
            pagesStatesBefore,
            pagesFilesToDelete,
            isSentForSync,
            requestSyncModel
        )
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, str: String) {
        // Opening the stream creates or truncates the file before anything is written, so a null
        // bitmap leaves an empty file at the path.
        val fileOutputStream = FileOutputStream(File(str))
        try {
            if (bitmap != null) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fileOutputStream
                )
            }
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }
    }

    @JvmStatic
    fun containsIgnoreCase(str: String?, text: String): Boolean {
        // A null haystack gives false; an empty search text matches any non-null string; both
        // sides are lowercased with the default locale.
        return str != null && str.lowercase(Locale.getDefault()).contains(
            text.lowercase(Locale.getDefault()),
            false
        )
    }

    fun removePageAt(note: Note, i: Int) {
        // Indices at or past the end of the page list are ignored instead of throwing.
        if (note.pages.size > i) {
            note.pages.removeAt(i)
        }
    }

    @JvmStatic
    fun getNavController(i: Int, fragment: Fragment): NavController {
        fragment.checkAttached()
        val findFragmentById = fragment.childFragmentManager.findFragmentById(i)
        // Throws when the child fragment under id i is missing or is not a NavHostFragment.
        if (findFragmentById is NavHostFragment) {
            val navHostFragment: NavHostFragment? = findFragmentById as NavHostFragment?
            if (navHostFragment != null) {
                val navController = navHostFragment.navController
                return navController
            }
        }
        throw IllegalArgumentException("There is no NavController for a fragment with the provided id $i!")
    }

    fun formatFloat(f: Float): String {
        // Whole values print with no decimal point, so 2.0 gives "2"; NaN and infinities fail this
        // test because their remainder is NaN.
        if (f % 1.0 == 0.0) {
            return f.toInt().toString()
        }
        // Nonzero magnitudes below 1e-4 or at least 1e7 use six-digit exponent form; others use
        // seven significant digits, so 1.5 first becomes "1.500000".
        val sb = if (java.lang.Float.isNaN(f)) "NaN" else if (f == Float.POSITIVE_INFINITY) "Infinity" else if (f == Float.NEGATIVE_INFINITY) "-Infinity" else if (f != 0.0f && (Math.abs(f) < 1.0E-4 || Math.abs(f) >= 1.0E7)) java.lang.String.format(
            Locale.US,
            "%.6E",
            f
        ) else java.lang.String.format(
            Locale.US, "%.7G", f
        )
        var length = sb.length
        // Strips trailing zeros, turning "1.500000" into "1.5"; exponent strings end in an
        // exponent digit and are kept unless that digit is 0.
        while (length > 0 && sb[length - 1] == '0') {
            length--
        }
        return sb.substring(0, length)
    }

    @JvmStatic
    fun unwrapActivity(context: Context?): Activity? {
        // Walks down the chain of ContextWrapper base contexts until an Activity turns up; a null
        // context or a chain that ends in some other Context yields null.
        return if (context is Activity) {
            val activity: Activity? = context as Activity?
            activity
        } else if (context is ContextWrapper) unwrapActivity((context as ContextWrapper?)!!.baseContext) else null
    }

    fun getInkModels(note: Note): ArrayList<InkModel?> {
        val arrayList = ArrayList<InkModel?>()
        // The result has one entry per page in page order, so index k always matches page k even
        // when its model could not be loaded.
        for (page in note.pages) {
            val uri = page.inkModelUri
            var inkModel: InkModel? = null
            if (uri != null) {
                try {
                    // The stream is closed by use even when parsing throws; any failure is sent to
                    // Crashes.trackError and that page's entry stays null.
                    inkModel = FileInputStream(uri).use { inputStream ->
                        ViewFinder.parse(inputStream.readBytes())
                    }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                }
            }
            arrayList.add(inkModel)
        }
        return arrayList
    }

    fun toDp(size: String): String {
        // Appends "dp" only when the text lacks it anywhere, so "12" becomes "12dp" and "12dp" is
        // returned unchanged.
        return if (size.contains("dp", false)) size else size + "dp"
    }

    @JvmStatic
    fun getFlagIndex(i: Int, property: PathPoint.Property): Int {
        // Same result as indexOfProperty, counted by clearing the lowest set bit on each pass
        // instead of with Integer.bitCount.
        val i2 = 1 shl property.ordinal
        var i3 = i and i2
        if (i3 == 0) {
            return -1
        }
        // Count the flags set below this one
        var i4 = i and (i2 - 1)
        var i5 = 0
        while (i4 > 0) {
            // Clearing the lowest set bit each pass makes the loop run once per set bit; 0b0110
            // needs two passes.
            i4 = i4 and (i4 - 1)
            i5++
        }
        return i5
    }

    @JvmStatic
    fun bitCount(i: Int): Int {
        var i2 = 0
        var i3 = i
        // Only positive input enters the loop, so zero and negative values both return 0.
        while (i3 > 0) {
            i3 = i3 and (i3 - 1)
            i2++
        }
        return i2
    }

    @JvmStatic
    fun getFirstPageInkModel(note: Note): InkModel? {
        // Only the first page is read; a note with no pages, a page without an ink URI, or a parse
        // failure each return null.
        val notePage: NotePage? = note.pages.firstOrNull()
        if (notePage != null) {
            val uri = notePage.inkModelUri
            if (uri != null) {
                try {
                    return FileInputStream(uri).use { inputStream ->
                        ViewFinder.parse(inputStream.readBytes())
                    }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                }
            }
        }
        return null
    }

    fun getForegroundImageResolutions(
        pageIndex: Int,
        note: Note
    ): ArrayList<ImageResolution> {
        val arrayList: ArrayList<ImageResolution>
        // An out-of-range page gives an empty list; otherwise there is one entry per foreground
        // image, each set to "0dp" by "0dp" without reading the image.
        if (note.pages.size > pageIndex) {
            val notePage = note.pages[pageIndex]
            arrayList = ArrayList<ImageResolution>(notePage.foregroundImages.size)
            for (notePageImage in notePage.foregroundImages) {
                arrayList.add(ImageResolution(toDp("0"), toDp("0")))
            }
        } else {
            arrayList = ArrayList<ImageResolution>()
        }
        return arrayList
    }

    fun getImageResolution(imagePath: String?): ImageResolution {
        // Decodes the whole bitmap just to read its size; an unreadable path or null gives "0dp"
        // by "0dp", and real sizes are pixel counts with a dp suffix.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) {
            return ImageResolution(
                toDp(bitmap.width.toString()),
                toDp(bitmap.height.toString())
            )
        }
        return ImageResolution(toDp("0"), toDp("0"))
    }

    @JvmStatic
    fun getThumbnailWidth(context: Context): Int {
        // Each dimension is rounded before subtracting padding for both sides; for example, 120.4
        // and 8.6 give 120 - 9 * 2 = 102.
        return (context.resources.getDimension(R.dimen.thumbnails_width).roundToInt() -
                context.resources.getDimension(R.dimen.note_item_padding).roundToInt() * 2)
    }

    fun buildBlockStates(
        note: Note,
        pageIndex: Int,
        payloadId: String?,
        blockStatesIW: Boolean,
        addTemplate: Boolean = true,
        addBackgroundTemplateData: Boolean = true,
        disableForegroundTransform: Boolean = false,
        disableInkTransform: Boolean = false,
        imagesResolution: List<ImageResolution> = emptyList<ImageResolution>()
    ): ArrayList<BlockState>? {
        // The result is ordered as template first, then foreground images in resolution-list
        // order, then ink last.
        var blockState: BlockState?
        val blockStates = ArrayList<BlockState>()
        // With blockStatesIW the template is built only when payloadId is non-empty and then
        // carries that payloadId; otherwise it is built without one.
        if (blockStatesIW) {
            if (!payloadId.isNullOrEmpty()) {
                // Arguments map by position: addBackgroundTemplateData is the data flag,
                // disableForegroundTransform is the template transform flag, and addTemplate is
                // the size flag.
                blockState = buildTemplateBlockState(
                    note,
                    pageIndex,
                    addBackgroundTemplateData,
                    disableForegroundTransform,
                    addTemplate,
                    null,
                    null
                )
                if (blockState != null) {
                    blockState.payloadId = payloadId
                    blockStates.add(blockState)
                }
            }
        } else {
            blockState = buildTemplateBlockState(
                note,
                pageIndex,
                addBackgroundTemplateData,
                disableForegroundTransform,
                addTemplate,
                null,
                null
            )
            if (blockState != null) {
                blockStates.add(blockState)
            }
        }
        if (!imagesResolution.isEmpty()) {
            // Resolution i is paired with page image i; entries with no image at that index or an
            // empty blockId are skipped.
            for (i in 0 until imagesResolution.size) {
                val imageResolution = imagesResolution[i]
                val removedWidth = imageResolution.width
                val removedHeight = imageResolution.height
                val generatedBlockId: String?
                val page = note.getPage(pageIndex)
                val image: NotePageImage? = page?.getImage(i)
                blockState = if (page != null && image != null && image.blockId.length > 0) {
                    val inkBlockId = image.blockId
                    val rootId = page.rootBlockId
                    generatedBlockId = inkBlockId
                    val left = toDp("0")
                    val str5 = left
                    val top = toDp("0")
                    val str6 = top
                    // The image's right and bottom come from the given resolution, while the
                    // viewport uses the note's size, with "0" when the size is null.
                    val right = toDp(removedWidth)
                    val str7 = right
                    val bottom = toDp(removedHeight)
                    val str8 = bottom
                    val viewportWidth = note.width?.toString() ?: "0"
                    val str9 = toDp(viewportWidth)
                    val viewportHeight = note.height?.toString() ?: "0"
                    val str10 = toDp(viewportHeight)
                    val str11 = toDp("0")
                    val str12 = toDp("0")
                    val fitMode = FitMode.FILL.value
                    val str13 = BlockStateData.INSTANCE.imageForegroundData
                    val str14 = image.transform
                    BlockState(
                        "image",
                        generatedBlockId,
                        rootId,
                        str9,
                        str10,
                        str11,
                        str12,
                        null,
                        str5,
                        str6,
                        str7,
                        str8,
                        fitMode,
                        str14,
                        str13
                    )
                } else {
                    null
                }
                if (blockState != null) {
                    if (blockStatesIW) {
                        // Image and ink blocks get a fresh random payloadId each, unlike the
                        // template, which reuses the caller's.
                        blockState.payloadId = UUID.randomUUID().toString()
                    }
                    blockStates.add(blockState)
                }
            }
        }
        val page = note.getPage(pageIndex)
        // The ink block covers the whole note, from "0dp" to the note's width and height, and is
        // added only when the page has a non-empty inkBlockId.
        blockState = if (page != null && page.inkBlockId.length > 0) {
            val inkBlockId = page.inkBlockId
            val rootId = page.rootBlockId
            val left = toDp("0")
            val str5 = left
            val top = toDp("0")
            val str6 = top
            val right = toDp(note.width?.toString() ?: "0")
            val str7 = right
            val bottom = toDp(note.height?.toString() ?: "0")
            val str8 = bottom
            val viewportWidth = toDp(note.width?.toString() ?: "0")
            val str9 = viewportWidth
            val viewportHeight = toDp(note.height?.toString() ?: "0")
            val str10 = viewportHeight
            val str11 = toDp("0")
            val str12 = toDp("0")
            val hashMap = HashMap<String, String>()
            // disableInkTransform sends an empty transform string in place of null.
            val str13 = if (disableInkTransform) "" else null
            BlockState(
                "ink",
                inkBlockId,
                rootId,
                str9,
                str10,
                str11,
                str12,
                null,
                str5,
                str6,
                str7,
                str8,
                null as String?,
                str13,
                hashMap
            )
        } else {
            null
        }
        if (blockState != null) {
            if (blockStatesIW) {
                blockState.payloadId = UUID.randomUUID().toString()
            }
            blockStates.add(blockState)
        }
        // An empty list becomes null, so callers see null whenever no block could be built.
        return if (blockStates.isEmpty()) null else blockStates
    }

    fun buildTemplateBlockState(
        note: Note,
        pageIndex: Int,
        addTemplateData: Boolean,
        disableTemplateTransform: Boolean,
        addTemplateSize: Boolean,
        widthOverride: String?,
        heightOverride: String?
    ): BlockState? {
        val page = note.getPage(pageIndex)
        // Returns null when the page does not exist, its templateBlockId is empty, or
        // addTemplateSize is false.
        return if (page != null && page.templateBlockId.length > 0 && addTemplateSize) {
            val templateBlockId = page.templateBlockId
            val rootId = page.rootBlockId
            val left = toDp("0")
            val str2 = left
            val top = toDp("0")
            val str3 = top
            // Override strings replace only the right and bottom values; the viewport values
            // always come from the note's size.
            val right = widthOverride ?: (note.width?.toString() ?: "0")
            val str4 = toDp(right)
            val bottom = heightOverride ?: (note.height?.toString() ?: "0")
            val str5 = toDp(bottom)
            val viewportWidth = toDp(note.width?.toString() ?: "0")
            val str6 = viewportWidth
            val viewportHeight = toDp(note.height?.toString() ?: "0")
            val str7 = toDp("0")
            val str8 = toDp("0")
            val fitMode = FitMode.FILL.value
            // The background data map is attached only when addTemplateData is true.
            val hashMap =
                if (addTemplateData) BlockStateData.INSTANCE.imageBackgroundData else null
            val str9 = if (disableTemplateTransform) "" else null
            BlockState(
                "image",
                templateBlockId,
                rootId,
                viewportWidth,
                viewportHeight,
                str7,
                str8,
                null,
                str2,
                str3,
                str4,
                str5,
                fitMode,
                str9,
                hashMap
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun computeThumbnailSize(note: Note, appContext: Context): Pair<Int, Int> {
        val dataHelper = DataHelper(WeakReference<Context>(appContext))
        val widthPixels = dataHelper.getWidthPixels()
        val heightPixels = dataHelper.getHeightPixels()
        val noteHeight = note.height
        if (noteHeight != null) {
            val noteWidth = note.width
            if (noteWidth != null) {
                // Scales the note to the screen width; for example, a 1080-pixel-wide screen and a
                // note 540 wide give scale 2.
                var scale = widthPixels.toFloat() / noteWidth
                // On a wider-than-tall screen the expression reduces to screen height over note
                // width: on 1920 by 1080, a 960 by 540 note gets scale 1.125 and size 1080 by 607.
                if (dataHelper.getWidthPixels() > dataHelper.getHeightPixels()) {
                    scale =
                        ((dataHelper.getHeightPixels().toFloat() / dataHelper.getWidthPixels()) * dataHelper.getWidthPixels()) / noteWidth
                }
                return Pair((noteWidth * scale).toInt(), (noteHeight * scale).toInt())
            }
        }
        // A note missing either dimension falls back to the full screen size in pixels.
        return Pair(widthPixels, heightPixels)
    }

    @JvmStatic
    fun matrixToString(matrix: Matrix): String {
        val values = FloatArray(9)
        matrix.getValues(values)
        // Android stores the matrix row by row, so indices 0, 3, 1, 4, 2, 5 give the SVG order a b
        // c d e f; a translate of (10, 20) prints "matrix(1 0 0 1 10 20)", and the perspective row
        // is dropped.
        return ("matrix(" + formatFloat(values[0])
            + " " + formatFloat(values[3])
            + " " + formatFloat(values[1])
            + " " + formatFloat(values[4])
            + " " + formatFloat(values[2])
            + " " + formatFloat(values[5])
            + ")")
    }

    fun getPageTemplateMap(note: Note): HashMap<String?, String?> {
        val hashMap = HashMap<String?, String?>()
        for (page in note.pages) {
            // Pages that share a pageId keep only the last page's template id, since later puts
            // overwrite earlier ones.
            hashMap.put(page.pageId, page.templateBlockId)
        }
        return hashMap
    }
}
