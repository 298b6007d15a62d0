/*
 * Declares an empty class with no fields or methods.
 */
package com.solravio.jtg.bgt.ui.adapter;

public class EmptyAdapter {
}
