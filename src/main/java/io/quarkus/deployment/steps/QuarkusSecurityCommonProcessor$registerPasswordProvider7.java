/*
 * Registers the password provider through ElytronCommonRecorder, giving it the ShutdownContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.common.runtime.ElytronCommonRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class QuarkusSecurityCommonProcessor$registerPasswordProvider7 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The ShutdownContext is read from the startup context under its own class name.
        slots[0] = new ElytronCommonRecorder();
        ((ElytronCommonRecorder) slots[0]).registerPasswordProvider((ShutdownContext) c.getValue("io.quarkus.runtime.ShutdownContext"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
