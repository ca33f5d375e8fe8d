// Stand-in for GraphResponse of the Facebook SDK (see GraphRequest): only passed to the callback.
package com.facebook;

public class GraphResponse {
}
