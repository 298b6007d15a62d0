/*
 * Declares an empty type with no fields or methods, so it holds no data.
 */
package com.solravio.jtg.bgt.entity;

public class SmsResponse {

}
