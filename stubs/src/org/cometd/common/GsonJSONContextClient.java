// Stand-in for a Gson-based CometD client JSON context (no CometD release has one): the Jetty JSON context does the work.
package org.cometd.common;

public class GsonJSONContextClient extends JettyJSONContextClient {
}
