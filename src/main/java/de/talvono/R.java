package de.talvono;

public final class R {
    private R() {
    }

    public static final class style {
        public static int Theme_Talvono = 2131558671;

        private style() {
        }
    }
}
