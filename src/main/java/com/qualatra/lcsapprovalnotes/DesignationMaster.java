package com.qualatra.lcsapprovalnotes;

/**
 * One designation from GetDesigData.php; its getters share DepartmentMaster's names, as
 * UserRegistration calls them.
 */
public class DesignationMaster {
    private String DesigId, DesigName;

    public DesignationMaster(String DesigId, String DesigName) {
        this.DesigId = DesigId;
        this.DesigName = DesigName;
    }

    public String GetTransCd() { return DesigId; }

    public String GetTransName() { return DesigName; }
}
