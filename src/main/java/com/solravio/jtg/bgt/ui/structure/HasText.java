/*
 * Declares a single accessor for types that can report their text.
 */
package com.solravio.jtg.bgt.ui.structure;

public interface HasText {

    String getText();

}
