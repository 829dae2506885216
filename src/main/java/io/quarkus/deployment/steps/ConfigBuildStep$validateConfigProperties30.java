/*
 * Runs ArC config validation with an empty property map, so no property entries are handed in from
 * here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties30 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The empty map is the whole input to the validation call.
        slots[1] = new HashMap<>();
        slots[0] = new ConfigRecorder();
        ((ConfigRecorder) slots[0]).validateConfigProperties((Map) slots[1]);
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
