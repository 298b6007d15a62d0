/*
 * An empty class with no fields or methods.
 */
package com.solravio.jtg.bgt.utils;

public class BaseUtils {
}
