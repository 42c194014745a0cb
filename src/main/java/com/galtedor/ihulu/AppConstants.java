package com.galtedor.ihulu;

public class AppConstants {

	// true picks the test server, false the release one (LaunchActivity sets it from the build's debuggable flag)
	public static boolean useTestServer = false;

	// The system property "ihulu.api" (e.g. http://127.0.0.1:8765/Api) points every API url at another server.
	public static final String API_SETTING = "ihulu.api";
}
