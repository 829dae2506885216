/*
 * Runs the static RESTEasy setup with a null first argument, the path "/" and an empty set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class ResteasyStandaloneBuildStep$staticInit33 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // No JAX-RS resources and no static resources: ResteasyStandaloneBuildStep$boot34 starts from these.
        slots[1] = new HashSet<>();
        // The recorder is created after the set it receives.
        slots[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) slots[0]).staticInit(null, "/", (Set) slots[1]);
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots: the recorder and the set.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
