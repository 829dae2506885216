/*
 * Builds the startup banner supplier from the fixed art string and the banner run-time config,
 * then stores it for the logging setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner15 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // The config root is taken from the generated Config class, so RuntimeConfigSetup must
        // have filled it first.
        slots[1] = Config.BannerRuntimeConfig_2;
        slots[0] = new BannerRecorder();
        // setupLoggingRuntimeInit16 reads the banner supplier under "proxykey33".
        c.putValue("proxykey33", ((BannerRecorder) slots[0]).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n", (BannerRuntimeConfig) slots[1]));
    }

    @Override
    public void deploy(StartupContext sc) {
        // Two slots, matching indices 0 and 1.
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }
}
