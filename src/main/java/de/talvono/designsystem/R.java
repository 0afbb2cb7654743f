package de.talvono.designsystem;

public final class R {
    private R() {}
}
