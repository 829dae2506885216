/*
 * Configures context propagation at static init with two lists: the context providers and the
 * propagators.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.propagators.rxjava2.RxJava2ContextPropagator;
import org.jboss.resteasy.context.ResteasyContextProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic5 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Providers list: the ArC provider first, then the RESTEasy provider.
        slots[1] = new ArrayList<>();
        ((Collection) slots[1]).add(new ArcContextProvider());
        ((Collection) slots[1]).add(new ResteasyContextProvider());
        // Propagators list with the single RxJava 2 propagator.
        slots[2] = new ArrayList<>();
        ((Collection) slots[2]).add(new RxJava2ContextPropagator());
        // The recorder is created after both lists are complete.
        slots[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) slots[0]).configureStaticInit((List) slots[1], (List) slots[2]);
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[3];
        deploy_0(sc, slots);
    }
}
