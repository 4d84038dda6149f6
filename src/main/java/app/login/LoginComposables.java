/*
 * Four shared V0.b_2 wrappers, each built once from a fixed integer, false and the title,
 * subtitle, button or footer singleton.
 */
package app.login;

public final class LoginComposables {

    public static final V0.b_2 titleLambda = new V0.b_2(793037766, false, LoginTitleLambda.instance);
    public static final V0.b_2 subtitleLambda = new V0.b_2(-344275861, false, LoginSubtitleLambda.instance);
    public static final V0.b_2 buttonLambda = new V0.b_2(-1852656871, false, LoginButtonLambda.instance);
    public static final V0.b_2 footerLambda = new V0.b_2(-1390089008, false, LoginFooterLambda.instance);
}
