/*
 * A Serializable holder for one user row, which is what lets UserList put it into an Intent as an
 * extra. The ten-argument constructor fills all ten String fields, and the getters only read them;
 * with no setters, an instance made by the no-argument constructor keeps every field null.
 */
package com.qualatra.lcsapprovalnotes;

import java.io.Serializable;

public class UserMaster implements Serializable {
    private String EmpId, EmpName,EmpCode,MobileNo,Depart, Status, Gender, Address,Designation,doj;
    public UserMaster()
    {

    }
    /**
     * The parameter order matches the call in UserList.ShowAllUsers; the assignments run in a
     * different order, but each field gets its own argument.
     */
    public UserMaster(String EmpId, String EmpName, String EmpCode, String MobileNo, String Depart,String Status,String Gender,
                      String Address,String Designation,String doj)
    {
        this.EmpId = EmpId;
        this.EmpName = EmpName;
        this.EmpCode = EmpCode;
        this.MobileNo = MobileNo;
        this.Address = Address;
        this.Status = Status;
        this.Depart = Depart;
        this.Gender = Gender;
        this.Designation = Designation;
        this.doj = doj;
    }
    public String getEmpName() {
        return  EmpName;
    }
    public String GetEmpCode() {
        return  EmpCode;
    }
    public String GetEmpId() {
        return  EmpId;
    }
    public String GetMobileNo() {
        return  MobileNo;
    }
    public String GetAddress() {
        return  Address;
    }
    public String GetStatus() {
        return  Status;
    }
    public String GetDepartment() {
        return  Depart;
    }
    public String GetGender() {
        return  Gender;
    }
    public String GetDesignation() {
        return  Designation;
    }
    public String GetDoj() {
        return  doj;
    }
}
