/*
 * Holds a name and two boolean flags, isHeader and isFooter, both false until set. The flags are
 * public fields, so code can change them directly as well as through setHeader and setFooter.
 */
package com.solravio.jtg.bgt.entity;

public class ManagerMaintainResponse {

  private String name;
  public boolean isHeader;
  public boolean isFooter;

  public String getName() {
    return name;
  }

  public boolean isFooter() {
    return isFooter;
  }

  public boolean isHeader() {
    return isHeader;
  }

  public void setFooter(boolean footer) {
    isFooter = footer;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  public void setName(String name) {
    this.name = name;
  }
}
