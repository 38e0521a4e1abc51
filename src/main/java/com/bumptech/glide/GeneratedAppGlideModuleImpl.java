/*
 * Forwards Glide's configuration hooks to a single RenreriaNotesGlideModule instance. It also
 * supplies a factory whose request managers are ImageRequestManager objects. Glide calls
 * applyOptions with its builder before it creates its instance, and calls registerComponents after
 * that.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.renreria.notes.core.utils.glide.RenreriaNotesGlideModule;

import java.util.Collections;
import java.util.Set;

import app.image.ImageRequestManager;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule, in its plain form:
 * Glide finds this class by name, applies RenreriaNotesGlideModule and builds every request
 * manager as the app's ImageRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The module is created once per generated module, so both hooks run on the same module
     * object.
     */
    private final RenreriaNotesGlideModule appGlideModule = new RenreriaNotesGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * Whether Glide also reads modules from the manifest is decided by the app module's answer.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means no library module is excluded.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each build makes a new ImageRequestManager from the Glide, lifecycle, tree node and
        // context that Glide passes in.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
