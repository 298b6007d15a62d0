/*
 * Keeps the WageContract.View2 given at construction. Neither public method contains statements,
 * so calls to them have no effect.
 */
package com.solravio.jtg.bgt.ui.structure;

public class WagePresenter {

    private WageContract.View2 view;

    public WagePresenter(WageContract.View2 view) {
        this.view = view;
    }

    public void onEmptyLoad(String jid) {

    }

    public void onEmptyPage(String jid, int mode, int index) {

    }
}
