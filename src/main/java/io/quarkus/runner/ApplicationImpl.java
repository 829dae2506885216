/*
 * Boots the application in two phases that share one StartupContext, which is stored in
 * STARTUP_CONTEXT. The static initializer runs once when the class loads. It sets system
 * properties, fixes the launch mode, initializes config and logging, then runs the static-init
 * deployment steps. doStart hands that same context to the runtime steps in a fixed order and
 * prints the startup time. doStop closes the context. If any step fails, the context is closed and
 * the failure is rethrown wrapped in a RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.Timing;

public class ApplicationImpl extends io.quarkus.runtime.Application {

    /**
     * Assigned once in the static initializer before any step runs. doStart and doStop both read
     * it, so they depend on static initialization having finished.
     */
    public static StartupContext STARTUP_CONTEXT;

    /**
     * Obtained only after config is initialized. It is used only to log a failure in doStart.
     */
    static org.jboss.logging.Logger LOG;

    static {
        // These properties are set first, before any step or logger lookup. The JDK reads
        // java.util.logging.manager when its LogManager first initializes.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("io.netty.noUnsafe", "true");
        // The launch mode is fixed to NORMAL before config initialization and before any static
        // step runs.
        io.quarkus.runtime.configuration.ProfileManager.setLaunchMode(io.quarkus.runtime.LaunchMode.NORMAL);
        Timing.staticInitStarted();
        io.quarkus.runtime.generated.Config.ensureInitialized();
        LOG = org.jboss.logging.Logger.getLogger("io.quarkus.application");
        // The context is published to STARTUP_CONTEXT before the steps run, so doStart later
        // receives this exact instance.
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        // Steps run in the listed order, and each one receives the same context. A throw from a
        // static initializer reaches callers as ExceptionInInitializerError, and the class then
        // cannot be used.
        try {
            new io.quarkus.deployment.steps.QuarkusSecurityCommonProcessor$registerPasswordProvider7().deploy(startupContext);
            new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit8().deploy(startupContext);
            new io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms9().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoop1().deploy(startupContext);
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic5().deploy(startupContext);
            new io.quarkus.deployment.steps.SmallRyeHealthProcessor$build2().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector6().deploy(startupContext);
            new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP19().deploy(startupContext);
            new io.quarkus.deployment.steps.NativeImageConfigBuildStep$build20().deploy(startupContext);
            new io.quarkus.deployment.steps.InfinispanClientProcessor$build21().deploy(startupContext);
            new io.quarkus.deployment.steps.SyntheticBeansProcessor$build22().deploy(startupContext);
            new io.quarkus.deployment.steps.ArcProcessor$generateResources23().deploy(startupContext);
            new io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection29().deploy(startupContext);
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit33().deploy(startupContext);
            new io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build28().deploy(startupContext);
            new io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiServletExtension25().deploy(startupContext);
        } catch (Throwable t) {
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        // These are the same three properties the static block sets, applied again each time start
        // runs.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("io.netty.noUnsafe", "true");
        io.quarkus.runtime.NativeImageRuntimePropertiesRecorder.doRuntime();
        Timing.mainStarted();
        // No new context is created here: the runtime steps build on the one filled by the static
        // steps.
        StartupContext startupContext = STARTUP_CONTEXT;
        try {
            // Bootstrap config and then runtime config are set up before every other runtime step.
            new io.quarkus.deployment.steps.BootstrapConfigSetup().deploy(startupContext);
            new io.quarkus.deployment.steps.RuntimeConfigSetup().deploy(startupContext);
            new io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass4().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$cors10().deploy(startupContext);
            new io.quarkus.deployment.steps.InfinispanClientProcessor$configureRuntimeProperties12().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount11().deploy(startupContext);
            new io.quarkus.deployment.steps.BannerProcessor$recordBanner15().deploy(startupContext);
            new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor14().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler13().deploy(startupContext);
            new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit16().deploy(startupContext);
            new io.quarkus.deployment.steps.ArcProcessor$setupExecutor17().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxCoreProcessor$build26().deploy(startupContext);
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build31().deploy(startupContext);
            new io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties30().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxProcessor$build32().deploy(startupContext);
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot34().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter35().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter36().deploy(startupContext);
            // The startup event and the shutdown wiring are the last steps, running after the
            // router is finalized.
            new io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent37().deploy(startupContext);
            new io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown38().deploy(startupContext);
            // The arguments are the application name, two version strings, the feature list, the
            // active profile and a false flag.
            Timing.printStartupTime("jobs-service", "0.9.2-SNAPSHOT", "1.3.0.Final",
                    "cdi, infinispan-client, mutiny, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, smallrye-reactive-messaging, smallrye-reactive-messaging-kafka, smallrye-reactive-streams-operators, swagger-ui, vertx, vertx-web",
                    io.quarkus.runtime.configuration.ProfileManager.getActiveProfile(), false);
        } catch (Throwable t) {
            // Unlike the static block, this path logs the failure before closing the context and
            // rethrowing.
            LOG.error("Failed to start application", t);
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Closing the shared context ends everything registered into it during both phases.
        STARTUP_CONTEXT.close();
    }
}
