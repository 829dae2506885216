/*
 * Passes the Infinispan client run-time config root to its recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class InfinispanClientProcessor$configureRuntimeProperties12 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Read from the generated Config class, which RuntimeConfigSetup fills, so that task must
        // run first.
        slots[1] = Config.InfinispanClientRuntimeConfig_2;
        // The recorder receives the config before the client is built from it.
        slots[0] = new InfinispanRecorder();
        ((InfinispanRecorder) slots[0]).configureRuntimeProperties((InfinispanClientRuntimeConfig) slots[1]);
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
