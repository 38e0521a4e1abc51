/*
 * Dispatches clicks from many unrelated screens through one View.OnClickListener class. Each
 * instance pairs an integer kind with a target object, and onClick casts the target to the type
 * that kind expects before running that screen's action. Kind 7 and the fallback branch also
 * switch on the clicked view's id, so one instance can serve several buttons of the library screen
 * or the export dialog. The listener keeps no state of its own beyond the two constructor values.
 * Every effect lands on the target's view models, navigation controller, shared preferences,
 * adapter or listeners.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.export.DocType
import app.export.ExportType
import app.export.PdfType
import app.export.PptxType
import app.export.UimType
import app.export.WadocType
import app.ink.spline.NoteUtils
import app.syveria.ExperienceProgramFragment
import app.syveria.LastPageFragment
import app.syveria.WelcomePageFragment
import app.library.LibraryAdapter
import app.notes.list.ListItem
import com.google.android.material.snackbar.Snackbar
import com.renreria.nimbus.authentication.ui.login.LoginFormFragment
import com.renreria.nimbus.authentication.ui.signup.EmailVerificationFragment
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment
import com.renreria.notes.R
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment
import com.renreria.notes.commonfragments.fragments.SyveriaSignInFragment
import com.renreria.notes.commonfragments.fragments.TopicManagerFragment
import com.renreria.notes.library.LibraryFragment
import com.renreria.notes.library.fragment.LibraryNotesFragment
import com.renreria.notes.library.fragment.LibrarySearchFragment
import com.renreria.notes.library.fragment.LibraryTopicsFragment
import com.renreria.notes.library.navigation.panel.LibraryNavigationDrawer
import com.renreria.notes.library.view.SortMenuView
import com.renreria.notes.onboarding.eula.views.EULAFragment
import com.renreria.notes.readmode.fragments.ReadModeFragment
import conflicts.ConflictItem
import conflicts.ConflictChoice
import conflicts.ConflictsDialogBase
import editor.NoteCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsAdapter
import signup.ProfileCreationViewModel
import ui.export.ExportDialog

/**
 * kind fixes both the action and the target type. The target is cast with an unchecked as on every
 * click, so a mismatched pair throws ClassCastException only when the view is tapped. Any kind
 * outside 0 to 19 falls into the else branch and is treated as an ExportDialog.
 */
