/*
 * Describes one advertisement entry with a product id, two integer codes, an ad url and a forward
 * url.
 */
package com.solravio.jtg.bgt.entity;

public class AdvListResponse {

  /**
   * productId : string
   * positionCode : 0
   * forwardCode : 0
   * adUrl : string
   * forwardUrl : string
   */

  private String productId;
  /**
   * Both codes are primitive ints, so an entry whose codes were never set reads 0 for each and
   * looks the same as one set to 0.
   */
  private int positionCode;
  private int forwardCode;
  private String adUrl;
  private String forwardUrl;

  public String getProductId() {
    return productId;
  }

  public int getPositionCode() {
    return positionCode;
  }

  public int getForwardCode() {
    return forwardCode;
  }

  public String getAdUrl() {
    return adUrl;
  }

  public String getForwardUrl() {
    return forwardUrl;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setPositionCode(int positionCode) {
    this.positionCode = positionCode;
  }

  public void setForwardCode(int forwardCode) {
    this.forwardCode = forwardCode;
  }

  public void setAdUrl(String adUrl) {
    this.adUrl = adUrl;
  }

  public void setForwardUrl(String forwardUrl) {
    this.forwardUrl = forwardUrl;
  }
}
