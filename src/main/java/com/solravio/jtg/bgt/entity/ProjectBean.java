/*
 * Holds one project record: identity and naming strings, contractor and subcontract details,
 * contacts, a start and complete date kept as strings, a lat and lng pair, two int codes, a joint
 * flag, a company id and a list of DormManageBean entries. Every accessor is a plain field read or
 * write, so nothing is parsed, validated or kept consistent between related fields, such as
 * areaCode against areaCodeStr or startDate against completeDate.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ProjectBean {
    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same list
     * with no copy, so check for null before iterating, and know that edits through either side
     * change this bean.
     */
    private List<DormManageBean> projectSubareaDTOList;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as lat 0.0, lng 0.0 and looks
     * like a real coordinate; no range check is made on either value.
     */
    private double lat;
    private double lng;
    /**
     * industry and sourceType are plain ints with no mapping to meaning here; unset values read as
     * 0 and any int is accepted.
     */
    private int industry;
    private int sourceType;
    /**
     * Integer rather than int, so this can be null; assigning getCompanyId() to an int
     * auto-unboxes it and throws NullPointerException while it is unset.
     */
    private Integer companyId;
    /**
     * Defaults to false and is read through isProjectHasJoint, the is-prefix form used for boolean
     * getters.
     */
    private boolean projectHasJoint;
    private String address;
    private String administrator;
    private String administratorPhone;
    /**
     * areaCode and areaCodeStr are two independent strings; setting one leaves the other
     * unchanged, so both have to be set for them to agree.
     */
    private String areaCode;
    private String areaCodeStr;
    /**
     * Held as a raw string with no parsing, so its format is whatever was set, and nothing checks
     * that it falls after startDate.
     */
    private String completeDate;
    private String contractorCorpCode;
    private String contractorCorpName;
    private String jid;
    private String laborSubcontract;
    private String laborSubcontractCode;
    private String linkMan;
    private String linkPhone;
    private String localProjectCode;
    private String name;
    private String platformJid;
    private String platformName;
    private String startDate;

    public String getAddress() {
        return address;
    }

    public String getAdministrator() {
        return administrator;
    }

    public String getAdministratorPhone() {
        return administratorPhone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getContractorCorpCode() {
        return contractorCorpCode;
    }

    public String getContractorCorpName() {
        return contractorCorpName;
    }

    public int getIndustry() {
        return industry;
    }

    public String getJid() {
        return jid;
    }

    public String getLaborSubcontract() {
        return laborSubcontract;
    }

    public String getLaborSubcontractCode() {
        return laborSubcontractCode;
    }

    public double getLat() {
        return lat;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public double getLng() {
        return lng;
    }

    public String getLocalProjectCode() {
        return localProjectCode;
    }

    public String getName() {
        return name;
    }

    public String getPlatformJid() {
        return platformJid;
    }

    public String getPlatformName() {
        return platformName;
    }

    public List<DormManageBean> getProjectSubareaDTOList() {
        return projectSubareaDTOList;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isProjectHasJoint() {
        return projectHasJoint;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdministrator(String administrator) {
        this.administrator = administrator;
    }

    public void setAdministratorPhone(String administratorPhone) {
        this.administratorPhone = administratorPhone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setContractorCorpCode(String contractorCorpCode) {
        this.contractorCorpCode = contractorCorpCode;
    }

    public void setContractorCorpName(String contractorCorpName) {
        this.contractorCorpName = contractorCorpName;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLaborSubcontract(String laborSubcontract) {
        this.laborSubcontract = laborSubcontract;
    }

    public void setLaborSubcontractCode(String laborSubcontractCode) {
        this.laborSubcontractCode = laborSubcontractCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocalProjectCode(String localProjectCode) {
        this.localProjectCode = localProjectCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformJid(String platformJid) {
        this.platformJid = platformJid;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProjectHasJoint(boolean projectHasJoint) {
        this.projectHasJoint = projectHasJoint;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getProjectSubareaDTOList.
     */
    public void setProjectSubareaDTOList(List<DormManageBean> projectSubareaDTOList) {
        this.projectSubareaDTOList = projectSubareaDTOList;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
