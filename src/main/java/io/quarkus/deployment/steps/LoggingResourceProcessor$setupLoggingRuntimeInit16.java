/*
 * Sets up run-time logging from the log config root, two empty lists and the banner supplier
 * stored under "proxykey33".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit16 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[1] = Config.LogConfig_2;
        // Two empty lists, so neither list adds anything to the logging setup.
        slots[2] = new ArrayList<>();
        slots[3] = new ArrayList<>();
        // The banner supplier comes from BannerProcessor$recordBanner15, which must run before
        // this task.
        slots[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) slots[0]).initializeLogging((LogConfig) slots[1], (List) slots[2], (List) slots[3], (RuntimeValue) c.getValue("proxykey33"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[4];
        deploy_0(sc, slots);
    }
}
