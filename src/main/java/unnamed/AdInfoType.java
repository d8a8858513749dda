/*
 * An enumeration with a single constant, INFO_VIDEO, and no behaviour.
 */
package unnamed;

public enum AdInfoType {
	INFO_VIDEO
}
