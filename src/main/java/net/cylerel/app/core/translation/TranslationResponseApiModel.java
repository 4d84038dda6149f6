package net.cylerel.app.core.translation;

/** Reply of ApiService.translate: the translated text under data. Read by Moshi from the fields. */
public final class TranslationResponseApiModel {
    public Data data;

    public static final class Data {
        public String translatedText;
    }
}
