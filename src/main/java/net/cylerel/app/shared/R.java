package net.cylerel.app.shared;

/**
 * The resources of the app's shared module (in no file), as the old reopen and mentions fragments
 * read them: its strings are the app's own (res/values/strings_incident_fragments.xml, strings_login.xml).
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int common_cancel = net.cylerel.app.R.string.common_cancel;
        public static final int common_yes_exit = net.cylerel.app.R.string.common_yes_exit;
        public static final int incident_reopen_exit_dialog_message = net.cylerel.app.R.string.incident_reopen_exit_dialog_message;
        public static final int incident_mention_exit_dialog_message = net.cylerel.app.R.string.incident_mention_exit_dialog_message;
    }
}
