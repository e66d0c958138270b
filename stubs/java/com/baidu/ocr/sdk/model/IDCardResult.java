/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served: only the members the app calls. */
package com.baidu.ocr.sdk.model;

/** The fields read from an ID card; a field not read is null. */
public class IDCardResult {
    private final Word name;
    private final Word idNumber;
    private final Word signDate;
    private final Word expiryDate;
    private final Word issueAuthority;

    public IDCardResult(Word name, Word idNumber, Word signDate, Word expiryDate, Word issueAuthority) {
        this.name = name;
        this.idNumber = idNumber;
        this.signDate = signDate;
        this.expiryDate = expiryDate;
        this.issueAuthority = issueAuthority;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }
}
