/*
 * Defers a property lookup onto a MeasurementService. The constructor only stores its arguments.
 * When run executes, it gets the service from the held dynamite service, prepares it, builds
 * request info, and posts a PropertyTask carrying the stored name, origin, read flag and callback.
 */
package app.dispatch;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzn;

import app.dispatch.ServiceCallback;

public final class ConditionalPropertyTask implements Runnable {
    public final String name;
    public final AppMeasurementDynamiteService service;
    public final String origin;
    public final boolean readFlag;
    public final ServiceCallback listener;

    public ConditionalPropertyTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceCallback serviceCallback, String name, String origin, boolean readFlag) {
        this.service = appMeasurementDynamiteService;
        this.listener = serviceCallback;
        this.name = name;
        this.origin = origin;
        this.readFlag = readFlag;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.a.r();
        ServiceCallback serviceCallback = this.listener;
        String name = this.name;
        String origin = this.origin;
        boolean readFlag = this.readFlag;
        measurementService.ensureReady();
        measurementService.ensureCanUpdate();
        // The request info is built here, while this task runs, and handed to PropertyTask rather
        // than being built later when the posted task runs.
        zzn buildRequestInfo = measurementService.buildRequestInfo(false);
        measurementService.post(new PropertyTask(measurementService, name, origin, readFlag, buildRequestInfo, serviceCallback));
    }
}
