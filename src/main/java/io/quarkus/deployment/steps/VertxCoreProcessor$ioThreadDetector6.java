/*
 * Startup task that creates a VertxCoreRecorder and publishes the detector it returns in the
 * startup context under the key proxykey7, where a later step can look it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector6 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        // blockingOP19 reads the detector under "proxykey7".
        c.putValue("proxykey7", ((VertxCoreRecorder) slots[0]).detector());
    }

    @Override
    public void deploy(StartupContext sc) {
        // One slot suffices because deploy_0 stores only the recorder, and only at index 0.
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
