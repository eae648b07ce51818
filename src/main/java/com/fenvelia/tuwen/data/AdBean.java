/*
 * Holds one ad entry as plain mutable fields read and written through getters and setters: an id,
 * a name, an integer type, several string codes in plain and merge variants, and a long selfCode.
 * Appconfig keeps a list of these, and the fields have package access, so code in this package can
 * reach them without the accessors.
 */
package com.fenvelia.tuwen.data;

public class AdBean {

    int id;
    String name;
    int adType;
    String csjCode;

    public String getCsjMergeCode() {
        return csjMergeCode;
    }

    public void setCsjMergeCode(String csjMergeCode) {
        this.csjMergeCode = csjMergeCode;
    }

    String csjMergeCode;
    String ylhCode;

    public String getYlhMergeCode() {
        return ylhMergeCode;
    }

    public void setYlhMergeCode(String ylhMergeCode) {
        this.ylhMergeCode = ylhMergeCode;
    }

    String ylhMergeCode;
    String ksCode;
    /**
     * selfCode is a long, unlike the String codes, so it defaults to 0 rather than null when never
     * set.
     */
    long selfCode;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getCsjCode() {
        return csjCode;
    }

    public void setCsjCode(String csjCode) {
        this.csjCode = csjCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKsCode() {
        return ksCode;
    }

    public void setKsCode(String ksCode) {
        this.ksCode = ksCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSelfCode() {
        return selfCode;
    }

    public void setSelfCode(long selfCode) {
        this.selfCode = selfCode;
    }

    public String getYlhCode() {
        return ylhCode;
    }

    public void setYlhCode(String ylhCode) {
        this.ylhCode = ylhCode;
    }
}
