/*
 * A base fragment for settings screens, whose list comes from an XML resource chosen by each
 * subclass. onCreateView inflates the layout and builds the binding. onViewCreated then gets the
 * activity-scoped authentication view model, parses the settings element of getXmlResId into list
 * items and maps each through getTransform. It also drops the QA item unless the developer-options
 * preference is set, then gives the list to a RecyclerView adapter with a linear layout manager.
 * onDestroyView releases the adapter and clears the entries map.
 */
package app.ui2;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.auth.AuthenticationViewModel;
import app.settings.xml.SettingsXmlParser;
import databinding.FragmentSettingsBaseBinding;
import com.microsoft.appcenter.crashes.Crashes;
import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listitem.ListItem;
import navigation.NavAppViewModel;
import org.xmlpull.v1.XmlPullParserException;
import settings.SettingsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SettingsBaseFragment extends Fragment {
    /**
     * A constant zero read by helper classes such as FilterPredicate and ObserverAdapter, which
     * forces this class to initialize.
     */
    public static final int COMPANION_STUB;
    public AuthenticationViewModel authenticationViewModel;
    public FragmentSettingsBaseBinding binding;
    /**
     * Emptied through clearEntries whenever the view is destroyed.
     */
    public LinkedHashMap entries;
    public SettingsAdapter settingsAdapter;
    /**
     * Created on the first getValue call, which happens in onViewCreated. The fragment must be
     * attached to an activity by then, because requireActivity throws otherwise.
     */
    public final Lazy settingsViewModel;
    public final IdentityTransform transform;

    static {
        COMPANION_STUB = 0;
    }

    public SettingsBaseFragment() {
        super();
        entries = new LinkedHashMap();
        final class SettingsViewModelLoader extends Lambda implements Function0 {
            SettingsViewModelLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Scoped to the activity, so every fragment in the same activity gets the same
                // NavAppViewModel.
                ViewModel viewModel = new ViewModelProvider(SettingsBaseFragment.this.requireActivity()).get(NavAppViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ngsViewModel::class.java)");
                return (NavAppViewModel) viewModel;
            }
        }
        this.settingsViewModel = LazyKt.lazy(new SettingsViewModelLoader());
        this.transform = IdentityTransform.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View fragment = layoutInflater.inflate(R.layout.fragment_settings_base, viewGroup, false);
        int i = R.id.settingsRecyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(fragment, i);
        // A layout without settingsRecyclerView fails immediately, with the missing resource name
        // in the message.
        if (recyclerView2 == null) {
            String str = fragment.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        FragmentSettingsBaseBinding fragmentSettingsBaseBinding = new FragmentSettingsBaseBinding((ConstraintLayout) fragment, recyclerView2);
        this.binding = fragmentSettingsBaseBinding;
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released with the view, and the next onViewCreated builds a new one.
        this.settingsAdapter = null;
        clearEntries();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AuthenticationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ionViewModel::class.java)");
        this.authenticationViewModel = (AuthenticationViewModel) viewModel;
        // Subclasses supply the resource; it is read once for each view creation.
        final int xmlResId = getXmlResId();
        final Context context = requireContext();
        final XmlResourceParser xml = context.getResources().getXml(xmlResId);
        Intrinsics.checkNotNullExpressionValue(xml, "context.resources.getXml(xmlResId)");
        Iterable settingsItems;
        // This is a labelled block. Finding a settings start tag parses the items and breaks out,
        // skipping the empty fallback. Reaching the end of the document, or catching a parse or IO
        // error, falls through to an empty list.
        parse: {
            try {
                // 1 is END_DOCUMENT, 2 is START_TAG
                for (int next = xml.next(); next != 1; next = xml.next()) {
                    if (next == 2 && Intrinsics.areEqual(xml.getName(), "settings")) {
                        settingsItems = SettingsXmlParser.parseSettingItems(context, xml);
                        break parse;
                    }
                }
            } catch (XmlPullParserException e2) {
                Log.e("SettingsXmlParser", "Failed to parse settings file " + xmlResId, e2);
                Crashes.trackError(e2);
            } catch (IOException e) {
                Log.e("SettingsXmlParser", "Failed to parse settings file " + xmlResId, e);
                Crashes.trackError(e);
            } finally {
                // This also runs on the break, so the parser is closed whether or not parsing
                // succeeded.
                xml.close();
            }
            settingsItems = EmptyList.INSTANCE;
        }
        Function1 function1 = getTransform();
        // The list is presized to the source size, or to 10 when the source is not a Collection.
        ArrayList transformed = new ArrayList(CollectionsKt.collectionSizeOrDefault(settingsItems, 10));
        for (Object item : settingsItems) {
            transformed.add(function1.invoke(item));
        }
        // A mutable copy is taken so that removeIf can drop items below.
        List mutableSettings = CollectionsKt.toMutableList(transformed);
        // Example: if keySetDevOptionsEnabled is missing or false, an item with id settings_qa is
        // removed; if it is true, every item is kept.
        if (!((NavAppViewModel) settingsViewModel.getValue()).appPreferences.prefs.getBoolean("keySetDevOptionsEnabled", false)) {
            IsQaSettingFilter qaFilter = IsQaSettingFilter.INSTANCE;
            // Kind 0 selects the branch that reads this class's static constant before applying
            // the QA filter.
            mutableSettings.removeIf(new FilterPredicate(0, qaFilter));
        }
        // toMutableList on a collection yields an ArrayList, which is the type the adapter
        // constructor takes.
        this.settingsAdapter = new SettingsAdapter(requireContext(), (java.util.ArrayList) mutableSettings);
        getBinding().settingsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().settingsRecyclerView.setAdapter(settingsAdapter);
    }

    public void clearEntries() {
        // Public and open, so subclasses can override it to reset more state when the view is
        // destroyed.
        entries.clear();
    }

    /**
     * Returns null if getView() is null or no descendant has a tag equal to Integer i. The cast fails if
     * the child found is not a RenreriaDropdownChooser.
     */
    public final RenreriaDropdownChooser findDropdown(int i) {
        View view = this.getView();
        if (view != null) {
            View taggedView = view.findViewWithTag(Integer.valueOf(i));
            if (taggedView != null) {
                return (RenreriaDropdownChooser) taggedView.findViewById(R.id.buttonEntryDropdown);
            }
        }
        return null;
    }

    /**
     * Throws if called before onViewCreated has assigned the view model.
     */
    public final AuthenticationViewModel getAuthenticationViewModel() {
        AuthenticationViewModel authenticationViewModel = this.authenticationViewModel;
        if (authenticationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
            throw null;
        }
        return authenticationViewModel;
    }

    /**
     * Throws IllegalArgumentException if called before onCreateView has set the binding.
     */
    public final FragmentSettingsBaseBinding getBinding() {
        FragmentSettingsBaseBinding fragmentSettingsBaseBinding = this.binding;
        if (fragmentSettingsBaseBinding != null) {
            return fragmentSettingsBaseBinding;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Required value was null.".toString());
        throw illegalArgumentException;
    }

    /**
     * Subclasses can override this to map each parsed item before it is shown; the default returns
     * items unchanged.
     */
    public Function1<ListItem, ListItem> getTransform() {
        return this.transform;
    }

    /**
     * The id of the XML resource whose settings element lists this screen's items.
     */
    public abstract int getXmlResId();
}
