/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.solravio.jtg.bgt.entity;

public class WorkTeamListBean {}
