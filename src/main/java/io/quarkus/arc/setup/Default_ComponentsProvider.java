/*
 * Supplies ArC with six hand-built beans. Each Bean pairs a class and scope with a factory that
 * calls create. create picks a constructor by reflection, resolves its parameters through resolve,
 * then fills @Inject fields the same way. resolve turns each injection point into a config string,
 * an Instance or Event provider, or a lookup in the running Arc container, so dependencies are
 * fetched when a factory runs, not when getComponents builds the list.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.runtime.LifecycleEventRunner;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.smallrye.health.SmallRyeHealthReporter;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.CreationException;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.inject.Singleton;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The beans that the service reaches through CDI, each made through its own constructor and injection points.
 * ArC finds this provider through META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // The IdentityProviderManager bean comes from creating an IdentityProviderManagerCreator
        // and calling ipm() on it, so the creator class itself is not registered as a bean.
        List<InjectableBean<?>> beans = Arrays.asList(
                new Bean<>(LifecycleEventRunner.class, Dependent.class, () -> create(LifecycleEventRunner.class)),
                new Bean<>(InfinispanClientProducer.class, Singleton.class, () -> create(InfinispanClientProducer.class)),
                new Bean<>(HttpAuthenticator.class, Singleton.class, () -> create(HttpAuthenticator.class)),
                new Bean<>(HttpAuthorizer.class, Singleton.class, () -> create(HttpAuthorizer.class)),
                new Bean<>(IdentityProviderManager.class, Singleton.class, () -> create(IdentityProviderManagerCreator.class).ipm()),
                new Bean<>(SmallRyeHealthReporter.class, Singleton.class, () -> create(SmallRyeHealthReporter.class)));
        // Only the bean list is filled; the other three arguments are empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    static <T> T create(Class<T> type) {
        try {
            // The @Inject constructor, else the no-argument one.
            Constructor<?> constructor = null;
            for (Constructor<?> candidate : type.getDeclaredConstructors()) {
                // && binds tighter than ||, so an @Inject constructor replaces a no-argument one
                // seen earlier. A no-argument one seen after it is skipped, because constructor is
                // no longer null.
                if (candidate.isAnnotationPresent(Inject.class) || constructor == null && candidate.getParameterCount() == 0) {
                    constructor = candidate;
                }
            }
            constructor.setAccessible(true);
            Type[] types = constructor.getGenericParameterTypes();
            Annotation[][] annotations = constructor.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                // Generic parameter types keep their arguments, so Instance<Foo> reaches resolve
                // as Instance<Foo> rather than as raw Instance.
                args[i] = resolve(types[i], annotations[i]);
            }
            T bean = type.cast(constructor.newInstance(args));
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    field.set(bean, resolve(field.getGenericType(), field.getAnnotations()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown inside the constructor, surface
            // as CreationException; runtime exceptions from resolve pass through unwrapped.
            throw new CreationException(e);
        }
    }

    private static Object resolve(Type type, Annotation[] annotations) {
        Set<Annotation> qualifiers = new HashSet<>();
        for (Annotation annotation : annotations) {
            if (annotation instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) annotation;
                // Yields the configured value as a String, or the annotation's defaultValue when
                // the key is absent.
                return ConfigProvider.getConfig().getOptionalValue(property.name(), String.class).orElse(property.defaultValue());
            }
            // An annotation counts as a qualifier when its own type carries @Qualifier, so @Inject
            // and similar marks stay out of the lookup.
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        if (qualifiers.isEmpty()) {
            // An unqualified point is treated as @Default, so a plain Foo is looked up as Foo with
            // @Default.
            qualifiers.add(Default.Literal.INSTANCE);
        }
        // For Instance<Foo> the raw type is Instance, which selects the branch below; a plain
        // class passes through unchanged.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (raw == Instance.class) {
            return new InstanceProvider<>(type, qualifiers, null, new HashSet<>(Arrays.asList(annotations)), null, -1)
                    .get(new CreationalContextImpl<>(null));
        }
        if (raw == Event.class) {
            return new EventProvider<>(type, qualifiers).get(null);
        }
        // Anything else is looked up in the running container by its full generic type and the
        // collected qualifiers, and resolved at once.
        return Arc.container().instance(type, qualifiers.toArray(new Annotation[0])).get();
    }

    /**
     * A bean of one type, made by its factory: anew for each use when dependent, else once.
     */
    static final class Bean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final Class<? extends Annotation> scope;
        private final Supplier<T> factory;
        /**
         * Cached result for non-dependent scopes; stays null until the first get and is guarded by
         * get's lock.
         */
        private T instance;

        Bean(Class<T> type, Class<? extends Annotation> scope, Supplier<T> factory) {
            this.type = type;
            this.scope = scope;
            this.factory = factory;
        }

        @Override
        public String getIdentifier() {
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            // Only the exact class and Object are exposed, so this bean is not found through its
            // interfaces or superclasses.
            return new HashSet<>(Arrays.asList(type, Object.class));
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // The creational context is ignored; each call runs the factory and yields a new
            // object.
            return factory.get();
        }

        /**
         * synchronized makes a singleton's factory run once even when threads call get together.
         * For Dependent every call builds anew: two gets on LifecycleEventRunner give two objects,
         * while two on HttpAuthorizer give the same one.
         */
        @Override
        public synchronized T get(CreationalContext<T> creationalContext) {
            if (scope == Dependent.class) {
                return create(creationalContext);
            }
            if (instance == null) {
                instance = create(creationalContext);
            }
            return instance;
        }
    }
}
