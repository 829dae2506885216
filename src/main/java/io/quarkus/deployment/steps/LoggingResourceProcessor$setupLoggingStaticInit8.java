/*
 * Runs the static logging setup through LoggingSetupRecorder.initializeLoggingForImageBuild, with
 * no input from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit8 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // A fresh recorder; nothing is stored back into the context.
        slots[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) slots[0]).initializeLoggingForImageBuild();
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
