/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.solravio.jtg.bgt.entity;

public class RiskStateResponse {
}
