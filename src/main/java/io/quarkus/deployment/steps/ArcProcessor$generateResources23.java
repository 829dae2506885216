/*
 * Builds the ArC bean container at startup and publishes it for later tasks. It passes in a
 * one-element list holding the listener stored under "proxykey40" and an empty collection. deploy
 * sizes the slot array to the four indices deploy_0 fills.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources23 implements StartupTask {
    /**
     * Must run after InfinispanClientProcessor$build21, whose listener "proxykey40" is handed the container.
     */
    public void deploy_0(StartupContext c, Object[] slots) {
        try {
            slots[0] = new ArcRecorder();
            // The ShutdownContext is read from the startup context under its own class name.
            slots[1] = ((ArcRecorder) slots[0]).getContainer((ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"));
            // A one-element list holding the Infinispan listener, plus an empty collection in
            // slots[3].
            slots[2] = new ArrayList<>();
            ((Collection) slots[2]).add(c.getValue("proxykey40"));
            slots[3] = new ArrayList<>();
            // Later tasks fetch the bean container by the key "proxykey49".
            c.putValue("proxykey49", ((ArcRecorder) slots[0]).initBeanContainer((ArcContainer) slots[1], (List) slots[2], (Collection) slots[3]));
        } catch (Throwable undeclared) {
            // The throw keyword only satisfies flow analysis; rethrow itself throws the original
            // throwable unchanged, checked or not.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[4];
        deploy_0(sc, slots);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts the
        // unchecked cast while the real throwable escapes as is.
        throw (T) thrown;
    }
}
