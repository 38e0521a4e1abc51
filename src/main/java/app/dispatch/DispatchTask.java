/*
 * Packs several measurement jobs into one Runnable, choosing the job by an integer type and
 * reading target and payload differently for each. The jobs are: forwarding an event to
 * AppMeasurementImpl, sending the current screen or consent settings through the service proxy,
 * installing a newly connected proxy, queuing a runnable, or building the upload components and
 * starting services. The casts are unchecked, so each type must be paired with the classes its
 * branch expects or run throws ClassCastException. A missing proxy or a RemoteException is logged
 * and the branch returns without throwing.
 */
package app.dispatch;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzz;

import java.util.ArrayList;

import app.uim.decode.ViewFinder;

public final class DispatchTask implements Runnable {
    /**
     * 0 is an event, 1 a screen, 2 consent, 3 a connection and 4 a queued runnable; every other
     * value falls to the initialization branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ServiceConnectionHolder) this.target).appMeasurement.assertInitialized();
                // Whether payload.c.c() returns null only picks between handleEvent and
                // processEvent; both paths look up service info by payload.a the same way.
                if (((zzz) this.payload).c.c() == null) {
                    AppMeasurementImpl impl = ((ServiceConnectionHolder) this.target).appMeasurement;
                    zzz payload = (zzz) this.payload;
                    String key = payload.a;
                    // getClass() here only forces a NullPointerException if the implementation is
                    // null.
                    impl.getClass();
                    zzn serviceInfo = impl.getServiceInfo(key);
                    // A key with no service info drops the event without any log entry.
                    if (serviceInfo != null) {
                        impl.handleEvent(payload, serviceInfo);
                        return;
                    }
                    return;
                }
                AppMeasurementImpl impl2 = ((ServiceConnectionHolder) this.target).appMeasurement;
                zzz payload2 = (zzz) this.payload;
                String key = payload2.a;
                impl2.getClass();
                zzn serviceInfo2 = impl2.getServiceInfo(key);
                if (serviceInfo2 != null) {
                    impl2.processEvent(payload2, serviceInfo2);
                    return;
                }
                return;
            case 1:
                MeasurementService measurementService = (MeasurementService) this.target;
                ServiceProxy serviceProxy = measurementService.serviceProxy;
                // With no proxy bound the screen is not retried; the failure is only logged.
                if (serviceProxy == null) {
                    ((MeasurementService) this.target).getLogger().errorLog.log("Failed to send current screen to service");
                    return;
                }
                try {
                    EventParams eventParams = (EventParams) this.payload;
                    // A null payload still sends a screen update, with timestamp 0 and a null name
                    // and class.
                    if (eventParams == null) {
                        serviceProxy.sendScreen(0, (String) null, (String) null, measurementService.getContext().getPackageName());
                    } else {
                        serviceProxy.sendScreen(eventParams.timestamp, eventParams.screenName, eventParams.screenClass, measurementService.getContext().getPackageName());
                    }
                    ((MeasurementService) this.target).notifyServiceSent();
                    return;
                } catch (RemoteException e) {
                    ((MeasurementService) this.target).getLogger().errorLog.log(e, "Failed to send current screen to the service");
                    return;
                }
            case 2:
                MeasurementService measurementService2 = (MeasurementService) this.target;
                ServiceProxy serviceProxy2 = measurementService2.serviceProxy;
                if (serviceProxy2 == null) {
                    ((MeasurementService) this.target).getLogger().errorLog.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    serviceProxy2.sendConsent((zzn) this.payload);
                    ((MeasurementService) this.target).notifyServiceSent();
                    return;
                } catch (RemoteException e2) {
                    ((MeasurementService) this.target).getLogger().errorLog.log(e2, "Failed to send consent settings to the service");
                    return;
                }
            case 3:
                // connecting is cleared whether or not the proxy gets installed; if the service
                // already reports a connection, the proxy in payload is ignored.
                synchronized (((ConnectionLock) this.target)) {
                    ((ConnectionLock) this.target).connecting = false;
                    if (!((ConnectionLock) this.target).service.isConnected()) {
                        ((ConnectionLock) this.target).service.getLogger().infoLog.log("Connected to remote service");
                        MeasurementService measurementService3 = ((ConnectionLock) this.target).service;
                        ServiceProxy serviceProxy3 = (ServiceProxy) this.payload;
                        // ensureReady runs before the assignment, and notifyServiceSent and
                        // startSession run only once the proxy is set.
                        measurementService3.ensureReady();
                        ViewFinder.bind(serviceProxy3);
                        measurementService3.serviceProxy = serviceProxy3;
                        measurementService3.notifyServiceSent();
                        measurementService3.startSession();
                    }
                }
                return;
            case 4:
                ((AppMeasurementImpl) this.payload).assertInitialized();
                AppMeasurementImpl impl3 = (AppMeasurementImpl) this.payload;
                Runnable runnable = (Runnable) this.target;
                // The list is created lazily between lockForUpdate and unlockAfterUpdate, so this
                // branch never appends to a null pendingTasks.
                impl3.lockForUpdate();
                if (impl3.pendingTasks == null) {
                    impl3.pendingTasks = new ArrayList();
                }
                impl3.pendingTasks.add(runnable);
                ((AppMeasurementImpl) this.payload).unlockAfterUpdate();
                return;
            default:
                // The thread check comes before any component is built. Components are created in
                // a fixed order and each is stored after init; ComponentE is stored without an
                // init call.
                AppMeasurementImpl impl4 = (AppMeasurementImpl) this.target;
                impl4.host.getThreadGuard().check();
                UploadComponent uploadComponent = new UploadComponent(impl4);
                uploadComponent.init();
                impl4.uploadComponent = uploadComponent;
                UploadSettings uploadSettings = impl4.host.settings;
                String appId = impl4.appId;
                uploadSettings.appId = appId;
                ComponentA componentA = new ComponentA(impl4);
                componentA.init();
                impl4.componentA = componentA;
                ComponentB componentB = new ComponentB(impl4);
                componentB.init();
                impl4.componentB = componentB;
                ComponentC componentC = new ComponentC(impl4);
                componentC.init();
                impl4.componentC = componentC;
                ComponentD componentD = new ComponentD(impl4);
                componentD.init();
                impl4.componentD = componentD;
                ComponentE componentE = new ComponentE(impl4);
                impl4.componentE = componentE;
                // A count mismatch is logged with both counts, yet initialized is still set to
                // true.
                if (impl4.initializedCount != impl4.expectedCount) {
                    impl4.host.getLogger().errorLog.log("Not all upload components initialized", Integer.valueOf(impl4.initializedCount), Integer.valueOf(impl4.expectedCount));
                }
                impl4.initialized = true;
                AppMeasurementImpl impl5 = (AppMeasurementImpl) this.target;
                impl5.host.getThreadGuard().check();
                impl5.getEventBatcher().flushPending();
                // firstOpenTime is written only while it still reads 0, so later runs keep the
                // first recorded wall-clock time; clock.getClass() is only a null check.
                if (impl5.host.getPrefs().firstOpenTime.get() == 0) {
                    TimestampPref timestampPref = impl5.host.getPrefs().firstOpenTime;
                    impl5.host.clock.getClass();
                    timestampPref.set(System.currentTimeMillis());
                }
                // startServices is the last step, after pending events are flushed and
                // firstOpenTime is settled.
                impl5.startServices();
                return;
        }
    }

    /**
     * Shortcut for type 4 with the roles swapped: target holds the runnable to queue, and payload
     * holds the implementation that receives it.
     */
    public DispatchTask(AppMeasurementImpl impl, Runnable runnable) {
        this.type = 4;
        this.payload = impl;
        this.target = runnable;
    }
}
