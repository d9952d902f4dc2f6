/*
 * Stores one bound bank card for display and picking: the id and names from the server, plus a
 * check flag that holds its selection state.
 */
package com.lorvenor.chapifa.bean;

/**
 * A bank card bound by the user; check marks the one chosen in a picker.
 */
public class CardListBean {
    private int id;
    private String accountName;
    /**
     * accountNumber is a String, so it keeps leading zeros and digit runs longer than a long can
     * hold.
     */
    private String accountNumber;
    private String bankName;
    private String picSmall;
    /**
     * check defaults to false. This class does not keep it unique across cards, so whoever marks
     * one card must clear the others.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
