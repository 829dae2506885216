/*
 * Builds the HTTP request body handler at startup: a new VertxHttpRecorder is given the shared
 * HTTP configuration, and the handler it returns is stored in the StartupContext so later tasks
 * can look it up by key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler13 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new VertxHttpRecorder();
        // Stored under "proxykey28". No task reads it: finalizeRouter36 requires no body handler
        // and passes none.
        c.putValue("proxykey28", ((VertxHttpRecorder) slots[0]).createBodyHandler((HttpConfiguration) slots[1]));
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots are enough, because deploy_0 writes the recorder to index 0 and the
        // configuration to index 1 before it reads either.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
