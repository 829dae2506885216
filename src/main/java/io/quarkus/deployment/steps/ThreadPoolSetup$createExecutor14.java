/*
 * Creates the run-time executor from the thread-pool config root in NORMAL launch mode and
 * publishes it for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor14 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Read from the generated Config class, so RuntimeConfigSetup must run first.
        slots[1] = Config.ThreadPoolConfig_2;
        slots[0] = new ExecutorRecorder();
        // Later tasks fetch the executor by the key "proxykey35".
        c.putValue("proxykey35", ((ExecutorRecorder) slots[0]).setupRunTime((ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig) slots[1], LaunchMode.NORMAL));
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots: the recorder and the config.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
