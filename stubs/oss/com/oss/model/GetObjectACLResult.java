// Stand-in for the OSS client's GetObjectACLResult: the object's access and owner as the store reports them.
package com.oss.model;

public class GetObjectACLResult {
    private final String objectACL;
    private final String objectOwner;
    private final String objectOwnerID;

    public GetObjectACLResult(String objectACL, String objectOwner, String objectOwnerID) {
        this.objectACL = objectACL;
        this.objectOwner = objectOwner;
        this.objectOwnerID = objectOwnerID;
    }

    public String getObjectACL() {
        return objectACL;
    }

    public String getObjectOwner() {
        return objectOwner;
    }

    public String getObjectOwnerID() {
        return objectOwnerID;
    }
}
