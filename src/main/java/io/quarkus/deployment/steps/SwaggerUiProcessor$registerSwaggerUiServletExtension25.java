/*
 * Builds the Swagger UI handler that serves files from META-INF/swagger-ui-files under
 * /swagger-ui.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

public class SwaggerUiProcessor$registerSwaggerUiServletExtension25 implements StartupTask {
    public void deploy_0(StartupContext c, Object[] slots) {
        // A fresh recorder produces the handler stored below.
        slots[0] = new SwaggerUiRecorder();
        // initializeRouter35 routes /swagger-ui and /swagger-ui/* to "proxykey86".
        c.putValue("proxykey86", ((SwaggerUiRecorder) slots[0]).handler("META-INF/swagger-ui-files", "/swagger-ui"));
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[1];
        deploy_0(sc, slots);
    }
}
