/*
 * Answers default-value lookups for a fixed set of configuration property names through a tree of
 * private methods, with one method per name segment. getValue consumes the first segment and
 * proceeds only if it is "quarkus". Each branch method compares the next segment against its known
 * children, advances the iterator on a match, and delegates to the child's method. A leaf method
 * returns its default only when no segments remain. Any extra segment, unknown segment or name
 * that stops at an inner node yields null. For example, "quarkus.http.auth.form.timeout" yields
 * "PT30M", while "quarkus.http.auth.form.timeout.x" and "quarkus.http.auth" both yield null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractRawDefaultConfigSource;
import io.quarkus.runtime.configuration.NameIterator;

public final class BuildTimeRunTimeDefaultValuesConfigSource extends AbstractRawDefaultConfigSource {

    /**
     * Leaf pattern: the default is returned only when the name ends exactly here. A longer name
     * gives null.
     */
    private String getDefaultFor_http_auth_basic(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    private String getDefaultFor_security_jaxrs(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        // A match calls next() to consume the segment before delegating, so the child method's
        // hasNext test sees only what follows.
        if (ni.nextSegmentEquals("deny-unannotated-endpoints")) {
            ni.next();
            return getDefaultFor_security_jaxrs_deny_unannotated_endpoints(ni);
        }
        return null;
    }

    /**
     * Inner nodes have no default of their own, so a name ending at "quarkus.http" returns null.
     * The order of the checks does not matter because the child segments are distinct.
     */
    private String getDefaultFor_http(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("root-path")) {
            ni.next();
            return getDefaultFor_http_root_path(ni);
        }
        if (ni.nextSegmentEquals("virtual")) {
            ni.next();
            return getDefaultFor_http_virtual(ni);
        }
        if (ni.nextSegmentEquals("auth")) {
            ni.next();
            return getDefaultFor_http_auth(ni);
        }
        return null;
    }

    private String getDefaultFor_http_auth_form_cookie_name(NameIterator ni) {
        if (!ni.hasNext())
            return "quarkus-credential";

        return null;
    }

    private String getDefaultFor_http_auth_form_error_page(NameIterator ni) {
        if (!ni.hasNext())
            return "/error.html";

        return null;
    }

    private String getDefaultFor_http_auth_form_redirect_after_login(NameIterator ni) {
        if (!ni.hasNext())
            return "true";

        return null;
    }

    private String getDefaultFor_security(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("jaxrs")) {
            ni.next();
            return getDefaultFor_security_jaxrs(ni);
        }
        if (ni.nextSegmentEquals("deny-unannotated-members")) {
            ni.next();
            return getDefaultFor_security_deny_unannotated_members(ni);
        }
        return null;
    }

    private String getDefaultFor_reactive_messaging_metrics_enabled(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    private String getDefaultFor_reactive_messaging_strict(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    private String getDefaultFor_security_deny_unannotated_members(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    private String getDefaultFor_http_virtual(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    private String getDefaultFor_http_auth_realm(NameIterator ni) {
        if (!ni.hasNext())
            return "Quarkus";

        return null;
    }

    private String getDefaultFor_default_locale(NameIterator ni) {
        // The value is returned as written, with its ${...} expressions unexpanded. This class
        // performs no expansion.
        if (!ni.hasNext())
            return "${user.language:en}-${user.country:}";

        return null;
    }

    private String getDefaultFor_reactive_messaging_metrics(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("enabled")) {
            ni.next();
            return getDefaultFor_reactive_messaging_metrics_enabled(ni);
        }
        return null;
    }

    private String getDefaultFor_http_auth_form_landing_page(NameIterator ni) {
        if (!ni.hasNext())
            return "/index.html";

        return null;
    }

    private String getDefaultFor_http_auth_form_new_cookie_interval(NameIterator ni) {
        // ISO-8601 duration text for one minute, kept as a string. Parsing happens elsewhere.
        if (!ni.hasNext())
            return "PT1M";

        return null;
    }

    private String getDefaultFor_http_auth_form_timeout(NameIterator ni) {
        // ISO-8601 duration text for thirty minutes.
        if (!ni.hasNext())
            return "PT30M";

        return null;
    }

    private String getDefaultFor_locales(NameIterator ni) {
        if (!ni.hasNext())
            return "${user.language:en}-${user.country:}";

        return null;
    }

    /**
     * Dispatches on the segment after "quarkus". Six top-level children are recognized here, and
     * anything else returns null.
     */
    private String getDefaultFor(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("http")) {
            ni.next();
            return getDefaultFor_http(ni);
        }
        if (ni.nextSegmentEquals("security")) {
            ni.next();
            return getDefaultFor_security(ni);
        }
        if (ni.nextSegmentEquals("reactive-messaging")) {
            ni.next();
            return getDefaultFor_reactive_messaging(ni);
        }
        if (ni.nextSegmentEquals("locales")) {
            ni.next();
            return getDefaultFor_locales(ni);
        }
        if (ni.nextSegmentEquals("default-locale")) {
            ni.next();
            return getDefaultFor_default_locale(ni);
        }
        if (ni.nextSegmentEquals("infinispan-client")) {
            ni.next();
            return getDefaultFor_infinispan_client(ni);
        }
        return null;
    }

    private String getDefaultFor_http_auth_form_login_page(NameIterator ni) {
        if (!ni.hasNext())
            return "/login.html";

        return null;
    }

    private String getDefaultFor_reactive_messaging(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("metrics")) {
            ni.next();
            return getDefaultFor_reactive_messaging_metrics(ni);
        }
        if (ni.nextSegmentEquals("strict")) {
            ni.next();
            return getDefaultFor_reactive_messaging_strict(ni);
        }
        return null;
    }

    /**
     * Recognizes form, realm and basic. For example, "quarkus.http.auth.realm" reaches the realm
     * leaf and gets "Quarkus".
     */
    private String getDefaultFor_http_auth(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("form")) {
            ni.next();
            return getDefaultFor_http_auth_form(ni);
        }
        if (ni.nextSegmentEquals("realm")) {
            ni.next();
            return getDefaultFor_http_auth_realm(ni);
        }
        if (ni.nextSegmentEquals("basic")) {
            ni.next();
            return getDefaultFor_http_auth_basic(ni);
        }
        return null;
    }

    private String getDefaultFor_http_root_path(NameIterator ni) {
        if (!ni.hasNext())
            return "/";

        return null;
    }

    private String getDefaultFor_http_auth_form_enabled(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }

    @Override
    public String getValue(final NameIterator ni) {
        // An empty name returns null before anything is consumed.
        if (!ni.hasNext()) {
            return null;
        }
        // The first segment is consumed unconditionally and then checked afterwards through
        // previousSegmentEquals. Branch methods work differently: they test the next segment
        // before advancing.
        ni.next();
        // Names outside the quarkus namespace, such as "http.root-path", return null here.
        if (ni.previousSegmentEquals("quarkus")) {
            return getDefaultFor(ni);
        }
        return null;
    }

    private String getDefaultFor_infinispan_client_near_cache_max_entries(NameIterator ni) {
        // The default is the string "0" rather than a number, in keeping with every value in this
        // source being raw text.
        if (!ni.hasNext())
            return "0";

        return null;
    }

    private String getDefaultFor_infinispan_client(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("near-cache-max-entries")) {
            ni.next();
            return getDefaultFor_infinispan_client_near_cache_max_entries(ni);
        }
        return null;
    }

    /**
     * Recognizes eight leaf children under "quarkus.http.auth.form", and each has a fixed string
     * default.
     */
    private String getDefaultFor_http_auth_form(NameIterator ni) {
        if (!ni.hasNext())
            return null;

        if (ni.nextSegmentEquals("new-cookie-interval")) {
            ni.next();
            return getDefaultFor_http_auth_form_new_cookie_interval(ni);
        }
        if (ni.nextSegmentEquals("login-page")) {
            ni.next();
            return getDefaultFor_http_auth_form_login_page(ni);
        }
        if (ni.nextSegmentEquals("error-page")) {
            ni.next();
            return getDefaultFor_http_auth_form_error_page(ni);
        }
        if (ni.nextSegmentEquals("redirect-after-login")) {
            ni.next();
            return getDefaultFor_http_auth_form_redirect_after_login(ni);
        }
        if (ni.nextSegmentEquals("landing-page")) {
            ni.next();
            return getDefaultFor_http_auth_form_landing_page(ni);
        }
        if (ni.nextSegmentEquals("cookie-name")) {
            ni.next();
            return getDefaultFor_http_auth_form_cookie_name(ni);
        }
        if (ni.nextSegmentEquals("enabled")) {
            ni.next();
            return getDefaultFor_http_auth_form_enabled(ni);
        }
        if (ni.nextSegmentEquals("timeout")) {
            ni.next();
            return getDefaultFor_http_auth_form_timeout(ni);
        }
        return null;
    }

    /**
     * This is the deepest security leaf: "quarkus.security.jaxrs.deny-unannotated-endpoints"
     * yields "false".
     */
    private String getDefaultFor_security_jaxrs_deny_unannotated_endpoints(NameIterator ni) {
        if (!ni.hasNext())
            return "false";

        return null;
    }
}
