/*
 * Wires startup and shutdown lifecycle events to the ShutdownContext and to the bean container
 * stored under "proxykey49".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent37 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // "proxykey49" is stored by ArcProcessor$generateResources23, which must therefore run
        // before this task.
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).handleLifecycleEvents((ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"), (BeanContainer) c.getValue("proxykey49"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
