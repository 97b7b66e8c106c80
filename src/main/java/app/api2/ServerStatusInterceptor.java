package app.api2;

import app.jobs.events.DocumentUpload;
import app.jobs.events.JobOffer;

import oe.a0_2;
import oe.h0_2;

/**
 * Posts an event for two codes from m() and never alters or swallows the response.
 */
public class ServerStatusInterceptor implements a0_2 {

  @Override
  public h0_2 a(a0_2.a_2 chain) {
    h0_2 response = chain.b(chain.j().h().a());

    if (response.m() == 503) {
      gf.c_2.c().l(new JobOffer());
    } else if(response.m() == 301) {
      gf.c_2.c().l(new DocumentUpload());
    }

    return response;
  }
}
