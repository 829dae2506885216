/*
 * Sets up RESTEasy injection on top of the bean container and stores the result under
 * "proxykey50".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection29 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // An empty list is passed, so this step hands setup no entries of its own.
        slots[1] = new ArrayList<>();
        slots[0] = new ResteasyInjectorFactoryRecorder();
        // Needs "proxykey49", which ArcProcessor$generateResources23 stores, so it must run after
        // that task.
        c.putValue("proxykey50", ((ResteasyInjectorFactoryRecorder) slots[0]).setup((BeanContainer) c.getValue("proxykey49"), (List) slots[1]));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
