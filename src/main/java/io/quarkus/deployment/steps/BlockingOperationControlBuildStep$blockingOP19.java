/*
 * Passes blocking-operation control a one-element list holding the value the context has under
 * "proxykey7".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP19 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // Built before the recorder, so the list is complete when control receives it.
        slots[1] = new ArrayList<>();
        ((Collection) slots[1]).add(c.getValue("proxykey7"));
        slots[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) slots[0]).control((List) slots[1]);
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots: the recorder and the list.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
