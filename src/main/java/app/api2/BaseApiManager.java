package app.api2;

import android.content.Context;

import app.analytics.Analytics;

import com.google.gson.Gson;

import if_.b_2;
import if_.v;
import if_.w_2;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oe.d0_2;

/**
 * Class that abstracts Api Manager tooling
 **/

public abstract class BaseApiManager<T> {

    protected final Context context;
    protected T service;
    private final String logTag;

    private final Class<T> serviceClass;

    private final Analytics trackingSink;

    public BaseApiManager(Context context, String logTag, Class<T> serviceClass,
                          Analytics tracker) {

        this.context = context;
        trackingSink = tracker;
        this.serviceClass = serviceClass;
        this.logTag = logTag;
    }

    /**
     * Runs the call synchronously and records its duration in milliseconds, cast to int. The
     * status is the label whether or not the call succeeded.
     */
    protected v<?> executeCall(b_2<?> call) throws IOException {

        if (service == null) {

            // Builds the service lazily through ensureService, with a new client and the default
            // converter.
            ensureService();
        }

        final long listingsStartedAt = System.currentTimeMillis();

        try {

            final v<?> response = call.c();
            if (response.e()) {

                trackingSink.trackTiming(getTrackingSource(), getEndpointName(),
                        String.valueOf(response.b()),
                        (int) (System.currentTimeMillis() - listingsStartedAt),
                        getTrackingParams());
            } else {

                trackingSink.trackTiming(getTrackingSource(), getEndpointName(),
                        String.valueOf(response.b()),
                        (int) (System.currentTimeMillis() - listingsStartedAt),
                        getTrackingParams());
            }

            return response;
        } catch (IOException e) {

            // On IOException, the exception message replaces the status as the label. The
            // exception is then rethrown unchanged.
            trackingSink.trackTiming(getTrackingSource(), getEndpointName(), e.getMessage(),
                    (int) (System.currentTimeMillis() - listingsStartedAt),
                    getTrackingParams());

            throw e;
        }
    }

    protected void buildService(d0_2 httpClient, Gson converter) {

        final bf.a_2 httpLoggingInterceptor
                = new bf.a_2();
        httpLoggingInterceptor.d(bf.a_2.a_3.BASIC);

        // A client is created only when none is passed. It gets 60-second timeouts and BASIC
        // logging, and the logging interceptor is attached on this path only.
        if (httpClient == null) {

            final d0_2.a_2 clientBuilder
                    = new d0_2.a_2();

            httpClient = clientBuilder.c(60L, TimeUnit.SECONDS)
                    .I(60L, TimeUnit.SECONDS)
                    .J(60L, TimeUnit.SECONDS)
                    .a(httpLoggingInterceptor)
                    .b();
        }

        final String url = getBaseUrl();
        final w_2.b_2 builder = new w_2.b_2().b(url)
                .f(httpClient);

        // Uses the given Gson when there is one, and otherwise jf.a_2.f().
        if (converter != null) {

            builder.a(jf.a_2.g(converter));
        } else {

            builder.a(jf.a_2.f());
        }
        final w_2 retrofit = builder.d();

        // Replaces service. Later calls in subclasses use the newly built instance.
        service = retrofit.b(serviceClass);
    }

    protected abstract String getEndpointName();

    protected abstract String getTrackingSource();

    protected abstract Map<String, String> getTrackingParams();

    /**
     * Always rebuilds, ignoring any client or Gson date format a subclass passed to buildService.
     */
    protected void ensureService() {

        buildService(null, null);
    }

    protected abstract String getBaseUrl();
}
