/*
 * Starts standalone RESTEasy and stores the resulting default route under "proxykey67". It draws
 * on the Vert.x supplier, the ShutdownContext, the bean container, the executor and the HTTP
 * config root.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot34 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        // The inputs come from VertxCoreProcessor$build26 ("proxykey56"),
        // ArcProcessor$generateResources23 ("proxykey49") and ThreadPoolSetup$createExecutor14
        // ("proxykey35"), so all three tasks must run first.
        slots[0] = new ResteasyStandaloneRecorder();
        // finalizeRouter36 reads the default route under "proxykey67".
        c.putValue("proxykey67", ((ResteasyStandaloneRecorder) slots[0]).start((Supplier) c.getValue("proxykey56"), (ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"), (BeanContainer) c.getValue("proxykey49"), false, true, (Executor) c.getValue("proxykey35"), (HttpConfiguration) slots[1]));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
