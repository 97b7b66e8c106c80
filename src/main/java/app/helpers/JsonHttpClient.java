/*
 * Sends one GET or POST request with optional headers and body and parses the whole response body
 * as a JSON object. requestJson holds the logic, and getJson is a GET shorthand with no body or
 * headers. The connection is wrapped by Firebase Performance monitoring and is always disconnected
 * once the response is read or a failure occurs.
 */
package app.helpers;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Map;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    public enum HttpMethod {
        POST, GET
    }

    /**
     * Works for HTTPS and plain HTTP URLs alike.
     */
    public static JSONObject requestJson(String urlUrl, HttpMethod method, String body, Map<String,
            String> headerMap)
            throws IOException, JSONException {
        URL url = new URL(urlUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
                .openConnection());
        urlConnection.setRequestMethod(method.toString());

        // Headers must be set before any stream is opened, because the request is sent when a
        // stream is first requested.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        urlConnection.setDoInput(true);
        // Only POST enables output; for GET a body is never written, even if one is passed.
        boolean isOutput = method == HttpMethod.POST;
        urlConnection.setDoOutput(isOutput);

        try {
            if (isOutput && body != null) {
                // Occurs only with method POST
                try (OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream())) {
                    writer.write(body);
                    writer.flush();
                }
            }

            // Read the JSON response
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                String line;
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return new JSONObject(sb.toString());
            }
        } finally {
            urlConnection.disconnect();
        }
    }

    public static JSONObject getJson(String url)
            throws IOException, JSONException {
        return requestJson(url, HttpMethod.GET, null, null);
    }
}
