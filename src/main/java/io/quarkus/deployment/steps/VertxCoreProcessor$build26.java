/*
 * Configures Vert.x from its config root, the bean container and the ShutdownContext, and
 * publishes a supplier for it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$build26 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Read from the generated Config class after RuntimeConfigSetup.
        slots[1] = Config.VertxConfiguration_2;
        // Needs the container under "proxykey49", stored by ArcProcessor$generateResources23.
        slots[0] = new VertxCoreRecorder();
        // Later tasks fetch the Vert.x supplier by the key "proxykey56".
        c.putValue("proxykey56", ((VertxCoreRecorder) slots[0]).configureVertx((BeanContainer) c.getValue("proxykey49"), (VertxConfiguration) slots[1], LaunchMode.NORMAL, (ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
