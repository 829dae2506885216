package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BootstrapConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext sc) {
        // The service has no bootstrap config roots: the config that Config.ensureInitialized installed serves.
    }
}
