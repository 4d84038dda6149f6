/*
 * Creates two static holders once at class load, one for TextContentLambda and one for
 * IconContentLambda.
 */
package app.incidents.editsummary;

public final class EditSummaryLambdas {
    public static final V0.b_2 textLambda = new V0.b_2(-1143374379, false, TextContentLambda.INSTANCE);
    public static final V0.b_2 iconLambda = new V0.b_2(1796791287, false, IconContentLambda.INSTANCE);
}
