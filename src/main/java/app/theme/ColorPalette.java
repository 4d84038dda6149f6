/*
 * Defines the app's named colors as static long values. Each one is produced by passing a fixed
 * number to Colors.fromLong or Colors.fromInt when the class is first initialized. Four fields
 * have inline initializers and the rest are assigned in the static block, which runs after them in
 * source order. Every field is final, so each is set once.
 */
package app.theme;

import graphics.Colors;

public final class ColorPalette {

    /**
     * Inline initializers run before the static block, so purple through blue already hold their
     * values when the block starts.
     */
    public static final long purple = Colors.fromLong(4286726818L);
    public static final long lightPurple = Colors.fromLong(4287716269L);
    public static final long lightBlue = Colors.fromLong(4283352055L);
    public static final long blue = Colors.fromLong(4278430196L);
    /**
     * From here on the fields are blank finals, and Java requires each to be assigned exactly once
     * in the static block; a missing or repeated assignment does not compile.
     */
    public static final long blueTranslucent;
    public static final long darkBlue;
    public static final long deepBlue;
    public static final long paleGrey;
    public static final long lightGrey;
    public static final long slate;
    public static final long navy;
    public static final long white;
    public static final long red;
    public static final long redTranslucent;
    public static final long paleRed;
    public static final long nearBlack;
    public static final long darkGrey;
    public static final long grey;
    public static final long greyTranslucent;
    public static final long whiteHalf;
    public static final long silver;
    public static final long silverTranslucent;
    public static final long black;
    public static final long amber;
    public static final long green;

    // Entries without a field are still created but not kept.
    static {
        // Every call in this block runs during class initialization, which the first read of any
        // ColorPalette field triggers, whether or not the call's result is kept.
        Colors.fromLong(4285581815L);
        // fromInt is used only for inputs that fit in an int. Inputs above Integer.MAX_VALUE,
        // 2147483647, must be long literals and go through fromLong; 2147483648L below is one past
        // that limit and is an example.
        blueTranslucent = Colors.fromInt(1409526260);
        Colors.fromLong(3003361780L);
        darkBlue = Colors.fromLong(4278421701L);
        deepBlue = Colors.fromLong(4278413462L);
        Colors.fromLong(3003345046L);
        Colors.fromLong(4292473597L);
        paleGrey = Colors.fromLong(4293718001L);
        lightGrey = Colors.fromLong(4292468708L);
        Colors.fromLong(4291219158L);
        slate = Colors.fromLong(4282539638L);
        Colors.fromLong(4285038225L);
        navy = Colors.fromLong(4280035637L);
        Colors.fromLong(4282867316L);
        white = Colors.fromLong(4294967295L);
        red = Colors.fromLong(4291953960L);
        Colors.fromLong(3016885544L);
        redTranslucent = Colors.fromLong(3218212136L);
        paleRed = Colors.fromLong(4293575626L);
        nearBlack = Colors.fromLong(4279374354L);
        darkGrey = Colors.fromLong(4281216558L);
        grey = Colors.fromLong(4284243036L);
        Colors.fromInt(1297898588);
        // greyTranslucent takes the second of two fromInt calls after grey; only this one is
        // stored.
        greyTranslucent = Colors.fromInt(1717328988);
        Colors.fromLong(2572967004L);
        whiteHalf = Colors.fromLong(2164260863L);
        Colors.fromInt(402653183);
        Colors.fromLong(3439329279L);
        Colors.fromLong(3875536895L);
        silver = Colors.fromLong(4288914339L);
        silverTranslucent = Colors.fromInt(1722000291);
        black = Colors.fromLong(4278190080L);
        Colors.fromInt(1711276032);
        Colors.fromInt(855638016);
        Colors.fromInt(1073741824);
        Colors.fromLong(2147483648L);
        Colors.fromLong(4290849073L);
        Colors.fromLong(3015780657L);
        Colors.fromLong(3435211057L);
        Colors.fromLong(4292159241L);
        Colors.fromLong(3436521225L);
        Colors.fromLong(4288948007L);
        Colors.fromLong(3433309991L);
        Colors.fromLong(4291655680L);
        amber = Colors.fromLong(4294951756L);
        Colors.fromLong(3875521356L);
        Colors.fromLong(3019883340L);
        Colors.fromLong(4294945280L);
        Colors.fromLong(3019876864L);
        green = Colors.fromLong(4282023519L);
        Colors.fromLong(3006955103L);
        Colors.fromLong(3426385503L);
        Colors.fromLong(4285046584L);
        Colors.fromLong(4286971717L);
        Colors.fromLong(4285737879L);
        Colors.fromLong(4294278144L);
        Colors.fromLong(3019209728L);
        Colors.fromLong(3874847744L);
        Colors.fromLong(4294076672L);
        Colors.fromLong(3874646272L);
        Colors.fromLong(4281519774L);
        Colors.fromLong(3862089374L);
        Colors.fromLong(4278413462L);
        Colors.fromLong(3858983062L);
    }
}
