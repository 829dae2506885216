/*
 * Entry point that names the application jobs-service and runs it with the command-line arguments.
 */
package io.quarkus.runner;

public class GeneratedMain {
    public static void main(String[] args) {
        ApplicationImpl application = new ApplicationImpl();
        application.setName("jobs-service");
        application.run(args);
    }
}
