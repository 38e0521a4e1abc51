/*
 * ToolbarView is a Toolbar that lays out caller-registered buttons in start, middle and end
 * holders and moves buttons into an overflow submenu when they do not fit. addItem only records
 * ToolbarEntry objects in items, and inflateItems turns them into buttons inside the holder named
 * by each placement. After layout, cacheItemLayouts copies each button's measured width and
 * margins back onto its entry. relayoutItems then compares the summed widths with the holder
 * width, and it re-inflates a reduced set or builds the overflow menu from the removed entries.
 * Until cacheItemLayouts runs, every width is 0, so relayoutItems sees the items as narrower than
 * they are.
 */
package com.renreria.uicomponents.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import com.renreria.notes.R

class ToolbarView : Toolbar {
  /**
   * Both constructors inflate the holder layout as a child of the toolbar, so the holders can be
   * found by getCachedView.
   */
  constructor(context: Context) : super(context) {
    View.inflate(context, R.layout.toolbar_holder_items_layout, this)
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    View.inflate(context, R.layout.toolbar_holder_items_layout, this)
  }

  // position: 1 = start, 2 = middle, 3 = end
  class ItemPlacement(
    var position: Int,
    @JvmField var visibilityState: Int,
    var groupId: Int = -1,
    var alwaysVisible: Boolean? = null,
    var startOrder: Int = -1,
    var middleOrder: Int = -1,
    var endOrder: Int = -1
  )

  /**
   * A margin of -1 means unset, which is what addItem passes by default; width stays 0 until
   * cacheItemLayouts records the measured value.
   */
  class ToolbarEntry(
    var id: Int,
    var iconRes: Int,
    @JvmField var placement: ItemPlacement,
    var layoutRes: Int,
    var marginStart: Int,
    var marginEnd: Int,
    var topMargin: Int,
    var bottomMargin: Int,
    var title: String
  ) {
    @JvmField var width = 0
  }

  @JvmField var overflowEnabled = false

  /**
   * Lazily created map from view id to the found view; a cached view is returned without checking
   * it is still in the hierarchy.
   */
  private var viewCache : HashMap<Int, View?>? = null

  @JvmField var items: ArrayList<ToolbarEntry> = ArrayList()

  /**
   * Set to true at the end of both branches of relayoutItems, just before onLayoutDone runs.
   */
  var layoutDone = false

  /**
   * Added both to the available width and to the desired width in relayoutItems.
   */
  @JvmField var extraWidth: Int = 0

  /**
   * When true, relayoutItems counts one extra slot when estimating how many items fit.
   */
  var homeAsUpEnabled = false

  /**
   * Falls back to 0 plus extraWidth when the main holder is not found.
   */
  private fun getButtonsHolderWidth() : Int {
    return ((getCachedView(R.id.toolbarMainHolder) as ConstraintLayout?)?.width ?: 0) + extraWidth
  }

  fun getCachedView(id: Int) : View? {
    if (viewCache == null) {
      viewCache = hashMapOf()
    }

    var cachedView = viewCache!![id]

    // A stored null counts as a miss, so ids that are not found are looked up again on every call.
    if (cachedView == null) {
      cachedView = findViewById(id)

      viewCache!![id] = cachedView
    }

    return cachedView
  }

  /**
   * Used by relayoutItems before it re-inflates a reduced item set, so buttons are not duplicated.
   */
  fun clearHolders() {
    (getCachedView(R.id.startHolder) as LinearLayout?)?.removeAllViews()
    (getCachedView(R.id.middleHolder) as LinearLayout?)?.removeAllViews()
    (getCachedView(R.id.endHolder) as LinearLayout?)?.removeAllViews()
  }

