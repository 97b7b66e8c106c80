// Stand-in for the Facebook SDK's GraphResponse (facebook-core): passed along with a Graph answer.
package com.facebook;

public class GraphResponse {
}
