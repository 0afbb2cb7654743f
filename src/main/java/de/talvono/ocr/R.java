package de.talvono.ocr;

public final class R {
    private R() {
    }
}
