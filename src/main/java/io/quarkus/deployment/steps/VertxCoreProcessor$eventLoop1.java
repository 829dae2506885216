/*
 * Stores two suppliers from VertxCoreRecorder: mainSupplier under "proxykey2" and bossSupplier
 * under "proxykey3".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoop1 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        // Both come from the same recorder instance.
        c.putValue("proxykey2", ((VertxCoreRecorder) slots[0]).mainSupplier());
        c.putValue("proxykey3", ((VertxCoreRecorder) slots[0]).bossSupplier());
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
