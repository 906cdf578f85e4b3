// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: why a catalog
// lookup failed.
package com.brightcove.player.edge;

public class CatalogError {

    private final String message;
    private final String catalogErrorCode;
    private final String errorCode;

    public CatalogError(String message, String catalogErrorCode, String errorCode) {
        this.message = message == null ? "" : message;
        this.catalogErrorCode = catalogErrorCode == null ? "" : catalogErrorCode;
        this.errorCode = errorCode == null ? "" : errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCatalogErrorCode() {
        return catalogErrorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
