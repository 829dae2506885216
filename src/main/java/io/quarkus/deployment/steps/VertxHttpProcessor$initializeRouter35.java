/*
 * Creates the HTTP router and registers fixed routes on it. The result of initializeRouter is
 * stored under "proxykey89" first, because every addRoute call below reads it back from the
 * context, and finalizeRouter36 later reads the same key. Each route pairs a BasicRoute that
 * carries a path with a handler. The OpenAPI handler is served at "/swagger", and the health,
 * liveness and readiness handlers sit under "/health"; all of these run as BLOCKING. The two
 * Swagger UI paths share one handler taken from "proxykey86" and run as NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.openapi.runtime.OpenApiHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter35 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        // The router is built from the supplier under "proxykey56" and the shutdown context, so
        // both have to be present in the context before this task runs.
        c.putValue("proxykey89", ((VertxHttpRecorder) slots[0]).initializeRouter((Supplier) c.getValue("proxykey56"), LaunchMode.NORMAL, (ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext")));
        slots[1] = new BasicRoute();
        ((BasicRoute) slots[1]).setPath("/swagger");
        slots[2] = slots[1];
        // Each handler created with new here is used only by its own route and is not stored in
        // the context.
        slots[3] = new OpenApiHandler();
        slots[4] = slots[3];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[2], (Handler) slots[4], HandlerType.BLOCKING);
        slots[5] = new BasicRoute();
        ((BasicRoute) slots[5]).setPath("/health");
        slots[6] = slots[5];
        slots[7] = new SmallRyeHealthHandler();
        slots[8] = slots[7];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[6], (Handler) slots[8], HandlerType.BLOCKING);
        // "/health/live" and "/health/ready" are registered as separate routes, each with its own
        // handler object, apart from the "/health" route.
        slots[9] = new BasicRoute();
        ((BasicRoute) slots[9]).setPath("/health/live");
        slots[10] = slots[9];
        slots[11] = new SmallRyeLivenessHandler();
        slots[12] = slots[11];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[10], (Handler) slots[12], HandlerType.BLOCKING);
        slots[13] = new BasicRoute();
        ((BasicRoute) slots[13]).setPath("/health/ready");
        slots[14] = slots[13];
        slots[15] = new SmallRyeReadinessHandler();
        slots[16] = slots[15];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[14], (Handler) slots[16], HandlerType.BLOCKING);
        slots[17] = new BasicRoute();
        ((BasicRoute) slots[17]).setPath("/swagger-ui");
        slots[18] = slots[17];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[18], (Handler) c.getValue("proxykey86"), HandlerType.NORMAL);
        slots[19] = new BasicRoute();
        ((BasicRoute) slots[19]).setPath("/swagger-ui/*");
        slots[20] = slots[19];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) c.getValue("proxykey89"), (Function) slots[20], (Handler) c.getValue("proxykey86"), HandlerType.NORMAL);
    }

    @Override
    public void deploy(StartupContext sc) {
        // 21 slots cover indexes 0 to 20. Each of the four BLOCKING routes uses four slots (route,
        // alias, handler, alias). The two Swagger UI routes use two slots each, because their
        // handler comes from the context.
        Object[] slots = new Object[21];
        deploy_0(sc, slots);
    }
}
