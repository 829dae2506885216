/*
 * Configures context propagation at run time with the bean container and the executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build31 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The container comes from ArcProcessor$generateResources23 and the executor from
        // ThreadPoolSetup$createExecutor14, so both must run before this task.
        slots[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime((BeanContainer) c.getValue("proxykey49"), (ExecutorService) c.getValue("proxykey35"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