class TaggedClickListener(val kind: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as LoginFormFragment).login()
            1 -> NoteUtils.openUrlInCustomTab(
                target as EmailVerificationFragment,
                "https://www.vendor.example/"
            )

            2 -> {
                val fragment = target as ProfileCreationFragment
                val viewModel = fragment.viewModel as ProfileCreationViewModel
                // Cached countries are posted again to the LiveData so observers refresh without a
                // reload. loadCountries(true) runs only when countries is null. An empty list is
                // not null, so it is posted rather than reloaded.
                viewModel.countries?.let { viewModel.countriesLiveData.value = it }
                    ?: viewModel.loadCountries(true)
            }

            3 -> (target as SettingsAdapter.SettingsViewHolder).apply {
                // A click on an unfocused row does nothing in this branch. A focused row forwards
                // the click to its dropdown text view.
                if (view.isFocused) {
                    rowView.findViewById<TextView>(R.id.settingsEntryDropdownText).performClick()
                }
            }

            4 -> (target as InkToTextRecognitionFragment).setLoadingFailedVisible(false)
            5 -> (target as SyveriaSignInFragment).findNavController().popBackStack()
            6 -> {
                val fragment = target as TopicManagerFragment
                val topicViewModel = fragment.topicViewModel
                val topics = fragment.topicsAdapter.addedTopics
                // The update is launched on Dispatchers.IO in the view model's scope, so it keeps
                // running after this fragment pops. isLoading is set and the back stack popped at
                // once, without waiting for updateTopics to finish.
                topicViewModel.viewModelScope.launch(Dispatchers.IO) {
                    topicViewModel.updateTopics(topics)
                }
                fragment.syncViewModel.isLoading.value = true
                fragment.findNavController().popBackStack()
            }

            7 -> {
                val libraryFragment = target as LibraryFragment
                when (view.id) {
                    R.id.toggleSizeButton -> {
                        // Flip the navigation rail state and persist it
                        val navigationViewModel = libraryFragment.navigationViewModel
                        // A null value counts as collapsed, so the first toggle from an unset
                        // state gives expanded = true. A second toggle then goes from true to
                        // false.
                        val expanded = navigationViewModel.navRailExpandedLive.value != true
                        navigationViewModel.navRailExpandedLive.value = expanded
                        navigationViewModel.appPreferences.prefs.edit()
                            .putBoolean("keyIsNavigationRailExpanded", expanded).apply()
                    }

                    R.id.settingsItem -> {
                        val currentDestinationId =
                            libraryFragment.navController.currentDestination?.id
                        // Navigation happens only when the settings screen is not already current,
                        // so repeated taps do not stack duplicate destinations. The selection
                        // highlight and lastSelectedViewId are updated in both cases.
                        if (currentDestinationId != R.id.settingsFragment) {
                            libraryFragment.navigationViewModel.selectedItemIdState.value = null
                            libraryFragment.navController.navigate(R.id.settingsFragment, null, null)
                        }
                        libraryFragment.navigationView?.setSelectedView(view)
                        // requireArguments throws if the fragment was created without an arguments
                        // bundle. The clicked id is written into that bundle under
                        // lastSelectedViewId.
                        libraryFragment.requireArguments().putInt("lastSelectedViewId", view.id)
                    }

                    R.id.libraryItem, R.id.libraryButton -> {
                        val currentDestId = libraryFragment.navController.currentDestination?.id
                        // Any lastTopicId other than -1L forces a fresh navigation even when
                        // libraryNotesFragment is already current. pendingImages is cleared only
                        // on this path.
                        if (currentDestId != R.id.libraryNotesFragment || libraryFragment.topicsViewModel.lastTopicId != -1L) {
                            libraryFragment.navigationViewModel.selectedItemIdState.value = null
                            libraryFragment.noteViewModel.pendingImages.clear()
                            libraryFragment.navController.navigate(R.id.libraryNotesFragment, null, null)
                        }
                        libraryFragment.navigationView?.setSelectedView(view)
                        libraryFragment.requireArguments().putInt("lastSelectedViewId", view.id)
                    }

                    R.id.topicsItem, R.id.topicsButton -> {
                        val currentDestId = libraryFragment.navController.currentDestination?.id
                        if (currentDestId != R.id.topicsFragment) {
                            libraryFragment.navigationViewModel.selectedItemIdState.value = null
                            libraryFragment.navController.navigate(R.id.topicsFragment, null, null)
                        }
                        libraryFragment.navigationView?.setSelectedView(view)
                        libraryFragment.requireArguments().putInt("lastSelectedViewId", view.id)
                    }

                    R.id.newNoteButton -> (libraryFragment.noteCreator.value as NoteCreator).createNote()
                    R.id.loginItem -> {
                        if (!libraryFragment.authenticationViewModel.isLoggedIn()) {
                            libraryFragment.authenticationViewModel.startLogin(
                                libraryFragment,
                                false
                            )
                        }
                    }

                    // When logged out, no navigation or selection update happens here. The drawer
                    // check below still runs.
                    R.id.userInfoItem -> if (libraryFragment.authenticationViewModel.isLoggedIn()) {
                        val currentDestinationId =
                            libraryFragment.navController.currentDestination?.id
                        if (currentDestinationId != R.id.syveriaSettingFragment) {
                            libraryFragment.navigationViewModel.selectedItemIdState.value = null
                            libraryFragment.navController.navigate(R.id.syveriaSettingFragment, null, null)
                        }
                        libraryFragment.navigationView?.setSelectedView(view)
                        libraryFragment.requireArguments().putInt("lastSelectedViewId", view.id)
                    }
                }
                // This runs after every kind 7 branch when the navigation view is a drawer. The
                // only exception is a loginItem click while already logged in, which returns
                // first. A logged-out loginItem click starts login and still reaches closeDrawers().
                if (libraryFragment.navigationView is LibraryNavigationDrawer) {
                    if (view.id == R.id.loginItem && libraryFragment.authenticationViewModel.isLoggedIn()) {
                        return
                    }
                    libraryFragment.drawerLayout?.closeDrawers()
                }
            }

            8 -> {
                val viewHolder = target as LibraryAdapter.LibraryItemViewHolder
                // A negative adapter position skips the click. Rows that are not TopicItem are ignored through
                // the safe cast.
                if (viewHolder.adapterPosition >= 0) {
                    // adapterPosition indexes outer.items directly, so position 3 reads items[3]
                    // of the adapter that owns this holder.
                    val topicItem = viewHolder.outer.items[viewHolder.adapterPosition] as? ListItem.TopicItem
                    val topic = topicItem?.topic
                    if (topic != null) {
                        val adapter = viewHolder.outer
                        // The flag is flipped in place on the topic object before the listener is
                        // told, so onTopicClick sees the new value, for example false becoming
                        // true. If topicListener is null, only the flag changes.
                        topic.isFavourite = !topic.isFavourite
                        adapter.topicListener?.onTopicClick(topic)
                    }
                }
            }

            9 -> (target as LibraryNotesFragment).apply {
                // Kinds 9 and 11 make the same -1L write to timestampEvents from two different
                // fragment types.
                navigationViewModel.timestampEvents.value = -1L
            }

            10 -> {
                val searchFragment = target as LibrarySearchFragment
                // Login starts from the search screen with true as the second argument. The
                // library loginItem path passes false.
                searchFragment.signInViewModel.startLogin(searchFragment, true)
            }

            11 -> (target as LibraryTopicsFragment).apply {
                navigationViewModel.timestampEvents.value = -1L
            }

            12 -> {
                val sortView = target as SortMenuView
                // The order is flip first, then refresh the label with the new value, then report
                // the current sort type and new order. If no listener is set, only the label
                // changes.
                sortView.ascendingOrder = !sortView.ascendingOrder
                sortView.updateOrderLabel(sortView.ascendingOrder)
                sortView.onSortOptionChangedListener?.onSortOptionChanged(
                    sortView.selectedSortType,
                    sortView.ascendingOrder
                )
            }

            13 -> {
                val eulaFragment = target as EULAFragment
                val context = eulaFragment.requireContext()
                // Both flags go to the same file, named packageName + ".pref", in mode 0
                // (Context.MODE_PRIVATE). EULA acceptance is always true, while privacy acceptance
                // follows privacyChecked. Both writes happen before navigating away.
                context.getSharedPreferences("${context.packageName}.pref", 0).edit()
                    .putBoolean("keyEulaAccepted", true).apply()
                // This is the same fragment, so it resolves the same packageName + ".pref" file as
                // the EULA write above. Both use apply, which updates the in-memory preferences at
                // once and writes to disk later.
                val privacyContext = eulaFragment.requireContext()
                val sp = privacyContext.getSharedPreferences(
                    "${privacyContext.packageName}.pref",
                    0
                )
                sp.edit().putBoolean("keyPrivacyAccepted", eulaFragment.privacyChecked).apply()
                eulaFragment.navController
                    .navigate(R.id.action_EULAFragment_to_onBoardingPagesFragment, null, null)
            }

            14 -> (target as ExperienceProgramFragment).apply {
                // Kinds 14 and 16 move the onboarding flow by setting currentIndex directly, to 5
                // and to 1 respectively.
                getOnBoardingViewModel().currentIndex.value = 5
            }

            15 -> {
                val fragment = target as LastPageFragment
                with(fragment.getOnBoardingViewModel()) {
                    // markWhatsNewSeen runs before isLoading is set to true, on the same view
                    // model.
                    markWhatsNewSeen()
                    isLoading.value = true
                }
            }

            16 -> (target as WelcomePageFragment).apply {
                getOnBoardingViewModel().currentIndex.value = 1
            }

            17 -> {
                val fragment = target as ReadModeFragment
                // Passes null to selectEntity on the fragment's view model.
                fragment.galdaTraViewModel.selectEntity(null)
            }

            18 -> (target as Snackbar).dismiss()
            19 -> {
                val viewModel = (target as ConflictsDialogBase).viewModel
                // Only PENDING items are passed on. If the conflicts value is null, both
                // resolveAll and the resolving flag are skipped. An empty filtered list is not
                // null, so resolveAll still gets an empty ArrayList and resolving becomes true. A
                // null actions skips resolveAll but still sets resolving.
                val pending = viewModel.mutableConflicts.value
                    ?.filter { it.status == ConflictItem.Status.PENDING }
                if (pending != null) {
                    // ArrayList(pending) gives resolveAll its own list object rather than the one
                    // filter returned.
                    viewModel.actions?.resolveAll(ArrayList(pending), ConflictChoice.KEEP_SERVER)
                    viewModel.resolving = true
                }
            }

            else -> {
                val exportDialog = target as ExportDialog
                // Each export item id maps to one ExportType singleton. Any other id yields null,
                // so no onExport fires, though the dialog is still dismissed.
                val exportType = when (view.id) {
                    R.id.inkToDocItem -> DocType.INSTANCE
                    R.id.inkToImageJpgItem -> ExportType.ImageType.JpegType.INSTANCE
                    R.id.inkToImagePngItem -> ExportType.ImageType.PngType.INSTANCE
                    R.id.inkToVectorPdfItem -> PdfType.INSTANCE
                    R.id.inkToVectorSvgItem -> ExportType.ImageType.SvgType.INSTANCE
                    R.id.btnExportPptx -> PptxType.INSTANCE
                    R.id.inkToWadocItem -> WadocType.INSTANCE
                    R.id.inkToUimItem -> UimType.INSTANCE
                    else -> null
                }
                exportType?.let {
                    exportDialog.cancelListener?.onExport(it)
                }
                // Dismissal follows every click in this branch, whether or not an export type
                // matched or a cancelListener exists.
                exportDialog.dismiss()
            }

        }
    }
}
