/*
 * Runs after an upload request. It asks the binder to stop the service for the stored start id
 * and, only when that returns true, logs completion and passes the intent to the binder's
 * handleIntent.
 */
package app.dispatch;

import android.content.Intent;

public final class ServiceStopTask implements Runnable {
    public final ServiceHost service;
    public final int startId;
    public final ServiceLogger logger;
    public final Intent intent;

    public ServiceStopTask(ServiceHost service, int startId, ServiceLogger logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ServiceHost service = this.service;
        int startId = this.startId;
        ServiceLogger logger = this.logger;
        Intent intent = this.intent;
        // A false result skips both log lines and the handleIntent call.
        if (((ServiceBinder) service.binder).stopSelfResult(startId)) {
            logger.debugLog.log(Integer.valueOf(startId), "Local AppMeasurementService processed last upload request. StartId");
            service.getLogger().debugLog.log("Completed wakeful intent.");
            ((ServiceBinder) service.binder).handleIntent(intent);
        }
    }
}
