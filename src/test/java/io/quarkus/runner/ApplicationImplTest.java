/*
 * Integration tests that start one ApplicationImpl for the whole class and query it over real
 * HTTP. start sets system properties before starting, because the config reads them as a source at
 * startup; stop shuts the service down and checks that the port is closed. The tests cover config
 * values, an unknown path, a CORS preflight, the health endpoints, the OpenAPI document and the
 * Swagger UI.
 */
package io.quarkus.runner;

import io.quarkus.runtime.generated.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logmanager.LogContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the service once, as GeneratedMain does, on a free port with CORS on. */
class ApplicationImplTest {

    static int port;
    static ApplicationImpl application;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 makes the system pick a free port; the socket is closed right away so the
        // application can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        // The category name is quoted because it contains a dot; configRules checks that this
        // level reaches the org.acme logger.
        System.setProperty("quarkus.log.category.\"org.acme\".level", "DEBUG");
        application = new ApplicationImpl();
        application.setName("jobs-service");
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
        // A refused connection after stop shows the HTTP server has released the port.
        assertThrows(IOException.class, () -> new Socket("localhost", port).close());
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpRequest.Builder get(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    @Test
    void configRules() {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        assertEquals("/", config.getValue("quarkus.http.root-path", String.class));
        // Lookups match exact names, so a longer name or a different root with the same tail finds
        // nothing.
        assertFalse(config.getOptionalValue("quarkus.http.root-path.more", String.class).isPresent());
        assertFalse(config.getOptionalValue("other.http.root-path", String.class).isPresent());
        // The port from the system property must also reach the static root filled by
        // Config.readConfig.
        assertEquals(port, Config.HttpConfiguration_2.port);
        assertEquals("DEBUG", LogContext.getLogContext().getLogger("org.acme").getLevel().getName());
    }

    @Test
    void unknownPathIsNotFound() throws Exception {
        assertEquals(404, send(get("/nope")).statusCode());
    }

    @Test
    void corsPreflight() throws Exception {
        // An OPTIONS request carrying Origin and Access-Control-Request-Method is a CORS
        // preflight; the test expects both the origin and the requested method echoed back.
        HttpResponse<String> response = send(get("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.com").header("Access-Control-Request-Method", "POST"));
        assertEquals("http://example.com", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertEquals("POST", response.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
    }

    @Test
    void health() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready" }) {
            HttpResponse<String> response = send(get(path));
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.headers().firstValue("Content-Type").get().startsWith("application/json"), path);
            // Whitespace is stripped first so the JSON layout does not matter; the check list must
            // be empty.
            assertTrue(response.body().replaceAll("\\s", "").equals("{\"status\":\"UP\",\"checks\":[]}"), path);
        }
    }

    @Test
    void openApiDocument() throws Exception {
        HttpResponse<String> yaml = send(get("/swagger"));
        assertTrue(yaml.headers().firstValue("Content-Type").get().startsWith("application/yaml"));
        assertTrue(yaml.body().contains("title: Generated API"));
        HttpResponse<String> json = send(get("/swagger?format=json"));
        assertTrue(json.body().contains("\"title\" : \"Generated API\""));
        // An Accept header of application/json must select the same JSON document as format=json.
        assertEquals(json.body(), send(get("/swagger").header("Accept", "application/json")).body());
    }

    @Test
    void swaggerUi() throws Exception {
        // The path without a trailing slash redirects to the one with it, whose page loads the
        // document from /swagger.
        assertEquals("/swagger-ui/", send(get("/swagger-ui")).headers().firstValue("Location").orElse(null));
        assertTrue(send(get("/swagger-ui/")).body().contains("url: \"/swagger\","));
    }
}
