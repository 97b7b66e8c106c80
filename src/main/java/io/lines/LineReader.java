package io.lines;

import okio.BufferedSource;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.internal.Internal;

public final class LineReader {
  public static final Companion Companion = new Companion();

  /**
   * The total number of characters that all lines read by this reader may take together.
   */
  private static final long HEADER_LIMIT = 256 * 1024; // 256 KiB

  private final BufferedSource source;
  /**
   * One budget shared across every readLine call on this reader, not a per-line limit.
   */
  private long limit;

  public LineReader(BufferedSource source) {
    this.source = source;
    this.limit = HEADER_LIMIT;
  }

  public Headers readHeaders() throws IOException {
    Headers.Builder headers = new Headers.Builder();
    // parse the result headers until the first blank line
    for (String line; (line = readLine()).length() != 0; ) {
      Internal.addHeaderLenient(headers, line);
    }
    return headers.build();
  }

  public String readLine() throws IOException {
    String line = source.readUtf8LineStrict(limit);
    // Each line read reduces what later lines may use.
    limit -= line.length();
    return line;
  }

  public static final class Companion {

    private Companion() {
    }
  }
}
