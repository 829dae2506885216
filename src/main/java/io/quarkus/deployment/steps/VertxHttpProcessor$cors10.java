/*
 * Creates the CORS handler from the shared HTTP configuration and stores it under "proxykey16",
 * where the router finalization task reads it back and wraps it as the priority-300 filter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors10 implements StartupTask {
    @Override
    public void deploy(StartupContext sc) {
        // Slot 0 holds the recorder and slot 1 the configuration.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }

    public void deploy_0(StartupContext c, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new CORSRecorder();
        c.putValue("proxykey16", ((CORSRecorder) slots[0]).corsHandler((HttpConfiguration) slots[1]));
    }

}
