/*
 * Registers ResponseProvider as the health check response provider.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.smallrye.health.ResponseProvider;

public class SmallRyeHealthProcessor$build2 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The class is passed itself, not an instance of it.
        slots[0] = new SmallRyeHealthRecorder();
        ((SmallRyeHealthRecorder) slots[0]).registerHealthCheckResponseProvider(ResponseProvider.class);
    }

    @Override
    public void deploy(StartupContext sc) {
        // One slot, for the recorder only.
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
