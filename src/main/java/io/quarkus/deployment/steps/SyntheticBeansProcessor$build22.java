/*
 * Starts ArC supplier beans from an empty map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$build22 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The empty map means no supplier beans are set up here.
        slots[1] = new HashMap<>();
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initSupplierBeans((Map) slots[1]);
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
