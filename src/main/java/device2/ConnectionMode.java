/*
 * Four working modes: passive or active, each either prepared or working.
 */
package device2;

/**
 * 终端的工作模式
 */
public enum ConnectionMode {
	PASSIVE_PREPARED, PASSIVE_WORKING, ACTIVE_PREPARED, ACTIVE_WORKING
}
