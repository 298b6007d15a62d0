package com.renletro.reader;

/**
 * Placeholder type of ReaderServerManager's unused server monitor field.
 */
class ServerMonitor {
}
