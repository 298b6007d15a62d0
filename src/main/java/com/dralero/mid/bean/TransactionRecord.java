package com.dralero.mid.bean;

/**
 * A record TransactionSession.process processes.
 */
public class TransactionRecord {
}
