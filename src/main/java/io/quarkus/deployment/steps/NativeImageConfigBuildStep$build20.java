/*
 * Turns on native SSL support through SslContextConfigurationRecorder with the fixed value true.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build20 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Nothing is read from or stored in the startup context.
        slots[0] = new SslContextConfigurationRecorder();
        ((SslContextConfigurationRecorder) slots[0]).setSslNativeEnabled(true);
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
