/*
 * Holds one approval note as sixteen strings. The list screens fill it from one POSMain entry, and
 * it is passed between screens as an Intent extra, which is why it implements Serializable.
 */
package com.qualatra.lcsapprovalnotes;

import java.io.Serializable;

public class ApprovalNoteMaster implements Serializable {
    private String AppId;
    private String Tital, dateTime, Subject,AprFrom ,Remark ,Priority , EmpCode ,ApiCode ,Status, EmpName, Qty,Rate,TotCost,Vendor,MobileNo;

    /**
     * The empty constructor leaves every field null.
     */
    public ApprovalNoteMaster(){}

    /**
     * All arguments are positional strings, so callers must keep the parameter order. Swapping two
     * of them still compiles.
     */
    public ApprovalNoteMaster(String GAppId,String GTital, String GdateTime, String GSubject, String GAprFrom,String GRemark ,String GPriority ,String GEmpCode ,String GApiCode ,String GStatus , String GEmpName, String GQty, String GRate, String GTotCost, String GVendor, String GMobileNo){
        this.AppId = GAppId;
        this.Tital = GTital;
        this.dateTime = GdateTime;
        this.Subject = GSubject;
        this.AprFrom = GAprFrom;
        this.Remark = GRemark;
        this.Priority = GPriority;
        this.EmpCode = GEmpCode;
        this.MobileNo = GMobileNo;
        this.ApiCode = GApiCode;
        this.Status = GStatus;
        this.EmpName = GEmpName;
        this.Qty = GQty;
        this.Rate = GRate;
        this.TotCost = GTotCost;
        this.Vendor = GVendor;
    }
public String getEmpName(){
        return  EmpName;
}
public String getTital(){
        return  Tital;
}
public String getSubject(){
        return  Subject;
}

    /**
     * AppId is the value ApprovalNoteStatus posts as Appid when updating a note.
     */
    public String GetAppId(){
        return  AppId;
    }

    public String GetStatus(){
        return  Status;
    }

    public String GetdateTime() { return dateTime; }

    public String GetAprFrom(){ return AprFrom; }

    public String GetApiCode(){ return ApiCode; }

    public String GetRemark(){ return Remark; }

    public String GetPriority(){ return Priority; }

    /**
     * Returns the same field as getTital. The admin adapter shows this value in the AppNo view.
     */
    public String GetAppNumber(){ return Tital; }

    public String GetEmpCode(){ return EmpCode; }

    public String getMobileNo() { return MobileNo; }
    public String getQty() { return  Qty; }

    public String getTotCost() { return  TotCost; }

    public String getRate() { return  Rate; }

    public String getVendor() { return  Vendor; }

}
