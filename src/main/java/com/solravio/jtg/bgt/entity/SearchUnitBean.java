/*
 * Holds the paging values current and size and a name as public mutable fields.
 */
package com.solravio.jtg.bgt.entity;

public class SearchUnitBean {

    public int current;
    public int size;
    public String name;

}
