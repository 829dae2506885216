/*
 * Configures Vert.x and then forces it to start, storing whatever forceStart returns under
 * "proxykey65" for later tasks. Both calls read the same "proxykey56" supplier from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build32 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Two empty maps are passed to configureVertx as its second and fifth arguments, and
        // nothing is added to them here.
        slots[1] = new HashMap<>();
        slots[2] = slots[1];
        slots[3] = new HashMap<>();
        slots[4] = slots[3];
        slots[0] = new VertxRecorder();
        ((VertxRecorder) slots[0]).configureVertx((Supplier) c.getValue("proxykey56"), (Map) slots[2], LaunchMode.NORMAL, (ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"), (Map) slots[4]);
        // forceStart is called only after configureVertx, on the same recorder instance, so it
        // starts from the configuration just applied.
        c.putValue("proxykey65", ((VertxRecorder) slots[0]).forceStart((Supplier) c.getValue("proxykey56")));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[5];
        deploy_0(sc, slots);
    }
}
