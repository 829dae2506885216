/*
 * Completes the HTTP router and then starts the server. It reads handlers that earlier tasks
 * stored in the StartupContext: the CORS handler under "proxykey16", and two others under
 * "proxykey21" and "proxykey22". It wraps each one in a Filters.SimpleFilter, with priorities 300,
 * 200 and 100. That filter list goes to finalizeRouter together with the router stored under
 * "proxykey89" by initializeRouter35. After that, startServer is called with the same
 * configuration. Every key read here has to be in the context already when this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter36 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        try {
            slots[0] = new VertxHttpRecorder();
            // The graceful shutdown handler is put into the context, rather than kept only in a
            // slot, because the finalizeRouter call below reads it back through the "proxykey92"
            // key.
            c.putValue("proxykey92", ((VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
            // slots[7] collects the filters. They are added in the order 300, 200, 100, so the
            // list keeps that order whatever finalizeRouter then does with the priorities.
            slots[7] = new ArrayList<>();
            slots[1] = new Filters.SimpleFilter();
            ((Filters.SimpleFilter) slots[1]).setHandler((Handler) c.getValue("proxykey16"));
            ((Filters.SimpleFilter) slots[1]).setPriority(300);
            // slots[2], slots[4] and slots[6] point to the same filter objects as slots[1],
            // slots[3] and slots[5], so the list holds those configured instances.
            slots[2] = slots[1];
            slots[3] = new Filters.SimpleFilter();
            ((Filters.SimpleFilter) slots[3]).setHandler((Handler) c.getValue("proxykey21"));
            ((Filters.SimpleFilter) slots[3]).setPriority(200);
            slots[4] = slots[3];
            slots[5] = new Filters.SimpleFilter();
            ((Filters.SimpleFilter) slots[5]).setHandler((Handler) c.getValue("proxykey22"));
            ((Filters.SimpleFilter) slots[5]).setPriority(100);
            slots[6] = slots[5];
            ((Collection) slots[7]).add(slots[2]);
            ((Collection) slots[7]).add(slots[4]);
            ((Collection) slots[7]).add(slots[6]);
            slots[8] = slots[7];
            // slots[9] is passed to both finalizeRouter and startServer, so both calls see the
            // same HTTP configuration object.
            slots[9] = Config.HttpConfiguration_2;
            slots[10] = Config.ShutdownConfig_2;
            ((VertxHttpRecorder) slots[0]).finalizeRouter((BeanContainer) c.getValue("proxykey49"), (Consumer) c.getValue("proxykey67"), (List) slots[8], (Supplier) c.getValue("proxykey56"), (RuntimeValue) c.getValue("proxykey89"), "/", LaunchMode.NORMAL, false, null, (HttpConfiguration) slots[9], (GracefulShutdownFilter) c.getValue("proxykey92"), (ShutdownConfig) slots[10]);
            ((VertxHttpRecorder) slots[0]).startServer((Supplier) c.getValue("proxykey56"), (ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"), (HttpConfiguration) slots[9], LaunchMode.NORMAL, false, true, (Supplier) c.getValue("proxykey26"), "");
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape unwrapped, though deploy declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void deploy(StartupContext sc) {
        // Eleven slots cover indexes 0 through 10, and deploy_0 writes each one before reading it.
        Object[] slots = new Object[11];
        deploy_0(sc, slots);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)", because the
        // method never returns normally.
        throw (T) thrown;
    }
}
