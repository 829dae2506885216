/*
 * Builds the config once and fills static run-time config roots by reflection. readConfig calls
 * read for each root with its property prefix; read walks each instance field, derives the
 * property name from @ConfigItem and asks value for its content. value recurses into read for
 * nested @ConfigGroup types and for Map values, wraps Optional and OptionalInt, and hands scalar
 * and List strings to convert. value and convert use the static config, so ensureInitialized must
 * run before readConfig; otherwise the first property lookup throws NullPointerException.
 */
package io.quarkus.runtime.generated;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.NameIterator;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.TreeMap;

/**
 * The service's config. ensureInitialized installs the SmallRye config of application.properties, system
 * properties and the environment, with BuildTimeRunTimeDefaultValuesConfigSource among its sources. readConfig
 * fills the run-time roots that the steps read, item by item from their @ConfigItem names and defaults.
 */
public final class Config {

    /**
     * Null until readConfig runs; volatile so other threads see each instance once it is assigned.
     */
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile ShutdownConfig ShutdownConfig_2;
    public static volatile VertxConfiguration VertxConfiguration_2;
    public static volatile ThreadPoolConfig ThreadPoolConfig_2;
    public static volatile LogConfig LogConfig_2;
    public static volatile BannerRuntimeConfig BannerRuntimeConfig_2;
    public static volatile InfinispanClientRuntimeConfig InfinispanClientRuntimeConfig_2;

    /**
     * Built once by ensureInitialized, then read by value and convert for every lookup and
     * conversion.
     */
    private static volatile SmallRyeConfig config;

    /**
     * The null check runs under the class lock, so concurrent callers build and register a single
     * config, and later calls keep the first one.
     */
    public static synchronized void ensureInitialized() {
        if (config == null) {
            config = ConfigUtils.configBuilder(true).withSources(new BuildTimeRunTimeDefaultValuesConfigSource()).build();
            QuarkusConfigFactory.setConfig(config);
        }
    }

    /**
     * Each call builds fresh instances and replaces the earlier ones; a prefix is the root of its
     * items' names, so the port field of HttpConfiguration is read from quarkus.http.port.
     */
    public static void readConfig() {
        HttpConfiguration_2 = read(HttpConfiguration.class, "quarkus.http");
        ShutdownConfig_2 = read(ShutdownConfig.class, "quarkus.shutdown");
        VertxConfiguration_2 = read(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig_2 = read(ThreadPoolConfig.class, "quarkus.thread-pool");
        LogConfig_2 = read(LogConfig.class, "quarkus.log");
        BannerRuntimeConfig_2 = read(BannerRuntimeConfig.class, "quarkus.banner");
        InfinispanClientRuntimeConfig_2 = read(InfinispanClientRuntimeConfig.class, "quarkus.infinispan-client");
    }

    private static <T> T read(Class<T> type, String prefix) {
        try {
            // Requires a no-argument constructor, which may be private; a missing constructor or a
            // failed set becomes an IllegalStateException naming the prefix.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T group = constructor.newInstance();
            for (Field field : type.getDeclaredFields()) {
                // Static and final fields are not per-instance items, and a final field could not
                // be set here.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A field without @ConfigItem is treated like one with the hyphenated default
                // name: rootPath becomes root-path, giving quarkus.http.root-path.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                    name = StringUtil.hyphenate(field.getName());
                } else if (name.equals(ConfigItem.ELEMENT_NAME)) {
                    name = field.getName();
                }
                field.setAccessible(true);
                // PARENT maps the field to the prefix itself with no added segment; without an
                // annotation there is no default value.
                field.set(group, value(name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name,
                        item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(), field.getGenericType()));
            }
            return group;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the config group " + prefix, e);
        }
    }

    private static Object value(String name, String defaultValue, Type type) {
        Class<?> raw = raw(type);
        // A nested group is read recursively, its full property name serving as the new prefix.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return read(raw, name);
        }
        if (raw == Map.class) {
            // Map keys are the segment after the name: quarkus.log.category."io.quarkus".level has the key io.quarkus.
            Map<String, Object> map = new TreeMap<>();
            // Keys come out sorted by the TreeMap; computeIfAbsent reads each key once even when
            // several properties fall under it, and the value's prefix keeps the key's quotes as
            // written in the property name.
            for (String property : config.getPropertyNames()) {
                if (property.startsWith(name + ".")) {
                    NameIterator ni = new NameIterator(property, name.length());
                    String key = ni.getNextSegment();
                    ni.next();
                    map.computeIfAbsent(key, k -> read(raw(arg(type, 1)), property.substring(0, ni.getPosition())));
                }
            }
            return map;
        }
        // A missing property falls back to the @ConfigItem default, and NO_DEFAULT means no value
        // at all.
        String value = config.getOptionalValue(name, String.class)
                .orElse(defaultValue.equals(ConfigItem.NO_DEFAULT) ? null : defaultValue);
        if (raw == Optional.class) {
            // The element type comes from the Optional's type argument, so Optional<List<String>>
            // goes through the list splitting in convert.
            return value == null ? Optional.empty() : Optional.of(convert(arg(type, 0), value));
        }
        if (raw == OptionalInt.class) {
            // The value is trimmed before parsing; a non-numeric value throws
            // NumberFormatException.
            return value == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value.trim()));
        }
        if (value == null) {
            // A primitive item without a value takes its type's zero.
            return raw == boolean.class ? Boolean.FALSE : raw.isPrimitive() ? convert(raw, "0") : null;
        }
        return convert(type, value);
    }

    private static Object convert(Type type, String value) {
        Class raw = raw(type);
        if (raw == List.class) {
            List<Object> list = new ArrayList<>();
            // Splits on every comma without trimming, so "a, b" gives "a" and " b", and
            // String.split drops trailing empty elements, so "a,b," gives two elements.
            for (String element : value.split(",")) {
                list.add(convert(arg(type, 0), element));
            }
            return list;
        }
        // Enums go through HyphenateEnumConverter; every other class uses the converter the config
        // holds for that raw class.
        return raw.isEnum() ? new HyphenateEnumConverter(raw).convert(value) : config.getConverter(raw).convert(value);
    }

    private static Class<?> raw(Type type) {
        // Only plain classes and parameterized types are handled; a wildcard or type variable
        // fails this cast.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    private static Type arg(Type type, int index) {
        // The type must be parameterized, so a raw List or Optional field fails the cast here.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }
}
