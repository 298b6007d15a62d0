/*
 * Bundles two InvoiceResponse values, one for a personal detail and one for a company detail; each
 * is null until its setter is called.
 */
package com.solravio.jtg.bgt.entity;

public class LastInvoiceResponse {

    private InvoiceResponse personalDetail;
    private InvoiceResponse companyDetail;

    public InvoiceResponse getPersonalDetail() {
        return personalDetail;
    }

    public void setPersonalDetail(InvoiceResponse personalDetail) {
        this.personalDetail = personalDetail;
    }

    public InvoiceResponse getCompanyDetail() {
        return companyDetail;
    }

    public void setCompanyDetail(InvoiceResponse companyDetail) {
        this.companyDetail = companyDetail;
    }

}
