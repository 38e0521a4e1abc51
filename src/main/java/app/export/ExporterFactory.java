/*
 * Kotlin lazy initializer that builds ExportViewModel's Exporter from the application context and
 * the view model's StatusCallback, so Exporter outcomes flow back into that view model.
 */
package app.export;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExporterFactory extends Lambda<Exporter> implements Function0<Exporter> {
    public final Application application;
    public final ExportViewModel viewModel;

    public ExporterFactory(Application application, ExportViewModel viewModel) {
        super(0);
        this.application = application;
        this.viewModel = viewModel;
    }

    @Override
    public final Exporter invoke() {
        Context applicationContext = application.getApplicationContext();
        // The view model initializes this field before the lazy can run, so the value passed on is
        // never null.
        StatusCallback statusCallback = viewModel.statusCallback;
        return new Exporter(applicationContext, statusCallback);
    }
}
