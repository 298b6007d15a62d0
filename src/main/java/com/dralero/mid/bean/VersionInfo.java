package com.dralero.mid.bean;

/**
 * Versions of a SecurityModule, returned by its getVersion.
 */
public class VersionInfo {
}
