package io.lines;

import cf.g_2;

import java.io.EOFException;

import oe.y_2;

public final class LineReader {
  public static final Companion Companion = new Companion();

  /**
   * The total number of characters that all lines read by this reader may take together.
   */
  private static final long HEADER_LIMIT = 256 * 1024; // 256 KiB

  private final g_2 source;
  /**
   * One budget shared across every readLine call on this reader, not a per-line limit.
   */
  private long limit;

  public LineReader(g_2 source) {
    this.source = source;
    this.limit = HEADER_LIMIT;
  }

  public y_2 readHeaders() throws EOFException {
    y_2.a_2 headers = new y_2.a_2();
    // parse the result headers until the first blank line
    for (String line; (line = readLine()).length() != 0; ) {
      headers.c(line);
    }
    return headers.e();
  }

  public String readLine() throws EOFException {
    String line = source.N(limit);
    // Each line read reduces what later lines may use.
    limit -= line.length();
    return line;
  }

  public static final class Companion {

    private Companion() {
    }
  }
}
