package com.dralero.mid.bean;

/**
 * The result of TransactionSession.process.
 */
public class TransactionResult {
}
