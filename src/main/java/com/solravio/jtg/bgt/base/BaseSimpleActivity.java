/*
 * Declares an empty abstract subtype of BaseFragment that adds no behaviour of its own.
 */
package com.solravio.jtg.bgt.base;

public abstract  class BaseSimpleActivity extends BaseFragment {

}
