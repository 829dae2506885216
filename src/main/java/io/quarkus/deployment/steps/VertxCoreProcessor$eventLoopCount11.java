/*
 * Computes the event-loop thread count from the Vert.x config root and stores it under
 * "proxykey26".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount11 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[1] = Config.VertxConfiguration_2;
        // The same config root that VertxCoreProcessor$build26 uses, read after
        // RuntimeConfigSetup.
        slots[0] = new VertxCoreRecorder();
        // finalizeRouter36 reads the io-thread count under "proxykey26".
        c.putValue("proxykey26", ((VertxCoreRecorder) slots[0]).calculateEventLoopThreads((VertxConfiguration) slots[1]));
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots: the recorder and the config.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
