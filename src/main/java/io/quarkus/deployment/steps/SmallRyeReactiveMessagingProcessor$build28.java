/*
 * Registers reactive messaging mediators from an empty list against the bean container.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeReactiveMessagingProcessor$build28 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Empty, so no mediators are registered from here.
        slots[1] = new ArrayList<>();
        // The container under "proxykey49" comes from ArcProcessor$generateResources23.
        slots[0] = new SmallRyeReactiveMessagingRecorder();
        ((SmallRyeReactiveMessagingRecorder) slots[0]).registerMediators((List) slots[1], (BeanContainer) c.getValue("proxykey49"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
