/*
 * Holds a Retrofit service of type T for subclasses and runs their blocking calls with timing
 * analytics. buildService creates the service from the subclass's getBaseUrl. It uses the given
 * client and Gson or, when they are null, a client with 60-second timeouts and basic logging plus
 * a default Gson converter. executeCall builds the service first if none exists and executes the
 * call on the current thread. It then reports the source, endpoint name, status code or error
 * message, elapsed milliseconds and tracking params through the Analytics sink.
 */
package app.api2;

import android.content.Context;

import app.analytics.Analytics;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Class that abstracts Api Manager tooling
 **/

public abstract class BaseApiManager<T> {

    protected final Context context;
    /**
     * Replaced on every buildService call; subclasses read it directly.
     */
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

    protected <R> Response<R> executeCall(Call<R> call) throws IOException {

        if (service == null) {

            ensureService();
        }

        // Elapsed time is wall-clock milliseconds cast to int and covers only the execute() call.
        final long listingsStartedAt = System.currentTimeMillis();

        try {

            final Response<R> response = call.execute();
            // Both branches send the same event. Success and failure differ only in the numeric
            // status they report, e.g. "200" or "404".
            if (response.isSuccessful()) {

                trackingSink.trackTiming(getTrackingSource(), getEndpointName(),
                        String.valueOf(response.code()),
                        (int) (System.currentTimeMillis() - listingsStartedAt),
                        getTrackingParams());
            } else {

                trackingSink.trackTiming(getTrackingSource(), getEndpointName(),
                        String.valueOf(response.code()),
                        (int) (System.currentTimeMillis() - listingsStartedAt),
                        getTrackingParams());
            }

            return response;
        } catch (IOException e) {

            // The exception message takes the status slot, and the exception is rethrown unchanged
            // after reporting.
            trackingSink.trackTiming(getTrackingSource(), getEndpointName(), e.getMessage(),
                    (int) (System.currentTimeMillis() - listingsStartedAt),
                    getTrackingParams());

            throw e;
        }
    }

    protected void buildService(OkHttpClient httpClient, Gson converter) {

        final okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor
                = new okhttp3.logging.HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);

        // A null client gets 60-second connect, read and write timeouts and the BASIC logging
        // interceptor. A supplied client is used as is, without that interceptor.
        if (httpClient == null) {

            final OkHttpClient.Builder clientBuilder
                    = new OkHttpClient.Builder();

            httpClient = clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
        }

        // The URL is read fresh on each build, so a new subclass base URL applies only after the
        // next buildService.
        final String url = getBaseUrl();
        final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url)
                .client(httpClient);

        // Uses the given Gson when there is one, and otherwise GsonConverterFactory.create().
        if (converter != null) {

            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(converter));
        } else {

            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        }
        final Retrofit retrofit = builder.build();

        service = retrofit.create(serviceClass);
    }

    protected abstract String getEndpointName();

    protected abstract String getTrackingSource();

    protected abstract Map<String, String> getTrackingParams();

    protected void ensureService() {

        // Always rebuilds, even when service already exists, with a new default client and the
        // default converter.
        buildService(null, null);
    }

    protected abstract String getBaseUrl();
}
