// Stand-in for the band's vendor BLE library (com.clj.fastble): why a connect or a write failed.
package com.clj.fastble.exception;

public class BleException {
    public static final int NOT_CONNECTED = 1, CONNECT_FAILED = 2;
    private final int code;
    private final String description;

    public BleException(int code, String description) { this.code = code; this.description = description; }

    @Override public String toString() { return "BleException{code=" + code + ", " + description + "}"; }
}
