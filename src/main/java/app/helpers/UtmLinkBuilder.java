/*
 * Builds tracking links by appending utm query parameters to a base URL; the parameter names and
 * default values come from string resources.
 */
package app.helpers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jobberman.R;

public class UtmLinkBuilder {

    //use default values for medium and campaign
    public static Uri buildUtmUri(Context context, String baseUrl, String content) {
        return buildUtmUriWithParams(context, baseUrl, context.getString(R.string.utm_medium_value),
                content, context.getString(R.string.utm_campaign_value));
    }

    public static Uri buildUtmUriWithParams(Context context, String baseUrl, String medium, String content, String campaign) {
        Uri uri = Uri.parse(baseUrl.startsWith("http") ? baseUrl : "http://" + baseUrl);
        Uri.Builder uriBuilder = uri.buildUpon();

        // The source parameter is always added. Medium, content and campaign follow in that order,
        // each only when non-empty, and the builder encodes their values.
        uriBuilder.appendQueryParameter(context.getString(R.string.utm_source),
                context.getString(R.string.utm_source_value));

        if (!TextUtils.isEmpty(medium)) {
            uriBuilder.appendQueryParameter(context.getString(R.string.utm_medium),
                    medium);
        }

        if (!TextUtils.isEmpty(content)) {
            uriBuilder.appendQueryParameter(context.getString(R.string.utm_content),
                    content);
        }

        if (!TextUtils.isEmpty(campaign)) {
            uriBuilder.appendQueryParameter(context.getString(R.string.utm_campaign),
                    campaign);
        }

        return uriBuilder.build();
    }
}
