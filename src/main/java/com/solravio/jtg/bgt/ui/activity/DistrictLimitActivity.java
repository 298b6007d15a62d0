/*
 * Abstract subclass of BaseLocationActivity2 that adds no members.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.solravio.jtg.bgt.base.BaseLocationActivity2;

public abstract class DistrictLimitActivity extends BaseLocationActivity2 {
}
