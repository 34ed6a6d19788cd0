package ixsalin;

/**
 * This is used to help with version control.
 */
public class Version {
	/**
	 * Returned unchanged by getVersion; no instances can be created.
	 */
	private static String version = "4";
	
	private Version() {
		// do nothing - can't create one
	}
	
	public static String getVersion() {
		return version;
	}
}
