/*
 * Creates the HTTP authentication handler and the permission-check handler and stores both for the
 * router setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms9 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // One recorder instance serves both handlers.
        slots[0] = new HttpSecurityRecorder();
        // finalizeRouter36 reads these as its priority-200 and priority-100 filters.
        c.putValue("proxykey21", ((HttpSecurityRecorder) slots[0]).authenticationMechanismHandler());
        c.putValue("proxykey22", ((HttpSecurityRecorder) slots[0]).permissionCheckHandler());
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
