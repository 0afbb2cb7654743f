package de.talvono.data;

public final class R {
    private R() {
    }
}
