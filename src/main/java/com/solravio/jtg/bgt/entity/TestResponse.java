/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.solravio.jtg.bgt.entity;

public class TestResponse {
}
