/*
 * Gives ShutdownRecorder its listener list and the shutdown config root.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown38 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The list order is fixed: the value under "proxykey92" first, then a new
        // ShutdownReadinessListener.
        slots[1] = new ArrayList<>();
        ((Collection) slots[1]).add(c.getValue("proxykey92"));
        ((Collection) slots[1]).add(new ShutdownReadinessListener());
        // Read from the generated Config class, so RuntimeConfigSetup must have run.
        slots[2] = Config.ShutdownConfig_2;
        slots[0] = new ShutdownRecorder();
        ((ShutdownRecorder) slots[0]).setListeners((List) slots[1], (ShutdownConfig) slots[2]);
    }

    @Override
    public void deploy(StartupContext sc) {
        // Three slots: recorder, list and config.
        Object[] slots = new Object[3];
        deploy_0(sc, slots);
    }
}