  @SuppressLint("RestrictedApi")
  fun inflateItems(items: ArrayList<ToolbarEntry>) {
    // Any position other than 1, 2 or 3 throws, so placements must use only those values.
    items.forEach { entry ->
      val holderView = when (entry.placement.position) {
        1 -> {
          View.inflate(context, entry.layoutRes, getCachedView(R.id.startHolder) as LinearLayout?)
        }
        3 -> {
          View.inflate(context, entry.layoutRes, getCachedView(R.id.endHolder) as LinearLayout?)
        }
        2 -> {
          //add to middle
          View.inflate(context, entry.layoutRes, getCachedView(R.id.middleHolder) as LinearLayout?)
        }
        else -> {
          throw NoWhenBranchMatchedException()
        }
      }

      // With a non-null root, View.inflate attaches the new view and returns the holder, so the
      // new button is the holder's last child.
      if (holderView is ViewGroup) {
        val item = holderView.children.lastOrNull()
        if (item is AppCompatImageButton) {
          // An id or icon of 0 keeps whatever the item layout already defines.
          if (entry.id != 0) {
            item.id = entry.id
          }

          if (entry.iconRes != 0) {
            item.setImageResource(entry.iconRes)
          }

          // Margins are applied only if at least one side is set, and unset sides become 0; for
          // example marginStart 8 with the rest -1 gives setMargins(8, 0, 0, 0).
          if (!(entry.marginStart == -1
                && entry.marginEnd == -1
                && entry.topMargin == -1
                && entry.bottomMargin == -1)
          ) {
            val resMarginStart =
              if (entry.marginStart == -1) 0 else entry.marginStart
            val resMarginTop =
              if (entry.topMargin == -1) 0 else entry.topMargin
            val resMarginEnd =
              if (entry.marginEnd == -1) 0 else entry.marginEnd
            val resMarginBottom =
              if (entry.bottomMargin == -1) 0 else entry.bottomMargin

            val layoutParams = (item.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.setMargins(
              resMarginStart,
              resMarginTop,
              resMarginEnd,
              resMarginBottom
            )
            item.layoutParams = layoutParams
          }
        }
      }
    }
  }

  /**
   * Children whose id matches no entry are ignored; it must run after layout, since width is 0
   * before then.
   */
  fun cacheItemLayouts(items: LinearLayout?) {
    if (items != null) {
      for (child in items.children) {
        val item = this.items.find { it.id == child.id }

        item?.let {
          it.width = child.width
          it.marginStart =
            ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart)
              ?: 0
          it.marginEnd =
            ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd)
              ?: 0
          it.topMargin =
            ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin)
              ?: 0
          it.bottomMargin =
            ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin)
              ?: 0
        }
      }
    }
  }

  companion object {
    const val DEFAULT_OFFSET = 0

    /**
     * addItem doesn't inflate immediately, use inflateItems
     */
    fun ToolbarView.addItem(
      placement: ItemPlacement,
      id: Int = 0,
      iconRes: Int = 0,
      layoutRes: Int? = null,
      marginStart: Int = -1,
      marginEnd: Int = -1,
      marginTop: Int = -1,
      marginBottom: Int = -1,
      title: String = ""
    ) {
      // The negative codes select built-in button layouts, null falls back to the normal button,
      // and any other value is used as a layout id.
      val resLayoutRes = when (layoutRes) {
        -100, null -> {
          R.layout.toolbar_image_button_normal
        }
        -101 -> {
          R.layout.toolbar_image_button_selectable
        }
        -103 -> {
          R.layout.toolbar_image_button_tint_selector
        }
        else -> {
          layoutRes
        }
      }

      val item = ToolbarEntry(
        id,
        iconRes,
        placement,
        resLayoutRes!!,
        marginStart,
        marginEnd,
        marginTop,
        marginBottom,
        title
      )
      this.items.add(item)
    }

    /**
     * Negative orders (unset) sort after all non-negative ones; for example orders 2, -1, 0 sort
     * as 0, 2, -1.
     */
    @JvmStatic fun ToolbarView.compareItems(left: ToolbarEntry, right: ToolbarEntry, type: Int): Int {
      val leftOrder = left.getSortOrder(type)
      val rightOrder = right.getSortOrder(type)

      return when {
        leftOrder < 0 && rightOrder < 0 -> leftOrder.compareTo(rightOrder)
        leftOrder < 0 -> 1
        rightOrder < 0 -> -1
        else -> leftOrder.compareTo(rightOrder)
      }
    }

    @SuppressLint("RestrictedApi")
    @JvmStatic fun ToolbarView.addOverflowItems(menu: SubMenu, items: List<ToolbarEntry>) {
      items.forEach { item ->
        val order = item.placement.middleOrder
        // An unset middleOrder uses the current menu size, which appends the item after those
        // already added.
        val orderResources = if (order == -1) menu.size() else order

        menu.add(0, item.id, orderResources, item.title)
      }
    }

    // type: 1 = start, 2 = middle, 3 = end
    private fun ToolbarEntry.getSortOrder(type: Int): Int {
      return when (type) {
        1 -> {
          placement.startOrder
        }
        3 -> {
          placement.endOrder
        }
        2 -> {
          placement.middleOrder
        }
        else -> {
          throw NoWhenBranchMatchedException()
        }
      }
    }

    @JvmStatic fun ToolbarView.relayoutItems(
      onLayoutDone: () -> Unit,
      onMenuReady: () -> Unit
    ) {
      // Each slot is the recorded width plus its start and end margins.
      val widthMap = items.map { it.width + it.marginStart + it.marginEnd }
      val desiredSize = widthMap.sum() + extraWidth

      val toolbarWidth = getButtonsHolderWidth()

      if (toolbarWidth < desiredSize) {
        // When we get here, it means the items don't fit
        // So we have to transfer them to overflow!
        clearHolders()
        val actualItemCount = if (homeAsUpEnabled) items.size + 1 else items.size
        // Estimates capacity from the average slot width; for example a width of 300, a desired
        // size of 500 and 5 items give an average of 100, 3 fitting items and 2 to remove.
        val fitCount = ((toolbarWidth / (desiredSize / actualItemCount)))

        var toRemove = if (actualItemCount > fitCount) (actualItemCount - fitCount) else 0
        val currentItems = ArrayList<ToolbarEntry>(items)
        val alwaysVisibleItems =
          currentItems.filter { it.placement.alwaysVisible == true }

        // While removals are still owed, the non-always-visible members of this item's group leave
        // currentItems and count toward toRemove, and they are not added to any overflow list.
        // Since groupId defaults to -1, this group includes all ungrouped items. Once nothing is
        // owed, the always-visible item itself is removed.
        alwaysVisibleItems.forEach { item ->
          if (toRemove > 0) {
            val group = currentItems.filter { item.placement.groupId == it.placement.groupId && it.placement.alwaysVisible != true }
            val toMove = group.toSet()

            toRemove -= toMove.size
            currentItems.removeAll(toMove.toSet())
          } else {
            currentItems.remove(item)
          }
        }

        if (toRemove > 0) {
          // State-2 items are ordered by startOrder, and those with an endOrder are split off and
          // ordered by it.
          val endPriorityItems =
            currentItems.filter { it.placement.visibilityState == 2 }
              .sortedWith(Comparator { left, right -> compareItems(left, right, 1) })
              .toMutableList()
          val endItems =
            endPriorityItems.filter { it.placement.endOrder != -1 }
              .sortedWith(Comparator { left, right -> compareItems(left, right, 3) })
          endPriorityItems.removeAll(endItems)

          val removeEndItems = arrayListOf<ToolbarEntry>()

          // Removal starts from the tail of the items without an endOrder, then continues from the
          // tail of the endOrder items, one per owed slot.
          endPriorityItems.reversed().forEach { item ->
            if (toRemove > 0) {
              toRemove--
              currentItems.remove(item)
              removeEndItems.add(item)
            }
          }
          endItems.reversed().forEach { item ->
            if (toRemove > 0) {
              toRemove--
              currentItems.remove(item)
              removeEndItems.add(item)
            }
          }

          // State-3 items always leave the bar here and go to the overflow.
          val startEndItems =
            currentItems.filter { it.placement.visibilityState == 3 }
              .sortedWith(Comparator { left, right -> compareItems(left, right, 2) })

          currentItems.removeAll(startEndItems.toSet())

          val hasMoreButton = (startEndItems.isNotEmpty() || removeEndItems.isNotEmpty())

          if (hasMoreButton) {
            // State-4 items are dropped, and if any existed the activity's action bar shows
            // home-as-up.
            val addMore = currentItems.removeAll { it.placement.visibilityState == 4 }

            if (addMore) {
              (context as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            var navigationItems = arrayListOf<ToolbarEntry>()

            // State-5 items join the overflow only when home-as-up is on or was just turned on.
            if (homeAsUpEnabled || addMore) {
              val navigationEntries =
                currentItems.filter { it.placement.visibilityState == 5 }
                  .sortedWith(Comparator { left, right -> compareItems(left, right, 2) })
              navigationItems = ArrayList(navigationEntries)

              currentItems.removeAll(navigationItems.toSet())
            }

            // The menu is rebuilt after the next layout, and the submenu is filled after a second
            // layout pass, ordered by middleOrder, before onMenuReady runs.
            doOnLayout {
              menu?.clear()

              inflateMenu(R.menu.toolbar_menu)

              doOnLayout {
                val moreVertMenu = menu?.findItem(R.id.moreVertical)?.subMenu
                moreVertMenu?.let { subMenu ->
                  addOverflowItems(
                    subMenu,
                    (removeEndItems
                      .plus(
                        startEndItems
                          .plus(navigationItems))
                      .sortedWith(Comparator { left, right -> compareItems(left, right, 2) }))
                  )
                }

                onMenuReady.invoke()
              }
            }
          }
        }

        // Inflate items
        inflateItems(currentItems)

        // onLayoutDone waits for the layout that follows re-inflation, so callers can then measure
        // the new buttons.
        doOnLayout {
          layoutDone = true
          onLayoutDone.invoke()
        }

      } else {
        // When everything fits, always-visible items that are already inflated are detached from
        // their parents.
        items.filter { it.placement.alwaysVisible == true }.forEach { item ->
          val alreadyInflatedItem = findViewById<AppCompatImageButton>(item.id)

          alreadyInflatedItem?.let { view ->
            (view.parent as? ViewGroup?)?.let { parent ->
              parent.removeView(view)
            }
          }
        }

        layoutDone = true
        onLayoutDone.invoke()
      }
    }
  }
}
