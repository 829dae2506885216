/*
 * Asks NettyRecorder to initialise the channel id eagerly, taking no input from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass4 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        slots[0] = new NettyRecorder();
        ((NettyRecorder) slots[0]).eagerlyInitChannelId();
    }

    @Override
    public void deploy(StartupContext sc) {
        // One slot, for the recorder only.
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
