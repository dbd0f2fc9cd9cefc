package com.qualatra.lcsapprovalnotes;

/**
 * One department from GetDepartData.php, as UserRegistration looks it up by name.
 */
public class DepartmentMaster {
    private String TransCd, TransName, TransCity;

    public DepartmentMaster(String TransCd, String TransName, String TransCity) {
        this.TransCd = TransCd;
        this.TransName = TransName;
        this.TransCity = TransCity;
    }

    public String GetTransCd() { return TransCd; }

    public String GetTransName() { return TransName; }
}
