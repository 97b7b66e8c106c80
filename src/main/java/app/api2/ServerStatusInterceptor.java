package app.api2;

import app.jobs.events.DocumentUpload;
import app.jobs.events.JobOffer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Posts an event for two codes from code() and never alters or swallows the response.
 */
public class ServerStatusInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request().newBuilder().build());

    if (response.code() == 503) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new JobOffer());
    } else if(response.code() == 301) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new DocumentUpload());
    }

    return response;
  }
}
