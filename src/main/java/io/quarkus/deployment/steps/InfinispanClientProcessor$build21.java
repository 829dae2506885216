/*
 * Reads the Hot Rod client properties, adjusts them for ProtoStream and near caching, and has the
 * recorder turn them into the listener stored under "proxykey40". Checked exceptions from the
 * resource read escape unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanClientProducer;
import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import org.eclipse.microprofile.config.ConfigProvider;
import org.infinispan.client.hotrod.configuration.NearCacheMode;
import org.infinispan.client.hotrod.impl.ConfigurationProperties;
import org.infinispan.commons.marshall.ProtoStreamMarshaller;

import java.io.InputStream;
import java.util.Properties;

public class InfinispanClientProcessor$build21 implements StartupTask {
    /**
     * Builds the client properties from META-INF/hotrod-client.properties, when the service has one, and
     * quarkus.infinispan-client.near-cache-max-entries. ArcProcessor$generateResources23 hands the listener
     * the bean container.
     */
    public void deploy_0(StartupContext c, Object[] slots) {
        try {
            slots[1] = new Properties();
            // The resource is looked up on the thread's context class loader; a missing file
            // yields null, leaving the properties empty. try-with-resources closes the stream even
            // when load fails.
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("META-INF/hotrod-client.properties")) {
                if (in != null) {
                    ((Properties) slots[1]).load(in);
                }
            }
            InfinispanClientProducer.replaceProperties((Properties) slots[1]);
            // Properties.load stores only strings, so this holds only when replaceProperties has
            // put a ProtoStreamMarshaller object under the marshaller key.
            if (((Properties) slots[1]).get(ConfigurationProperties.MARSHALLER) instanceof ProtoStreamMarshaller) {
                InfinispanClientProducer.handleProtoStreamRequirements((Properties) slots[1]);
            }
            // getValue throws when the key has no value, so startup fails rather than falling back
            // to a default.
            int maxEntries = ConfigProvider.getConfig().getValue("quarkus.infinispan-client.near-cache-max-entries", Integer.class);
            // With 100 and no mode set, the mode becomes INVALIDATED and max entries becomes the
            // Integer 100 unless already present. A value of 0 or below, or any preset mode,
            // leaves both keys untouched.
            if (maxEntries > 0 && !((Properties) slots[1]).containsKey(ConfigurationProperties.NEAR_CACHE_MODE)) {
                ((Properties) slots[1]).put(ConfigurationProperties.NEAR_CACHE_MODE, NearCacheMode.INVALIDATED.toString());
                ((Properties) slots[1]).putIfAbsent(ConfigurationProperties.NEAR_CACHE_MAX_ENTRIES, maxEntries);
            }
            slots[0] = new InfinispanRecorder();
            // ArcProcessor$generateResources23 reads the result under this key, so this task must
            // run first.
            c.putValue("proxykey40", ((InfinispanRecorder) slots[0]).configureInfinispan((Properties) slots[1]));
        } catch (Throwable undeclared) {
            // The throw keyword only satisfies flow analysis; rethrow throws the original
            // throwable unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void deploy(StartupContext sc) {
        Object[] slots = new Object[2];
        deploy_0(sc, slots);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
