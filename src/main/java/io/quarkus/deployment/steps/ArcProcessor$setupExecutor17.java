/*
 * Hands the executor stored under "proxykey35" to ArC. It must therefore run after
 * ThreadPoolSetup$createExecutor14 has stored that executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor17 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initExecutor((ExecutorService) c.getValue("proxykey35"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
